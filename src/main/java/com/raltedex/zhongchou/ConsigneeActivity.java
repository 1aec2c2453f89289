/*
 * Lists the logged-in user's shipping addresses and opens a detail screen to add a new one. init
 * wires the add button, title and list adapter, then loadData sends a "consignee" request whose
 * ConsigneeLoadCallback gets this activity and a flag. Guests are sent to login instead of loading
 * or adding. When the add screen returns result code 1, the list is requested again and
 * needRefresh is set.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.raltedex.zhongchou.adapter.ConsigneeListAdapter;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.ConsigneeModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理[收货人列表]界面
 */
public class ConsigneeActivity extends BaseActivity implements
        OnClickListener {

	@ViewInject(R.id.act_consignee_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.act_consigness_list)
	private ListView listView;

	@ViewInject(R.id.act_consigness_btn_add)
	private Button addButton;

	ConsigneeListAdapter adapter;
	List<ConsigneeModel> addresses = new ArrayList<ConsigneeModel>();
	/**
	 * Set once a detail screen reports a change.
	 */
	boolean needRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_consignee);
		ViewUtils.inject(this);
		init();
	}

	/**
	 * 请求收货地址列表，未登录时打开登陆页面
	 * 
	 * @param isFromEditMode
	 *            传给请求回调的标记
	 */
	private void loadData(boolean isFromEditMode) {
		// Guests get the login screen instead of a request; the list stays empty until the page is
		// loaded again.
		if (!App.getInstance().checkLogin()) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			RequestModel params = new RequestModel();
			params.putAct("consignee");
			params.putUser();
			// The flag is passed through unchanged; both calls shown here pass false.
			ConsigneeLoadCallback handler = new ConsigneeLoadCallback(
					this, isFromEditMode);
			RequestManager.getInstance().post(params, handler);
		}
	}

	/**
	 * 页面初始化
	 */
	private void init() {
		bindClickListeners(); // 按钮事件
		initTitle(); // 标题栏
		initList(); // 初始信息列表
		loadData(false); // 获取请求

	}

	/**
	 * 初始化按钮监听
	 */
	private void bindClickListeners() {
		// 添加事件监听
		addButton.setOnClickListener(this);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitle() {
		titleView.setTitle("收货地址管理");
		titleView.setLeftLinearLayout(new ConsigneeBackClickListener(
				this));
		titleView.setLeftButton(
				getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);
	}

	/**
	 * 初始信息列表
	 */
	private void initList() {
		adapter = new ConsigneeListAdapter(addresses,
				this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ConsigneeItemClickListener(this));
	}

	/**
	 * 打开"添加收货人地址"页面
	 */
	private void openAddAddress() {
		if (!App.getInstance().checkLogin()) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this,
					ConsigneeDetailActivity.class);
			// Request code 1 matches the check in onActivityResult, which reloads the list after a
			// save.
			startActivityForResult(intent, 1);
		}
	}

	/**
	 * 编辑或添加完收货人信息，再次进入本页面
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 from request 1 triggers a reload, so backing out of the detail screen
		// changes nothing.
		if (requestCode == 1 && resultCode == 1) {
			// 刷新地址状态
			loadData(false);
			// 需要刷新状态
			needRefresh = true;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 处理"添加收货人信息"按钮的点击响应
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_consigness_btn_add:
			openAddAddress();
			break;
		default:
			break;
		}
	}
}
