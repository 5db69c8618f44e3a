/*
 * Abstract receiver of frames from VideoServer, holding the format it asks for, a requested size
 * and whether it needs fill light. VideoServer reads only the format and the fill-light flag, and
 * subclasses implement update to consume each frame.
 */
package com.rensanex.general.video;

public abstract class VideoWatcher {
	private String videoFormat;
	private int    videoWidth;
	private int    videoHeight;
	private boolean fillLight = false;

	public VideoWatcher(String videoFormat,int videoWidth,int videoHeight) {
		this.videoFormat = videoFormat;
		this.videoWidth  = videoWidth;
		this.videoHeight = videoHeight;
		fillLight = false;
	}
	
	public VideoWatcher(String videoFormat,int videoWidth,int videoHeight,boolean fillLight) {
		this.videoFormat = videoFormat;
		this.videoWidth  = videoWidth;
		this.videoHeight = videoHeight;
		this.fillLight   = fillLight;
	}

    /**
     * Called once per frame while VideoServer holds its lock, with the raw YUV420SP buffer or a
     * JPEG, as the format asks.
     */
    public abstract void update(VideoFrameData videoData);
    
	public String getVideoFormat() {
		return this.videoFormat;
	}
	
	public void setVideoFormat(String videoFormat) {
		this.videoFormat = videoFormat;
	}
	
	public int getVideoWidth() {
		return this.videoWidth;
	}
	
	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}
	
	public int getVideoHeight() {
		return this.videoHeight;
	}
	
	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}
	
	public boolean isFillLight() {
		return fillLight;
	}

	public void setFillLight(boolean fillLight) {
		this.fillLight = fillLight;
	}
}
