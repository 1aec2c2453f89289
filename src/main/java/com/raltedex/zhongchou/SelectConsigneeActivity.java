/*
 * Lists the logged-in user's consignee addresses for selection and lets them add a new one.
 * onCreate injects the views and runs init, which attaches the add button, the title and a
 * ConsigneeAdapter over consigneeList, then posts a consignee request with a
 * ConsigneeListCallback. Without a login, both loading and adding send the user to LoginActivity
 * instead. onResume reloads whenever the page comes back, except right after onCreate, which
 * skipNextResumeLoad marks; clicks on list items go to SelectConsigneeItemClickListener.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.raltedex.zhongchou.adapter.ConsigneeAdapter;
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
 * 选择收货人地址列表界面
 * 
 * 
 */
public class SelectConsigneeActivity extends BaseActivity implements OnClickListener {

    @ViewInject(R.id.act_consignee_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.act_consigness_list)
    private ListView listView;
    @ViewInject(R.id.act_consigness_btn_add)
    private Button addButton;
    /**
     * This list instance is the one handed to the adapter in initAdapter.
     */
    List<ConsigneeModel> consigneeList = new ArrayList<ConsigneeModel>();
    ConsigneeAdapter consigneeAdapter;// 地址列表对应的adpter
    /**
     * True only from init until the first onResume clears it.
     */
    private boolean skipNextResumeLoad;

    /**
     * 访问网络获取收货人地址列表，未登录时跳转到登录界面
     */
    private void loadConsignees(boolean on) {
	// Login is started without a result, so on return the reload comes from onResume.
	if (!App.getInstance().checkLogin()) {
	    Intent intent = new Intent(this, LoginActivity.class);
	    startActivity(intent);
	} else {
	    RequestModel requestModel = new RequestModel();
	    requestModel.putAct("consignee");
	    requestModel.putUser();
	    // A new callback is built with this activity for each load.
	    ConsigneeListCallback callback = new ConsigneeListCallback(SelectConsigneeActivity.this);
	    RequestManager.getInstance().post(requestModel, callback);
	}
    }

    /**
     * 重置界面和按钮样式 ，重置接口列表
     */
    private void init() {
	bindClickListeners();
	initTitle();
	initAdapter();
	// The list request goes out after the adapter is attached. The onResume right after onCreate
	// does not send it again.
	loadConsignees(false);
	skipNextResumeLoad = true;
    }

    /**
     * 给添加按钮安装监听器
     */
    private void bindClickListeners() {
	addButton.setOnClickListener(this);
    }

    /**
     * 重置界面样式
     */
    private void initTitle() {
	titleView.setTitle("选择货地址");
	titleView.setLeftLinearLayout(new SelectConsigneeLeftClickListener(this));
	titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
    }

    /**
     * 初始化adapter，向listview绑定adpter,给listItem绑定点击事件监听器
     */
    private void initAdapter() {
	consigneeAdapter = new ConsigneeAdapter(consigneeList, this);
	listView.setAdapter(consigneeAdapter);
	// 地址列表项点击事件
	listView.setOnItemClickListener(new SelectConsigneeItemClickListener(this));
    }

    /**
     * 点击添加 按钮，跳转到添加地址界面
     */
    private void openConsigneeAdd() {
	if (!App.getInstance().checkLogin()) {
	    Intent intent = new Intent(this, LoginActivity.class);
	    startActivity(intent);
	} else {
	    Intent intent = new Intent(this, ConsigneeActivity.class);
	    startActivityForResult(intent, 1);
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only the result code is checked: a return with code 1 reloads whatever the request code was.
	// Android calls this before onResume, which also reloads on return.
	if (resultCode == 1) {
	    loadConsignees(true);
	}
	super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据按钮的不同点击事件做进行相应的处理
     */
    @Override
    public void onClick(View view) {
	switch (view.getId()) {
	case R.id.act_consigness_btn_add:
	    openConsigneeAdd();
	    break;

	default:
	    break;
	}
    }

    /**
     * 设置布局，注入@ViewInject标注的控件，然后初始化界面并请求地址列表
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_select_consignee);
	// ViewUtils是xUtils快速开发框架提供的工具类，它的主要功能是简化代码，尤其是findViewById带来的繁琐。
	ViewUtils.inject(this);
	init();
    }

    /**
     * 每次界面返回，都会去更新地址列表
     */
    @Override
    protected void onResume() {
	// Reloads every time the page becomes visible again, including return from login or the add
	// screen; the first start is loaded from onCreate.
	if (skipNextResumeLoad) {
	    skipNextResumeLoad = false;
	} else {
	    loadConsignees(true);
	}
	super.onResume();
    }

}
