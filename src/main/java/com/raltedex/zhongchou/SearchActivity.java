/*
 * Runs the search screen, where the user enters a keyword and picks one status tab and one
 * category tab before searching. onCreate injects the views, then init reads the search type from
 * the intent, wires clicks, fills the keyword dropdown from a comma-joined history string in
 * SharedPreferences, and builds both tab rows from the cached filter list. The first tab of each
 * row sets defaults in the shared searchModel, and tab clicks go to the listener objects. Pressing
 * the search layout saves the keyword to history, sends searchModel and searchType to
 * SearchResultActivity, and finishes this screen.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltedex.zhongchou.adapter.SearchAutoAdapter;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.FlowLayout;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.EquityStateListModel;
import com.raltedex.zhongchou.model.SearchModel;
import com.raltedex.zhongchou.model.State_ListModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.model.act.SearchAutoData;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
* 描述:搜索页
*
*/
public class SearchActivity extends BaseActivity implements View.OnClickListener {

	
	/**
	 * The annotated view fields stay null until ViewUtils.inject runs in onCreate, so nothing may
	 * touch them before that call.
	 */
	@ViewInject(R.id.act_search_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.act_search_ll_search)
	LinearLayout searchLayout;
	
	
	
	
	
	
	@ViewInject(R.id.act_search_fl_status)
	private FlowLayout statusFlowLayout;
	@ViewInject(R.id.act_search_fl_type)
	private FlowLayout typeFlowLayout;
	@ViewInject(R.id.act_search_et_key)
	AutoCompleteTextView keyEditText;
	@ViewInject(R.id.act_search_ll_history_layout)
	LinearLayout historyLayout;
	@ViewInject(R.id.act_search_lv_auto_listview)
	ListView autoListView;//自动搜索列表
	@ViewInject(R.id.act_search_ll_clean)
	private LinearLayout cleanLayout;//清除历史点击
	
	
	
	/**
	 * Built in initSearchInput with this activity as its click listener, so its rows' clicks reach
	 * the default branch of onClick.
	 */
	SearchAutoAdapter searchAdapter;
	
	//model
	SearchModel searchModel = new SearchModel();
	
	
	//single select
	private SingleSelectGroup statusTabs=new SingleSelectGroup();
	private SingleSelectGroup typeTabs=new SingleSelectGroup();





	/**
	 * Stays 0 when the intent has no search_type extra; 0 builds status tabs from the state list,
	 * 1 from the equity state list.
	 */
	private int searchType;
	
	
	
	
	
	
	

	/**
	 * Applies the shared look to a tab and returns the same object; a null tab or name is returned
	 * unchanged.
	 */
	private SDSimpleTabView setupTab(SDSimpleTabView tab,String name)
	{
		if (tab!=null && name!=null) {
			tab.setmBackgroundImageNormal(R.color.transparent_color);
			tab.setmBackgroundImageSelect(R.drawable.layer_blue_round);
			tab.setmTextColorNormal(getResources().getColor(R.color.gray_x));
			tab.setmTextColorSelect(getResources().getColor(android.R.color.white));
			tab.setTabName(name);
		}
		return tab;
		
	}
	
	/**
	 * Returns null when the model or its name is null; otherwise the tab keeps the model as its
	 * tag.
	 */
	private SDSimpleTabView createCateTab(Cate_ListModel model)
	{
		SDSimpleTabView tabView=null;
		
		if (model!=null && model.getName()!=null) {
			tabView=new SDSimpleTabView(getApplicationContext());
			setupTab(tabView, model.getName());
			tabView.setTag(model);
		}
		return tabView;
	}
	
	private SDSimpleTabView createEquityStateTab(EquityStateListModel model)
	{
		SDSimpleTabView tabView=null;
		
		if (model!=null && model.getName()!=null) {
			tabView=new SDSimpleTabView(getApplicationContext());
			setupTab(tabView, model.getName());
			tabView.setTag(model);
		}
		return tabView;
	}
	
	
	private SDSimpleTabView createStateTab(State_ListModel model)
	{
		SDSimpleTabView tabView=null;
		
		if (model!=null && model.getName()!=null) {
			tabView=new SDSimpleTabView(getApplicationContext());
			setupTab(tabView, model.getName());
			tabView.setTag(model);
		}
		return tabView;
	}

	
	
	
	//initialisation
	private void init()
	{
		// Must run before initStateTabs, which picks its list from searchType.
		readSearchType();
		bindClickListeners();
		initTitle();
		initSearchInput();
		initStateTabs();
		initTypeTabs();
		
		
		



	}

	/**
	 * Only overwrites searchType when the extra exists, so the field's default of 0 holds
	 * otherwise.
	 */
	private void readSearchType()
	{
		if(getIntent().hasExtra("search_type"))
		{
			searchType=getIntent().getIntExtra("search_type",0);
		}

	}
	
	private void initTitle()
	{
		//*******************set title**********************
		String mTitle="搜索众筹";
		titleView.setTitle(mTitle);
		titleView.setLeftLinearLayout(new SearchLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
		
		
	}
	
	/**
	 * No status tabs are built when the cache or the list for the type is missing or empty, and
	 * none at all for a type other than 0 or 1.
	 */
	private void initStateTabs()
	{

		if (searchType==0) {
			List<State_ListModel> listModel=null;
			if (FilterListCache.getFilterListCache()!=null) {
				listModel=FilterListCache.getFilterListCache().getState_list();
			}
			if (listModel!=null && listModel.size()>0) {
				if (listModel.get(0).getName()!=null) {
					// The first entry becomes the default status before any click, matching the
					// tab selected below.
					searchModel.setStatus(listModel.get(0).getName());
				}
				SDSimpleTabView[] tabViews=new SDSimpleTabView[listModel.size()];
				//创建FilterButton
				for (int i = 0; i < listModel.size(); i++) {
					SDSimpleTabView tabView=createStateTab(listModel.get(i));
					if (tabView!=null) {
						// A null tab leaves its array slot null, so slot indexes keep matching
						// list indexes.
						tabViews[i]=tabView;
						
						statusFlowLayout.addView(tabView);
					}
					
				}

				statusTabs.setItems(tabViews);
				statusTabs.setOnItemClickListener(new SearchStateItemClickListener(this));
				statusTabs.selectItem(0,tabViews[0], true);
			}
		}else if (searchType==1) {
			List<EquityStateListModel> listModel=null;
			if (FilterListCache.getFilterListCache()!=null) {
				listModel=FilterListCache.getFilterListCache().getEquity_state_list();
			}
			if (listModel!=null && listModel.size()>0) {
				if (listModel.get(0).getName()!=null) {
					// For type 1 the default stored is the first entry's state value, not its
					// name.
					searchModel.setEquity_status(listModel.get(0).getState());
				}
				SDSimpleTabView[] tabViews=new SDSimpleTabView[listModel.size()];
				//创建FilterButton
				for (int i = 0; i < listModel.size(); i++) {
					SDSimpleTabView tabView=createEquityStateTab(listModel.get(i));
					if (tabView!=null) {
						tabViews[i]=tabView;
						statusFlowLayout.addView(tabView);
					}
					
				}

				statusTabs.setItems(tabViews);
				statusTabs.setOnItemClickListener(new SearchEquityItemClickListener(this));
				statusTabs.selectItem(0,tabViews[0], true);
			}
		}
		
		
	}
	
	/**
	 * Builds the category row from the cached cate_list; the first category sets type, id and
	 * index 0 only when both its name and id are present.
	 */
	private void initTypeTabs()
	{
		Init_filter_listActModel model=FilterListCache.getFilterListCache();
		if (model!=null) {
			List<Cate_ListModel> listModel=model.getCate_list();
			if(listModel!=null && listModel.size()>0)
			{
				if (listModel.get(0).getName()!=null && listModel.get(0).getId()!=null) {
					searchModel.setType(listModel.get(0).getName());
					searchModel.setId(listModel.get(0).getId());
					searchModel.setIndex(0);
				}
				SDSimpleTabView[] tabViews=new SDSimpleTabView[listModel.size()];
				//创建FilterButton
				for (int i = 0; i < listModel.size(); i++) {
					SDSimpleTabView tabView=createCateTab(listModel.get(i));
					if (tabView!=null) {
						tabViews[i]=tabView;
						
						typeFlowLayout.addView(tabView);
					}
					
				}

				//分类
				typeTabs.setItems(tabViews);
				typeTabs.setOnItemClickListener(new SearchCateItemClickListener(this));
				typeTabs.selectItem(0,tabViews[0], true);
			}

		}
	}
	
	/**
	 * Splits the stored history on commas for the keyword dropdown; String.split drops the
	 * trailing empty entry, so "a,b," gives two items.
	 */
	private void initSearchInput()
	{
		
		String searchhistory=getSharedPreferences("search_history", MODE_PRIVATE).getString("search_history","");
		
		String[] conm=searchhistory.split(",");
			
		ArrayAdapter arrayAaapter=new ArrayAdapter(this,android.R.layout.simple_dropdown_item_1line,conm);
		
		keyEditText.setAdapter(arrayAaapter);
		
		
		//初始化adapter
		searchAdapter=new SearchAutoAdapter(this, -1, this);
		autoListView.setAdapter(searchAdapter);
		
		// The list's height is set from its rows once, right after the adapter is attached.
		DensityUtils.setListViewHeightBasedOnChildren(autoListView);//解决adapter高度问题
		
		autoListView.setOnItemClickListener(new SearchAutoItemClickListener(this));
		
		//初始化历史
		
		if (searchAdapter.getCount()>0) {
			// The history block shows only when the adapter already has rows.
			historyLayout.setVisibility(View.VISIBLE);
		}else {
			historyLayout.setVisibility(View.GONE);
		}
		
		
		//监听输入文本框变化
		keyEditText.addTextChangedListener(new SearchTextWatcher(this));
		
	}
	
	
	//方法控制
	private void saveSearchHistory()
	{
		// The key is trimmed here, so a blank or space-only keyword saves nothing.
		String key=keyEditText.getText().toString().trim();
		if (key.length()>=1) {
			SharedPreferences sharedPreferences = getSharedPreferences("search_history",
					MODE_PRIVATE);

			String searchhistory = sharedPreferences.getString("search_history",
					"");

			List<String> listTemp = new ArrayList<String>();

			StringTokenizer token = new StringTokenizer(searchhistory, ",");
			while (token.hasMoreTokens()) {
				// While reading, at most 51 entries are kept. History is newest first, so once 51
				// are held the older tokens that follow are dropped: 60 stored tokens leave the
				// newest 51.
				if (listTemp.size() > 50) {
					break;
				}
				listTemp.add(token.nextToken());
			}
			// An existing copy of the key is removed and the key is put first. With stored "b,a,"
			// and key "a": [b, a] becomes [b], then [a, b], saved as "a,b,".
			if (listTemp.size() > 0) {
				for (int i = 0; i < listTemp.size(); i++) {
					if (key.equals(listTemp.get(i))) {
						listTemp.remove(i);
						break;
					}
				}

				listTemp.add(0, key);
			}

			if (listTemp.size() > 0) {

				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < listTemp.size(); i++) {
					builder.append(listTemp.get(i) + ",");
				}

				sharedPreferences.edit()
						.putString("search_history", builder.toString())
						.commit();
			} else {

				// Reached only when no tokens were stored; saves the key alone with a trailing
				// comma.
				sharedPreferences.edit()
						.putString("search_history", key + ",").commit();
			}
			
		}
	}
	
	private void bindClickListeners()
	{
		searchLayout.setOnClickListener(this);
		cleanLayout.setOnClickListener(this);
	}
	
	private void showCleanHistoryDialog()
	{
		String message="确定清除搜索历史?";
		String strLeft="确定";
		String strRight="取消";

		// The left button is labeled confirm and the right cancel; this activity goes to the
		// confirm listener, and the last argument is null.
		CustomDialog.confirm(message, strLeft, strRight, new SearchClearConfirmListener(this),null);
	}
	
	private void doSearch()
	{

		// History is written before the adapter is refreshed and before the screen closes.
		saveSearchHistory();
		searchAdapter.refreshData();//重绘列表
		// Unlike saveSearchHistory, the key put in the model is not trimmed.
		String keyString=keyEditText.getText().toString();
		searchModel.setKey(keyString);
		//保存model
		Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
		intent.putExtra("act_search_extra_searchmodel", searchModel);
		intent.putExtra("search_type", searchType);
		startActivity(intent);
		// Finishing removes this screen, so going back from the results does not return to it.
		finish();//结束当前页面
	}

	/**
	 * Clears every entry in the search_history preferences file; mode 0 equals MODE_PRIVATE and
	 * commit writes at once.
	 */
	public void clearSearchHistory() {
		// 清空搜索历史
		SharedPreferences.Editor sharedata = getSharedPreferences("search_history",
				0).edit();
		sharedata.clear();
		sharedata.commit();
		ToastUtils.show("清除成功。");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.act_search_ll_search:
			{
				doSearch();
			}
			break;
			case R.id.act_search_ll_clean:
			{
				showCleanHistoryDialog();
			}
			break;
			// Any other clicked view must carry a SearchAutoData tag, or the cast throws; the
			// chosen text is put in the field without starting a search.
			default:
			{
				SearchAutoData searchData=(SearchAutoData) v.getTag();
				keyEditText.setText(searchData.getContent());
			}
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search);
		// Must come before init, since every init step reads the injected views.
		ViewUtils.inject(this);
		init();
	}

}
