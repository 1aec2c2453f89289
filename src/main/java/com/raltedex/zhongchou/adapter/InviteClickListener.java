/*
 * Handles the recommend button on an investor row. A user who is not logged in is sent to
 * LoginActivity. A logged-in user is stopped with a toast when the adapter reports no effective
 * deals, or when the row is the user's own. Otherwise a recommend dialog opens.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.dialog.DialogRecommend;
import com.raltedex.zhongchou.model.InvesterActInvester_listModel;
import com.raltedex.zhongchou.util.ToastUtils;

class InviteClickListener implements View.OnClickListener {
    final InvesterAdapter adapter;

    private final InvesterActInvester_listModel model;

    InviteClickListener(InvesterAdapter adapter, InvesterActInvester_listModel itemModel) {
        this.adapter = adapter;
        model = itemModel;
    }

    @Override
    public void onClick(View arg0) {
        if (App.getInstance().getUcCenterModel() == null) {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            adapter.activity.startActivity(intent);
            ToastUtils.show("亲，先登录哦!");
        }  else {
            
            if (adapter.hasEffectiveDeals()) {
                // Compares the logged-in user's id with the row's id, to keep users from
                // recommending themselves.
                if (App.getInstance().getUcCenterModel().getId() == model.getId()) {
                    ToastUtils.show("亲，不能给自己推荐哦!");
                } else {
                    (new DialogRecommend(adapter.activity, String.valueOf(arg0.getTag()))).show();
                }               
            } else {
                ToastUtils.show("请到PC端创建项目!");
            }
        }
    }
}
