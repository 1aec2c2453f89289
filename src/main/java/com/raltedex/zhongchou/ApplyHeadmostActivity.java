/*
 * Lets a user apply for lead-investor status on a deal. The deal id comes from the launching
 * intent. Category tabs are built from the cached filter list, added to a flow layout and put
 * under a multi-select group. The confirm button checks for at least one category id and a resume
 * of at least 100 characters. If the user is logged in, it then posts led_info_submit with the
 * deal id, the categories and the resume.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.FlowLayout;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.MultiSelectGroup;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class ApplyHeadmostActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.act_apply_headmost_sdstv_title)
    private SDSimpleTitleView titleView = null;
    @ViewInject(R.id.act_apply_headmost_fl_type)
    private FlowLayout flType = null;
    @ViewInject(R.id.act_apply_headmost_et_individual_resume)
    private EditText etResume = null;
    @ViewInject(R.id.act_apply_headmost_btn_confirm)
    private Button btnConfirm = null;

    private MultiSelectGroup tabController = new MultiSelectGroup();
    /**
     * Read by validation and submission but never assigned in this class; the selection listener
     * receives this activity.
     */
    List<Integer> cateIds;
    /**
     * Stays null if the intent lacks extra_equity_deal_id, and is then sent as null in deal_id.
     */
    private String dealId;

    /**
     * Does nothing when either argument is null but still returns the tab, so a caller gets null
     * back only if it passed null.
     */
    private SDSimpleTabView setupTab(SDSimpleTabView tab, String title) {
        if (tab != null && title != null) {
            tab.setmBackgroundImageNormal(R.color.transparent_color);
            tab.setmBackgroundImageSelect(R.drawable.layer_blue_round);
            tab.setmTextColorNormal(getResources().getColor(R.color.gray_x));
            tab.setmTextColorSelect(getResources().getColor(android.R.color.white));
            tab.setTabName(title);
        }
        return tab;
    }

    /**
     * Returns null when the item or its name is null. Otherwise the tab's tag holds the category
     * id, so a selected tab can be mapped back to its id.
     */
    private SDSimpleTabView createCateTab(Cate_ListModel item) {
        SDSimpleTabView tab = null;
        if (item != null && item.getName() != null) {
            tab = new SDSimpleTabView(getApplicationContext());
            setupTab(tab, item.getName());
            tab.setTag(item.getId());
        }
        return tab;
    }

    private void init() {
        readDealId();
        initTitle();
        bindClickListeners();
        loadCateTabs();
    }

    private void readDealId() {
        if (getIntent().hasExtra("extra_equity_deal_id")) {
            this.dealId = getIntent().getStringExtra("extra_equity_deal_id");
        }
    }

    private void initTitle() {
        titleView.setTitle("申请领投资格");
        titleView.setLeftLinearLayout(new ApplyHeadmostLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    /**
     * Nothing is built if the cache has no model or the category list is empty. Each tab sits in
     * the array at the same index as its category, so an item with no tab leaves a null slot. The
     * group is given the whole array.
     */
    private void loadCateTabs() {
        Init_filter_listActModel model = FilterListCache.getFilterListCache();
        if (model != null) {
            List<Cate_ListModel> cateList = model.getCate_list();
            if (cateList == null || cateList.size() <= 0) {
                return;
            }
            SDSimpleTabView[] tabs = new SDSimpleTabView[cateList.size()];
            for (int i = 1; i < cateList.size(); i++) {
                SDSimpleTabView tab = createCateTab(cateList.get(i));
                if (tab != null) {
                    tabs[i] = tab;
                    this.flType.addView(tab);
                }
            }
            tabController.setItems(tabs);
            tabController.setOnSelectionChangedListener(new ApplyHeadmostSelectionListener(this));
        }
    }

    /**
     * Posts only when checkLogin returns true. cates is the list's toString form; for ids 3 and 7
     * it is [3, 7].
     */
    private void submitApply() {
        if (App.getInstance().checkLogin()) {
            RequestModel model = new RequestModel();
            model.putAct("led_info_submit");
            model.putUser();
            model.put("deal_id", this.dealId);
            model.put("cates", this.cateIds.toString());
            model.put("introduce", this.etResume.getText().toString());
            ApplyHeadmostSubmitCallback callback = new ApplyHeadmostSubmitCallback(this);
            RequestManager.getInstance().post(model, callback);
        }
    }

    private void bindClickListeners() {
        btnConfirm.setOnClickListener(this);
    }

    private void submitIfValid() {
        if (validateApply()) {
            submitApply();
        }
    }

    /**
     * The category count is checked before the resume, so only the first failing rule is toasted.
     * Length counts characters: with two categories, a 99-character resume is rejected and a
     * 100-character one passes.
     */
    private boolean validateApply() {
        boolean is_ok = false;
        if (this.cateIds == null || this.cateIds.size() < 1) {
            ToastUtils.show("至少选择一个领投行业");
        } else if (this.etResume.getText().length() < 100) {
            ToastUtils.show("个人简介，不少于100字");
        } else {
            is_ok = true;
        }
        return is_ok;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_apply_headmost_btn_confirm:
                submitIfValid();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_headmost);
        ViewUtils.inject(this);
        init();
    }
}
