/*
 * Shows the reward items of a deal in a pull-to-refresh list and lets the user add more or submit
 * the project. The deal id comes from the intent extra "extra_id" and goes with every request. Add
 * opens ReturnIncreaseActivity for a result, and any RESULT_OK that comes back reloads from page
 * 1. Submit only proceeds when the items list is non-empty; it then posts project/submit_project.
 * Paging uses the page and maxPage fields; loadData builds the request from the current page.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.ReturnSettingAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.model.Project_itemModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ReturnSettingListActivity extends BaseActivity implements
        View.OnClickListener {

    @ViewInject(R.id.title)
    private SDSimpleTitleView titleView;

    @ViewInject(R.id.tv_addreturnsetting)
    private TextView addButton;

    @ViewInject(R.id.tv_look)
    private TextView lookButton;

    @ViewInject(R.id.list)
    PullToRefreshListView listView;
    ReturnSettingAdapter adapter ;

    
    /**
     * 回报列表
     */
    List<Project_itemModel> items;
    
    /**
     * page is the last page requested, set to 1 on a full reload. While maxPage stays 0, loadMore()
     * never requests a second page.
     */
    int page = 0;
    int maxPage = 0;

    
    
    /**
     * Read once at start, sent with the list and submit requests, and passed on to the add screen
     * under the same key.
     */
    int dealId;

    private void init() {
        bindClickListeners();
        initTitleBar();
        readDealId();
        initList();
        initRefresh();
    }

    private void bindClickListeners() {
        addButton.setOnClickListener(this);
        lookButton.setOnClickListener(this);
    }

    private void readDealId() {
        Bundle bundle = getIntent().getExtras();
        dealId = bundle.getInt("extra_id");
    }

    private void initTitleBar() {
        titleView.setTitle("回报设置");
        titleView
                .setLeftLinearLayout(new ReturnSettingListLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    private void initList() {
        items = new ArrayList<Project_itemModel>();
        adapter = new ReturnSettingAdapter(items, this);
        listView.setAdapter(adapter);
    }
    /**
     * 初始化下拉刷新
     */
    private void initRefresh(){
    	// Mode.BOTH allows both pull-down and pull-up gestures. setRefreshing puts the list into
    	// its refreshing state as soon as the screen opens.
    	listView.setMode(Mode.BOTH);
    	listView.setOnRefreshListener(new ReturnSettingListRefreshListener(this));
    	listView.setRefreshing();
    }
    
    
    /** 提交按钮点击 */
    private void submitIfHasItems() {
        boolean judge = hasItems();
        if (judge) {
            // 如果有回报项
            submitProject();
            
        }
    }
    /** 添加回报跳转 */
    private void openAddReturn() {
        Intent intent = new Intent(this, ReturnIncreaseActivity.class);
        intent.putExtra("extra_id", dealId);
        // Request code 1. onActivityResult does not check the code, so any RESULT_OK return
        // triggers a reload.
        this.startActivityForResult(intent, 1);
    }

    /**
     * 如果回报列表没有数据，提示请添加回报
     */
    private boolean hasItems() {
        boolean judge = true;
        // An empty list shows the hint toast and blocks submitting.
        if (items.size() <=0) {
            ToastUtils.show("亲,请先添加回报哦!");
            judge = false;
        }
        return judge;
    }

    /***
     * 项目提交
     */
    private void submitProject() {
        RequestModel model = new RequestModel();
        model.putUser();
        // Submits the whole deal by deal_id alone. No item data is sent with it.
        model.putActAndAct_2("project", "submit_project");
        model.put("deal_id", dealId);
        ReturnSettingListNavigateCallback callback = new ReturnSettingListNavigateCallback(
                this);
        RequestManager.getInstance().post(model, callback);
    }
    /**
     * 回报列表数据加载
     */
    public void loadData(final boolean isLoadMore) {
        RequestModel model = new RequestModel();
        model.putUser();
        model.putActAndAct_2("project_item", "index");
        model.put("deal_id", dealId);
        // The page value is copied into the request here, at build time. reload sets it to 1
        // before calling.
        model.put("page", page);
        // isLoadMore is passed through to the callback unchanged. This method itself builds the
        // same request either way.
        ReturnSettingListCallback callback = new ReturnSettingListCallback(this, isLoadMore);
        RequestManager.getInstance().post(model, callback);
    }

    /**
     * Load-more advances page before checking it. For example, with maxPage 3 and page 3, page
     * becomes 4 and nothing is sent. page keeps rising on further pulls until reload resets it.
     */
    protected void loadMore() {
        page++;
        if (page > maxPage) {
        	listView.onRefreshComplete();
        	ToastUtils.show("亲!没有更多数据了!");
        }else{
        	loadData(true);
        	// loadData has already copied the advanced page into the request, so this decrement
        	// only changes the field and not the page that was sent.
        	page--;
        }
    }

    public void reload() {
    	 // Resets paging to the first page and loads in replace mode (isLoadMore false).
    	 page = 1;
         loadData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            reload();
        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 查看提交
        case R.id.tv_look:
            submitIfHasItems();

            break;
        case R.id.tv_addreturnsetting:
            openAddReturn();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resultreturnsetting);
        ViewUtils.inject(this);
        // init runs after injection because every step uses injected views.
        init();
    }

}
