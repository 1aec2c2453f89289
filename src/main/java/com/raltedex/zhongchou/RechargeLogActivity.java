package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.RechargeLogAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ListUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class RechargeLogActivity extends BaseActivity {
	@ViewInject(R.id.act_recharge_log_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.act_recharge_log_lsv_recharge_log)
	PullToRefreshListView listView;

	@ViewInject(R.id.act_recharge_log_txt_empty)
	private TextView emptyView;

	RechargeLogAdapter logAdapter;
	List<LogListItemModel> logList = new ArrayList<LogListItemModel>();
	/**
	 * page stays 0 until the first reload sets it to 1. totalPages stays 0 until it is set outside
	 * this class, so until then loadMore never sends a request.
	 */
	int page = 0;
	int totalPages = 0;

	/**
	 * 进行网络请求获取账户日志信息
	 */
	private void loadData(boolean isAppendData) {
		RequestModel mModel = new RequestModel();
		// The page number goes to the server under the key "p".
		mModel.put("act", "uc_money_log");
		mModel.putUser();
		mModel.put("p", page);
		RechargeLogCallback callback = new RechargeLogCallback(this, isAppendData);
		RequestManager.getInstance().post(mModel, callback);
	}

	/**
	 * 初始化界面
	 */
	private void init() {
		// initRefresh runs before the adapter is created and set on listView by initAdapter.
		initTitle();
		initRefresh();
		initAdapter();
	}

	/**
	 * 初始化列表适配器
	 */
	private void initAdapter() {
		logAdapter = new RechargeLogAdapter(logList, this);
		listView.setAdapter(logAdapter);
	}

	/**
	 * 初始化刷新控件
	 */
	private void initRefresh() {
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new RechargeLogRefreshListener(this));
		listView.setRefreshing();
	}

	/**
	 * 下拉刷新，
	 */
	final void reload() {
		// The list is cleared before the request is sent, so old rows disappear from the list at
		// once, not when the reply arrives.
		page = 1;
		logList.clear();
		if (logAdapter != null) {
			logAdapter.notifyDataSetChanged();
		}
		loadData(false);

	}

	/**
	 * 上拉加载更多
	 */
	final void loadMore() {
		// The page is advanced before the check and, past the last page, is not rolled back. For
		// example, with totalPages 3 and page 3, page becomes 4, which is greater than 3, so nothing
		// is sent.
		// Each further pull-up raises it again until reload sets it back to 1.
		page++;
		if (page > totalPages) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			loadData(true);
			page--;
		}
	}

	private void initTitle() {
		titleView.setTitle("账户日志");
		titleView.setLeftLinearLayout(new RechargeLogLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	/**
	 * 根据列表数据切换空数据提示的显示
	 */
	protected void updateEmptyView() {
		if (ListUtil.isEmpty(logList)) {
			if (emptyView.getVisibility() == View.GONE) {
				emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			if (emptyView.getVisibility() == View.VISIBLE) {
				emptyView.setVisibility(View.GONE);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recharge_log);
		ViewUtils.inject(this);
		init();
	}
}
