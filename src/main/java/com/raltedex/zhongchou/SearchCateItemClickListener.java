/*
 * Records a category choice for the search screen. When the tapped view's tag is a Cate_ListModel,
 * its name, its id and the tapped position are stored on the activity's searchModel.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.util.OnItemClickListener;

class SearchCateItemClickListener implements
        OnItemClickListener {
    @Override
    public void onItemClick(View v,
            int position) {
        Object data = v.getTag();
        // A view with a tag of any other type, or with no tag, changes nothing, because instanceof
        // is false for null.
        if (data instanceof Cate_ListModel) {
            Cate_ListModel model = (Cate_ListModel) data;
            activity.searchModel
                    .setType(model
                            .getName());
            activity.searchModel.setId(model
                    .getId());
            activity.searchModel
                    .setIndex(position);
        }
    }

    SearchCateItemClickListener(
            SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;
}
