/*
 * decodeFile first reads only the picture's size, then decodes the picture at a power-of-two
 * sample size; loadBitmap and readBitmap are other names for it.
 */
package com.raltedex.zhongchou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a picture file for showing it, scaled down by powers of two so that neither side
 * exceeds MAX_SIDE pixels.
 */
public class BitmapFileUtil
{
	private static final int MAX_SIDE = 1024;

	/**
	 * Null when the file is not a picture.
	 */
	public static Bitmap decodeFile(String path)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A bounds-only decode reads no pixels; for a file that is not a picture, outWidth and
		// outHeight are -1, so the loop stops at 1.
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// For example, with a 3000x2000 picture, 3000/2 = 1500 is still above 1024, so the size
		// goes to 4, which gives 750x500.
		while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE)
		{
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap loadBitmap(String path)
	{
		return decodeFile(path);
	}

	public static Bitmap readBitmap(String path)
	{
		return decodeFile(path);
	}
}
