/*
 * loadImage and saveImage only delegate to decodeFile and saveBitmap. Decoding reads the file
 * twice, first for its size alone and then for the pixels at the chosen scale. Nothing is thrown:
 * an unreadable file decodes to null, and a failed save is only logged.
 */
package com.brinetor.power.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding of picked or shot photos and saving them back as PNG. Decoding scales the picture down
 * by a power of two until its longer side is at most MAX_SIDE pixels, so a camera photo fits in
 * memory; saving the result writes that smaller picture.
 */
public class BitmapUtils {

	private static final int MAX_SIDE = 1024;

	public static Bitmap decodeFile(File file) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the size is read in this pass; no pixel memory is allocated.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);

		int sampleSize = 1;
		// For example, a 4000 by 3000 photo tests 4000 at 1 and 2000 at 2, then stops at 4, where
		// 1000 is within 1024. An unreadable file reports -1, so the loop does not run.
		while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	public static Bitmap loadImage(File file) {
		return decodeFile(file);
	}

	public static void saveBitmap(File file, Bitmap bitmap) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// PNG is lossless, so 100 does not shrink the file, and a photo saved this way can be
			// larger than its JPEG source.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			Logger.logError("save bitmap failed: " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.logError("close failed: " + e.getMessage());
				}
			}
		}
	}

	public static void saveImage(File file, Bitmap bitmap) {
		saveBitmap(file, bitmap);
	}
}
