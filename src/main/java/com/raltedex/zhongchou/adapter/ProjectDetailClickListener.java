/*
 * Opens the detail screen for a project row, choosing the target activity from the project type
 * and passing the project id as extra_id.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectDetailClickListener implements View.OnClickListener {

    final ProjectAdapter owner;
    private final Deal_listModel model;

    ProjectDetailClickListener(ProjectAdapter owner, Deal_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Type 0 goes to DealDetailActivity and type 1 to EquityDetailActivity; both receive the
        // id under the same extra_id key.
        if (model.getType() == 0) {
            intent.setClass(owner.activity, DealDetailActivity.class);
            intent.putExtra("extra_id", model.getId());
        } else if (model.getType() == 1) {
            intent.setClass(owner.activity, EquityDetailActivity.class);
            intent.putExtra("extra_id", model.getId());
        }
        owner.activity.startActivity(intent);
    }
}
