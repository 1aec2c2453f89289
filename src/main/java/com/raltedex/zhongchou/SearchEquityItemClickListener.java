/*
 * Records an equity-status choice for the search screen. When the tapped view's tag is an
 * EquityStateListModel, its state is stored on the activity's searchModel as the equity status.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.model.EquityStateListModel;
import com.raltedex.zhongchou.util.OnItemClickListener;

class SearchEquityItemClickListener implements
        OnItemClickListener {
    @Override
    public void onItemClick(View v,
            int position) {
        Object data = v.getTag();
        // A tag of any other type, or a null tag, leaves searchModel unchanged.
        if (data instanceof EquityStateListModel) {
            EquityStateListModel model = (EquityStateListModel) data;
            activity.searchModel
                    .setEquity_status(model
                            .getState());
        }
    }

    SearchEquityItemClickListener(
            SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;
}
