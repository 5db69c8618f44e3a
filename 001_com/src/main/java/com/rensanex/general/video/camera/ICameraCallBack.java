/*
 * Receives each captured frame, with size and format, from a camera module.
 */
package com.rensanex.general.video.camera;

public interface ICameraCallBack {
	public void onPreviewFrame(CameraDataBean cameraDataBean);
}
