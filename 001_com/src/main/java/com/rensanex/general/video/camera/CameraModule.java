/*
 * Base for camera sources: probe, open, close and release, with frames pushed to the stored
 * ICameraCallBack.
 */
package com.rensanex.general.video.camera;

public abstract class CameraModule {
	protected ICameraCallBack  iCameraCallBack = null;
	public abstract boolean checkCamera();
	public abstract void openCamera();
	public abstract void closeCamera();
	public abstract void destory();
	public void setiCameraCallBack(ICameraCallBack iCameraCallBack) {
		this.iCameraCallBack = iCameraCallBack;
	}
}
