/*
 * Sets up a PopupWindow in one place for every bottom popup: full width, content height,
 * focusable, closable by an outside touch, and with an enter/exit animation style. It keeps the
 * activity and an inflater for subclasses, which build and set their own content.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.raltedex.zhongchou.R;

/**
 * Base of the popups that slide in from the bottom: full width, focusable, closed by a touch
 * outside or Back. Subclasses inflate their content with mInflater and set it.
 */
public class BasePopupBottomView extends PopupWindow {

	/**
	 * Subclasses start activities for a result through this activity, so results arrive in its
	 * onActivityResult.
	 */
	protected Activity mActivity;
	protected LayoutInflater mInflater;

	public BasePopupBottomView(Activity activity) {
		super(activity);
		this.mActivity = activity;
		this.mInflater = LayoutInflater.from(activity);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.path_popwindow_anim_enterorout_window);
		// A background is needed for touches outside and Back to close the popup.
		this.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.transparent));
	}

}
