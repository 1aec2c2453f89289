/*
 * copy puts plain text on the clipboard and tells the user so with a toast; dialIntent only builds
 * the intent, which the caller has to start.
 */
package com.raltedex.zhongchou.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Copying text for the user, and the intent that dials a number.
 */
public class ClipboardUtils
{
	public static void copy(Context context, String text)
	{
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip has a null label and carries only the text.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
		ToastUtils.show("已复制到剪贴板");
	}

	/**
	 * Opens the dialer with the number filled in; the user places the call.
	 */
	public static Intent dialIntent(String phone)
	{
		return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
	}
}
