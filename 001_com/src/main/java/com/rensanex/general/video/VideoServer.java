/*
 * Shares one camera among registered watchers and runs an automatic fill light. The camera module
 * pushes each frame into onPreviewFrame, which gives every watcher the raw YUV420SP buffer or a
 * JPEG encoded from it. While fill light is wanted, it also passes a frame to a low-priority
 * thread that measures brightness and switches the light through IVideoControl. The first added
 * watcher opens the camera, and removing the last one closes it, turns the light off and resets
 * the video mode to 0. videoServerLock guards the watcher list and frame delivery, and
 * fillLightLock guards the light state.
 */
package com.rensanex.general.video;

import com.base.logger.LogUtil;
import com.rensanex.general.video.camera.CameraDataBean;
import com.rensanex.general.video.camera.CameraModule;
import com.rensanex.general.video.camera.ICameraCallBack;
import com.rensanex.general.video.camera.local_camera.LocalCamera;
import com.rensanex.general.video.camera.usb_camera.USB_Camera;
import com.rensanex.general.video.codecs.VideoProcessing;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoServer implements ICameraCallBack {
	public static final String VIDEO_YUV420P = "YUV420P";
	public static final String VIDEO_YUV420SP = "YUV420SP";
	public static final String VIDEO_H264    = "H.264";
	public static final String VIDEO_JPEG    = "JPEG";

	private final String TAG = "VideoServer";
	
	private Object       videoServerLock = new Object();
	private CopyOnWriteArrayList<VideoWatcher> observers = new CopyOnWriteArrayList<VideoWatcher>();
	
	private static VideoServer videoServer = null;
	private IVideoControl iVideoControl = null;
	
	private CameraModule cameraModule = null;
	/**
	 * Frame handed to the fill-light thread; null means the thread is free to take a new one.
	 */
	private byte[]       videoFrame = null;
	private int          mVideoWidth,mVideoHeight;
	private boolean      fillLightFlag 	   = false;
	private int          flashLightStat    = 0;
	private int          videoBrightnessRef = 50;
	/**
	 * Number of dark samples needed before the light turns on; at 1 the first dark sample does it.
	 */
	private int          brightnessSensitivity = 1;
	private int          videoBrightnessCount = 0;
	private int          videoFrameNo  = 0;
	/**
	 * True measures brightness from the frame via VideoProcessing, false asks
	 * IVideoControl.getBrightness.
	 */
	private boolean      useInternalBrightness = true;
	
	private Thread       fillLightThread = null;
	private Object       fillLightLock = new Object();
	private long         brightnessTimemap = 0;
	private int          videoJpegQuality = 70;
	
	/**
	 * Lazily creates one shared instance under the class lock; the camera probe and fill-light
	 * thread start on the first call.
	 */
	public static VideoServer getInstance() {
		synchronized (VideoServer.class) {
			if(videoServer == null)
				videoServer = new VideoServer();
		}
		return videoServer;
	}
	
	public VideoServer() {
		// Probes the built-in camera first; if checkCamera fails it is destroyed and a USB camera
		// is used instead, without probing that one.
		cameraModule = new LocalCamera();
		if(!cameraModule.checkCamera() ) {
			cameraModule.destory();
			LogUtil.d(TAG, "Local camera open fail, use usb camera...");
			cameraModule = new USB_Camera();
		}
			
		cameraModule.setiCameraCallBack(this);
		// The thread starts here and loops for the life of the object.
		creatFillLightThread();
	}
	
	public void setiVideoControl(IVideoControl iVideoControl) {
		this.iVideoControl = iVideoControl;
	}
	
	/**
	 * Sets both the local dark threshold used by the fill-light thread and, through IVideoControl,
	 * the night threshold.
	 */
	public void setVideoBrightnessRef(int videoBrightnessRef) {
		this.videoBrightnessRef = videoBrightnessRef;
		this.setVideoNightThreshold(videoBrightnessRef);
	}
	
	public void setVideoModel(int videoModel) {
		if(this.iVideoControl != null) this.iVideoControl.setVideoModel(videoModel);
	}
	
	public int  getVideoModel() {
		if(this.iVideoControl != null) return this.iVideoControl.getVideoModel();
		return 0;
	}
	
	public void setVideoNightThreshold(int videoModel) {
		if(this.iVideoControl != null) this.iVideoControl.setVideoNightThreshold(videoModel);
	}
	
	public int  getVideoNightThreshold() {
		if(this.iVideoControl != null) return this.iVideoControl.getVideoNightThreshold();
		return 0;
	}
	
	public void setBrightnessSensitivity(int brightnessSensitivity) {
		this.brightnessSensitivity = brightnessSensitivity;
	}
	
	public void setUseInternalBrightness(boolean useInternalBrightness) {
		this.useInternalBrightness = useInternalBrightness;
	}
	
	public void setVideoJpegQuality(int videoJpegQuality) {
		this.videoJpegQuality = videoJpegQuality;
	}
	
	public int getVideoJpegQuality() {
		return videoJpegQuality;
	}
	
	/**
	 * Swaps the camera source only while no watcher is registered, returning 0; with watchers it
	 * returns -1 and keeps the current module.
	 */
	public int installCameraModule(CameraModule cameraModule) {
		synchronized (videoServerLock) {
			if(this.observers.size() == 0) {
				this.cameraModule = cameraModule;
				cameraModule.setiCameraCallBack(this);
				return 0;
			}
			else {
				LogUtil.w(TAG, "install camera module fail, videoServer is busy now!");
				return -1;
			}
		}
	}
	
	public void creatFillLightThread() {
		fillLightThread = new Thread(new Runnable() {
			@Override
			public void run() {
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
				Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
				
				while (true) {
					synchronized (fillLightLock) {
						if(fillLightFlag) {
							if(videoFrame != null && iVideoControl != null) {
								long  bTime = System.currentTimeMillis();
								int nBright = 0;
								
								if(useInternalBrightness == true)
									 nBright = VideoProcessing.getBright(videoFrame, mVideoWidth, mVideoHeight);
								else nBright = iVideoControl.getBrightness();
								
								LogUtil.d(TAG, "Brightness:" + nBright+ " cost:" + (System.currentTimeMillis() - bTime) + "ms");
								// Samples below the reference count up, and after
								// brightnessSensitivity of them the light turns on. With
								// sensitivity 3, the third such sample switches it. A brighter
								// sample does not reset the count, and once on, the light stays on
								// while fillLightFlag holds.
								if(flashLightStat != 1 && (nBright < VideoServer.this.videoBrightnessRef)) {
									videoBrightnessCount++;
									if(videoBrightnessCount >= brightnessSensitivity)  {
										flashLightStat = 1;
										videoBrightnessCount = 0;
										iVideoControl.flashLightControl(true);
									}
								}
							}
						}
						else {
							// With no watcher wanting fill light, each pass clears the state and
							// sends the off command.
							flashLightStat = 0;
							videoBrightnessCount = 0;
							if(iVideoControl != null)
								iVideoControl.flashLightControl(false);
						}
					}
					
					videoFrame = null;
					
					// Sleep until onPreviewFrame hands over the next frame to sample
					try {
						// Wait and notify both use fillLightThread's monitor; the null check
						// avoids sleeping when a frame has already arrived.
						synchronized (fillLightThread) {
							if(videoFrame == null)
								fillLightThread.wait();
						}
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
		});
		
		fillLightThread.start();
	}
	
	/**
	 * Only watchers asking for the VIDEO_JPEG or VIDEO_YUV420SP constant are accepted; H.264 and
	 * YUV420P are refused.
	 */
	private boolean checkVideoSupport(VideoWatcher observer) {
		if(observer.getVideoFormat() == VIDEO_JPEG || observer.getVideoFormat() == VIDEO_YUV420SP)
			return true;
		else return false;
	}
	
	/**
	 * True when at least one registered watcher has its fill-light flag set; false for an empty
	 * list.
	 */
	public boolean checkFillLight() {
		Iterator<VideoWatcher> it = observers.iterator(); 
		while(it.hasNext()) {
			VideoWatcher vw = it.next();
			 if(vw.isFillLight() == true) return true;
		}
		return false;
	}
	
	/**
	 * Registers a supported watcher; the first one opens the camera and restarts the frame count,
	 * so the 40-frame warm-up applies again. fillLightFlag is recomputed from all watchers on
	 * every add.
	 */
	public boolean addObserver(VideoWatcher observer) {
		synchronized (videoServerLock) {
			if(checkVideoSupport(observer)) {
				observers.add(observer);
				if(this.observers.size() == 1) {
					if(this.cameraModule != null) this.cameraModule.openCamera();
					videoFrameNo = 0;
				}
				fillLightFlag = this.checkFillLight();
				return true;
			}
			else {
				LogUtil.w(TAG, "observer ask video format is unsupport!");
				return false;
			}
		}
	}
	
	
	public void removeObserver(VideoWatcher observer) {
		synchronized (videoServerLock) {
			// Removing null or removing from an empty list does nothing.
			if(observer == null) return;
			if(this.observers.size() == 0) return;
			this.observers.remove(observer);
			fillLightFlag = this.checkFillLight();
			// Last watcher gone: close the camera, switch the light off under fillLightLock so the
			// thread sees a consistent state, and reset the video mode to 0.
			if(this.observers.size() == 0) {
				if(cameraModule != null) this.cameraModule.closeCamera();
				synchronized (fillLightLock) {
					flashLightStat = 0;
					videoBrightnessCount = 0;
					if(iVideoControl != null)
						iVideoControl.flashLightControl(false);
				}
				this.setVideoModel(0);
			}
		}
	}

	/**
	 * Runs update on the caller's thread while videoServerLock is held, so each watcher's update
	 * delays the ones after it.
	 */
	public void notifyObserver(VideoWatcher observer,VideoFrameData videoFrameData) {
		observer.update(videoFrameData);
	}
	
	@Override
	public void onPreviewFrame(CameraDataBean cameraDataBean) {
		synchronized (videoServerLock) {
			byte[] data 	 = cameraDataBean.getData();
			int   data_len   = cameraDataBean.getDataLen();
			String videoFormat = cameraDataBean.getFormat();

			this.mVideoHeight= cameraDataBean.getHeight();
			this.mVideoWidth = cameraDataBean.getWidth();
			if(data == null) return;

			videoFrameNo++;

			Iterator<VideoWatcher> it = observers.iterator();  
			while(it.hasNext()) {
				VideoWatcher o = it.next();
				// YUV420SP watchers get the camera buffer as is; every other accepted watcher gets
				// a JPEG of the full frame at videoJpegQuality, encoded once per such watcher.
				if(o.getVideoFormat() == VIDEO_YUV420SP) {
					notifyObserver(o,new VideoFrameData(VIDEO_YUV420SP, mVideoWidth,mVideoHeight, data, data_len));
				}
				else {
					long bTime = System.currentTimeMillis();
					byte[] videoJpegData =  VideoProcessing.Yuv2Jpeg(data, mVideoWidth, mVideoHeight, 0, 0, mVideoWidth, mVideoHeight, videoJpegQuality);
					notifyObserver(o, new VideoFrameData(VIDEO_JPEG, mVideoWidth, mVideoHeight, videoJpegData, videoJpegData.length));
				}
			}
			
			// Skip the first frames, then sample brightness at most every 500 ms
			if(videoFrameNo < 40) return;
			
			// Hand over only if fill light is wanted, 500 ms have passed and the thread has
			// released the last frame; e.g. after a hand-over at 1000 ms, a frame at 1200 ms is
			// skipped and one at 1500 ms is taken if videoFrame is null again.
			if(fillLightFlag == true && (System.currentTimeMillis() - brightnessTimemap >= 500) && videoFrame == null) {
				brightnessTimemap = System.currentTimeMillis();
				videoFrame = data;
				synchronized (fillLightThread) {
					if(fillLightThread != null)
						fillLightThread.notify();
				}
			}
		}
	}
}
