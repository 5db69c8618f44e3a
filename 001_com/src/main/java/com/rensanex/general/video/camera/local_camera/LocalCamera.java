/*
 * Drives a back-facing camera through the android.hardware.Camera API as a CameraModule.
 * openCamera opens the device, sets a 640x480 preview, starts preview with this object as the
 * callback and sets auto focus. Every preview frame is wrapped in a CameraDataBean tagged YUV420SP
 * and passed to the installed ICameraCallBack. closeCamera stops preview and releases the device,
 * and openFlag stops open and close from running twice. The torch methods work only while a camera
 * is held.
 */
package com.rensanex.general.video.camera.local_camera;

import android.hardware.Camera;

import com.base.logger.LogUtil;
import com.rensanex.general.video.VideoServer;
import com.rensanex.general.video.camera.CameraDataBean;
import com.rensanex.general.video.camera.CameraModule;

import java.util.List;

public class LocalCamera  extends CameraModule implements Camera.PreviewCallback{
	private Camera  camera;
    private final String TAG = LocalCamera.class.getSimpleName();
	private boolean openFlag = false;
	
	/**
	 * Probes by opening and releasing a back camera; false when none opens.
	 */
	public   boolean checkCamera() {
		Camera cam = openLocalCamera(false);
		if(cam != null) {
			closeLocalCamera();
			return true;
		}
		return false;
	}
	
	@Override
	public void openCamera() {
		// A second open while already open only logs.
		if(!openFlag) {
			openFlag = true;
			LogUtil.d(TAG, "Open Local Camera...");
			openLocalCamera(false);
			// If no back camera opened, startPreview skips and setAutofocusMode's exception is
			// caught, yet openFlag stays true until closeCamera.
			startPreview();
			setAutofocusMode();
		}
		else LogUtil.d(TAG, "Local Camera is opening!");
	}
	
	@Override
	public void closeCamera() {
		if(openFlag) {
			openFlag = false;
			LogUtil.d(TAG, "Close Local Camera...");
			stopPreview();
			closeLocalCamera();
		}
	}
	
	@Override
	public void destory() {
		closeCamera();
	}
	
	/**
	 * Tries every back camera (flag false) or front camera (flag true) in index order, releasing
	 * the previous one before each open, so the last one tried decides the result; e.g. with back
	 * cameras at indices 0 and 2, camera 0 is released before 2 is opened, and if 2 fails null is
	 * returned.
	 */
	private Camera openLocalCamera(boolean flag) {
		Camera.CameraInfo  cameraInfos =  new Camera.CameraInfo();
		int numCameras = Camera.getNumberOfCameras();
		
		
		for (int i = 0; i < numCameras; i++) {
			Camera.getCameraInfo(i, cameraInfos);
			if(cameraInfos.facing == (flag ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
				int camIdx = i;
				try {
		             if (camera != null) {
		                 camera.release();
		                 camera = null;
		             }
		             camera =  Camera.open(camIdx);
		             
		             LogUtil.d(TAG, "Camera Open success, camIdx:"+camIdx);
		             Camera.Parameters parameters = camera.getParameters();
		             // Supported picture and preview sizes are only logged; the preview size is
		             // always set to videoWidth by videoHight.
		             List<Camera.Size> PictureSizes = parameters.getSupportedPictureSizes();
		             int   PictureSizeNums = PictureSizes.size();
		             for(int pictureIdx = 0; pictureIdx < PictureSizeNums; pictureIdx++) {
		            	 LogUtil.d(TAG, "SupportedPictureSizes: " + PictureSizes.get(pictureIdx).width + "x" + PictureSizes.get(pictureIdx).height);
		             }
		             
		             List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
		             int   PreviewSizeNums = previewSizes.size();
		             for(int previewIdx = 0; previewIdx < PreviewSizeNums; previewIdx++) {
		            	 LogUtil.d(TAG, "SupportedPreviewSizes: " + previewSizes.get(previewIdx).width + "x" + previewSizes.get(previewIdx).height);
		             }
		             parameters.setPreviewSize(videoWidth, videoHight);
		             
		              
		             camera.setParameters(parameters);
				 }
				 catch (RuntimeException e) {
				            if (camera != null) {
				                camera.release();
				            }
				            camera = null;
				            LogUtil.e(TAG, "Camera failed to open: " + e.getLocalizedMessage() + " camIdx:"+camIdx);
				 }
			}
		}
		
		return camera;
	}
	
	/**
	 * Each step sits in its own try, so a failure in one still lets the later steps run; release
	 * comes last and clears camera.
	 */
	private void closeLocalCamera() {
		try {
            if (camera != null) {
                camera.cancelAutoFocus();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "closeCamera: Exception while cancelAutofocus->" + e.getMessage());
            e.printStackTrace();
        }
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "closeCamera: Exception while resetting preview callback->" + e.getMessage());
            e.printStackTrace();
        }
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "closeCamera: Exception while stopping preview->" + e.getMessage());
            e.printStackTrace();
        }
        try {
            if (camera != null) {
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "closeCamera: Exception while releasing camera->" + e.getMessage());
            e.printStackTrace();
        }
	}
	
    /**
     * Preview starts before the callback is attached, so frames reach onPreviewFrame only after
     * setPreviewCallback.
     */
    private void startPreview() {
        try {
            if (camera != null) {
                camera.startPreview();
                camera.setPreviewCallback(this);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "startPreview: Exception->" + e.getMessage());
            e.printStackTrace();
        }
    }
    
    private void stopPreview() {
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "stopPreview: Exception->" + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Turns on auto focus and video stabilization where supported; any exception, including from a
     * null camera, is printed and ignored.
     */
    private void setAutofocusMode() {
        try {
            Camera.Parameters parameters = camera.getParameters();

            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            if (parameters.isVideoStabilizationSupported()) {
                parameters.setVideoStabilization(true);
            }
            if (camera != null) {
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed preview size requested in openLocalCamera and reported with every frame.
     */
    private int  videoWidth = 640;
    private int  videoHight = 480;
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if(iCameraCallBack != null) {
			CameraDataBean cameraDataBean = new CameraDataBean();
			cameraDataBean.setFormat(VideoServer.VIDEO_YUV420SP);
			cameraDataBean.setWidth(videoWidth);
			cameraDataBean.setHeight(videoHight);
			cameraDataBean.setData(data);
			cameraDataBean.setDataLen(data.length);
			iCameraCallBack.onPreviewFrame(cameraDataBean);
		}
	}
	
	/**
	 * Switches the flash to torch mode on the held camera; does nothing when closed, and errors
	 * are only printed.
	 */
	public void openFlashLight() {
		if(camera != null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same as openFlashLight but sets the flash off.
	 */
	public void closeFlashLight() {
		if(camera != null) {
			try {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
