/*
 * Base dialog that, once a layout resource is set, sizes its window to 80% of the screen width,
 * dims the background and lets an outside tap cancel it. Subclasses read the shared context and
 * the two listener fields that the setters fill in; this class stores the listeners but calls
 * neither of them.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.util.DisplayUtils;

public class BaseDialogCus extends Dialog {
	protected Context mContext;
	protected OnCancelsListener mOnCancelsListener;
	protected OnConfirmListener mOnConfirmListener;

	public BaseDialogCus(Context context) {
		super(context);
		mContext = context;
	}

	private void setDialogAttribute() {
		Window win = getWindow();
		win.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams p = win.getAttributes();
		// Example: on a 1080 px wide screen the dialog is 864 px wide, and the cast drops any
		// fraction.
		p.width = (int) (DisplayUtils.getScreenWidthPx(mContext) * 0.8);
		p.dimAmount = 0.4f;
		win.setAttributes(p);
		setCanceledOnTouchOutside(true);
	}

	protected void init() {
		setDialogAttribute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		// init() runs only after the layout is attached, and only this int overload calls it, so
		// content set through another overload skips the window settings.
		super.setContentView(layoutResID);
		init();
	}

	public void setOnCancelsListener(OnCancelsListener onCancelsListener) {
		mOnCancelsListener = onCancelsListener;
	}

	public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
		mOnConfirmListener = onConfirmListener;
	}

	public interface OnCancelsListener {
		void onCancelListener();
	}

	public interface OnConfirmListener {
		void onConfirmListener();
	}
}
