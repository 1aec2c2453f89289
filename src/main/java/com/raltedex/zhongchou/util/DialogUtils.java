/*
 * Builds dialogs on ActivityStack's current activity, so some activity must be current when any of
 * these is called. showProgressDialog shows a spinner at once and hands it back to be dismissed,
 * while showConfirmDialog builds a two-button alert that the caller must show. The other methods
 * are other names for these two and take the same arguments in the same order.
 */
package com.raltedex.zhongchou.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.raltedex.zhongchou.login.ActivityStack;

/**
 * The app's progress and confirm dialogs, shown over the top activity of ActivityStack.
 */
public class DialogUtils
{
	/**
	 * A spinner with the message, already shown; the caller dismisses it.
	 */
	public static Dialog showProgressDialog(String message)
	{
		// The top activity at the time of the call becomes the dialog's window context.
		ProgressDialog dialog = new ProgressDialog(ActivityStack.getInstance().currentActivity());
		// ProgressDialog's default style is the spinner, so only the message is set.
		dialog.setMessage(message);
		dialog.show();
		return dialog;
	}

	public static Dialog showLoadingDialog(String message)
	{
		return showProgressDialog(message);
	}

	public static Dialog showLoading(String message)
	{
		return showProgressDialog(message);
	}

	/**
	 * A message with two buttons, not yet shown. The title may be null.
	 */
	public static Dialog showConfirmDialog(String message, String title,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String positiveText,
			String negativeText)
	{
		// Calls create, not show, so the caller decides when the dialog appears; a null listener
		// leaves its button simply closing the dialog.
		return new AlertDialog.Builder(ActivityStack.getInstance().currentActivity())
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener)
				.create();
	}

	public static Dialog createConfirmDialog(String message, String title,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String positiveText,
			String negativeText)
	{
		// The arguments run message, title, positive listener, negative listener, positive text,
		// negative text, and callers have to keep that order.
		return showConfirmDialog(message, title, positiveListener, negativeListener,
				positiveText, negativeText);
	}

	public static Dialog buildConfirmDialog(String message, String title,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String positiveText,
			String negativeText)
	{
		return showConfirmDialog(message, title, positiveListener, negativeListener,
				positiveText, negativeText);
	}

	public static Dialog createDialog(String message, String title,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener, String positiveText,
			String negativeText)
	{
		return showConfirmDialog(message, title, positiveListener, negativeListener,
				positiveText, negativeText);
	}
}
