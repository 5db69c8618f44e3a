/*
 * Turns a text string into a QR code bitmap with ZXing. The short overload passes UTF-8, error
 * correction level L, margin 2, opaque black modules and opaque white background to the long
 * overload. The long overload builds encoder hints, encodes the text into a BitMatrix at the
 * requested size, and copies each cell into an ARGB_8888 pixel array. It returns null for empty
 * text, a negative size or a WriterException.
 */
package com.rensanex.kc1957.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtil {
	public static Bitmap createQRCodeBitmap(String content, int width, int height) {
		return createQRCodeBitmap(content, width, height, "UTF-8", "L", 2, 0xff000000, 0xffffffff);
	}

	public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set, String errorCorrection, int margin, int color_black, int color_white) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		if (width < 0 || height < 0) {
			return null;
		}

		try {
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			if (!TextUtils.isEmpty(character_set)) {
				hints.put(EncodeHintType.CHARACTER_SET, character_set);
			}
			if (!TextUtils.isEmpty(errorCorrection)) {
				// valueOf needs an enum constant name such as "L", "M", "Q" or "H"; only
				// WriterException is caught below.
				hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
			}
			// A margin of 0 leaves the hint unset, so ZXing's own default quiet zone applies
			// rather than none.
			if (margin != 0) {
				hints.put(EncodeHintType.MARGIN, margin);
			}
			QRCodeWriter writer = new QRCodeWriter();
			BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			// Pixels are stored row by row, index y * width + x, to match setPixels with stride
			// width; in a 200-wide code, cell (3, 1) lands at index 203.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; ++y) {
				for (int x = 0; x < width; ++x) {
					if (bitMatrix.get(x, y)) {
						pixels[y * width + x] = color_black;
					}
					else {
						pixels[y * width + x] = color_white;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		}
		catch (WriterException e) {
			e.printStackTrace();
		}
		return null;
	}
}
