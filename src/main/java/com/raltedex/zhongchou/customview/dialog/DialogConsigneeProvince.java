/*
 * Centered dialog that lists provinces and reports the one tapped. Its setup order matches
 * DialogConsigneeCity, and it uses the same layout and list id: onCreate sets the layout, then
 * init() sizes the window, wires item clicks and binds a ProvinceAdapter scrolled to the given
 * position. The difference is the callback: a tap calls ValueChangeListener.onValueChanged with
 * the province name and index, then dismisses the dialog.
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
import com.raltedex.zhongchou.adapter.ProvinceAdapter;
import com.raltedex.zhongchou.listener.ValueChangeListener;
import com.raltedex.zhongchou.model.ProvinceModel;
import com.raltedex.zhongchou.util.DisplayUtils;

import java.util.List;

public class DialogConsigneeProvince extends Dialog implements View.OnClickListener{
	private Activity mActivity = null;
	private ListView mList = null;
	List<ProvinceModel> mProvinceListModel;
	ValueChangeListener mListener;
	private ProvinceAdapter mAdapter;
	private int mProvinceListPosition;

	public DialogConsigneeProvince(Context context,
			List<ProvinceModel> provinceListModel, ValueChangeListener listener,
			int customer_select_position) {
		super(context);
		// The context must be an Activity, because it is cast here and later passed to the adapter
		// and to the screen-size helpers.
		mActivity = (Activity) context;
		this.mProvinceListModel = provinceListModel;
		this.mListener = listener;
		this.mProvinceListPosition = customer_select_position;

	}

	private void bindListAdapter() {
		mAdapter = new ProvinceAdapter(mProvinceListModel, mActivity);
		mList.setAdapter(mAdapter);
		mList.setSelection(mProvinceListPosition);

	}

	private void init() {
		setDialogSize();
		// register() must run before bindListAdapter(), which uses the mList field that register()
		// assigns.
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
					// The item id, cast to int, both indexes the province list and is sent to the
					// listener alongside the name.
					mListener.onValueChanged(mProvinceListModel.get((int) id)
							.getName(), (int)id);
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
		// Example: a 720 x 1280 px screen gives a window of 576 x 1152 px.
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
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
			break;
			
		}
	}
}
