/*
 * List adapter for the user's own projects. Each row shows image, name, the person field, the
 * formatted total and a badge chosen from deal_status, plus edit, delete, support-record and
 * loan-record actions handled by small listener classes. Deleting goes through confirmDelete's
 * dialog; its confirm listener calls deleteProject, and ProjectDeleteCallback then calls the
 * DataUpdateListener's refresh. The is_success and is_edit flags decide which action strip
 * appears.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class ProjectAdapter extends BaseListAdapter<Deal_listModel> {

    /**
     * Read by ProjectDeleteCallback after a delete; it may be null, and then no refresh follows.
     */
    DataUpdateListener callback;

    public ProjectAdapter(List<Deal_listModel> datas, Activity activity, DataUpdateListener callback) {
        super(datas, activity);
        this.callback = callback;
    }

    /**
     * Posts a project/delete request with the current user and the deal id. The list is not
     * changed locally; ProjectDeleteCallback asks the listener to refresh instead.
     */
    protected void deleteProject(Deal_listModel model) {
        RequestModel requestModel = new RequestModel();
        requestModel.putActAndAct_2("project", "delete");
        requestModel.putUser();
        requestModel.put("deal_id", model.getId());
        ProjectDeleteCallback callback = new ProjectDeleteCallback(this);
        RequestManager.getInstance().post(requestModel, callback);
    }

    /**
     * Called by ProjectDeleteClickListener. The request is sent only when the dialog's confirm
     * button is pressed.
     */
    void confirmDelete(Deal_listModel model) {
        DialogUtils.showConfirmDialog("确认删除吗？", null,
                new ProjectDeleteConfirmListener(this, model),
                new ProjectDeleteCancelListener(this), "确定", "取消").show();
    }

    @Override
    public View bindItemView(int position,
                             View convertView, ViewGroup parent, Deal_listModel model) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uc_account_project_one, null);
        }

        ImageView iv_img = (ImageView) ViewUtils3.findView(convertView, R.id.iv_img);
        ImageView iv_deal_status = (ImageView) ViewUtils3.findView(convertView, R.id.iv_deal_status);
        TextView tv_title = (TextView) ViewUtils3.findView(convertView, R.id.item_uc_account_project_tv_title);
        TextView tv_total_virtual_price_format = (TextView) ViewUtils3.findView(convertView, R.id.tv_total_virtual_price_format);
        TextView tv_state = (TextView) ViewUtils3.findView(convertView, R.id.item_uc_account_project_tv_state);
        TextView tv_person = (TextView) ViewUtils3.findView(convertView, R.id.tv_person);
        LinearLayout ll_top = (LinearLayout) ViewUtils3.findView(convertView, R.id.ll_uc_account_top);

        // 编辑
        LinearLayout ll_is_edit = (LinearLayout) ViewUtils3.findView(convertView, R.id.ll_is_edit);
        // Each optional view is hidden first, so a reused row does not keep visibility from its
        // previous item.
        ll_is_edit.setVisibility(View.GONE);
        TextView tv_edit = (TextView) ViewUtils3.findView(convertView, R.id.tv_edit);
        TextView tv_delete = (TextView) ViewUtils3.findView(convertView, R.id.tv_delete);

        // 支持 借款记录
        LinearLayout ll_is_success = (LinearLayout) ViewUtils3.findView(convertView, R.id.ll_is_success);
        ll_is_success.setVisibility(View.GONE);
        TextView tv_support_record = (TextView) ViewUtils3.findView(convertView, R.id.tv_support_record);
        TextView tv_loan_record = (TextView) ViewUtils3.findView(convertView, R.id.tv_loan_record);

        // stroke
        View view_stroke = ViewUtils3.findView(convertView, R.id.view_stroke);
        view_stroke.setVisibility(View.GONE);

        if (model != null) {
            ViewUtils2.setText2(tv_person, model.getPerson());
            ViewUtils2.loadImage(iv_img, model.getImage());
            ViewUtils2.setText2(tv_title, model.getName());
            ViewUtils2.setText2(tv_total_virtual_price_format, model.getTotal_virtual_price_format());
            // Each deal_status from 1 to 7 picks a badge, not in numeric order: 3 shows
            // image_deal_status_4 and 7 shows image_deal_status_2. Any other value leaves the
            // image the view already had.
            switch (model.getDeal_status()) {
                case 1: {
                    iv_deal_status.setImageResource(R.drawable.image_deal_status_1);
                    break;
                }
                case 2: {
                    iv_deal_status.setImageResource(R.drawable.ic_deal_status_2);
                    break;
                }
                case 3: {
                    iv_deal_status.setImageResource(R.drawable.image_deal_status_4);
                    break;
                }
                case 4: {
                    iv_deal_status.setImageResource(R.drawable.image_deal_status_5);
                    break;
                }
                case 5: {
                    iv_deal_status.setImageResource(R.drawable.image_deal_status_7);
                    break;
                }
                case 6: {
                    iv_deal_status.setImageResource(R.drawable.image_deal_status_6);
                    break;
                }
                case 7: {
                    iv_deal_status.setImageResource(R.drawable.image_deal_status_2);
                    break;
                }
            }
            // The tag appears only when the configured mode is not 1: type 1 shows 股 and any other
            // type shows 普.
            if (ProjectConfig.getInstance().getMode() != 1) {
                tv_state.setText(model.getType() == 1 ? "股" : "普");
                tv_state.setVisibility(View.VISIBLE);
            }
        }
        // The top area opens the detail screen that matches the project's type.
        ll_top.setOnClickListener(new ProjectDetailClickListener(this, model));
        // Exactly one optional view ends up visible. is_success 1 shows the record links;
        // otherwise is_edit 1 shows edit and delete, and any other value shows only the stroke
        // divider.
        if (model.getIs_success() == 1) {
            ll_is_success.setVisibility(View.VISIBLE);
        } else {
            ll_is_success.setVisibility(View.GONE);
            if (model.getIs_edit() == 1) {
                ll_is_edit.setVisibility(View.VISIBLE);
            } else {
                ll_is_edit.setVisibility(View.GONE);
                view_stroke.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are attached even when their strip is hidden; each captures this row's model,
        // so a tap acts on the current item.
        tv_edit.setOnClickListener(new ProjectEditClickListener(this, model));
        tv_delete.setOnClickListener(new ProjectDeleteClickListener(this, model));
        tv_support_record.setOnClickListener(new ProjectSupportClickListener(this, model));
        tv_loan_record.setOnClickListener(new ProjectLoanClickListener(this, model));

        return convertView;
    }
}
