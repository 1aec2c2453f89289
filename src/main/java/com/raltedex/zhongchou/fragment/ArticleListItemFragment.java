/*
 * Lists the articles of one category, with pull-to-refresh in both directions and paging. Through
 * ArticleItemRefreshListener, a pull-down runs reload and a pull-up runs loadMore. Each posts an
 * article_list request whose ArticleListCallback writes page, totalPages and articles back into
 * this fragment's package-visible fields. newInstance sets the category id, and the saved state
 * bundle carries it across recreation.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.ArticleListAdapter;
import com.raltedex.zhongchou.model.ArticleListActArtilce_itemModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ArticleListItemFragment extends BaseFragment
{
	// basic
	@ViewInject(R.id.act_articlelist_ptrlv_list)
	PullToRefreshListView listView = null;

	// extra
	ArticleListAdapter adapter;
	List<ArticleListActArtilce_itemModel> articles = new ArrayList<ArticleListActArtilce_itemModel>();
	private String cateId = null;
	/**
	 * Last page number the server reported; reload sets it to 1, and loadMore raises it only for
	 * the length of one request.
	 */
	int page = 0;
	int totalPages = 0;

	public static Fragment newInstance(String cateId)
	{
		ArticleListItemFragment fragment = new ArticleListItemFragment();
		fragment.cateId = cateId;
		return fragment;
	}

	// 加载资讯列表
	private void loadArticles(boolean fromBottom)
	{
		RequestModel article = new RequestModel();
		article.putAct("article_list");
		article.put("cate_id", cateId);
		// page is read at call time, so what gets sent is loadMore's temporary increment.
		article.put("page", page);
		ArticleListCallback callBack = new ArticleListCallback(this, fromBottom);
		RequestManager.getInstance().post(article, callBack);
	}

	private void initViews()
	{
		setupList();
		setupRefresh();
	}

	private void setupList()
	{
		adapter = new ArticleListAdapter(articles, getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ArticleItemClickListener(this));
	}

	private void setupRefresh()
	{
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new ArticleItemRefreshListener(this));
		// Starting the refresh state by hand runs the pull-down handler, so the first page loads
		// through reload.
		listView.setRefreshing();
	}

	final void reload()
	{
		page = 1;
		articles.clear();
		adapter.notifyDataSetChanged();
		loadArticles(false);
	}

	final void loadMore()
	{
		// Example: page 2 of 3 becomes 3, page 3 is requested, then page drops back to 2 until the
		// response sets it to 3. On page 3 of 3 the increment to 4 fails the check, so no request
		// is sent and page stays at 4 until a reload or a response overwrites it.
		page++;
		if (page > totalPages)
		{
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else
		{
			loadArticles(true);
			page--;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// resume
		if (savedInstanceState != null)
		{
			if (savedInstanceState.containsKey("ArticleListItemFragment"))
			{
				cateId = savedInstanceState.getString("ArticleListItemFragment");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.frag_articlelist_item_new, container, false);
		ViewUtils.inject(this, root);
		initViews();
		return root;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("ArticleListItemFragment", cateId);
	}
}
