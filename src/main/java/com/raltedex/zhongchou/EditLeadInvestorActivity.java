/*
 * Edits a lead investor's profile, passed in as the serializable "extra_model". The category check
 * boxes come from the cached filter list, are pre-checked from the investor's own categories, and
 * the introduction field is prefilled. CateCheckedListener receives this activity and each box,
 * and the chosen categories are held in selectedCates. On submit the form is validated and posted
 * as "led_info_submit"/"edit", and EditLeadInvestorCallback handles the reply.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.FlowLayout;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.CatesModel;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class EditLeadInvestorActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.fl_cates)
	private FlowLayout cateLayout;
	@ViewInject(R.id.et_introduction)
	private EditText introEdit;
	@ViewInject(R.id.btn_submit)
	private Button submitButton;
	ArrayList<CheckBox> checkedCateBoxes = new ArrayList<CheckBox>();
	/**
	 * Holds one box per cached category except the first, in cache order. The pre-check loop
	 * searches this list.
	 */
	private ArrayList<CheckBox> cateCheckBoxes = new ArrayList<CheckBox>();
	private InvestorListModel investor;
	/**
	 * Package-private. submit and validate read its size, and buildCatesArray reads its ids.
	 */
	ArrayList<Cate_ListModel> selectedCates = new ArrayList<Cate_ListModel>();
	
	private void init() {
		readInvestor();
		initTitle();
		bindClicks();
		loadCates();
	}

	private void readInvestor() {
		investor = (InvestorListModel)getIntent().getExtras().getSerializable("extra_model");
	}

	private void initTitle() {
		titleView.setTitle("编辑领投资料");
		titleView.setLeftLinearLayout(new EditLeadLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}
	
	private void loadCates()
	{
		// If there is no cached filter list, or its category list is empty, the method returns
		// before creating any boxes, so the introduction field is also left unfilled.
		Init_filter_listActModel initModel = FilterListCache.getFilterListCache();
		if( initModel == null )
		{
			return;
		}
		List<Cate_ListModel> cates = initModel.getCate_list();
		final int len = cates != null ? cates.size() : 0;
		if( len <= 0 )
		{
			return;
		}
		
		// the first category is skipped
		for (int i = 1; i < len; i++)
		{
			int pos = i;
			final Cate_ListModel model = cates.get(pos);
			final CheckBox checkBox = new CheckBox(this);
			checkBox.setText(model.getName());
			// The tag carries the category model so the pre-check loop can compare ids against it.
			checkBox.setTag(model);
			// The listener is attached before the pre-check below, so boxes checked there also
			// pass through it.
			checkBox.setOnCheckedChangeListener(new CateCheckedListener(this, checkBox));
			cateCheckBoxes.add(checkBox);
			cateLayout.addView(checkBox);
		}
		
		// Each investor category's sort value is compared with every box's category id, and a
		// match checks that box. For example, with sorts "3" and "7" and box ids "2" to "6", only
		// the box for "3" gets checked.
		List<CatesModel> modelCates = investor.getCates();
		final int modelCatesCount = modelCates != null ? modelCates.size() : 0;
		if( modelCatesCount > 0 )
		{
			for (int i = 0; i < modelCatesCount; i++) {
				final CatesModel catesModel = modelCates.get(i);
				final String sort = catesModel.getSort();
				final int count = cateCheckBoxes.size();
				for (int j = 0; j < count ; j++) {
				    final CheckBox item =  cateCheckBoxes.get(j);
					final Cate_ListModel cate_ListModel = (Cate_ListModel) item.getTag();
					if (sort.equals(cate_ListModel.getId())) {
						item.setChecked(true);
					}
				}
			}
		}
		
		ViewUtils2.setText2(introEdit, investor.getIntroduce());
	}
	
	private JSONArray buildCatesArray()
	{
		// Ids are added in the order the categories appear in selectedCates.
		JSONArray result = new JSONArray();
		for (Cate_ListModel model : selectedCates) {
			result.add(model.getId());
		}
		return result;
	}

	private void submit() {
		RequestModel requestModel = new RequestModel();
		requestModel.putActAndAct_2("led_info_submit",
				"edit");
		requestModel.putUser();
		requestModel.put("id", investor.getId());
		requestModel.put("introduce", introEdit.getText()
				.toString());
		// When no category is selected, the "cates" key is left out of the request entirely.
		if (selectedCates.size() > 0) {
			requestModel.put("cates", buildCatesArray());
		}
		EditLeadInvestorCallback callback = new EditLeadInvestorCallback(this);
		RequestManager.getInstance().post(requestModel, callback);
	}

	private void bindClicks() {
		submitButton.setOnClickListener(this);
	}
	
	private void onSubmitClicked()
	{
		if (validate()) {
			submit();	
		}
	}

	private boolean validate() {
		boolean result = true;
		// The checks run in order and only the first failure is shown. An 80-character
		// introduction fails on length even with 5 categories. A 120-character introduction with 4
		// categories fails on the count. At most 3 categories with 100 or more characters passes.
		if (introEdit.getText().length() < 100) {
			result = false;
			ToastUtils.show("个人简介，不少于100字");
		} else if (selectedCates.size() > 3) {
			result = false;
			ToastUtils.show("亲!最多只能选3项哦!");
		}
		return result;
	}


	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.btn_submit:
			onSubmitClicked();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_edit_lead_investor);
		ViewUtils.inject(this);
		init();
	}
}
