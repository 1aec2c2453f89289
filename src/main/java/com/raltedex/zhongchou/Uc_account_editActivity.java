/*
 * Lets the user edit an existing project. The project id from the launching intent drives a
 * project/edit request, and the reply is shown by showDeal; the edited form is posted back as
 * project/save_project. Categories come from the cached filter list and fill a spinner whose
 * selection sets cateId. Province and city come from a wheel popup that reports through
 * returnPrivinceCity. A new cover image arrives in onActivityResult and is kept in imageFile. init
 * must run after view injection in onCreate, and the category list is loaded before the deal so
 * showDeal can match a spinner position.
 */
package com.raltedex.zhongchou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.CateSpinnerAdapter;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.AvatarModifyPopupView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView.PopupWheelViewListener;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.BitmapFileUtil;
import com.raltedex.zhongchou.util.BitmapUtil;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.DealProjectActEditAct_2Model;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.model.act.ProjectActEditAct_2Model;
import com.raltedex.zhongchou.model.act.Region_confActModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class Uc_account_editActivity extends BaseActivity implements
		OnClickListener, PopupWheelViewListener {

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

	/**
	 * Categories bound to the spinner after loadCateList drops the first cached entry; an index
	 * here is the spinner position that showDeal selects.
	 */
	List<Cate_ListModel> cateList;

	@ViewInject(R.id.iv_image)
	private ImageView imageView;
	@ViewInject(R.id.tv_image)
	private TextView imageText;
	@ViewInject(R.id.ll_area)
	private LinearLayout areaLayout;
	@ViewInject(R.id.tv_provinces)
	private TextView provinceText;
	@ViewInject(R.id.tv_city)
	private TextView cityText;

	@ViewInject(R.id.et_brief)
	private EditText briefEdit;
	@ViewInject(R.id.et_descript)
	private EditText descriptEdit;

	@ViewInject(R.id.tv_submit)
	private TextView submitButton;

	private WheelProvinceCityPopupView provinceCityPopup;
	private Region_confActModel regionConf;
	private AvatarModifyPopupView avatarPopup;

	private String dealName;
	private String limitPrice;
	private String dealDays;

	private String dealId;

	/**
	 * Set only by the spinner selection listener and never read from a view; validateInput rejects
	 * the form while it is empty.
	 */
	String cateId;
	private String province;
	private String city;
	private String brief;
	private String descript;

	/**
	 * Cover image to upload; it stays null until showImage accepts an existing file, and
	 * submitProject attaches it only then.
	 */
	private File imageFile;

	/**
	 * Fills the form from the edit reply's deal, and a null deal leaves the form untouched. The
	 * category is found by matching the deal's cate_id against each id in cateList, so a cate_id
	 * of "5" found at index 2 moves the spinner to position 2. If nothing matches, the spinner
	 * keeps its current position.
	 */
	void showDeal(ProjectActEditAct_2Model result) {

		DealProjectActEditAct_2Model deal = result.getDeal();
		if (deal != null) {
			ViewUtils2.setText2(nameEdit, deal.getName());
			ViewUtils2.setText2(limitPriceEdit, deal.getLimit_price());
			ViewUtils2.setText2(dealDaysEdit, deal.getDeal_days());
			ViewUtils2.setText2(dealDaysEdit, deal.getDeal_days());

			ViewUtils2.setText2(provinceText, deal.getProvince());
			ViewUtils2.setText2(cityText, deal.getCity());

			ViewUtils2.loadImage(imageView, deal.getImage());

			ViewUtils2.setText2(briefEdit, deal.getBrief());
			ViewUtils2.setText2(descriptEdit, deal.getContent());
			
			
			if(cateList!=null&&cateList.size()>0)
			{
				int size=cateList.size();
				for(int i=0;i<size;i++)
				{
					Cate_ListModel cate= cateList.get(i);
					String id = cate.getId();
					if(id.equals(deal.getCate_id()))
					{
						cateSpinner.setSelection(i);
						break;
					}
				}
			}

		}
	}

	/**
	 * Shows the picked image and records it for upload only when the file exists; the image popup
	 * is dismissed either way, so it closes after a pick even when the file is missing.
	 */
	private void showImage(File file) {
		if (file != null && file.exists()) {
			imageView.setImageDrawable(BitmapUtil
					.toDrawable(BitmapFileUtil.decodeFile(file
							.getAbsolutePath())));
			imageFile = file;
		}
		if (avatarPopup != null && avatarPopup.isShowing()) {
			avatarPopup.dismiss();
		}
	}

	/**
	 * Order matters: listeners are bound first, the id must be read before loadDeal sends it, and
	 * cateList must be filled before the deal reply reaches showDeal.
	 */
	private void init() {

		bindClicks();
		initTitle();
		readDealId();
		loadRegion();
		loadCateList();

		loadDeal();

	}

	
	
	
	private void readDealId() {
		// Expects the launching intent to carry extras holding the project id under extra_id.
		dealId = getIntent().getExtras().getString("extra_id");
		
	}

	private void loadDeal() {

		// Asks the server for the current project data; ProjectEditCallback receives the reply for
		// this activity.
		RequestModel request = new RequestModel();
		

		request.putUser();
		request.putActAndAct_2("project", "edit");
		request.put("deal_id", dealId);

		ProjectEditCallback callback=new ProjectEditCallback(this);

		RequestManager.getInstance().post(request, callback);

	}
	
	@SuppressLint("NewApi")
	private void loadCateList() {

		// Reads categories from the filter list cache instead of the network. With no cache or an
		// empty list the spinner gets no adapter, so cateId is never set and validateInput stops
		// at the category check.
		Init_filter_listActModel model = FilterListCache.getFilterListCache();
		if (model != null) {
			cateList = model.getCate_list();
			if (cateList != null && cateList.size() > 0) {

				// Drops the first cached category so it never appears in the spinner; later
				// entries shift down one position, so the third cached entry becomes position 1.
				cateList.remove(0);

				CateSpinnerAdapter adapter = new CateSpinnerAdapter(cateList,
						this);
				cateSpinner.setDropDownVerticalOffset(DisplayUtils.dpToPx(this,
						1.0f));
				cateSpinner.setAdapter(adapter);
				cateSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View view,
							int position, long arg3) {

						try {
							// Reads the item back from the adapter rather than from cateList; any
							// failure is only logged and leaves cateId at its previous value.
							Cate_ListModel model = (Cate_ListModel) cateSpinner
									.getAdapter().getItem(position);
							if (model != null) {
								cateId = model.getId();
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
			}

		}

	}

	private void bindClicks() {
		imageText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
	}

	private void loadRegion() {
		// Region data held by the app; when it is null the area popup is never created.
		regionConf = App.getInstance().getRegionConf();
	}

	private void initTitle() {
		// 后退
		titleView.setTitle("修改" + ProjectConfig.getInstance().getReturnName());
		titleView
				.setLeftLinearLayout(new LinearLayout.OnClickListener() {

					@Override
					public void onClick(View v) {
						Uc_account_editActivity.this.finish();
					}
				});
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);
	}

	/**
	 * Copies every input view into the fields that submitProject sends, then checks them in form
	 * order. It stops at the first empty one, so each tap shows only one prompt. cateId is checked
	 * from the spinner state, not from a view. Returns true only when all eight values are
	 * non-empty.
	 */
	private boolean validateInput() {
		boolean result = false;

		dealName = nameEdit.getText().toString();
		limitPrice = limitPriceEdit.getText().toString();
		dealDays = dealDaysEdit.getText().toString();
		province = provinceText.getText().toString();
		city = cityText.getText().toString();
		brief = briefEdit.getText().toString();
		descript = descriptEdit.getText().toString();
		if (TextUtils.isEmpty(dealName)) {
			ToastUtils.show("请输入项目标题!");
		} else if (TextUtils.isEmpty(limitPrice)) {
			ToastUtils.show("请输入筹资金额!");
		} else if (TextUtils.isEmpty(dealDays)) {
			ToastUtils.show("请输入筹集天数!");
		} else if (TextUtils.isEmpty(cateId)) {
			ToastUtils.show("请选择项目分类!");
		} else if (TextUtils.isEmpty(province)) {
			ToastUtils.show("请选择省份!");
		} else if (TextUtils.isEmpty(city)) {
			ToastUtils.show("请选择城市!");
		} else if (TextUtils.isEmpty(brief)) {
			ToastUtils.show("请填写简要说明!");
		} else if (TextUtils.isEmpty(descript)) {
			ToastUtils.show("请设置项目详情!");
		} else {
			result = true;
		}

		return result;
	}

	private void submitProject() {

		// Sends the edited fields under the same deal_id that loaded them; the description view's
		// text goes out as descript even though it was filled from the deal's content.
		RequestModel request = new RequestModel();

		request.putUser();
		request.putActAndAct_2("project", "save_project");
		request.put("deal_id", dealId);
		request.put("name", dealName);
		request.put("limit_price", limitPrice);
		request.put("deal_days", dealDays);
		request.put("cate_id", cateId);
		request.put("province", province);
		request.put("city", city);
		// An image part is added only after a new image was picked; otherwise the request carries
		// no images entry.
		if (imageFile != null) {
			request.putFile("images", imageFile);
		}
		request.put("brief", brief);
		request.put("descript", descript);

		ProjectSaveCallback callback = new ProjectSaveCallback(this);

		RequestManager.getInstance().post(request, callback);

	}

	/**
	 * Creates the popup on the first tap and reuses it afterwards, so each later tap toggles it;
	 * without region data the tap shows nothing.
	 */
	private void toggleAreaPopup() {

		if (provinceCityPopup != null) {
			if (provinceCityPopup.isShowing()) {
				provinceCityPopup.dismiss();
			} else {
				provinceCityPopup.showAtLocation(
						(View) findViewById(R.id.act_changeinfo_ll),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		} else {
			if (regionConf != null) {
				provinceCityPopup = new WheelProvinceCityPopupView(regionConf,
						this, this);
				provinceCityPopup.showAtLocation(
						(View) findViewById(R.id.act_changeinfo_ll),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		}

	}

	/**
	 * Sends only after validation passes, because validation also refreshes the fields that
	 * submitProject reads.
	 */
	private void submit() {
		if (validateInput()) {
			submitProject();
		}
	}

	/**
	 * Created on the first tap and anchored on the image label; later taps toggle the same popup.
	 */
	private void toggleAvatarPopup() {

		if (avatarPopup != null) {
			if (avatarPopup.isShowing()) {
				avatarPopup.dismiss();
			} else {
				avatarPopup.showAtLocation(imageText,
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		} else {
			avatarPopup = new AvatarModifyPopupView(this);
			avatarPopup.showAtLocation(imageText,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 delivers a Bitmap in the data extra, which is written as a full-quality
		// JPEG to a fixed file on external storage and then shown. Code 2 delivers a picked image
		// that is resolved to a path. Other codes are only passed on to the superclass.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");

				// Creates the folder first so the stream can open the file inside it.
				File file = new File("/sdcard/myImage/");
				if (!file.exists())
					file.mkdirs();

				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream("/sdcard/myImage/positive.jpg");

					bitmap.compress(CompressFormat.JPEG, 100, fos);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					// The file is shown from disk only after the stream is flushed and closed, so
					// showImage decodes the complete JPEG; if opening failed, showImage finds no
					// file or an earlier one.
					try {
						// the stream is null when the file could not be opened
						if (fos != null) {
							fos.flush();
							fos.close();
						}

						showImage(new File("/sdcard/myImage/", "positive.jpg"));

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				// Resolves the picked content to a file path; showImage ignores it if no file
				// exists there.
				String imagePath = BitmapUtil.getPathFromIntent(data, this);
				File imageFile = new File(imagePath);
				showImage(imageFile);
			}
			break;

		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the tapped view; only the three views wired in bindClicks reach
		// here.
		switch (v.getId()) {
		case R.id.ll_area:
			// 选择地区
			toggleAreaPopup();
			break;
		case R.id.tv_submit:
			submit();
			break;

		case R.id.tv_image:
			toggleAvatarPopup();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_item_information);
		// Views must be injected before init, which binds listeners to them.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void returnPrivinceCity(String privice, String city) {
		provinceText.setText(privice);
		cityText.setText(city);

		province = privice;
		this.city = city;
	}

}
