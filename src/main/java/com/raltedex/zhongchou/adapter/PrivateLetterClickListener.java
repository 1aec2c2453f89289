/*
 * Opens a private message dialog addressed by the id of one listed investor, using the adapter's
 * activity as context; a new dialog is created on each click.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.customview.dialog.DialogPrivateLetter;
import com.raltedex.zhongchou.model.InvesterActInvester_listModel;

class PrivateLetterClickListener implements View.OnClickListener {
    final InvesterAdapter adapter;
    private final InvesterActInvester_listModel model;
//	已投资用户

    PrivateLetterClickListener(
            InvesterAdapter investerAdapter,
            InvesterActInvester_listModel model) {
        this.adapter = investerAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        new DialogPrivateLetter(adapter.activity, model.getId()).show();
    }
}
