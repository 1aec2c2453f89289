/*
 * Handles one article_list response. When ResponseChecker.checkResponse returns false and
 * response_code is 1, it copies the server's paging into the fragment and puts the returned
 * articles into the shared list, then refreshes the adapter. Whether those articles replace or
 * extend the list is fixed at construction. onFinish ends the pull-to-refresh animation whatever
 * the outcome.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.act.ArticleListActModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class ArticleListCallback extends ModelCallBack<ArticleListActModel>
{
	final ArticleListItemFragment	fragment;
	/**
	 * True for pull-up page loads, whose items are appended; false for reloads, whose items
	 * replace the list.
	 */
	private final boolean			appendMode;

	ArticleListCallback(ArticleListItemFragment articleListItemFragment, boolean fromBottom)
	{
		super();
		fragment = articleListItemFragment;
		appendMode = fromBottom;
	}

	public void handleResult(ArticleListActModel model)
	{
		if (!ResponseChecker.checkResponse(model))
		{
			switch (model.getResponse_code())
			{
			case 1:
				if (model.getPage() != null)
				{
					fragment.page = model.getPage().getPage();
					fragment.totalPages = model.getPage().getPage_total();
				}
				// A null or empty item list leaves articles untouched; for a reload they were
				// already cleared.
				if (model.getArtilce_item() != null && model.getArtilce_item().size() > 0)
				{
					if (!appendMode)
					{
						fragment.articles.clear();
					}
					fragment.articles.addAll(model.getArtilce_item());
					fragment.adapter.refreshItems(fragment.articles);
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onFinish()
	{
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccessModel(ArticleListActModel model)
	{
		handleResult((ArticleListActModel) model);
	}
}
