/*
 * Shows search results in a pull-to-refresh list. onCreate injects views, then init reads the type
 * and SearchModel sent by the search screen, shows the keyword, binds DealListAdapter to dealList
 * and turns on pull in both directions with refreshing started. refreshDeals and loadMoreDeals
 * move the shared page counter and call loadData. loadData posts a request whose action and fields
 * depend on searchType and gives SearchResultCallback the append flag.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.DealListAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.SearchModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
* 描述:搜索结果页
*
*/
public class SearchResultActivity extends BaseActivity  {

	
    @ViewInject(R.id.act_searchresult_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.act_searchresult_ll_search)
	private LinearLayout searchLayout;
    @ViewInject(R.id.act_searchresult_tv_key)
    private TextView keyText;
    
    
    @ViewInject(R.id.act_searchresult_list)
	PullToRefreshListView listView;

  
	/**
	 * Read from the intent with default 0, the same value SearchActivity uses when no type was
	 * given.
	 */
	int searchType;
	private SearchModel searchModel;
	
	List<Deal_listModel> dealList=new ArrayList<Deal_listModel>();
	DealListAdapter adapter=null;
	
	
	
	/**
	 * The page counter is shared by refresh, load more and loadData; maxPage starts at 0 here.
	 */
	int page=0;
	int maxPage=0;

	
	// 按当前搜索条件请求数据
	private void loadData(final boolean isAppend)
	{
		// A null model posts nothing. Type 0 sends the category under "id" and the formatted
		// status; type 1 sends "cate_id" and the equity status; any other type posts a model with
		// no action.
		if (searchModel!=null) {
			RequestModel model=new RequestModel();
			if (searchType==0) {
				model.putAct("deals");//access
				model.put("id", searchModel.getId());//分类
				model.put("page",page);
				model.put("state",searchModel.getStatus_format());//完成度回款中。。。。
				model.put("key",searchModel.getKey());
			}else if (searchType==1) {
				model.putAct("equity_deals");//access
				model.put("cate_id", searchModel.getId());//分类
				model.put("page",page);
				model.put("state",searchModel.getEquity_status());//完成度回款中。。。。
				model.put("key",searchModel.getKey());
			}
			
			SearchResultCallback requestCallback=new SearchResultCallback(this, isAppend);
			RequestManager.getInstance().post(model, requestCallback);
		}
	}
	
	
	private void init()
	{
		readSearchModel();
		initTitle();
		initAdapter();//初始化适配器
		initListView();//下拉刷新
		
		
	}
	
	//初始化
	private void readSearchModel()
	{
		searchType=getIntent().getIntExtra("search_type",0);
		searchModel=(SearchModel) getIntent().getSerializableExtra("act_search_extra_searchmodel");
		
		// An empty key hides the keyword bar; a null model leaves the header untouched.
		if (searchModel!=null) {
			String key=searchModel.getKey();
			if (!TextUtils.isEmpty(key)) {
				keyText.setText(key);
			}else {
				searchLayout.setVisibility(View.GONE);
			}
		}
	}
	
	private void initTitle() {
		
		//******************set title*****************************************************
		titleView.setTitle("搜索结果");
		titleView.setLeftLinearLayout(new SearchResultLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
		titleView.setRightLinearLayout(new SearchResultRightClickListener(this));
		titleView.setRightImage(R.drawable.ic_search);
	}
	
	
	//adapter封装
	private void initAdapter()
	{
		adapter=new DealListAdapter(dealList, this);
		listView.setAdapter(adapter);
	}
	
	private void initListView()
	{
		//init效果
		listView.setMode(Mode.BOTH);

		//设置刷新
		listView.setOnRefreshListener(new SearchResultRefreshListener(this));
		// Puts the list into its refreshing state as soon as the screen opens.
		listView.setRefreshing();
	}
	
	
	
	
	final void refreshDeals()
	{
		// Refresh always restarts at page 1 and asks the callback to replace, not append.
		page=1;
		loadData(false);
	}
	final void loadMoreDeals()
	{
		// page is raised before the check and, past the last page, is not rolled back. With maxPage
		// 1, loading more from page 1 gives 2 > 1, so only the toast is shown.
		page++;
		if (page>maxPage) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		}else {
			// loadData reads the raised page while building the request, then page steps back.
			// With page 1 and maxPage 3 the request asks for page 2 and page returns to 1.
			loadData(true);
			page--;
		}

	}
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before injection, and injection before init, which reads the
		// injected views.
		setContentView(R.layout.act_searchresult);
		ViewUtils.inject(this);
		init();
	}
	
	
}
