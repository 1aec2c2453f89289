/*
 * getImagePath turns a gallery result's Uri into a file path, and toDrawable wraps a bitmap using
 * the app's resources; the other public methods are other names for these two.
 */
package com.raltedex.zhongchou.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.raltedex.zhongchou.app.App;

/**
 * Picked pictures: the file path behind a gallery result, and a bitmap as drawable.
 */
public class BitmapUtil
{
	/**
	 * The file path of the picture a gallery pick returned: a file:// address directly, a
	 * content:// one through the media store.
	 */
	public static String getImagePath(Intent data, Context context)
	{
		Uri uri = data.getData();
		// A file Uri already carries the path, so no query is needed.
		if ("file".equals(uri.getScheme()))
		{
			return uri.getPath();
		}
		String path = null;
		// Asks the content resolver for the media store's DATA column of that Uri; the result is
		// null when there is no cursor or no row.
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null)
		{
			try
			{
				if (cursor.moveToFirst())
				{
					path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			} finally
			{
				// Closed in finally, so the cursor is released even when the column lookup throws.
				cursor.close();
			}
		}
		return path;
	}

	public static String getPathFromIntent(Intent data, Context context)
	{
		return getImagePath(data, context);
	}

	public static Drawable toDrawable(Bitmap bitmap)
	{
		// The app's resources give the drawable the display density for scaling.
		return new BitmapDrawable(App.getInstance().getResources(), bitmap);
	}

	public static Drawable createDrawable(Bitmap bitmap)
	{
		return toDrawable(bitmap);
	}

	public static Drawable bitmapToDrawable(Bitmap bitmap)
	{
		return toDrawable(bitmap);
	}
}
