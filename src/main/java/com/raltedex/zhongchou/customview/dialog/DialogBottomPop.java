/*
 * Full-width dialog anchored to the bottom of the screen that shows a title with a confirm button
 * and a cancel button. onCreate sets the layout, then init() sizes the window and wires both
 * buttons. onTouch recolors a button while it is pressed, and onClick routes the tap to the
 * confirm or cancel handling.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.util.DisplayUtils;

/**
 * 底部弹出确定和取消提示框
 */
public class DialogBottomPop extends Dialog implements View.OnClickListener,
		View.OnTouchListener {
	private Context mContext;
	private Button mConfirm;
	private String mTitle;
	private Button mCancel;
	private OnClickConfirmListener mOnClickConfirmListener;

	public DialogBottomPop(Context context, String title,
			OnClickConfirmListener clickConfirmListener) {
		super(context, R.style.MyDialog);
		this.mOnClickConfirmListener = clickConfirmListener;
		this.mContext = context;
		this.mTitle = title;
	}

	/**
	 * 点击取消
	 */
	private void clickCancel() {
		dismiss();
	}

	/**
	 * 点击确定
	 */
	private void clickConfirm() {
		// The callback runs before dismiss, so it sees the dialog still open.
		if (mOnClickConfirmListener != null) {
			mOnClickConfirmListener.confirm();
			dismiss();
		}

	}

	private void findViewById() {
		// These lookups search the layout set in onCreate, so they must run after setContentView.
		mConfirm = (Button) findViewById(R.id.confirm);
		mConfirm.setOnTouchListener(this);
		mConfirm.setOnClickListener(this);
		TextView content = (TextView) findViewById(R.id.content);
		content.setText(mTitle);
		mCancel = (Button) findViewById(R.id.cancel);
		mCancel.setOnTouchListener(this);
		mCancel.setOnClickListener(this);
	}

	private void init() {
		setDialogAttribute();
		findViewById();
	}

	private void setDialogAttribute() {
		Window win = getWindow();
		win.setGravity(Gravity.BOTTOM);
		win.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams p = win.getAttributes();
		// Width is the full screen width in pixels, unlike the 80% used by BaseDialogCus.
		p.width = DisplayUtils.getScreenWidthPx(mContext);
		p.dimAmount = 0.4f;
		win.setAttributes(p);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			clickConfirm();
			break;
		case R.id.cancel:
			clickCancel();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bottom_pop_dialog);
		init();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.confirm:
			// ACTION_DOWN sets the pressed color and ACTION_UP sets the normal one; other actions,
			// such as ACTION_MOVE or ACTION_CANCEL, leave the color as it is.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				mConfirm.setTextColor(Color.parseColor("#0071ff"));
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mConfirm.setTextColor(Color.parseColor("#34A1DA"));
			}
			break;
		case R.id.cancel:
			if (event.getAction() == MotionEvent.ACTION_UP) {
				mCancel.setTextColor(Color.parseColor("#0071ff"));
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mCancel.setTextColor(Color.parseColor("#34A1DA"));
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the click listener still receives the
		// tap.
		return false;
	}

	public interface OnClickConfirmListener {
		void confirm();
	}

}
