/*
 * Shows the logged-in user's profile from the application's cached user-center model and lets them
 * edit avatar, sex, province and city, intro, weibo, job and shooting categories, then posts
 * everything in one "uc_save_userinfo" request. onCreate injects the views, then init binds
 * listeners, reads the cached region config and fills the form through bindUserInfo, which also
 * rebuilds the category checkboxes. The avatar, region and mobile rows open popups or other
 * screens. Picked avatars come back through onActivityResult and are kept in imageFile for upload.
 * On confirm, readInputs copies the widgets into the string fields, checkCateLimit enforces at
 * most three categories, and submitInfo sends them.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.FlowLayout;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.AvatarModifyPopupView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView;
import com.raltedex.zhongchou.customview.dialog.WheelProvinceCityPopupView.PopupWheelViewListener;
import com.raltedex.zhongchou.login.ImageLoaderHolder;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.model.act.Region_confActModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.BitmapFileUtil;
import com.raltedex.zhongchou.util.BitmapUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * "资料修改"界面
 */
public class ChangeInfoActivity extends BaseActivity implements OnClickListener,
        PopupWheelViewListener {

    /**
     * Filled by ViewUtils.inject in onCreate, so every injected view is null until that call has
     * run.
     */
    @ViewInject(R.id.act_changeinfo_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.act_changeinfo_ll_head)
    private LinearLayout headLayout;
    @ViewInject(R.id.act_changeinfo_roundiv_image)
    private RoundImageViewTwo avatarView;

    @ViewInject(R.id.act_changeinfo_rg_sex)
    private RadioGroup sexGroup;
    @ViewInject(R.id.act_changeinfo_rb_left)
    private RadioButton sexLeftRadio;
    @ViewInject(R.id.act_changeinfo_rb_right)
    private RadioButton sexRightRadio;
    @ViewInject(R.id.act_changeinfo_ll_area)
    private LinearLayout areaLayout;
    @ViewInject(R.id.act_changeinfo_tv_provinces)
    private TextView provinceText;
    @ViewInject(R.id.act_changeinfo_tv_city)
    private TextView cityText;
    @ViewInject(R.id.act_changeinfo_et_about)
    private EditText introEdit;
    @ViewInject(R.id.act_changeinfo_et_microblog)
    private EditText weiboEdit;

    @ViewInject(R.id.act_changeinfo_btn_confirm)
    private Button confirmButton;

    @ViewInject(R.id.act_changeinfo_tv_account)
    private TextView accountText;
    @ViewInject(R.id.act_changeinfo_tv_email)
    private TextView emailText;
    @ViewInject(R.id.act_changeinfo_tv_mobile)
    private TextView mobileText;
    @ViewInject(R.id.act_changeinfo_ll_mobile)
    private LinearLayout mobileLayout;

    // 工作、拍摄类型（多选），拍摄类型从 Init_filter_listActModel.cate_list 获取
    @ViewInject(R.id.et_post)
    private EditText jobEdit;
    @ViewInject(R.id.flowlayout_type)
    private FlowLayout typeFlowLayout;

    /**
     * Created lazily on the first tap of the area row, then reused and toggled between shown and
     * dismissed.
     */
    private WheelProvinceCityPopupView wheelPopup;
    private AvatarModifyPopupView avatarPopup;

    /**
     * Copied from App in loadRegion; if it is null the region picker can never be created.
     */
    private Region_confActModel regionConf;
    private String provinceValue;
    private String cityValue;
    private String introValue;
    private String weiboValue;
    /**
     * Set only by showAvatarFile once a picked image exists on disk; submitInfo uploads it as
     * "image_1" only when it is non-null.
     */
    private File imageFile;

    /**
     * Sent as "sex" by submitInfo; the shown code never assigns it, and bindUserInfo only checks a
     * radio button.
     */
    int sex = 0;
    private String jobValue;
    // 拍摄类别
    ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    /**
     * Read by checkCateLimit and joinCateIds; fillCategories clears it on each rebuild and never
     * adds to it.
     */
    ArrayList<Cate_ListModel> selectedCates = new ArrayList<Cate_ListModel>();

    /**
     * One checkbox per category shown in typeFlowLayout, each tagged with its Cate_ListModel, so
     * matching by id can find a box's category.
     */
    private ArrayList<CheckBox> checkBoxList = new ArrayList<CheckBox>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_changeinfo);
        // Injection must come before init, which uses the injected views.
        ViewUtils.inject(this);
        init();
    }

    /**
     * 页面初始化
     */
    private void init() {
        bindClickListeners(); // 按钮事件
        loadRegion();
        initTitle();
        // May be null; bindUserInfo then leaves the widgets empty but still builds the category
        // list.
        UcCenterActModel m = App.getInstance().getUcCenterModel();
        bindUserInfo(m);
    }

    /**
     * 读取地区配置
     */
    private void loadRegion() {
        regionConf = App.getInstance().getRegionConf();
    }

    /**
     * 初始化按钮事件
     */
    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        // Sex changes are handled by a separate listener object that holds this activity, not by
        // onClick.
        sexGroup.setOnCheckedChangeListener(new ChangeInfoRadioListener(this));
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        titleView.setTitle("资料修改");
        titleView
                .setLeftLinearLayout(new ChangeInfoLeftClickListener(this));
        titleView.setLeftButton(
                getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    /**
     * 绑定用户信息
     */
    final void bindUserInfo(UcCenterActModel ucModel) {
        if (ucModel != null) {
            // Both image-loader caches are cleared before loading, so the avatar comes from its
            // URL again instead of an older cached copy.
            ImageLoaderHolder.getImageLoader().clearMemoryCache();
            ImageLoaderHolder.getImageLoader().clearDiskCache();
            ViewUtils2.loadImage(avatarView, ucModel.getImage());
            ViewUtils2.setText2(accountText, ucModel.getUser_name());
            ViewUtils2.setTextOrDefault(emailText, ucModel.getEmail(), "未设置");
            ViewUtils2.setTextOrDefault(mobileText, ucModel.getMobile(), "未设置");
            // The mobile row is clickable only while no mobile number is set, so tapping it leads
            // to login or phone binding; once a number exists the listener is removed.
            if (TextUtils.isEmpty(ucModel.getMobile())) {
                mobileLayout.setOnClickListener(this);
            } else {
                mobileLayout.setOnClickListener(null);
            }
            // A sex value of 0 checks the right radio button; any other value checks the left one.
            if (ucModel.getSex() == 0) {
                sexGroup.check(sexRightRadio.getId());
            } else {
                sexGroup.check(sexLeftRadio.getId());
            }

            // If either province or city is empty, both are treated as unset: the province shows
            // the placeholder "未设置" and the city is blanked, which readInputs later turns into an
            // empty province.
            if (TextUtils.isEmpty(ucModel.getProvince())
                    || TextUtils.isEmpty(ucModel.getCity())) {
                provinceText.setText("未设置");
                cityText.setText("");
            } else {
                ViewUtils2.setText2(provinceText, ucModel.getProvince());
                ViewUtils2.setText2(cityText, ucModel.getCity());
            }
            ViewUtils2.setText2(introEdit, ucModel.getIntro());
            ViewUtils2.setText2(weiboEdit, ucModel.getWeibo_list());

            ViewUtils2.setText2(jobEdit, ucModel.getJob());
        }
        // Outside the null check, so the checkbox list is rebuilt even without a user model;
        // fillCategories then checks no boxes.
        fillCategories(ucModel);

    }

    /**
     * 显示拍摄类别列表
     * 
     * @param ucModel
     */
    private void fillCategories(UcCenterActModel ucModel) {
        checkBoxList.clear();
        checkBoxes.clear();
        selectedCates.clear();
        // All lists and views are reset first, so calling bindUserInfo again neither duplicates
        // checkboxes nor keeps stale selections.
        typeFlowLayout.removeAllViews();
        Init_filter_listActModel model = FilterListCache.getFilterListCache();
        if (model != null) {
            List<Cate_ListModel> categories = model.getCate_list();
            if (categories != null && categories.size() > 0) {
                // Starts at index 1, so the first entry of cate_list never gets a checkbox; a list
                // of 5 categories yields 4 boxes.
                for (int i = 1; i < categories.size(); i++) {
                    Cate_ListModel category = categories.get(i);
                    CheckBox box = new CheckBox(this);
                    box.setText(category.getName());
                    box.setTag(category);
                    box.setOnCheckedChangeListener(new ChangeInfoCheckChangeListener(
                            ChangeInfoActivity.this, box));
                    checkBoxList.add(box);
                    typeFlowLayout.addView(box);
                }
            }
            // 勾选用户已有的类别
            List<Cate_ListModel> ucCates = ucModel != null ? ucModel.getCate_name() : null;
            // Each of the user's saved categories is compared by id with every box; boxes whose
            // tag id matches are checked, which can fire their checked-change listeners.
            if (ucCates != null && ucCates.size() > 0) {
                for (int i = 0; i < ucCates.size(); i++) {
                    Cate_ListModel ucCate = ucCates.get(i);
                    String catId = ucCate.getId();
                    for (int j = 0; j < checkBoxList.size(); j++) {
                        CheckBox box = checkBoxList.get(j);
                        String boxCatId = ((Cate_ListModel) box.getTag())
                                .getId();
                        // catId comes first in the comparison, so a saved category with a null id
                        // would throw here; a box with a null tag id simply doesn't match.
                        if (catId.equals(boxCatId)) {
                            box.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a comma-separated id list: ids 4 and 9 give "4,9,", then the trailing comma is cut to
     * "4,9".
     */
    private String joinCateIds() {
        StringBuilder sb = new StringBuilder();
        for (Cate_ListModel model : selectedCates) {
            sb.append(model.getId());
            sb.append(",");
        }
        String str = sb.toString();
        // Requires at least one selected category; with none the string is empty and substring(0,
        // -1) throws, so the caller guards with size() > 0.
        return str.substring(0, str.length() - 1);
    }

    /**
     * 网络提交操作
     */
    private void submitInfo() {
        RequestModel params = new RequestModel();
        params.putAct("uc_save_userinfo");
        // Adds the logged-in user's identity to the request so the server knows whose profile to
        // save.
        params.putUser();

        params.put("province", provinceValue);
        params.put("city", cityValue);
        params.put("sex", sex);
        params.put("intro", introValue);
        params.put("weibo_url", weiboValue);
        // "cates" is sent only when something is selected, so an empty selection leaves the
        // server's categories untouched rather than clearing them.
        if (selectedCates.size() > 0) {
            params.put("cates", joinCateIds());
        }
        // 工作
        params.put("job", jobValue);

        // The avatar is attached only after one was picked in this session; otherwise the request
        // carries text fields only.
        if (imageFile != null) {
            params.putFile("image_1", imageFile);
        }
        ChangeInfoUserCenterCallback handler = new ChangeInfoUserCenterCallback(
                this);
        RequestManager.getInstance().post(params, handler);

    }

    /**
     * 未登录时打开登陆页面，否则打开绑定手机页面
     */
    private void openLoginOrBindPhone() {
        // Guests are sent to the login screen; logged-in users go on to bind a phone number.
        if (!App.getInstance().checkLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // 打开绑定手机页面
            Intent intent = new Intent(this, BindPhoneActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 输入内容确认，向服务器请求提交信息
     */
    private void confirmSubmit() {
        readInputs();
        boolean wellCateState = checkCateLimit();
        // Nothing is sent when the limit check fails; the user keeps their edits and sees the
        // toast.
        if (wellCateState) {
            submitInfo();
        }
    }

    /**
     * 检查用户选择的分类限制
     * 
     * @return
     */
    private boolean checkCateLimit() {
        // Four or more selected categories block submission, for example 4 gives the toast and
        // false, while 3 passes.
        if (selectedCates.size() > 3) {
            ToastUtils.show("亲!最多只能选3项哦!");
            return false;
        }
        return true;
    }

    /**
     * 显式/隐藏“选择省份城市”控件
     */
    private void toggleRegionPicker() {
        // A second tap on the area row dismisses the picker if it is showing, otherwise shows it
        // again at the bottom of the root layout.
        if (wheelPopup != null) {
            if (wheelPopup.isShowing()) {
                wheelPopup.dismiss();
            } else {
                wheelPopup.showAtLocation(
                        (View) findViewById(R.id.act_changeinfo_ll),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        0);
            }
        } else {
            // Without a region config the picker is never built, so the tap does nothing.
            if (regionConf != null) {
                wheelPopup = new WheelProvinceCityPopupView(regionConf, this,
                        this);
                wheelPopup.showAtLocation(
                        (View) findViewById(R.id.act_changeinfo_ll),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        0);
            }
        }
    }

    /**
     * 显示/隐藏 头像修改控件
     */
    private void toggleAvatarPopup() {
        // Same toggle pattern as the region picker, but the avatar popup is built without a
        // precondition and anchored on the head row.
        if (avatarPopup != null) {
            if (avatarPopup.isShowing()) {
                avatarPopup.dismiss();
            } else {
                avatarPopup.showAtLocation(headLayout,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else {
            avatarPopup = new AvatarModifyPopupView(this);
            avatarPopup.showAtLocation(headLayout,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 读取输入内容
     */
    private void readInputs() {
        introValue = introEdit.getText().toString();
        weiboValue = weiboEdit.getText().toString();
        cityValue = cityText.getText().toString();
        provinceValue = provinceText.getText().toString();
        // Turns the "未设置" placeholder back into an empty province so the label text is never
        // submitted as a real province.
        if ("未设置".equals(provinceValue)) {
            provinceValue = "";
        }
        jobValue = jobEdit.getText().toString();
    }

    /*
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.act_changeinfo_ll_mobile: // 绑定手机
            openLoginOrBindPhone();
            break;
        case R.id.act_changeinfo_ll_head: // 修改头像
            toggleAvatarPopup();
            break;
        case R.id.act_changeinfo_btn_confirm: // 提交
            confirmSubmit();

            break;
        case R.id.act_changeinfo_ll_area: // 省份、城市
            toggleRegionPicker();

            break;

        default:
            break;
        }
    }

    /**
     * 修改头像后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1:
            // Request 1 expects a Bitmap in the "data" extra, compresses it to JPEG at quality 100
            // and saves it as positive.jpg in an app-private "myImage" directory.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                Bitmap pic = (Bitmap) bundle.get("data");
                // mkdirs makes "myImage" a directory, so the JPEG is written inside it rather than
                // over it.
                File f = new File(getFilesDir(), "myImage");
                if (!f.exists()) {
                    f.mkdirs();
                }
                FileOutputStream b = null;

                try {
                    b = new FileOutputStream(new File(f, "positive.jpg"));
                    pic.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (b != null) {
                            b.flush();
                            b.close();
                        }

                        // Runs in finally, even after a failed open; showAvatarFile then checks
                        // that the file exists before using it.
                        File imageFile = new File(f, "positive.jpg");
                        showAvatarFile(imageFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
        case 2:

            if (resultCode == Activity.RESULT_OK) {
                // Request 2 resolves the chosen image's path through BitmapUtil and shows it
                // without copying it.
                File imageFile = new File(BitmapUtil.getImagePath(data, this));
                showAvatarFile(imageFile);
            }
            break;
        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示头像图片
     * 
     * @param imageFile
     */
    private void showAvatarFile(File imageFile) {
        // Only an existing file is decoded and stored for upload; a missing file leaves the old
        // avatar and imageFile as they were.
        if (imageFile != null && imageFile.exists()) {
            avatarView.setImageDrawable(BitmapUtil
                    .toDrawable(BitmapFileUtil.decodeFile(imageFile
                            .getAbsolutePath())));
            this.imageFile = imageFile;
        }
        // The avatar popup is closed after any result, whether or not an image was accepted.
        if (avatarPopup != null && avatarPopup.isShowing()) {
            avatarPopup.dismiss();
        }
    }

    /**
     * 返回选中的地址
     */
    @Override
    public void returnPrivinceCity(String province, String city) {
        // Called back by the region picker; both the labels and the values are updated, though
        // readInputs reads the labels again before each submit.
        provinceText.setText(province);
        cityText.setText(city);
        provinceValue = province;
        cityValue = city;
    }

}
