/*
 * Shows a business member's verified identity: the holder's name and ID number, both ID-card
 * images, the company name, and the licence, code and tax images. All values come from the cached
 * user-center model, read once when the activity is created. A later change to the cache appears
 * only when the screen is opened again.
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

public class AutonymBusinessActivity extends BaseActivity {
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
    @ViewInject(R.id.tv_identify_business_name)
    private TextView tvBusinessName;
    @ViewInject(R.id.iv_identify_business_licence)
    private ImageView ivBusinessLicence;
    @ViewInject(R.id.iv_identify_business_code)
    private ImageView ivBusinessCode;
    @ViewInject(R.id.iv_identify_business_tax)
    private ImageView ivTaxImage;

    /**
     * Both steps use injected views, so they run from onCreate after ViewUtils.inject.
     */
    private void init() {
        initTitle();
        bindIdentityInfo();
    }

    private void initTitle() {
        titleView.setTitle("企业会员");
        titleView.setLeftLinearLayout(new AutonymBusinessLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    /**
     * Fills the views. No request is made, so the data is whatever was last cached. When the model
     * is null, every field stays blank.
     */
    private void bindIdentityInfo() {
        UcCenterActModel model = App.getInstance().getUcCenterModel();
        if (model != null) {
            // The name here comes from getIdentify_name, while the personal screen uses
            // getEx_real_name.
            ViewUtils2.setText2(tvIdCardName, model.getIdentify_name());
            ViewUtils2.setText2(tvIdCardNo, model.getIdentify_number());
            ViewUtils2.loadImage(this.ivPositive, model.getIdentify_positive_image());
            ViewUtils2.loadImage(this.ivNegative, model.getIdentify_nagative_image());
            ViewUtils2.setText2(tvBusinessName, model.getIdentify_business_name());
            // Images are loaded through ViewUtils2.loadImage from the model's values, in the same
            // way as the two ID-card images above.
            ViewUtils2.loadImage(this.ivBusinessLicence, model.getIdentify_business_licence());
            ViewUtils2.loadImage(this.ivBusinessCode, model.getIdentify_business_code());
            ViewUtils2.loadImage(this.ivTaxImage, model.getIdentify_business_tax());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_autonym_business);
        ViewUtils.inject(this);
        init();
    }
}
