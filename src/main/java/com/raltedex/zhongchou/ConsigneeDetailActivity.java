/*
 * Edits one shipping address. When the launching intent carries a ConsigneeModel, the form is
 * prefilled and switches to edit mode with a delete row; otherwise it adds a new address. On
 * creation the region configuration is requested. The province and city pickers read provinceList
 * and report picks back through onValueChanged and onValueReset, which keep provinceIndex and
 * cityIndex. Delete goes through a bottom confirm dialog. The title bar's right action, labelled
 * with submitLabel, is handled by RightSaveListener. Each server call is built by buildRequest and
 * posted with a SaveResponseCallback.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.DialogBottomPop;
import com.raltedex.zhongchou.customview.dialog.DialogBottomPop.OnClickConfirmListener;
import com.raltedex.zhongchou.customview.dialog.DialogConsigneeCity;
import com.raltedex.zhongchou.customview.dialog.DialogConsigneeProvince;
import com.raltedex.zhongchou.listener.ValueChangeListener;
import com.raltedex.zhongchou.model.CityModel;
import com.raltedex.zhongchou.model.ConsigneeModel;
import com.raltedex.zhongchou.model.ProvinceModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 收货地址详情
 */
public class ConsigneeDetailActivity extends BaseActivity implements View.OnClickListener, ValueChangeListener
{

	@ViewInject(R.id.act_consigneeDetail_title)
	private SDSimpleTitleView titleBar;

	@ViewInject(R.id.act_consigneeDetail_et_consignee)
	private ClearEditText consigneeEdit;

	@ViewInject(R.id.act_consigneeDetail_et_mobile)
	private ClearEditText mobileEdit;
	@ViewInject(R.id.act_consigneeDetail_tv_province)
	private TextView provinceText;

	@ViewInject(R.id.act_consigneeDetail_tv_city)
	private TextView cityText;

	@ViewInject(R.id.act_consigneeDetail_et_zip)
	private ClearEditText zipEdit;

	@ViewInject(R.id.act_consigneeDetail_tv_consignee)
	private TextView consigneeLabel;
	@ViewInject(R.id.act_consigneeDetail_tv_mobile)
	private TextView mobileLabel;
	@ViewInject(R.id.act_consigneeDetail_tv_province2)
	private TextView provinceLabel2;
	@ViewInject(R.id.act_consigneeDetail_tv_city2)
	private TextView cityLabel2;
	@ViewInject(R.id.act_consigneeDetail_tv_zip)
	private TextView zipLabel;

	@ViewInject(R.id.act_consigneeDetail_et_address)
	private EditText addressEdit;

	@ViewInject(R.id.act_consigneeDetail_ll_del_address)
	private LinearLayout deleteAddressLayout;

	/**
	 * Index of the chosen province within provinceList. The city picker reads its children and the
	 * province dialog preselects it; it starts at 0, the first province, also in edit mode.
	 */
	int provinceIndex = 0;
	/**
	 * Index of the last picked city, passed to the city dialog as its preselection.
	 */
	private int cityIndex = 0;
	/**
	 * Holds 保存 for a new address and 修改 in edit mode. It is set by fillForm, shown as the title
	 * bar's right text, and checked by showCityPicker to tell the modes apart.
	 */
	String submitLabel = "保存";

	/**
	 * Region tree of provinces with their cities. It is null until set, and showCityPicker and
	 * onValueChanged treat null as not yet available.
	 */
	List<ProvinceModel> provinceList;
	private List<CityModel> cityList;

	private Dialog deleteDialog;

	/**
	 * Set only in edit mode, from the intent extra. The del_consignee and edit_consignee requests
	 * read its id, so they need it non-null.
	 */
	ConsigneeModel consignee;

	private void showDeleteConfirm(View view)
	{
		// The dialog is built once and reused on later taps, keeping the same confirm listener.
		if (deleteDialog == null)
		{
			deleteDialog = new DialogBottomPop(this, "确定删除收货地址吗？", deleteConfirmListener);
		}

		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.show();
	}

	private OnClickConfirmListener deleteConfirmListener = new DialogBottomPop.OnClickConfirmListener()
	{

		@Override
		public void confirm()
		{
			RequestModel model = buildRequest("del_consignee");
			// buildRequest returns null when nobody is logged in, after opening the login screen,
			// so nothing is posted then.
			if (model != null)
			{
				submitRequest(model);
			}
		}
	};

	/**
	 * 提交请求，提交数据到服务器端网址处理
	 */
	void submitRequest(RequestModel model)
	{
		SaveResponseCallback callback = new SaveResponseCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	/**
	 * Builds the request for one act. save_consignee sends every form field trimmed,
	 * edit_consignee sends them plus the stored id, and del_consignee sends only the id. Any other
	 * act yields just act and user. Returns null instead of a model when the user is not logged
	 * in.
	 */
	final RequestModel buildRequest(String act)
	{
		RequestModel model = null;

		if (!App.getInstance().checkLogin())
		{
			startActivity(new Intent(this, LoginActivity.class));
		}
		else
		{
			model = new RequestModel();
			model.put("act", act);
			model.putUser();
			// 添加收货地址
			if ("save_consignee".equals(act))
			{
				model.put("consignee", consigneeEdit.getText().toString().trim());
				model.put("province", provinceText.getText().toString().trim());
				model.put("city", cityText.getText().toString().trim());
				model.put("address", addressEdit.getText().toString().trim());
				model.put("zip", zipEdit.getText().toString().trim());
				model.put("mobile", mobileEdit.getText().toString().trim());
			}
			// 删除收货地址
			else if ("del_consignee".equals(act))
			{
				model.put("id", consignee.getId());
			}
			// 修改收货地址
			else if ("edit_consignee".equals(act))
			{
				model.put("id", consignee.getId());
				model.put("consignee", consigneeEdit.getText().toString().trim());
				model.put("province", provinceText.getText().toString().trim());
				model.put("city", cityText.getText().toString().trim());
				model.put("address", addressEdit.getText().toString().trim());
				model.put("zip", zipEdit.getText().toString().trim());
				model.put("mobile", mobileEdit.getText().toString().trim());
			}
		}

		return model;
	}

	/**
	 * Order matters: fillForm sets submitLabel before initTitleBar shows it as the
	 * right-hand text.
	 */
	private void init()
	{
		fillForm();
		bindClickListeners();
		initTitleBar();
		requestRegionConfig();
	}

	/**
	 * 该方法主要是处理状态，根据传过来的不同状态，修改UI中的显示内容
	 */
	private void fillForm()
	{
		// The extra's presence alone selects edit mode. Its field values are copied into the form,
		// and the labels and delete row are made visible.
		if (getIntent().hasExtra("extra_consignee_listmodel"))
		{
			consignee = (ConsigneeModel) getIntent().getSerializableExtra("extra_consignee_listmodel");
			consigneeEdit.setText(consignee.getConsignee());
			mobileEdit.setText(consignee.getMobile());
			provinceText.setText(consignee.getProvince());
			cityText.setText(consignee.getCity());
			zipEdit.setText(consignee.getZip());
			addressEdit.setText(consignee.getAddress());
			consigneeLabel.setVisibility(View.VISIBLE);
			mobileLabel.setVisibility(View.VISIBLE);
			provinceLabel2.setVisibility(View.VISIBLE);
			cityLabel2.setVisibility(View.VISIBLE);
			zipLabel.setVisibility(View.VISIBLE);
			deleteAddressLayout.setVisibility(View.VISIBLE);
			submitLabel = "修改";
		}
		else
		{
			// 默认保存
			submitLabel = "保存";
		}
	}

	private void bindClickListeners()
	{
		provinceText.setOnClickListener(this);
		cityText.setOnClickListener(this);
		deleteAddressLayout.setOnClickListener(this);
	}

	private void initTitleBar()
	{
		titleBar.setTitle("收货地址详情");
		titleBar.setLeftLinearLayout(new LeftBackListener(this));
		titleBar.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
		titleBar.setRightLinearLayout(new RightSaveListener(this));
		titleBar.setRightText(submitLabel, null);
	}

	/**
	 * 表单验证
	 */
	final boolean validateForm()
	{
		// Checks run in a fixed order and stop at the first failure, so only one error is shown
		// per call. Returns true only when every field passes.
		if (TextUtils.isEmpty(consigneeEdit.getText().toString().trim()))
		{
			DensityUtils.showFieldError(this, consigneeEdit, "请填写收货人姓名");
		}
		else if (TextUtils.isEmpty(mobileEdit.getText().toString().trim()))
		{
			DensityUtils.showFieldError(this, mobileEdit, "请填写收货人手机号码");
		}
		else if (!TextUtils.isEmpty(mobileEdit.getText().toString().trim())
				&& !Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", mobileEdit.getText().toString().trim()))
		{
			// Reached when the mobile text fails the pattern, which must match the whole text.
			// 13812345678 passes (1, then 3, then nine digits), and an optional +country prefix is
			// allowed, as in +8613812345678. 12812345678 fails on its second digit.
			DensityUtils.showFieldError(this, mobileEdit, "请填写正确的手机号码");
		}
		else if (TextUtils.isEmpty(zipEdit.getText().toString().trim()))
		{
			DensityUtils.showFieldError(this, zipEdit, "请填写邮编");
		}
		else if (!TextUtils.isEmpty(zipEdit.getText().toString().trim())
				&& !Pattern.matches("[1-9]\\d{5}", zipEdit.getText().toString().trim()))
		{
			// Reached when the zip is not six digits with a non-zero first digit: 100080 passes,
			// while 012345 and 10008 fail.
			DensityUtils.showFieldError(this, zipEdit, "请填写正确的邮编");
		}
		else if (TextUtils.isEmpty(provinceText.getText().toString().trim())
				|| TextUtils.isEmpty(cityText.getText().toString().trim()))
		{
			// Province and city are picked, not typed, so one toast covers both instead of a field
			// error.
			ToastUtils.showWithDuration("请请选择省份城市", Toast.LENGTH_LONG);
		}
		else if (TextUtils.isEmpty(addressEdit.getText().toString().trim()))
		{
			DensityUtils.showFieldError(this, addressEdit, "请填写详细地址");
		}
		else
		{
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Views must be injected before init, which reads and fills the injected fields.
		setContentView(R.layout.act_consignee_detail);
		ViewUtils.inject(this);
		init();
	}

	/**
	 * Posts region_conf with a RegionConfigCallback on each creation; no user data is added to
	 * this request.
	 */
	private void requestRegionConfig()
	{
		RequestModel model = new RequestModel();
		model.putAct("region_conf");
		RegionConfigCallback callback = new RegionConfigCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	/**
	 * 展示省份列表
	 */
	private void showProvincePicker()
	{
		// The activity itself is the dialog's ValueChangeListener, so a pick lands in
		// onValueChanged. provinceIndex preselects the current province.
		Dialog dialog = new DialogConsigneeProvince(this, provinceList, this, provinceIndex);
		dialog.setTitle("选择省份");
		dialog.show();
	}

	private void showCityPicker()
	{
		// Checks run in order: no province chosen yet, then edit mode without a region list, then
		// a missing list or a province with no cities. The picker opens only when all of them
		// pass.
		if ("".equals(provinceText.getText().toString().trim())
				|| provinceText.getText().toString().trim() == null)
		{
			ToastUtils.showWithDuration("请先选择省份", Toast.LENGTH_LONG);
		}
		else if ("修改".equals(submitLabel) && provinceList == null)
		{

			ToastUtils.show("获取城市列表失败，请稍后再试");
		}
		else if (provinceList == null || provinceList.get(provinceIndex).getChild().size() <= 0)
		{
			ToastUtils.show("获取城市列表失败，请稍后再试");
		}
		else
		{
			// Cities come from the province at provinceIndex, so the list follows the last pick
			// made in the province dialog.
			cityList = provinceList.get(provinceIndex).getChild();
			Dialog dialog = new DialogConsigneeCity(this, cityList, this, cityIndex);
			dialog.setTitle("选择城市");
			dialog.show();
		}
	}

	/**
	 * Stores the province and its index and fills in the first city of that province. If the
	 * region list or its children are null or empty, the city text is left unchanged.
	 */
	@Override
	public void onValueChanged(String value, int index)
	{
		// 1:更换省份同时设置第一个默认城市
		provinceText.setText(value);
		// The index is stored before the guard, so it is kept even when the province has no
		// cities.
		provinceIndex = index;
		if (provinceList == null || provinceList.get(provinceIndex).getChild() == null
				|| provinceList.get(provinceIndex).getChild().isEmpty())
		{
			return;
		}
		cityText.setText(provinceList.get(provinceIndex).getChild().get(0).getName());
	}

	@Override
	public void onValueReset(String municipality, int province2CityId)
	{
		// 2:城市选中
		cityText.setText(municipality);
		// Kept so the next city dialog opens on this city.
		cityIndex = province2CityId;
	}

	@Override
	public void onClick(View v)
	{
		// Province and city text open their pickers. The delete row, visible only in edit mode,
		// asks for confirmation.
		switch (v.getId())
		{
		case R.id.act_consigneeDetail_tv_province:
			showProvincePicker();
			break;
		case R.id.act_consigneeDetail_tv_city:
			showCityPicker();
			break;
		case R.id.act_consigneeDetail_ll_del_address:
			showDeleteConfirm(v);
			break;
		default:
			break;
		}
	}
}
