/*
 * Stand-in for the drop-down tab bar (com.example.view.ExpandTabView), a library no registry serves, :
 * setValue(texts, views) makes one toggle button per view, setTitle(text, index) labels a button, onPressBack()
 * closes the open drop-down. Checking a button drops its view down
 * under the bar; unchecking it, tapping the dimmed page below, or Back closes it.
 */
package com.example.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout {

	private final ArrayList<ToggleButton> buttons = new ArrayList<ToggleButton>();
	private final ArrayList<View> panels = new ArrayList<View>();
	private final PopupWindow popup;
	/** The button whose view is dropped down, or -1. */
	private int openIndex = -1;

	public ExpandTabView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setBackgroundColor(0xffdddddd);
		// the full width of whatever it is added to
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		popup = new PopupWindow(context);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setFocusable(true);
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				int index = openIndex;
				openIndex = -1;
				if (index >= 0) {
					buttons.get(index).setChecked(false);
				}
			}
		});
	}

	/** One button per view; texts may be null (the labels are then set with setTitle(text, index)). */
	public void setValue(ArrayList<String> texts, ArrayList<View> views) {
		onPressBack();
		removeAllViews();
		buttons.clear();
		panels.clear();
		int gap = dp(1);
		for (int i = 0; i < views.size(); i++) {
			final int index = i;
			ToggleButton button = new ToggleButton(getContext());
			button.setBackground(tabBackground());
			button.setGravity(Gravity.CENTER);
			button.setPadding(gap * 8, gap * 12, gap * 8, gap * 12);
			button.setTextColor(new ColorStateList(
					new int[][] { { android.R.attr.state_checked }, {} }, new int[] { 0xffffffff, 0xff333333 }));
			setLabel(button, texts != null && i < texts.size() ? texts.get(i) : "");
			button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton view, boolean checked) {
					if (checked) {
						open(index);
					} else if (openIndex == index) {
						onPressBack();
					}
				}
			});
			LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			if (i > 0) {
				params.leftMargin = gap;
			}
			addView(button, params);
			buttons.add(button);
			panels.add(panel(views.get(i)));
		}
	}

	/** Labels button index. */
	public void setTitle(String text, int index) {
		if (index >= 0 && index < buttons.size()) {
			setLabel(buttons.get(index), text);
		}
	}

	/** Closes the open drop-down; false when none was open. */
	public boolean onPressBack() {
		if (openIndex < 0) {
			return false;
		}
		popup.dismiss();
		return true;
	}

	/** A drop-down does not outlive its bar (the page was left). */
	@Override
	protected void onDetachedFromWindow() {
		onPressBack();
		super.onDetachedFromWindow();
	}

	private void open(int index) {
		if (openIndex == index) {
			return;
		}
		if (openIndex >= 0) {
			int previous = openIndex;
			openIndex = -1;
			popup.dismiss();
			buttons.get(previous).setChecked(false);
		}
		openIndex = index;
		popup.setContentView(panels.get(index));
		popup.showAsDropDown(this);
	}

	/** The view on top, the rest of the page dimmed below it; a tap there closes. */
	private View panel(View view) {
		FrameLayout panel = new FrameLayout(getContext());
		panel.setBackgroundColor(0x88000000);
		panel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onPressBack();
			}
		});
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		// the view's own taps must not reach the dimmed panel
		view.setClickable(true);
		panel.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		return panel;
	}

	private static void setLabel(ToggleButton button, String text) {
		button.setTextOn(text);
		button.setTextOff(text);
		button.setText(text);
	}

	/** Grey when closed, blue while its view is dropped down. */
	private StateListDrawable tabBackground() {
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_checked }, new ColorDrawable(0xff1e88e5));
		background.addState(new int[] {}, new ColorDrawable(0xfff5f5f5));
		return background;
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
