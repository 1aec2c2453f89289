/*
 * Binds each of the user's deal rows and wires the row actions: delete, applicant lists,
 * investments, loans and the deal detail. Deletion runs in order: showDeleteConfirm, then
 * DeleteConfirmClickListener calls deleteDeal, which posts a request whose DeleteDealCallback asks
 * the DataUpdateListener to refresh. Every row listener holds this adapter to reach its activity
 * or callback.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class DealListAdapter2 extends BaseListAdapter<Deal_listModel> {
    /**
     * Receives refresh() after a successful delete; it may be null, which DeleteDealCallback
     * checks before use.
     */
    DataUpdateListener callback;

    public DealListAdapter2(List<Deal_listModel> listModel, Activity activity, PullToRefreshListView lvDeal, DataUpdateListener dataUpdateListener) {
        super(listModel, activity);
        this.callback = dataUpdateListener;

    }

    /**
     * The confirm button triggers deleteDeal for this model and the cancel button only dismisses,
     * so nothing is sent until the user confirms.
     */
    void showDeleteConfirm(Deal_listModel model) {
        DialogUtils.createConfirmDialog("确认删除吗？", null, new DeleteConfirmClickListener(this, model), new CancelClickListener(this), "确定", "取消").show();
    }

    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent, Deal_listModel model) {
        // A recycled row may be passed in, so every view state below is reset on each bind rather
        // than assumed fresh.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uc_account_project_two, null);
        }
        ImageView ivImage = ViewUtils3.findView(convertView, R.id.iv_image);
        TextView tvTitle = ViewUtils3.findView(convertView, R.id.item_uc_account_project_tv_title);
        TextView tvMoney = ViewUtils3.findView(convertView, R.id.tv_invote_money_format);
        TextView tvPerson = ViewUtils3.findView(convertView, R.id.tv_person);
        LinearLayout flUcAccountTop = ViewUtils3.findView(convertView, R.id.fl_uc_account_top);
        ImageView iv_deal_status = ViewUtils3.findView(convertView, R.id.iv_deal_status);
        TextView tv_zero = ViewUtils3.findView(convertView, R.id.tv_zero);

        TextView tv_one = ViewUtils3.findView(convertView, R.id.tv_one);
        TextView tv_two = ViewUtils3.findView(convertView, R.id.tv_two);
        TextView tv_three = ViewUtils3.findView(convertView, R.id.tv_three);//跟投人
        TextView tv_four = ViewUtils3.findView(convertView, R.id.tv_four);//放款
        // All five action labels start hidden so a recycled row never keeps buttons from a
        // previously bound deal.
        tv_zero.setVisibility(View.GONE);
        tv_one.setVisibility(View.GONE);
        tv_two.setVisibility(View.GONE);
        tv_three.setVisibility(View.GONE);
        tv_four.setVisibility(View.GONE);
        if (model != null) {
            iv_deal_status.setImageResource(model.getImage_status());
            ViewUtils2.loadImage(ivImage, model.getImage());
            ViewUtils2.setText2(tvTitle, model.getName());
            ViewUtils2.setText2(tvPerson, model.getPerson());
            ViewUtils2.setText2(tvMoney, model.getInvote_money_format());
        }
        // is_effect 0 with is_edit 1, or is_effect 2, shows only the delete label; is_effect 0
        // with another is_edit shows none; any other is_effect shows tv_one, plus tv_two to
        // tv_four when is_success is 1, otherwise those three become INVISIBLE and keep their
        // layout space.
        if (model.getIs_effect() == 0) {
            if (model.getIs_edit() == 1) {
                tv_zero.setVisibility(View.VISIBLE);
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.GONE);
                tv_three.setVisibility(View.GONE);
                tv_four.setVisibility(View.GONE);
            }
        } else if (model.getIs_effect() == 2) {
            tv_zero.setVisibility(View.VISIBLE);
            tv_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
        } else {
            if (model.getIs_success() == 1) {
                tv_zero.setVisibility(View.GONE);
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.VISIBLE);
                tv_three.setVisibility(View.VISIBLE);
                tv_four.setVisibility(View.VISIBLE);
            } else {
                tv_zero.setVisibility(View.GONE);
                tv_one.setVisibility(View.VISIBLE);
                tv_two.setVisibility(View.INVISIBLE);
                tv_three.setVisibility(View.INVISIBLE);
                tv_four.setVisibility(View.INVISIBLE);
            }
        }

        // Listeners are recreated on every bind so each label acts on the model of this position,
        // not on one from a recycled row.
        tv_zero.setOnClickListener(new DeleteDealClickListener(this, model));
        tv_one.setOnClickListener(new ProjectApplyListClickListener(this, model));
        tv_two.setOnClickListener(new ProjectApplyClickListener(this, model));
        tv_three.setOnClickListener(new InvestmentClickListener(this, model));
        tv_four.setOnClickListener(new LoanClickListener(this, model));

        flUcAccountTop.setOnClickListener(new DealDetailClickListener(this, model));

        return convertView;
    }

    /**
     * Posts act "project" with act_2 "delete", the fields added by putUser and the deal id as
     * "deal_id"; the list changes only later, when DeleteDealCallback triggers a refresh.
     */
    protected void deleteDeal(Deal_listModel model) {
        RequestModel requestModel = new RequestModel();
        requestModel.putActAndAct_2("project", "delete");
        requestModel.putUser();
        requestModel.put("deal_id", model.getId());
        DeleteDealCallback handler = new DeleteDealCallback(this);
        RequestManager.getInstance().post(requestModel, handler);
    }


}
