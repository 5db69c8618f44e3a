/*
 * Turns incoming video frames into H.264 through a process-wide singleton. start opens an
 * AvcEncoder and an MjpegDecoder; putVideoData feeds bytes or bitmaps to the decoder, whose
 * onFrame callback passes each buffer to the encoder; and readH264FrameData copies the encoded
 * output out. One lock guards start, stop, feeding and reading, and startFlag gates each of them.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.graphics.Bitmap;

import com.rensanex.general.video.codecs.AvcEncoder;
import com.rensanex.general.video.codecs.MjpegDecoder;
import com.rensanex.kc1957.MyApp;

public class H264EncodeBusiness implements MjpegDecoder.DecodeCallBack {
	private static final String TAG = H264EncodeBusiness.class.getSimpleName();
	private int width = 640;
	private int height = 480;
	private boolean startFlag = false;
	private AvcEncoder avcEncoder = null;
	private MjpegDecoder mjpegDecoder = null;
	private Object lock = new Object();
	private static H264EncodeBusiness h264EncodeBusiness = null;

	public static H264EncodeBusiness getInstance() {
		synchronized (H264EncodeBusiness.class) {
			if (h264EncodeBusiness == null) {
				h264EncodeBusiness = new H264EncodeBusiness();
			}
			return h264EncodeBusiness;
		}

	}

	public void start(int width, int height) {
		synchronized (lock) {
			// A second start while running does nothing, so the width and height from that call
			// are ignored.
			if (!startFlag) {
				this.width = width;
				this.height = height;
				if (avcEncoder == null) {
					avcEncoder = new AvcEncoder();
					avcEncoder.open(this.width, this.height, 15, 640 * 1000, null);
				}

				if (mjpegDecoder == null) {
					mjpegDecoder = new MjpegDecoder();
					// At SIZE_17 the decoder is still created and wired to this callback, but
					// initDecoder is not called.
					if (MyApp.getSize() != MyApp.SIZE_17) {
						mjpegDecoder.initDecoder(this.width, this.height, null);
					}
					mjpegDecoder.setDecodeCallBack(this);

				}

				startFlag = true;
			}
		}

	}

	public void stop() {
		synchronized (lock) {
			if (startFlag) {
				try {
					// The flag drops first so that onFrame, which runs without the lock, stops
					// feeding the encoder; exceptions thrown while closing are swallowed.
					startFlag = false;
					if (avcEncoder != null) {
						avcEncoder.close();
						avcEncoder = null;
					}
					if (mjpegDecoder != null) {
						mjpegDecoder.destory();
						mjpegDecoder = null;
					}
				} catch (Exception e) {
				}

			}
		}

	}

	public void putVideoData(byte[] data, int size) {
		synchronized (lock) {
			{
				if (startFlag && mjpegDecoder != null) {
					// Timestamps are in microseconds from System.nanoTime(), which is monotonic.
					mjpegDecoder.onFrame(data, 0, size, System.nanoTime() / 1000);
				}
			}

		}
	}

	public void putVideoData(Bitmap bitmap) {
		synchronized (lock) {
			{
				if (startFlag && mjpegDecoder != null) {
					mjpegDecoder.onFrame(bitmap, System.nanoTime() / 1000);
				}
			}

		}
	}

	@Override
	public void onFrame(byte[] buffer, long timeStamp) {
		if (startFlag) {
			// Reads the field once into a local, so a stop that nulls it between the check and the
			// call cannot cause a NullPointerException here.
			AvcEncoder encoder = avcEncoder;
			if (encoder != null) {
				encoder.encode(buffer, timeStamp);
			}
		}
	}

	public int readH264FrameData(byte[] buf, int offset, int length) {
		synchronized (lock) {
			int result = 0;
			try {
				// Returns 0 when not started or when reading throws.
				if (startFlag && avcEncoder != null) {
					result = avcEncoder.readFrameDate(buf, offset, length);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

	}
}
