/*
 * Shows news categories as tabs, with one ArticleListItemFragment page per category and the titles
 * and ids taken from the cached filter list. onCreateView injects the views and then builds the
 * title bar, the pager and the sliding-menu hooks, in that order. The pager is set up only when
 * the cache holds at least one category. CategoryPagerAdapter reads cates and titles, so both must
 * stay the same length. While the fragment is hidden, its pager and indicator are detached from
 * the main activity's sliding menu, and they are attached again when it shows.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.model.ArticleListActCates_listModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.transform.ScalePageTransformer;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.TabPageIndicator;

import java.util.List;

public class ArticleListFragment extends BaseFragment
{
	// basic
	@ViewInject(R.id.frag_articlelist_stv_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.frag_articlelist_pager)
	private ViewPager viewPager;
	@ViewInject(R.id.frag_articlelist_indicator)
	private TabPageIndicator indicator;

	// extra
	List<ArticleListActCates_listModel> cates;
	/**
	 * Same length as cates; a category with an empty title leaves a null entry at its index.
	 */
	String[] titles;

	private void initViews()
	{
		setupTitle();
		loadCategories();
		attachPages();
	}

	private void setupTitle()
	{
		titleView.setTitle("新闻资讯");
		// The left button toggles the main activity's menu through notifyMainActivity.
		titleView.setLeftLinearLayout(new TitleLeftClickListener3(this));
		titleView.setLeftButton(null, R.drawable.ic_menu, null);
	}

	private void loadCategories()
	{
		Init_filter_listActModel cache = FilterListCache.getFilterListCache();
		// With no cache or no categories, the pager gets no adapter and the indicator stays
		// unbound.
		if (cache != null)
		{
			cates = cache.getArticle_cates_list();
			if (cates != null && cates.size() > 0)
			{
				titles = new String[cates.size()];
				for (int i = 0; i < cates.size(); i++)
				{
					if (!TextUtils.isEmpty(cates.get(i).getTitle()))
					{
						titles[i] = cates.get(i).getTitle();
					}
				}
				setupPager();
			}
		}
	}

	private void setupPager()
	{
		CategoryPagerAdapter adapter = new CategoryPagerAdapter(this, getBaseActivity().getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setPageTransformer(true, new ScalePageTransformer());
		// The layout keeps the indicator gone until it has a pager: unbound, it throws when measured.
		indicator.setVisibility(View.VISIBLE);
		indicator.setViewPager(viewPager);
	}

	private void attachPages()
	{
		// getMainActivity is null when the fragment is detached or has a different host, so
		// nothing is attached then.
		if (getMainActivity() != null)
		{
			getMainActivity().getSlidingMenu().attach(viewPager);
			getMainActivity().getSlidingMenu().attach(indicator);
		}
	}

	private void detachPages()
	{
		if (getMainActivity() != null)
		{
			getMainActivity().getSlidingMenu().detach(viewPager);
			getMainActivity().getSlidingMenu().detach(indicator);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.frag_article_list_new, container, false);
		ViewUtils.inject(this, root);
		initViews();
		return root;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean isHidden)
	{
		if (isHidden)
		{
			detachPages();
		} else
		{
			attachPages();
		}
		super.onHiddenChanged(isHidden);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

}
