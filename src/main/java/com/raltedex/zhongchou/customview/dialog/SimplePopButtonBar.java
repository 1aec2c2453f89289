/*
 * A drop-down bar with a left and a right clickable area that passes clicks to the two listeners
 * given at construction. The constructor inflates the layout, sets the size and touch behaviour,
 * stores the listeners, then calls init to find the views and attach click handling. Clicks land
 * in onClick, which recolours a label and calls the matching listener. showPopupWindow opens or
 * closes the bar below an anchor view.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;

public class SimplePopButtonBar extends PopupWindow implements View.OnClickListener {

	private LinearLayout mLinLeft = null;
	private LinearLayout mLinRight = null;

	private TextView mTxtLeft = null;
	private TextView mTxtRight = null;

	/**
	 * Either listener may be null; onClick then ignores clicks on that side entirely.
	 */
	private SDSimpleTitleView.OnLeftButtonClickListener mOnLeftButtonClickListener;
	private SDSimpleTitleView.OnRightButtonClickListener mOnRightButtonClickListener;

	/**
	 * Inflated root; all view lookups search inside it, so it must be set before init runs.
	 */
	private View conentView;

	public interface OnLeftButtonClickListener {
		void onLeftBtnClick(View v);
	}

	public interface OnRightButtonClickListener {
		void onRightBtnClick(View v);
	}

	public SimplePopButtonBar(Activity context,
			SDSimpleTitleView.OnLeftButtonClickListener mOnLeftButtonClickListener,
			SDSimpleTitleView.OnRightButtonClickListener mOnRightButtonClickListener) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater
				.inflate(R.layout.view_simple_button, null);
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		// 设置SelectPicPopupWindow的View
		this.setContentView(conentView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(false);
		// 设置SelectPicPopupWindow弹出窗体要不要被自动消失
		this.setOutsideTouchable(true);

		this.setAnimationStyle(R.style.mystyle);

		this.mOnLeftButtonClickListener = mOnLeftButtonClickListener;
		this.mOnRightButtonClickListener = mOnRightButtonClickListener;

		init();
	}

	/**
	 * The two LinearLayout containers, not the text views, are the click targets, so a tap
	 * anywhere in either half reaches onClick.
	 */
	private void findViewById() {
		mLinLeft = (LinearLayout) conentView
				.findViewById(R.id.view_simple_title_lin_left);
		mLinRight = (LinearLayout) conentView
				.findViewById(R.id.view_simple_title_lin_right);

		mTxtLeft = (TextView) conentView
				.findViewById(R.id.view_simple_title_txt_left);
		mTxtRight = (TextView) conentView
				.findViewById(R.id.view_simple_title_txt_right);

		mLinLeft.setOnClickListener(this);
		mLinRight.setOnClickListener(this);
	}

	private void init() {
		findViewById();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_simple_title_lin_left:
			if (mOnLeftButtonClickListener != null) {
				// The label is recoloured before the listener runs, and only when a listener
				// exists.
				mTxtLeft.setTextColor(Color.parseColor("#808080"));
				mOnLeftButtonClickListener.onLeftBtnClick(v);
			}

			;
			break;
		case R.id.view_simple_title_lin_right:
			if (mOnRightButtonClickListener != null) {
				mTxtLeft.setTextColor(Color.parseColor("#0071ff"));
				mOnRightButtonClickListener.onRightBtnClick(v);
			}
			;
			break;
		default:
			break;
		}

	}

	/**
	 * Acts as a toggle: the same call shows the bar under parent when hidden and dismisses it when
	 * showing.
	 */
	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
			this.showAsDropDown(parent);
		} else {
			this.dismiss();
		}
	}

}
