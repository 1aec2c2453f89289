/*
 * Lets the current user register a bank card. onCreate injects the views, then init caches the
 * region config, sets up the title and click handlers, and asks the server for add-bank data.
 * Tapping the bank row opens a drop-down bank list. The area row toggles a province/city wheel,
 * whose choice comes back through returnPrivinceCity. The add button validates the form and posts
 * save_bank, and validation fills bankzone, bankcard, province and city just before the save
 * request reads them.
 */
package com.raltedex.zhongchou;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView.PopupWheelViewListener;
import com.raltedex.zhongchou.login.BankListPopup;
import com.raltedex.zhongchou.model.ItemBankList;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Region_confActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class AddBankCardActivity extends BaseActivity implements
        View.OnClickListener, PopupWheelViewListener {

    @ViewInject(R.id.act_changeinfo_ll_area)
    private LinearLayout llArea;
    @ViewInject(R.id.act_changeinfo_tv_provinces)
    private TextView tvProvinces;
    @ViewInject(R.id.act_changeinfo_tv_city)
    private TextView tvCity;
    /**
     * province and city are set by the wheel callback and set again from the labels during
     * validation, so save_bank sends whatever validation last read.
     */
    private String province;
    private String city;
    /**
     * Created on the first area tap that finds regionConf non-null, then reused and toggled on
     * later taps.
     */
    private WheelProvinceCityPopupView provincePopup;
    private Region_confActModel regionConf;

    /**
     * Not assigned in this class; it is passed unchanged to the bank popup and to its item
     * listener.
     */
    List<ItemBankList> bankList;
    @ViewInject(R.id.title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.tv_account_name)
    TextView tvAccountName = null;
    @ViewInject(R.id.ll_select_bank)
    private LinearLayout llSelectBank = null;
    @ViewInject(R.id.rl_more_bank)
    private RelativeLayout rlMoreBank = null;
    @ViewInject(R.id.tv_select_bank)
    TextView tvSelectBank = null;
    @ViewInject(R.id.cet_open_account_bank)
    private ClearEditText cetOpenAccountBank = null;
    @ViewInject(R.id.cet_bank_card_number)
    private ClearEditText cetBankCardNumber = null;
    @ViewInject(R.id.btn_cancel)
    private Button btnCancel = null;
    @ViewInject(R.id.btn_add)
    private Button btnAdd = null;

    /**
     * Rebuilt on every bank-row tap; onBackPressed checks the most recent one.
     */
    PopupWindow bankPopup = null;

    /**
     * Must be non-null for validation to pass; save_bank sends its id as bank_id.
     */
    ItemBankList selectedBank = null;
    private String bankzone = null;
    private String bankcard = null;

    private void onSelectBank(View anchor) {
        showBankPopup(bankList, anchor);
    }

    /**
     * Builds the list view through BankListPopup and gives it a BankListItemClickListener that
     * holds this activity and the same list.
     */
    private void showBankPopup(List<ItemBankList> bankList, View anchor) {
        View vPopBank = BankListPopup.createBankPopup(this, bankList,
                new BankListItemClickListener(this, bankList));
        // Uses the select row's measured width so the drop-down lines up with the row; its height
        // wraps the list.
        bankPopup = new PopupWindow(vPopBank, llSelectBank.getMeasuredWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bankPopup.setFocusable(true);
        bankPopup.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touches enabled, a tap outside
        // dismisses the popup on older platform versions.
        bankPopup.setBackgroundDrawable(new ColorDrawable());
        // Opens 10 px below the anchor, which onClick passes as the tapped select-bank row.
        bankPopup.showAsDropDown(anchor, 0, 10);
    }

    /**
     * Runs from onCreate after view injection; every step here uses injected fields, which are
     * null before injection.
     */
    private void init() {
        loadRegion();
        initTitle();
        bindClickListeners();
        DensityUtils.setFullWidth(llSelectBank);
        requestBankAddInfo();
    }

    /**
     * Only caches the region config from App. If it is null, the area picker never opens.
     */
    private void loadRegion() {

        regionConf = App.getInstance().getRegionConf();
    }

    private void initTitle() {
        titleView.setTitle("添加银行卡");
        titleView.setLeftLinearLayout(new AddBankCardLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    private void bindClickListeners() {
        llSelectBank.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        llArea.setOnClickListener(this);
    }

    /**
     * A second tap closes an open wheel. If regionConf was null at start, no wheel is ever built
     * and taps do nothing. The new wheel receives this activity, which implements
     * PopupWheelViewListener, so a pick arrives in returnPrivinceCity.
     */
    private void toggleProvincePicker() {
        if (provincePopup != null) {
            if (provincePopup.isShowing()) {
                provincePopup.dismiss();
            } else {
                provincePopup.showAtLocation(
                        (View) findViewById(R.id.act_changeinfo_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, 0);
            }
        } else if (regionConf != null) {
            provincePopup = new WheelProvinceCityPopupView(regionConf, this,
                    this);
            provincePopup.showAtLocation(
                    (View) findViewById(R.id.act_changeinfo_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0);
        }
    }
    /**
     * Posts uc_carry_bank / add_bank for the current user; the reply goes to
     * AddBankCardInfoCallback, which is given this activity.
     */
    private void requestBankAddInfo() {
        RequestModel model = new RequestModel();
        model.putUser();
        model.putActAndAct_2("uc_carry_bank", "add_bank");
        AddBankCardInfoCallback callback = new AddBankCardInfoCallback(this);
        RequestManager.getInstance().post(model, callback);
    }

    /**
     * Nothing is posted unless checkBankCardInput returns true, which also guarantees selectedBank
     * is non-null here.
     */
    private void saveBankCard() {
        if (checkBankCardInput()) {
            RequestModel model = new RequestModel();
            model.putUser();
            model.putActAndAct_2("uc_carry_bank", "save_bank");
            model.put("bank_id", selectedBank.getId());
            model.put("bankzone", bankzone);
            model.put("city", city);
            model.put("province", province);
            model.put("bankcard", bankcard);
            AddBankCardCallback callback = new AddBankCardCallback(this);
            RequestManager.getInstance().post(model, callback);
        }
    }

    /**
     * Checks run in a fixed order: bank, opening branch, card number, province, city. Only the
     * first failure is toasted. Each text is copied into its field before its check, so a failed
     * run still updates earlier fields. For example, if a bank is chosen and the branch is entered
     * but the card box is empty, bankzone is stored, the card-number toast shows and false is
     * returned.
     */
    private boolean checkBankCardInput() {
        boolean is_ok = false;
        if (selectedBank == null) {
            ToastUtils.show("请选择银行!");
        } else {
            bankzone = this.cetOpenAccountBank.getText().toString();
            if (TextUtils.isEmpty(bankzone)) {
                ToastUtils.show("开户行不能为空!");
            } else {
                bankcard = this.cetBankCardNumber.getText().toString();
                if (TextUtils.isEmpty(bankcard)) {
                    ToastUtils.show("银行卡号不能为空!");
                } else {
                    // Rereads the labels, so the on-screen text replaces the values
                    // returnPrivinceCity stored.
                    city = this.tvCity.getText().toString();
                    province = this.tvProvinces.getText().toString();
                    if (TextUtils.isEmpty(province)) {
                        ToastUtils.show("请选择省份");
                    } else if (TextUtils.isEmpty(city)) {
                        ToastUtils.show("请选择城市");
                    } else {
                        is_ok = true;
                    }
                }
            }
        }
        return is_ok;
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open bank list; the next one leaves the activity.
        if (bankPopup != null) {
            if (bankPopup.isShowing()) {
                bankPopup.dismiss();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.ll_select_bank:
                onSelectBank(v);
                break;
            case R.id.act_changeinfo_ll_area:
                toggleProvincePicker();
                break;
            case R.id.btn_add:
                saveBankCard();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_bank_card);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Called by the wheel with the chosen pair; the labels and fields are updated together.
     */
    @Override
    public void returnPrivinceCity(String privince, String city) {
        this.tvProvinces.setText(privince);
        this.tvCity.setText(city);
        this.province = privince;
        this.city = city;
    }
}
