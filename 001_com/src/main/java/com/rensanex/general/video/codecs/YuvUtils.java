package com.rensanex.general.video.codecs;

/** Conversions between RGBA and the YUV 4:2:0 layouts (BT.601, video range). */
public class YuvUtils {

    /**
     * RGBA bytes (R, G, B, A per pixel, as Bitmap.copyPixelsToBuffer gives them) to planar I420.
     * The format code is the caller's name for that RGBA layout.
     */
    public static void rgbaToI420(int format, byte[] rgba, byte[] i420, int width, int height) {
        int frameSize = width * height;
        int uIndex = frameSize;
        int vIndex = frameSize + frameSize / 4;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = (y * width + x) * 4;
                int r = rgba[p] & 0xFF;
                int g = rgba[p + 1] & 0xFF;
                int b = rgba[p + 2] & 0xFF;
                i420[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    i420[uIndex++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    i420[vIndex++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
    }

    /** Planar I420 (Y, U, V) to NV21 (Y, then V and U interleaved). */
    public static void yuvI420ToNV21(byte[] i420, byte[] nv21, int width, int height) {
        int frameSize = width * height;
        int quarter = frameSize / 4;
        System.arraycopy(i420, 0, nv21, 0, frameSize);
        for (int i = 0; i < quarter; i++) {
            nv21[frameSize + 2 * i] = i420[frameSize + quarter + i];
            nv21[frameSize + 2 * i + 1] = i420[frameSize + i];
        }
    }

    /** NV21 (V before U) to NV12 (U before V). */
    public static void NV21ToNV12(byte[] nv21, byte[] nv12, int width, int height) {
        int frameSize = width * height;
        System.arraycopy(nv21, 0, nv12, 0, frameSize);
        for (int i = frameSize; i + 1 < frameSize * 3 / 2; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
