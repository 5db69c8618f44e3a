package com.rensanex.kc1957.business.smart_video;

/**
 * Called from SmartVideoBusiness when a clip stops; filename is the full .mp4 path.
 */
public interface ISmartVideoCallBack {

	/**
	 * Callback snap result.
	 *
	 * @param result          the snap result
	 * @param filename        the file name
	 * @param customParameter the custom parameter
	 */
	void onSnapPicResult(boolean result, String filename, Object customParameter);
	
}
