/*
 * List adapter that shows each article item's category title and update time in a row inflated
 * from item_article_list. It reuses the recycled row view whenever the list supplies one.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.ArticleListActArtilce_itemModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class ArticleListAdapter extends BaseListAdapter<ArticleListActArtilce_itemModel> {

	public ArticleListAdapter(List<ArticleListActArtilce_itemModel> listModel, Activity context) {
		super(listModel, context);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent, ArticleListActArtilce_itemModel item) {
		// Views are looked up on every bind rather than cached in a tag, so a recycled row is
		// simply refilled.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_article_list, null);
		}
		TextView mTvTab = (TextView) ViewUtils3.find(convertView, R.id.item_article_list_tv_cate_title);
		TextView mTvTime = (TextView) ViewUtils3.find(convertView, R.id.item_article_list_tv_update_time);

		// A null item leaves the recycled row's old text in place.
		if (item != null) {
			ViewUtils2.setText2(mTvTab, item.getCate_title());
			ViewUtils2.setText2(mTvTime, item.getUpdate_time());
		}

		return convertView;
	}
}
