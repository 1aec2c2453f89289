/*
 * Shows a personal member's verified identity: real name, ID number, and the front and back
 * ID-card images. All of it is taken from the cached user-center model once, at creation.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AutonymPersonActivity extends BaseActivity {

    @ViewInject(R.id.sdtv_title)
    private SDSimpleTitleView titleView;

    @ViewInject(R.id.tv_id_card_name)
    private TextView tvIdCardName;
    @ViewInject(R.id.tv_id_card_no)
    private TextView tvIdCardNo;
    @ViewInject(R.id.iv_positive)
    private ImageView ivPositive;
    @ViewInject(R.id.iv_negative)
    private ImageView ivNegative;

    private void init() {
        initTitle();
        bindIdentityInfo();
    }

    private void initTitle() {
        titleView.setTitle("个人会员");
        titleView.setLeftLinearLayout(new AutonymPersonLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    /**
     * Fills the views from the cache without a request. A null model leaves them blank.
     */
    private void bindIdentityInfo() {
        UcCenterActModel model = App.getInstance().getUcCenterModel();
        if (model != null) {
            // The name comes from getEx_real_name, while the number and images use the same
            // identify fields as the business screen.
            ViewUtils2.setText2(tvIdCardName, model.getEx_real_name());
            ViewUtils2.setText2(tvIdCardNo, model.getIdentify_number());
            ViewUtils2.loadImage(ivPositive, model.getIdentify_positive_image());
            ViewUtils2.loadImage(ivNegative, model.getIdentify_nagative_image());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_autonym_person);
        ViewUtils.inject(this);
        init();
    }

}
