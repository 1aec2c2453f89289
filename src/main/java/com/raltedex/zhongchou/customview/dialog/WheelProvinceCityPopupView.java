/*
 * A popup with two linked wheels for choosing a province and a city from a Region_confActModel.
 * Provinces are the children of the first region entry, and each province's children are its
 * cities. setup inflates the layout and finds the wheels, and only after that does initInfo fill
 * them and attach listeners. Ending a scroll on either wheel updates the chosen names and sends
 * REFRESH_VIEW to the handler. The handler then reports the pair to the listener unless no real
 * province has been chosen.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ScrollerNumberPicker;
import com.raltedex.zhongchou.model.CityModel;
import com.raltedex.zhongchou.model.ProvinceModel;
import com.raltedex.zhongchou.model.Region_ListModel;
import com.raltedex.zhongchou.model.act.Region_confActModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "UseSparseArrays", "ViewConstructor" })
public class WheelProvinceCityPopupView extends PopupWindow {

	// Message code the wheel listeners send to the handler.
	private static final int REFRESH_VIEW = 1;
	private ScrollerNumberPicker mProvinceWheelView;
	ScrollerNumberPicker mCityWheelView;
	// One-entry fallback shown on a wheel when there is no data. Its entry is also the value the
	// handler refuses to report as a province.
	ArrayList<String> mError = new ArrayList<String>();
	private ArrayList<String> mProvinceArray = new ArrayList<String>();
	// City name lists keyed by province index, the same index used in mProvinceArray and passed as
	// the province wheel's id.
	Map<Integer, ArrayList<String>> mCityMap = new HashMap<Integer, ArrayList<String>>();
	// 滚轮显示的省名字
	String mProvinceName;
	String mCityName;
	// Stays 0 when the province list is null, because size() then throws and is caught. No rows
	// are added, and both wheels show mError.
	private int provinceArraySize = 0;

	PopupWheelViewListener mPopupWheelViewListener;
	protected LayoutInflater mInflater;
	private Region_confActModel mActModel;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REFRESH_VIEW:
				// Reports only after a real province has been picked. mCityName may be the
				// placeholder when that province has no cities.
				if (mPopupWheelViewListener != null
						&& !TextUtils.isEmpty(mProvinceName)
						&& !mProvinceName.equals("未找到数据")) {
					mPopupWheelViewListener
							.returnPrivinceCity(mProvinceName, mCityName);
				}
				break;
			default:
				break;
			}

		}
	};

	public WheelProvinceCityPopupView(Region_confActModel mActModel,
			Activity activity, PopupWheelViewListener mPopupWheelViewListener) {
		super(activity);
		this.mPopupWheelViewListener = mPopupWheelViewListener;
		this.mActModel = mActModel;
		this.mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		init();
	}

	private void init() {
		setup();
		initInfo();
	}

	private void initInfo() {
		mError.add("未找到数据");
		// Only the first region entry is read, so region_list must be non-empty or get(0) throws.
		List<ProvinceModel> mProvinceModel = mActModel.getRegion_list().get(0)
				.getChild();
		try {
			provinceArraySize = mProvinceModel.size();
		} catch (Exception e) {

		}
		ArrayList<String> cArray;
		// Example: provinces A with cities x, y and B with none give mProvinceArray [A, B] and
		// mCityMap {0: [x, y], 1: []}.
		for (int i = 0; i < provinceArraySize; i++) {
			mProvinceArray.add(mProvinceModel.get(i).getName());
			cArray = new ArrayList<String>();
			int citySize = mProvinceModel.get(i).getChild().size();
			for (int j = 0; j < citySize; j++) {
				cArray.add(mProvinceModel.get(i).getChild().get(j).getName());
			}
			mCityMap.put(i, cArray);
		}
		mProvinceWheelView
				.setData(mProvinceArray.size() > 0 ? mProvinceArray : mError);
		mProvinceWheelView.setDefault(0);
		// The city wheel starts on province 0's cities, matching the province wheel's default of
		// 0.
		mCityWheelView.setData(mCityMap.size() > 0 ? mCityMap.get(0) : mError);
		mCityWheelView.setDefault(0);
		mProvinceWheelView
				.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
					@Override
					public void endSelect(int id, String text) {
						if (text.equals("") || text == null) {
							return;
						}
						mCityWheelView
								.setData(mCityMap.size() > 0 ? mCityMap.get(id)
										: mError);
						mCityWheelView.setDefault(0);
						mProvinceName = text;
						// Takes the first city of the new province as the current city. Picking B
						// in the example above gives the placeholder, because its list is empty.
						mCityName = mCityMap.size() > 0
								&& !mCityMap.get(id).isEmpty() ? mCityMap.get(id).get(
								0) : mError.get(0);
						Message msg = new Message();
						msg.what = REFRESH_VIEW;
						handler.sendMessage(msg);
					}

					@Override
					public void selecting(int id, String text) {
					}
				});
		mCityWheelView
				.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
					@Override
					public void endSelect(int id, String text) {
						if (text.equals("") || text == null) {
							return;
						}
						// Changes only the city; the province stays as last chosen on the province
						// wheel.
						mCityName = text;

						Message msg = new Message();
						msg.what = REFRESH_VIEW;
						handler.sendMessage(msg);
					}

					@Override
					public void selecting(int id, String text) {
					}
				});
	}

	private void setup() {
		// 设置SelectPicPopupWindow的View
		final View view = mInflater.inflate(
				R.layout.popupwindow_wheel_province_city, null);
		this.setContentView(view);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.path_popwindow_anim_enterorout_window);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(App.getInstance().getResources()
				.getDrawable(R.drawable.transparent));

		// Dismiss when a touch ends above the wheel panel
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = view.findViewById(R.id.popupview_ll).getTop();
				int y = (int) event.getY();

				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Consumes every touch on the root view, whether or not it dismisses.
				return true;
			}
		});
		// These fields must be assigned here before initInfo runs, since initInfo sets data on
		// both wheels.
		mProvinceWheelView = (ScrollerNumberPicker) view
				.findViewById(R.id.province);
		mCityWheelView = (ScrollerNumberPicker) view.findViewById(R.id.city);

	}

	// Called through the handler with the chosen province name and a city name, which can be the
	// placeholder.
	public interface PopupWheelViewListener {
		void returnPrivinceCity(String privince, String city);
	}

}
