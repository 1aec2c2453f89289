/*
 * Builds one reward item for a deal and posts it to the server. The item holds a price, a content
 * text, a number of days, optional delivery, user limit and share settings, and up to four images.
 * onCreate inflates and injects the views, and init reads the deal id from the launching intent.
 * The image button toggles a picker popup. Its results come back through onActivityResult: a
 * camera bitmap is first written to disk as a JPEG, while a picked gallery path is used directly.
 * Both end in addImageItem, which shows a thumbnail and records the file. The submit button runs
 * validateInput and then submitReturnItem.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.AvatarModifyPopupView;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.BitmapFileUtil;
import com.raltedex.zhongchou.util.BitmapUtil;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.FileNameUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.model.RequestModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ReturnIncreaseActivity extends BaseActivity implements
        View.OnClickListener {

    @ViewInject(R.id.title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.ll_add_image)
    LinearLayout llAddImage;
    @ViewInject(R.id.iv_add_image)
    private ImageView addImageView;
    private AvatarModifyPopupView imagePopup;
    @ViewInject(R.id.ll_one)
    LinearLayout llOne;
    @ViewInject(R.id.tv_returnpreservation)
    private TextView submitButton;
    @ViewInject(R.id.et_returnmoney)
    private EditText etReturnMoney;
    @ViewInject(R.id.et_returncontent)
    private EditText etReturnContent;
    @ViewInject(R.id.et_item_delivery_fee)
    private EditText etDeliveryFee;
    @ViewInject(R.id.et_item_limit_user)
    private EditText etLimitUser;
    @ViewInject(R.id.et_item_share_fee)
    private EditText etShareFee;
    @ViewInject(R.id.et_return_day)
    private EditText etReturnDay;
    @ViewInject(R.id.rg_purchase)
    private RadioGroup rgPurchase;
    @ViewInject(R.id.rg_distribution)
    private RadioGroup rgDistribution;
    @ViewInject(R.id.rg_a_bonus)
    private RadioGroup rgBonus;
    @ViewInject(R.id.ll_two)
    LinearLayout llTwo;
    @ViewInject(R.id.ll_three)
    LinearLayout llThree;

    /**
     * Images chosen so far. Each one is sent on submit as a file part. addImages stops opening the
     * picker once this list holds 4 entries.
     */
    ArrayList<File> imageFiles = new ArrayList<File>();
    
    /**
     * These six strings are filled by validateInput from the edit texts right before
     * submitReturnItem reads them, so they only hold current values during a submit.
     */
    private String price;
    private String content;
    private String returnDay;
    private String deliveryFee;
    private String limitUser;
    private String shareFee;
    
    private int dealId;
	/**
	 * These flags start at 0. submitReturnItem adds is_delivery, is_limit_user or is_share, with
	 * the matching fee or limit text, only when the flag equals exactly 1.
	 */
	int isDelivery;
	int isLimitUser;
	int isShare;
    private void init() {
        bindClickListeners();
        initTitle();
        readDealId();
        bindRadioListeners();
    }

    private void bindClickListeners() {
        addImageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initTitle() {
        titleView.setTitle("添加回报");
        titleView
                .setLeftLinearLayout(new ReturnIncreaseLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);
    }

    private void readDealId() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the bundle has no "extra_id" key. That 0 would then be sent as
        // deal_id.
        dealId = bundle.getInt("extra_id");
    }

    private void bindRadioListeners() {
    	rgDistribution.setOnCheckedChangeListener(new ReturnIncreaseCheckListener(this));
    	rgPurchase.setOnCheckedChangeListener(new ReturnIncreaseNCheckListener(this));
    	rgBonus.setOnCheckedChangeListener(new ReturnIncreasePCheckListener(this));
    }

    /**
     * 提交回报项
     */
    private void submitReturnItem() {
        RequestModel model = new RequestModel();
        model.putUser();
        // Selects the server action project_item / save_item. The fields below are added on top of
        // the user data.
        model.putActAndAct_2("project_item", "save_item");
        
        model.put("price", price);
        model.put("content", content);
        model.put("repaid_day", returnDay);
        model.put("deal_id", dealId);
        // Part names are 1-based. With two images the keys are images_1 and images_2, in the order
        // the images were added.
        if(imageFiles.size() > 0){
        	for (int i = 0; i < imageFiles.size(); i++) {
        		model.putFile("images_"+(i+1), imageFiles.get(i));
			}
        }
        if(isDelivery ==1){
        	model.put("is_delivery", isDelivery);
        	model.put("delivery_fee", deliveryFee);
        }
        if(isLimitUser ==1){
        	model.put("is_limit_user", isLimitUser);
        	model.put("limit_user", limitUser);
        }
        if(isShare ==1){
        	model.put("is_share", isShare);
        	model.put("share_fee", shareFee);
        }
       
        ReturnIncreaseSaveCallback callback = new ReturnIncreaseSaveCallback(this);
        // The post is asynchronous. The outcome is handled by the callback, which holds this
        // activity.
        RequestManager.getInstance().post(model, callback);
    }
    
    /**
     * 数据的非空判断
     */
    private boolean validateInput(){
    	// Reads all six inputs on every call, including the three optional ones that are not
    	// checked here. Price, content and days are checked in that order, and only the first
    	// empty one is reported. For example, with content and days both empty, only the content
    	// toast appears and false is returned.
    	boolean judge = false;
        price = etReturnMoney.getText().toString();
        content = etReturnContent.getText().toString();
        deliveryFee= etDeliveryFee.getText().toString();
        limitUser = etLimitUser.getText().toString();
        shareFee = etShareFee.getText().toString();
        returnDay = etReturnDay.getText().toString();
        if(TextUtils.isEmpty(price)){
        	ToastUtils.show("请输入回报金额");
        }else if(TextUtils.isEmpty(content)){
        	ToastUtils.show("请输入回报内容");
        }else if (TextUtils.isEmpty(returnDay)){
        	ToastUtils.show("请输入回报天数");
        }else{
        	judge =true;
        }
        return judge;
    }
    
    /**
     * 添加图片
     */
    private void addImages(){
    	// The popup is created on first use and reused afterwards. Tapping while it is showing
    	// dismisses it instead of showing it again.
    	if (imageFiles.size() < 4) {
			if (imagePopup != null) {
				if (imagePopup.isShowing()) {
					imagePopup.dismiss();
				} else {
					imagePopup.showAtLocation(addImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
							0);
				}
			} else {
				imagePopup = new AvatarModifyPopupView(this);
				imagePopup.showAtLocation(addImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		} else {
			ToastUtils.show("最多只能传4张");
		}
    }
    
    private void submitIfValid() {
        boolean judge = validateInput();
        if (judge) {
        	submitReturnItem();
        }
    }

    /**
     * Creates the directory if needed, then writes the bitmap as a quality-100 JPEG to filePath +
     * fileName. That concatenation needs filePath to end with a separator, as "/sdcard/myImage/"
     * does. If the stream cannot be opened, the exception is printed and no image is added.
     */
    private void saveBitmap(Bitmap bmp, String filePath, String fileName) {
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath + fileName);
			if(null != fos) {
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			// the stream stays null when the file could not be opened
			if (fos != null) {
				try {
					fos.flush();  
					fos.close();  
					// Adding runs only after flush and close succeed, so the thumbnail is loaded
					// from a fully written file. An IOException in either call skips the add.
					addImageItem(new File(filePath, fileName));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
    private void addImageItem(File file){
    	
    	// Files that are null or missing are ignored. The popup is still dismissed below in either
    	// case.
    	if(file!=null&&file.exists()){
    		View v = getLayoutInflater().inflate(R.layout.image_item_layout, null);
    		// The row's tag holds its File, so the delete listener, which gets this row, can tell
    		// which image it removes.
    		v.setTag(file);
    		ImageView imageView = (ImageView)v.findViewById(R.id.iv_image);
    		ImageView iv_delete = (ImageView)v.findViewById(R.id.iv_delete);
    		iv_delete.setOnClickListener(new ReturnIncreaseImageDeleteListener(this, v));
    		
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		
    		// A 5 dp left margin converted to pixels for the screen density, which spaces the
    		// thumbnails in the horizontal strip.
    		params.setMargins(DensityUtils.dip2px(this, 5.0F), 0, 0, 0);
    		
    		v.setLayoutParams(params);
    		llAddImage.addView(v);
    		Bitmap bitmap =BitmapFileUtil.loadBitmap(file.getAbsolutePath());
    		imageView.setImageDrawable(BitmapUtil.bitmapToDrawable(bitmap));
    		// The file joins imageFiles only after its row is in the layout, so the list count
    		// matches the visible thumbnails.
    		imageFiles.add(file);
    	
    	}
    	if(imagePopup !=null&& imagePopup.isShowing()){
    		imagePopup.dismiss();
    	}
       	
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 carries a Bitmap in the result extras under "data". Code 2 carries a
		// picked image that BitmapUtil resolves to a path. Other codes, and any result that is not
		// RESULT_OK, fall through to the super call only.
		switch (requestCode) {
		case 1: { //拍照获取图片
			if (resultCode == RESULT_OK) {
				Bitmap bitmapAfter = (Bitmap) data.getExtras().get("data");
				//保存在sd卡
				 String filePath = "/sdcard/myImage/";  
				 // A generated name plus ".jpg", so each capture gets its own file in the same
				 // directory.
				 String fileName = FileNameUtil.generateFileName() + ".jpg";
				 saveBitmap(bitmapAfter, filePath, fileName);
			
			}
			break;
		}
		case 2: { //选择照片
			if (resultCode == RESULT_OK) {
				String photoPath = BitmapUtil.getImagePath(data,this);
				addImageItem(new File(photoPath));
			
			}
			break;
		}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_add_image:
            addImages();
            break;
        case R.id.tv_returnpreservation:
            submitIfValid();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.act_returnsetting);
        // Injection must follow setContentView because it looks up the ids in the inflated layout.
        // init runs afterwards because it uses the injected fields.
        ViewUtils.inject(this);
        init();
    }
}
