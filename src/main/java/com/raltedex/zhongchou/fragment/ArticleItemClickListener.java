/*
 * Opens the tapped article in ProjectDetailWebviewActivity, passing its title and HTML content as
 * extras. It reads the articles list that ArticleListItemFragment shares with its list callback.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.model.ArticleListActArtilce_itemModel;

class ArticleItemClickListener implements AdapterView.OnItemClickListener
{
	final ArticleListItemFragment	fragment;

	ArticleItemClickListener(ArticleListItemFragment articleListItemFragment)
	{
		fragment = articleListItemFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The row id, cast to int, is used as the index into articles, so the adapter's ids must
		// fall within that list.
		ArticleListActArtilce_itemModel model = fragment.articles.get((int) id);
		Intent intent = new Intent(fragment.getActivity(), ProjectDetailWebviewActivity.class);
		intent.putExtra("extra_title", model.getTitle());
		intent.putExtra("extra_html_content", model.getContent());
		fragment.getActivity().startActivity(intent);
	}
}
