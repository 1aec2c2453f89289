/*
 * Centered dialog that lists cities for a consignee's address and reports the one tapped. The
 * constructor stores the list, the listener and the starting position. onCreate sets the layout,
 * and init() then sizes the window, wires the item click and binds the adapter scrolled to the
 * stored position. A tap passes the city's name and index to ValueChangeListener.onValueReset and
 * closes the dialog.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.CityAdapter;
import com.raltedex.zhongchou.listener.ValueChangeListener;
import com.raltedex.zhongchou.model.CityModel;
import com.raltedex.zhongchou.util.DisplayUtils;

import java.util.List;

/**
 * 收货人城市信息
 */
public class DialogConsigneeCity extends Dialog {
	private Activity mActivity;
	List<CityModel> mCityModelListModel;
	ValueChangeListener mListener;
	private ListView mList;
	private CityAdapter mAdapter;
	private int mCityListPosition;

	public DialogConsigneeCity(Context context,
			List<CityModel> cityModelListModel, ValueChangeListener listener,
			int cityListPosition) {
		super(context);
		// The cast requires an Activity context; any other Context throws ClassCastException here.
		mActivity = (Activity) context;
		this.mCityModelListModel = cityModelListModel;
		this.mListener = listener;
		this.mCityListPosition = cityListPosition;

	}

	private void bindListAdapter() {
		mAdapter = new CityAdapter(mCityModelListModel, mActivity);
		mList.setAdapter(mAdapter);
		// setSelection scrolls the list so the previously chosen city row is shown.
		mList.setSelection(mCityListPosition);

	}

	private void init() {
		setDialogSize();
		register();
		bindListAdapter();
	}

	/**
	 * 监听
	 */
	private void register() {
		mList = (ListView) findViewById(R.id.dialog_customer_consignee_list);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mListener != null) {
					// The item id, cast to int, indexes mCityModelListModel and is also reported
					// as the chosen index.
					mListener.onValueReset(
							mCityModelListModel.get((int) id).getName(),
							(int) id);
					dismiss();
				}
			}
		});
	}

	// 设置 Dialog的尺寸
	private void setDialogSize() {
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		float screenHeight = DisplayUtils.getScreenHeightPx(mActivity);
		float screenWidth = DisplayUtils.getScreenWidthPx(mActivity);
		// Example: on a 1080 x 1920 px screen the window is 864 px wide and 1728 px tall.
		lp.height = (int) (screenHeight * 0.9); // 高度设置为屏幕的0.9
		lp.width = (int) (screenWidth * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_customer_consignee);
		init();
	}
}
