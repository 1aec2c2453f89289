/*
 * Binds lead-investor applications to item_uc_account_applylist_four rows and runs the approve and
 * reject flow. Each bind hides the badges, status text and buttons, then shows them again based on
 * the record's level icon, investor type and status. The row buttons reach confirmApprove or
 * confirmReject through LeaderApproveClickListener and LeaderRejectClickListener. The confirm
 * listeners of those dialogs call submitApprove or submitReject, which post lead_examine under
 * uc_account_leader with the id and status 1 or 0. LeaderApproveCallback and LeaderRejectCallback
 * then ask the DataUpdateListener in callback to refresh on response code 1.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Apply_list_investor_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

/**
 * 领投人审批的列表适配器
 */
public class LeaderApplyAdapter extends BaseListAdapter<Apply_list_investor_listModel> {
    /**
     * Package-private because both leader callbacks call refresh on it after a successful examine
     * request.
     */
    DataUpdateListener callback;

    public LeaderApplyAdapter(List<Apply_list_investor_listModel> listModel, Activity activity, DataUpdateListener callback) {
        super(listModel, activity);
        this.callback = callback;
    }

    @Override
    public View bindItemView(int index, View contentView, ViewGroup parent, final Apply_list_investor_listModel model) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_uc_account_applylist_four, null);
        }
        ImageView iv_user_level_icon = ViewUtils3.findView(contentView, R.id.iv_user_level_icon);
        // Every optional element is hidden up front because rows are reused; the branches below
        // show again only what the current record needs.
        iv_user_level_icon.setVisibility(View.GONE);
        ImageView iv_type = ViewUtils3.findView(contentView, R.id.iv_type);
        iv_type.setVisibility(View.GONE);
        ImageView iv_lead = ViewUtils3.findView(contentView, R.id.iv_lead);
        iv_lead.setVisibility(View.GONE);
        TextView tv_apply_list_mobile = ViewUtils3.findView(contentView, R.id.tv_apply_list_mobile);
        TextView tv_apply_list_cates = ViewUtils3.findView(contentView, R.id.tv_apply_list_cates);
        TextView tv_apply_list_user_name = ViewUtils3.findView(contentView, R.id.tv_apply_list_user_name);
        TextView tv_apply_list_introduce = ViewUtils3.findView(contentView, R.id.tv_apply_list_introduce);
        TextView tv_apply_list_format_create_time = ViewUtils3.findView(contentView, R.id.tv_apply_list_format_create_time);
        TextView tv_apply_list_status_info = ViewUtils3.findView(contentView, R.id.tv_apply_list_status_info);
        tv_apply_list_status_info.setVisibility(View.GONE);

        TextView tv_apply_list_status_ok = ViewUtils3.findView(contentView, R.id.tv_apply_list_status_ok);
        tv_apply_list_status_ok.setVisibility(View.GONE);
        TextView tv_apply_list_status_cancle = ViewUtils3.findView(contentView, R.id.tv_apply_list_status_cancle);
        tv_apply_list_status_cancle.setVisibility(View.GONE);

        if (model != null) {

            // 是否需要显示用户等级小图标
            if (!TextUtils.isEmpty(model.getUser_level_icon())) {
                // A non-empty level icon URL shows and loads the small badge; a null or empty one
                // keeps it hidden.
                iv_user_level_icon.setVisibility(View.VISIBLE);
                ViewUtils2.loadImage(iv_user_level_icon, model.getUser_level_icon());
            }
            else {
                iv_user_level_icon.setVisibility(View.GONE);
            }

            // 是否需要显示投资人类型小图标
            switch (model.getIs_investor()) {
                // is_investor values 1 and 2 pick different type badges; 0 or any other value
                // hides the badge.
                case 1:
                    iv_type.setVisibility(View.VISIBLE);
                    iv_type.setImageDrawable(activity.getResources().getDrawable(R.drawable.investor_type_icon_1));
                    break;
                case 2:
                    iv_type.setVisibility(View.VISIBLE);
                    iv_type.setImageDrawable(activity.getResources().getDrawable(R.drawable.investor_type_icon_2));
                    break;
                default:
                    iv_type.setVisibility(View.GONE);
                    break;
            }

            ViewUtils2.setText2(tv_apply_list_mobile, model.getMobile());
            ViewUtils2.setText2(tv_apply_list_cates, model.getCates());
            ViewUtils2.setText2(tv_apply_list_user_name, model.getUser_name());
            ViewUtils2.setText2(tv_apply_list_introduce, model.getIntroduce());
            ViewUtils2.setText2(tv_apply_list_format_create_time, model.getFormat_create_time());

            // 状态提示
            ViewUtils2.setText2(tv_apply_list_status_info, model.getStatus_info());
            // Status 0 shows both buttons and hides the status text. Status 1 shows the status
            // text and lead badge, and the buttons stay hidden from the reset. Status 2 and any
            // unknown value show only the status text.
            switch (model.getStatus()) {
                case 0:// 待审核
                    tv_apply_list_status_ok.setVisibility(View.VISIBLE);
                    tv_apply_list_status_cancle.setVisibility(View.VISIBLE);
                    tv_apply_list_status_info.setVisibility(View.GONE);
                    iv_lead.setVisibility(View.GONE);
                    break;
                case 1:// 通过
                    tv_apply_list_status_info.setVisibility(View.VISIBLE);
                    iv_lead.setVisibility(View.VISIBLE);
                    break;
                case 2:// 拒绝
                default:
                    tv_apply_list_status_ok.setVisibility(View.GONE);
                    tv_apply_list_status_cancle.setVisibility(View.GONE);
                    tv_apply_list_status_info.setVisibility(View.VISIBLE);
                    iv_lead.setVisibility(View.GONE);
                    break;
            }
        }

        // Set on every bind, even while hidden, so a reused row's buttons act on its current
        // record.
        tv_apply_list_status_ok.setOnClickListener(new LeaderApproveClickListener(this, model));
        tv_apply_list_status_cancle.setOnClickListener(new LeaderRejectClickListener(this, model));

        return contentView;
    }

    /**
     * 确定拒绝(领投)
     * 
     * @param model
     */
    protected void confirmReject(final Apply_list_investor_listModel model) {
        // LeaderRejectConfirmListener submits the rejection and closes the dialog;
        // LeaderRejectCancelListener only closes it.
        Dialog dlgConfirm = DialogUtils.showConfirmDialog("是否拒绝该领投资格？", null, new LeaderRejectConfirmListener(this, model), new LeaderRejectCancelListener(this), "确定", "取消");
        dlgConfirm.show();
    }

    /**
     * 拒绝提交
     * 
     * @param model
     */
    protected void submitReject(final Apply_list_investor_listModel model) {
        RequestModel params = new RequestModel();
        // Unlike the investor inquiry request, no type field is sent; status 0 marks rejection.
        params.putActAndAct_2("uc_account_leader", "lead_examine");
        params.putUser();
        params.put("id", model.getId());
        params.put("status", 0);
        // LeaderRejectCallback shows a loading dialog while the request runs and asks for a
        // refresh on response code 1.
        LeaderRejectCallback callback = new LeaderRejectCallback(this);
        RequestManager.getInstance().post(params, callback);
    }

    /**
     * 确定通过(领投)
     * 
     * @param model
     */
    protected void confirmApprove(final Apply_list_investor_listModel model) {
        // Paired with LeaderApproveConfirmListener, which calls submitApprove, and
        // LeaderApproveCancelListener, which only closes the dialog.
        Dialog dlgConfirm = DialogUtils.showConfirmDialog("是否通过该领投资格？", null, new LeaderApproveConfirmListener(this, model), new LeaderApproveCancelListener(this), "确定", "取消");
        dlgConfirm.show();
    }

    /**
     * 通过提交
     * 
     * @param model
     */
    protected void submitApprove(final Apply_list_investor_listModel model) {
        RequestModel params = new RequestModel();
        params.putActAndAct_2("uc_account_leader", "lead_examine");
        params.putUser();
        params.put("id", model.getId());
        // Status 1 marks approval; otherwise the request matches submitReject field for field.
        params.put("status", 1);
        LeaderApproveCallback callback = new LeaderApproveCallback(this);
        RequestManager.getInstance().post(params, callback);
    }

}
