/*
 * List adapter for the user's followed projects. Each row shows image, name, the person field and
 * an amount, and its unfollow control posts an uc_account_delfocus request for that project. The
 * row position travels from fillItemView through UnfocusClickListener into unfocus and on to
 * UnfocusCallback, which uses it to find the row to drop on success.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class FocusAdapter extends BaseListAdapter<Deal_listModel> {

    public FocusAdapter(List<Deal_listModel> datas, Activity activity) {
        super(datas, activity);
    }

    /**
     * Builds the request with the current user and the project id attached. The position goes to
     * UnfocusCallback, which resolves it to a list item now, when the callback is built, not when
     * the response arrives.
     */
    final void unfocus(String id, int position) {
        RequestModel model = new RequestModel();
        model.putAct("uc_account_delfocus");
        model.putUser();
        model.put("id", id);
        UnfocusCallback callback = new UnfocusCallback(this, position);
        RequestManager.getInstance().post(model, callback);
    }

    @Override
    public View bindItemView(int position,
                             View convertView, ViewGroup parent, Deal_listModel model) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uc_account_focus, null);
        }
        fillItemView(position, convertView, parent);
        return convertView;
    }

    public void fillItemView(int position, View itemView, ViewGroup parent) {
        Deal_listModel item = getItem(position);

        ImageView iv_img = (ImageView) ViewUtils3.findView(itemView, R.id.iv_img);
        TextView tv_title = (TextView) ViewUtils3.findView(itemView, R.id.item_uc_account_focus_tv_title);
        TextView tv_money = (TextView) ViewUtils3.findView(itemView, R.id.item_uc_account_focus_tv_money);
        TextView tv_no = (TextView) ViewUtils3.findView(itemView, R.id.item_uc_account_focus_tv_no);
        TextView tv_unfocus = (TextView) ViewUtils3.findView(itemView, R.id.tv_unfocus);

        if (item != null) {
            ViewUtils2.loadImage(iv_img, item.getImage());
            ViewUtils2.setText2(tv_title, item.getName());
            ViewUtils2.setText2(tv_no, item.getPerson());
            // Type 1 shows invote_money with a yuan suffix, so 500 becomes "500元"; any other type
            // shows the preformatted total.
            if (item.getType() == 1) {
                ViewUtils2.setText2(tv_money, item.getInvote_money() + "元");

            } else {
                ViewUtils2.setText2(tv_money, item.getTotal_virtual_price_format());
            }
            // A new listener is set on each bind with a non-null item, so a reused row carries its
            // current item and position.
            tv_unfocus.setOnClickListener(new UnfocusClickListener(this, item, position));
        }

    }
}
