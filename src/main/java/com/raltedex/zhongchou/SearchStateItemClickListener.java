/*
 * Records a project-status choice for the search screen. When the tapped view's tag is a
 * State_ListModel, its name is stored on the activity's searchModel as the status.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.model.State_ListModel;
import com.raltedex.zhongchou.util.OnItemClickListener;

class SearchStateItemClickListener implements
        OnItemClickListener {
    @Override
    public void onItemClick(View v,
            int position) {
        Object data = v.getTag();
        // A tag of any other type, or no tag, leaves searchModel as it was.
        if (data instanceof State_ListModel) {
            State_ListModel model = (State_ListModel) data;
            activity.searchModel
                    .setStatus(model
                            .getName());
        }
    }

    SearchStateItemClickListener(
            SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;
}
