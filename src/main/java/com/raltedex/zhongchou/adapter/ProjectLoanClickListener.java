/*
 * Click handler for a project row's loan-record control. It launches Uc_account_loanActivity with
 * the project id under extra_id; the model is captured when the row is bound, so the tap targets
 * that row's project.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_account_loanActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectLoanClickListener implements View.OnClickListener {

    final ProjectAdapter owner;
    private final Deal_listModel model;

    ProjectLoanClickListener(ProjectAdapter owner, Deal_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, Uc_account_loanActivity.class).putExtra(
                "extra_id", model.getId()));
    }
}
