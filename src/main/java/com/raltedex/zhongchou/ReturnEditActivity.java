/*
 * Edits an existing return item of a project. The item arrives as a Serializable intent extra; its
 * values fill the form and its stored images are shown, and the user may attach new images before
 * saving. New pictures come either from a camera bitmap (request 1), which is first written to a
 * JPEG file, or from a picked file (request 2). Both paths end in addImageView, which appends to
 * imageFiles, while stored images stay in imageList, and showAvatarPopup caps the two lists
 * together at four. Saving runs checkInput, then submitReturnEdit posts a project_item/save_item
 * request with the form values, the new files and the kept image ids to ReturnEditSaveCallback.
 */
package com.raltedex.zhongchou;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.AvatarModifyPopupView;
import com.raltedex.zhongchou.model.ImageModel;
import com.raltedex.zhongchou.model.Project_itemModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.BitmapFileUtil;
import com.raltedex.zhongchou.util.BitmapUtil;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.FileNameUtil;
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

/** 回报编辑 */
public class ReturnEditActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.et_returnmoney)
    private EditText returnMoneyEditText;
    @ViewInject(R.id.et_returncontent)
    private EditText returnContentEditText;
    @ViewInject(R.id.rg_distribution)
    private RadioGroup distributionGroup;
    @ViewInject(R.id.rg_purchase)
    private RadioGroup purchaseGroup;
    @ViewInject(R.id.rg_a_bonus)
    private RadioGroup bonusGroup;
    @ViewInject(R.id.radio0)
    private RadioButton deliveryYesRadio;
    @ViewInject(R.id.radio1)
    private RadioButton deliveryNoRadio;
    @ViewInject(R.id.radio2)
    private RadioButton limitUserYesRadio;
    @ViewInject(R.id.radio3)
    private RadioButton limitUserNoRadio;
    @ViewInject(R.id.radio4)
    private RadioButton shareYesRadio;
    @ViewInject(R.id.radio5)
    private RadioButton shareNoRadio;
    /**
     * The fee, limit and share inputs and their rows are package-visible, so classes in this
     * package, such as the check listeners built with this activity, can reach them.
     */
    @ViewInject(R.id.et_item_delivery_fee)
    EditText deliveryFeeEditText;
    @ViewInject(R.id.et_item_limit_user)
    EditText limitUserEditText;
    @ViewInject(R.id.et_item_share_fee)
    EditText shareFeeEditText;
    @ViewInject(R.id.et_return_day)
    private EditText returnDayEditText;
    @ViewInject(R.id.ll_one)
    LinearLayout deliveryLayout;
    @ViewInject(R.id.ll_two)
    LinearLayout limitUserLayout;
    @ViewInject(R.id.ll_three)
    LinearLayout threeLayout;
    @ViewInject(R.id.tv_returnpreservation)
    private TextView returnSaveText;

    private String price;
    private String content;
    /**
     * Each flag starts at 0 and fillForm raises it to 1 only when the item has that option on.
     * submitReturnEdit sends an option's value only while its flag is 1.
     */
    int isDelivery; // 是否配送：0 - 不配送，1-配送
    private String deliveryFee;
    int isLimitUser; // 是否限购：0 - 不限  1 - 限购
    private String limitUser;
    int isShare; // 是否分成：0 - 不分成  1 - 分成
    private String shareFee;
    private String repaidDay;

    @ViewInject(R.id.title)
    private SDSimpleTitleView titleView;

    @ViewInject(R.id.ll_add_image)
    LinearLayout addImageLayout;
    @ViewInject(R.id.iv_add_image)
    private ImageView addImageView;

    private AvatarModifyPopupView avatarPopup;

    /**
     * Loaded from the intent by loadProjectItem. fillForm and submitReturnEdit read it directly,
     * so the launching intent must supply it.
     */
    Project_itemModel projectItem;
    /** 已存在图片 */
    List<ImageModel> imageList = new ArrayList<ImageModel>();
    /** 新增图片 */
    ArrayList<File> imageFiles = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_returnedit);
        ViewUtils.inject(this);

        init();
    }

    /**
     * loadProjectItem must come before fillForm and loadImages, because both read projectItem.
     */
    private void init() {
        bindClickListeners();

        initTitle();

        loadProjectItem();

        fillForm();

        loadImages();
    }

    /**
     * When the item has images, imageList is replaced by the item's list. The limit in
     * showAvatarPopup and the ids sent on save therefore start from the stored images.
     */
    private void loadImages() {
        if (projectItem != null) {
            if (projectItem.getImages_list() != null && projectItem.getImages_list().size() > 0) { // 加载该项目的所有图片
                imageList = projectItem.getImages_list();
                for (ImageModel imgModel : imageList) {
                    View view = getLayoutInflater().inflate(R.layout.image_item_layout, null);
                    // The view is tagged with its ImageModel and handed to the remove listener, so
                    // the listener can tell which stored image the view shows.
                    view.setTag(imgModel);
                    ImageView contentImageView = (ImageView) view.findViewById(R.id.iv_image);
                    ImageView deteleImageView = (ImageView) view.findViewById(R.id.iv_delete);
                    deteleImageView.setOnClickListener(new ReturnEditImageRemoveListener(this, view));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each thumbnail gets a 5dp left margin, converted to pixels for the screen
                    // density.
                    lp.setMargins(DensityUtils.dpToPx(this, 5.0F),
                            0,
                            0,
                            0);
                    view.setLayoutParams(lp); // 需要在 addView 之前
                    addImageLayout.addView(view);
                    ViewUtils2.loadImage(contentImageView, imgModel.getImage());
                }
            }
        }
    }

    private void initTitle() {
        titleView.setTitle("修改" + ProjectConfig.getInstance().getReturnName());
        titleView.setLeftLinearLayout(new ReturnEditLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
    }

    /** 绑定click监听器 */
    private void bindClickListeners() {
        addImageView.setOnClickListener(this);
        returnSaveText.setOnClickListener(this);
    }

    /** 提交项目 */
    private void submitReturnEdit() {
        // Price, content, repay days, the deal id and the item id are always sent; each option
        // block below adds its flag and value only when the option is on.
        RequestModel model = new RequestModel();
        model.putUser();
        model.putActAndAct_2("project_item", "save_item");

        model.put("price", price);
        model.put("content", content);
        model.put("repaid_day", repaidDay);
        model.put("deal_id", projectItem.getDeal_id());
        model.put("id", projectItem.getId());

        if (isDelivery == 1) { // 开启配送
            model.put("is_delivery", isDelivery);
            model.put("delivery_fee", deliveryFee);
        }

        if (isLimitUser == 1) { // 开启限购
            model.put("is_limit_user", isLimitUser);
            model.put("limit_user", limitUser);
        }

        if (isShare == 1) { // 开启分成
            model.put("is_share", isShare);
            model.put("share_fee", shareFee);
        }

        if (imageFiles.size() > 0) {
            for (int i = 0; i < imageFiles.size(); i++) {
                // New files are keyed from images_1 upward in list order; for example, two files
                // are sent as images_1 and images_2.
                model.putFile("images_" + (i + 1) + "", imageFiles.get(i));
            }
        }

        // Ids of the kept images are joined with commas and the trailing comma is cut off: ids 7
        // and 9 build "7,9," and "7,9" is sent. The size check keeps an empty list away from
        // substring, whose end index would otherwise be -1.
        if (imageList != null && imageList.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (ImageModel img : imageList) {
                ids.append(img.getId());
                ids.append(",");
            }
            String temps = ids.toString();
            model.put("images_save_ids", temps.substring(0, temps.length() - 1));
        }

        ReturnEditSaveCallback saveCallback = new ReturnEditSaveCallback(this);
        RequestManager.getInstance().post(model, saveCallback);
    }

    /**
     * 填充表单
     */
    private void fillForm() {
        // Only the values 1 and 0 are handled; any other value leaves that row's visibility, radio
        // and text as the layout defines them. For 0 the flag field keeps its default of 0.
        if (projectItem.getIs_delivery() == 1) { // 配送已开启
            isDelivery = 1;
            deliveryFee = projectItem.getDelivery_fee();
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryFeeEditText.setText(projectItem.getDelivery_fee());
            deliveryYesRadio.setChecked(true);
        } else if (projectItem.getIs_delivery() == 0) { // 配送已关闭
            deliveryLayout.setVisibility(View.GONE);
            deliveryNoRadio.setChecked(true);
            deliveryFeeEditText.setText("");
        }

        if (projectItem.getIs_limit_user() == 1) { // 限购数量已开启
            isLimitUser = 1;
            limitUser = projectItem.getLimit_user();
            limitUserLayout.setVisibility(View.VISIBLE);
            limitUserEditText.setText(projectItem.getLimit_user());
            limitUserYesRadio.setChecked(true);
        } else if (projectItem.getIs_limit_user() == 0) { // 限购数量已关闭
            limitUserLayout.setVisibility(View.GONE);
            limitUserNoRadio.setChecked(true);
            limitUserEditText.setText("");
        }

        if (projectItem.getIs_share() == 1) { // 分成已开启
            isShare = 1;
            shareFee = projectItem.getShare_fee();
            threeLayout.setVisibility(View.VISIBLE);
            shareFeeEditText.setText(projectItem.getShare_fee());
            shareYesRadio.setChecked(true);
        } else if (projectItem.getIs_share() == 0) { // 分成已关闭
            threeLayout.setVisibility(View.GONE);
            shareFeeEditText.setText("");
            shareNoRadio.setChecked(true);
        }

        // The listeners are attached after the radios are set, so the initial setChecked calls do
        // not notify them.
        distributionGroup.setOnCheckedChangeListener(new ReturnEditDeliveryCheckListener(this));
        purchaseGroup.setOnCheckedChangeListener(new ReturnEditLimitCheckListener(this));
        bonusGroup.setOnCheckedChangeListener(new ReturnEditShareCheckListener(this));

        returnMoneyEditText.setText(projectItem.getPrice());
        returnContentEditText.setText(projectItem.getDescription());
        returnDayEditText.setText(projectItem.getRepaid_day());

    }

    /** 检测输入 */
    private boolean checkInput() {
        boolean isValid = false;
        price = returnMoneyEditText.getText().toString();
        content = returnContentEditText.getText().toString();
        deliveryFee = deliveryFeeEditText.getText().toString();
        limitUser = limitUserEditText.getText().toString();
        shareFee = shareFeeEditText.getText().toString();
        repaidDay = returnDayEditText.getText().toString();

        // Price, content and repay days are required and are checked in that order, with one toast
        // for the first empty one. The fee, limit and share texts are read but never required.
        if (TextUtils.isEmpty(price)) {
            ToastUtils.show("请输入回报金额");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入回报内容");
        } else if (TextUtils.isEmpty(repaidDay)) {
            ToastUtils.show("请输入回天数");
        } else {
            isValid = true;
        }

        return isValid;
    }

    /** 加载项目 */
    private void loadProjectItem() {
        // Both the extras bundle and its extra_model entry must be present, and the cast assumes
        // the extra is a Project_itemModel.
        Bundle extras = this.getIntent().getExtras();
        projectItem = (Project_itemModel) extras.getSerializable("extra_model");
    }

    /** 显示选择图片的Popup */
    private void showAvatarPopup() {
        // The limit counts stored and new images together: 2 stored plus 1 new makes 3 and opens
        // the popup, while 3 plus 1 makes 4 and shows the toast instead. The popup is created on
        // first use and then toggled between shown and dismissed.
        if (imageList != null) {
            if (imageFiles.size() + imageList.size() < 4) {
                if (avatarPopup != null) {
                    if (avatarPopup.isShowing()) {
                        avatarPopup.dismiss();
                    } else {
                        avatarPopup.showAtLocation(addImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    avatarPopup = new AvatarModifyPopupView(this);
                    avatarPopup.showAtLocation(addImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            } else {
                ToastUtils.show("最多只能传4张");
            }
        }
    }

    /**
     * Submits only when checkInput passes, which also refreshes the fields that submitReturnEdit
     * sends.
     */
    protected void onSaveClick() {
        if(checkInput()){
            submitReturnEdit();
        }
    }

    @SuppressLint("SdCardPath")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 takes the bitmap from the result's data extra and writes it as a JPEG under
        // /sdcard/myImage/ with a generated name. Request 2 resolves a file path from the returned
        // intent. Results other than RESULT_OK are ignored.
        switch (requestCode) {
            case 1: // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    String filename = new StringBuilder(String.valueOf(FileNameUtil.generateFileName())).append(".jpg")
                            .toString();
                    saveBitmap(photo, "/sdcard/myImage/", filename);
                }
                break;

            case 2: // 选择图片
                if (resultCode == Activity.RESULT_OK) {
                    String filePath = BitmapUtil.getPathFromIntent(data, this);
                    File file = new File(filePath);
                    addImageView(file);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only an existing file is shown and added to imageFiles, and its view is tagged with the File
     * for the delete listener. The popup is dismissed whether or not the file was added.
     */
    private void addImageView(File file) {
        if (file != null && file.exists()) {
            View view = getLayoutInflater().inflate(R.layout.image_item_layout, null);
            view.setTag(file);
            ImageView contentImageView = (ImageView) view.findViewById(R.id.iv_image);
            ImageView deteleImageView = (ImageView) view.findViewById(R.id.iv_delete);
            deteleImageView.setOnClickListener(new ReturnEditImageDeleteListener(this, view));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtils.dpToPx(this, 5.0F),
                    0,
                    0,
                    0);
            view.setLayoutParams(lp); // 需要在 addView 之前
            addImageLayout.addView(view);
            contentImageView.setImageDrawable(BitmapUtil.createDrawable(BitmapFileUtil.loadBitmap(file.getAbsolutePath())));
            // The file is appended only after its view has been added, so imageFiles and the new
            // views keep the same order.
            imageFiles.add(file);
        }
        if (avatarPopup != null) {
            if (avatarPopup.isShowing()) {
                avatarPopup.dismiss();
            }
        }
    }

    /**
     * Creates the folder if needed and writes the bitmap as JPEG at quality 100. The finally block
     * then closes the stream and passes the file to addImageView. If the stream cannot be opened
     * it stays null and nothing is written, and the existence check in addImageView decides
     * whether anything is shown.
     */
    private void saveBitmap(Bitmap bitmap, String dirPath, String filename) {
        FileOutputStream fileOutputStream = null;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            fileOutputStream = new FileOutputStream(dirPath + filename);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                File file = new File(dirPath, filename);
                addImageView(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Two ids are handled: the add-image view opens the picture popup, and the save text
        // starts validation and submission.
        switch (v.getId()) {
            case R.id.iv_add_image:
                showAvatarPopup();
                break;
            case R.id.tv_returnpreservation: // 保存回报
                onSaveClick();
                break;
        }
    }

}
