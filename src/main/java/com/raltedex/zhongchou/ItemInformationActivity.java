/*
 * Collects a new crowdfunding project and posts it as a save_project request. The fields are
 * title, target amount, days, category, province and city, cover image, brief and description.
 * Clicks on the image label, the submit button and the area row all go to onClick, which opens the
 * cover picker, validates and then submits, or opens the province-city wheel. The wheel reports
 * back through returnPrivinceCity, and chosen images come back through onActivityResult into
 * showImage, which sets imageFile. validate copies every input into fields before submit reads
 * them, so submit must run only after validate returns true.
 */
package com.raltedex.zhongchou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.CateSpinnerAdapter;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.AvatarModifyPopupView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView.PopupWheelViewListener;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.model.act.Region_confActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.BitmapFileUtil;
import com.raltedex.zhongchou.util.BitmapUtil;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ItemInformationActivity extends BaseActivity implements OnClickListener,PopupWheelViewListener {
	@ViewInject(R.id.tv_provinces)
	private TextView provincesView;

	@ViewInject(R.id.tv_city)
	private TextView cityView;

	@ViewInject(R.id.et_brief)
	private EditText briefEdit;

	@ViewInject(R.id.et_descript)
	private EditText descriptEdit;

	@ViewInject(R.id.tv_submit)
	private TextView submitView;
	
	private String name;
    
	private String limitPrice;
	
	private String dealDays;
	
	/**
	 * This class only reads cateId; validate rejects it while it is null or empty.
	 */
	String cateId;
	
	/**
	 * Set only by showImage, and only for a file that exists.
	 */
	private File imageFile;
	
	private String province;
	
	private String city;
	
	private String brief;
	
	private String descript;

	private WheelProvinceCityPopupView wheelPopup;

	private Region_confActModel regionConf;

	private AvatarModifyPopupView avatarPopup;

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.et_name)
	private EditText nameEdit;

	@ViewInject(R.id.et_limit_price)
	private EditText limitPriceEdit;

	@ViewInject(R.id.et_deal_days)
	private EditText dealDaysEdit;

	@ViewInject(R.id.spinner_cate_id)
	private Spinner cateSpinner;

	@ViewInject(R.id.iv_image)
	private ImageView imageView;
	
	@ViewInject(R.id.tv_image)
	private TextView imageLabel;

	@ViewInject(R.id.ll_area)
	private LinearLayout areaLayout;

	private void showImage(File file) {
		// A null or missing file leaves the current image and imageFile untouched, but the popup
		// is still dismissed below.
		if (file != null && file.exists()) {
			imageView.setImageDrawable(BitmapUtil.toDrawable(BitmapFileUtil.readBitmap(file.getAbsolutePath())));
			this.imageFile = file;
		}

		if (avatarPopup != null && avatarPopup.isShowing()) {
			avatarPopup.dismiss();
		}
	}

	private void init() {
		bindClickListeners();
		initTitle();
		
		loadRegion();
		initCateSpinner() ;
	}

	/** 加载项目分类下拉框 */
	@SuppressLint("NewApi")
	private void initCateSpinner() {
		Init_filter_listActModel actModel = FilterListCache.getFilterListCache();
		if (actModel != null) {
			List<Cate_ListModel> list = actModel.getCate_list();
			if (list != null && list.size() > 0) {
				// Drops the first entry before the list goes to the adapter and the selection
				// listener, so both see the same shortened list and spinner positions match it.
				list.remove(0);
				CateSpinnerAdapter adapter = new CateSpinnerAdapter(list, this);
				// Opens the drop-down 1dp below the spinner, converted to pixels for this screen.
				cateSpinner.setDropDownVerticalOffset(DisplayUtils.dpToPx(this, 1.0f));
				cateSpinner.setAdapter(adapter);
				cateSpinner.setOnTouchListener(new ItemInfoTouchListener(this));
				cateSpinner.setOnItemSelectedListener(new CategorySelectedListener(this, list));
			}
		}
	}
	private void bindClickListeners(){
		imageLabel.setOnClickListener(this);
		submitView.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
	}
	private void loadRegion() {
		// Read once at init; if it is null then, the area picker never opens.
		regionConf = App.getInstance().getRegionConf();
	}

	private void initTitle() {
		titleView.setTitle("基本信息");
		titleView.setLeftLinearLayout(new ItemInfoLeftButtonListener(this));

		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private boolean validate() {
		// Every input is copied into a field before any check, so submit sends exactly these
		// values.
		name = nameEdit.getText().toString();
		limitPrice = limitPriceEdit.getText().toString();
		dealDays = dealDaysEdit.getText().toString();
		province = provincesView.getText().toString();
		city = cityView.getText().toString() ;
		
		brief = briefEdit.getText().toString();
		descript = descriptEdit.getText().toString() ;
		
		// Checks run in screen order and stop at the first failure, each with its own toast; an
		// empty title and an empty amount together report only the title.
		if (TextUtils.isEmpty(name)) {
			ToastUtils.show("请输入项目标题!");
			return false;
		}
		if (TextUtils.isEmpty(limitPrice)) {
			ToastUtils.show("请输入筹资金额!");
			return false;
		}

		if (TextUtils.isEmpty(dealDays)) {
			ToastUtils.show("请输入筹集天数!");
			return false;
		}
		
		if (TextUtils.isEmpty(cateId)) {
			ToastUtils.show("请选择项目分类!");
			return false;
		}
		
		// The placeholder texts count as not chosen, the same as empty text.
		if (TextUtils.isEmpty(province) || "选择省份".equals(province)) {
			ToastUtils.show("请选择省份!");
			return false;
		}
		if (TextUtils.isEmpty(city) || "选择城市".equals(city)) {
			ToastUtils.show("请选择城市!");
			return false;
		}
		if (imageFile==null) {
			ToastUtils.show("请选择封面!");
			return false;
		}
		if (TextUtils.isEmpty(brief)) {
			ToastUtils.show("请填写简要说明!");
			return false;
		}
		if (TextUtils.isEmpty(descript)) {
			ToastUtils.show("请设置项目详情!");
			return false;
		}
		return true;
	}

	private void submit() {
		RequestModel mode=new RequestModel() ;
		mode.putUser() ;
		// Sends act project with act_2 save_project; the cover goes through putFile under images
		// and the rest as plain values.
		mode.putActAndAct_2("project", "save_project") ;
		mode.put("name", name);
		mode.put("limit_price", limitPrice);
		mode.put("deal_days", dealDays);
		mode.put("cate_id", cateId);
		
		mode.put("province", province);
		mode.put("city", city);
		if (imageFile!=null) {
			mode.putFile("images", imageFile);
		}
		
		mode.put("brief", brief) ;
		mode.put("descript", descript) ;
		
		ItemInformationSaveCallback callback = new ItemInformationSaveCallback(this);
		RequestManager.getInstance().post(mode, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_area:
			showAreaPicker();
			break;
		case R.id.tv_submit:
			onSubmitClick();
			break;
		case R.id.tv_image:
			showAvatarPicker();
			break;
		default:
			break;
		}
	}

	private void showAreaPicker() {
		// The area row toggles the wheel: it closes an open one, reopens a hidden one, or builds
		// it on first use when regionConf is present.
		if (wheelPopup != null) {
			if (wheelPopup.isShowing()) {
				wheelPopup.dismiss();
			} else {
				// Shown at the bottom center of the activity's root layout.
				wheelPopup.showAtLocation((View) findViewById(R.id.act_item_information_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		} else {
			if (regionConf != null) {
				wheelPopup = new WheelProvinceCityPopupView(regionConf, this, this);
				wheelPopup.showAtLocation((View) findViewById(R.id.act_item_information_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		}
	}

	private void onSubmitClick() {
		boolean flag = validate();
		if (flag) {
			submit();
		}
	}
	
	private void showAvatarPicker() {
		// Same toggle as the area picker, anchored to the image label; the popup is built on first
		// use and kept for reuse.
		if (avatarPopup != null) {
			if (avatarPopup.isShowing()) {
				avatarPopup.dismiss();
			} else {
				avatarPopup.showAtLocation(imageLabel, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		} else {
			avatarPopup = new AvatarModifyPopupView(ItemInformationActivity.this);
			avatarPopup.showAtLocation(imageLabel, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:

			Bitmap bt = null;
			if (resultCode == RESULT_OK) {

				// Request code 1 expects a Bitmap in the extras under the key data.
				Bundle extras = data.getExtras();

				bt = (Bitmap) extras.get("data");

				// The bitmap is saved as a quality-100 JPEG to positive.jpg in /sdcard/myImage,
				// and the folder is created if needed; each new result overwrites the same file.
				File f = new File("/sdcard/myImage/");
				if (!f.exists()) {
					f.mkdirs();
				}
				FileOutputStream out = null;
				try {
					out = new FileOutputStream("/sdcard/myImage/" + "positive.jpg");
					bt.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					try {
						// the stream is null when the file could not be opened
						if (out != null) {
							out.flush();
							out.close();
							// The image is shown only after a successful flush and close, so
							// showImage reads the finished file.
							showImage(new File("/sdcard/myImage/", "positive.jpg"));
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				// Request code 2 turns the returned intent into a file path and shows that file.
				showImage(new File(BitmapUtil.getPathFromIntent(data, this))) ;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_item_information);

		ViewUtils.inject(this);
		init();
	}
	@Override
	public void returnPrivinceCity(String provinceName, String cityName) {
		// Both the labels and the fields are updated, though validate reads the labels again on
		// submit.
		provincesView.setText(provinceName);
		cityView.setText(cityName);
		this.province=provinceName;
		this.city=cityName;
	}
}
