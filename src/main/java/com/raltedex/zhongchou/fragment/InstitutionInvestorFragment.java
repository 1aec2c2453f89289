/*
 * Collects an institutional investor's identity name and number, institution name and five
 * document images, checks that all are present, and posts them as one certification request.
 * Tapping any image or its label clears every pick flag, sets the flag for that slot and toggles
 * the shared photo popup. The camera or gallery result comes back through onActivityResult, which
 * saves or locates the image and calls showImage to fill whichever slot's flag is set. The chosen
 * File fields are what validateInput checks and submitCertification uploads, and
 * CertificationCallback handles the reply.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.dialog.AvatarModifyPopupView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.BitmapFileUtil;
import com.raltedex.zhongchou.util.BitmapUtil;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InstitutionInvestorFragment extends BaseFragment implements View.OnClickListener
{
	@ViewInject(R.id.et_identify_name)
	private ClearEditText identifyName;

	@ViewInject(R.id.et_identify_number)
	private ClearEditText identifyNumber;

	@ViewInject(R.id.tv_identify_positive_image)
	private TextView positiveImageLabel;

	@ViewInject(R.id.iv_identify_positive_image)
	private ImageView positiveImage;

	@ViewInject(R.id.tv_identify_nagative_image)
	private TextView negativeImageLabel;

	@ViewInject(R.id.iv_identify_nagative_image)
	private ImageView negativeImage;

	@ViewInject(R.id.frag_institution_investment_cet_name)
	private ClearEditText institutionName;
	
	@ViewInject(R.id.frag_institution_investment_iv_business_license)
	private ImageView businessLicenseImage;
	@ViewInject(R.id.frag_institution_investment_tv_select1)
	private TextView businessLicenseSelect;
	
	@ViewInject(R.id.frag_institution_investment_iv_company_code)
	private ImageView companyCodeImage;
	@ViewInject(R.id.frag_institution_investment_tv_select2)
	private TextView companyCodeSelect;
	
	@ViewInject(R.id.frag_institution_investment_iv_tax_enrol_certificate)
	private ImageView taxCertImage;
	@ViewInject(R.id.frag_institution_investment_tv_select3)
	private TextView taxCertSelect;
	
	@ViewInject(R.id.frag_institution_investment_tv_back)
	private TextView backButton;
	@ViewInject(R.id.frag_institution_investment_tv_submit)
	private TextView submitButton;
	
	/**
	 * Created lazily on the first tap and then reused; showAvatarPopup toggles it and showImage
	 * dismisses it after a pick.
	 */
	private AvatarModifyPopupView avatarPopup;
	// 标识当前正在选择图片的控件
	private boolean flagBusinessLicense = false;
	private boolean flagCompanyCode = false;
	private boolean flagTaxCert = false;
	private boolean flagNegativeImage=false;
	private boolean flagPositiveImage=false;
	// 已选择的图片文件
	private File businessLicenseFile;
	/**
	 * Each File stays null until an image lands in its slot, and validateInput refuses to submit
	 * while any of them is null.
	 */
	private File companyCodeFile;
	private File taxCertFile;
	private File negativeImageFile;
	private File positiveImageFile;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_institution_investment,
				container, false);
		// Injection must run before initViews, because bindClickListeners dereferences the
		// @ViewInject fields, which stay null until ViewUtils.inject fills them from the inflated
		// view.
		ViewUtils.inject(this, view);
		initViews();
		return view;
	}

	/**
	 * Ends with a separator, for example <filesDir>/myImage/, because saveBitmap joins it to the
	 * file name by plain string concatenation.
	 */
	private String getImageDir()
	{
		return new File(getActivity().getFilesDir(), "myImage").getAbsolutePath() + File.separator;
	}

	/**
	 * Writes the bitmap as JPEG at quality 100 to path + name, creating the directory first. It
	 * then hands the file to showImage from the finally block, so the preview and File field
	 * update only after the stream is closed. A FileNotFoundException is only printed, and
	 * showImage still runs and checks whether a file exists at that path.
	 */
	private void saveBitmap(Bitmap bitmap, String path, String name)
	{
		File f = new File(path);
		if (!f.exists())
		{
			f.mkdirs();
		}
		FileOutputStream fOut = null;
		try
		{
			fOut = new FileOutputStream(path + name);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (fOut != null)
				{
					fOut.flush();
					fOut.close();
				}
				// If flush or close throws, this call is skipped and the slot is not updated.
				showImage(new File(path, name));
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Assigns the file to whichever slot has its pick flag set, loads it into that slot's
	 * ImageView and clears the flag, so a later result with no flag set changes nothing. Because
	 * onClick clears all flags before setting one, at most one branch runs. The popup is dismissed
	 * whether or not the file existed.
	 */
	private void showImage(File file)
	{
		if (file != null && file.exists())
		{
			if (flagBusinessLicense)
			{
				businessLicenseImage.setImageDrawable(BitmapUtil.bitmapToDrawable(BitmapFileUtil.loadBitmap(file
						.getAbsolutePath())));
				businessLicenseFile = file;
				flagBusinessLicense = false;
			}
			if (flagCompanyCode)
			{
				companyCodeImage.setImageDrawable(BitmapUtil.bitmapToDrawable(BitmapFileUtil.loadBitmap(file
						.getAbsolutePath())));
				companyCodeFile = file;
				flagCompanyCode = false;
			}
			if (flagTaxCert)
			{
				taxCertImage.setImageDrawable(BitmapUtil.bitmapToDrawable(BitmapFileUtil.loadBitmap(file
						.getAbsolutePath())));
				taxCertFile = file;
				flagTaxCert = false;
			}
			if (flagNegativeImage)
			{
				negativeImage.setImageDrawable(BitmapUtil.bitmapToDrawable(BitmapFileUtil.loadBitmap(file
						.getAbsolutePath())));
				negativeImageFile = file;
				flagNegativeImage = false;
			}
			if (flagPositiveImage)
			{
				positiveImage.setImageDrawable(BitmapUtil.bitmapToDrawable(BitmapFileUtil.loadBitmap(file
						.getAbsolutePath())));
				positiveImageFile = file;
				flagPositiveImage = false;
			}
		}

		if (null != avatarPopup && avatarPopup.isShowing())
		{// 相机和相册都结束之后当前pop是显示的，就应该把它隐藏了
			avatarPopup.dismiss();
		}
	}
	
	private void initViews()
	{
		bindClickListeners();
	}

	private void bindClickListeners()
	{
		businessLicenseImage.setOnClickListener(this);
		businessLicenseSelect.setOnClickListener(this);
		companyCodeImage.setOnClickListener(this);
		companyCodeSelect.setOnClickListener(this);
		taxCertImage.setOnClickListener(this);
		taxCertSelect.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		positiveImage.setOnClickListener(this);
		positiveImageLabel.setOnClickListener(this);
		negativeImage.setOnClickListener(this);
		negativeImageLabel.setOnClickListener(this);
	}
	
	private void submitCertification()
	{
		// Without a login it opens LoginActivity and sends nothing. Otherwise the request carries
		// the user's stored name and password, is_investor 2, the two identity fields, the
		// institution name and the five image files, and CertificationCallback takes the reply.
		if (App.getInstance().checkLogin())
		{
			RequestModel params = new RequestModel();
			params.putAct("certification_institutional_investor");
			params.put("email", App.getInstance().getUcCenterModel()
					.getUser_name());
			params.put("pwd", App.getInstance().getUcCenterModel()
					.getUser_pwd());
			params.put("is_investor", 2);
			params.put("identify_name", identifyName.getText().toString());
			params.put("identify_number", identifyNumber.getText().toString());
			params.putFile("identify_positive_image", positiveImageFile);
			params.putFile("identify_nagative_image", negativeImageFile);
			params.put("identify_business_name",institutionName.getText().toString());
			params.putFile("identify_business_licence", businessLicenseFile);
			params.putFile("identify_business_code", companyCodeFile);
			params.putFile("identify_business_tax", taxCertFile);
			CertificationCallback callback = new CertificationCallback(this);
			RequestManager.getInstance().post(params, callback);
		}
		else
		{
			getActivity().startActivity(
					new Intent(getActivity(), LoginActivity.class));
		}
	}
	
	private void trySubmit()
	{
		// Validation runs before the login check, so an incomplete form shows its hint even when
		// the user is logged out.
		if (validateInput())
		{
			submitCertification();
		}
	}

	/**
	 * Checks fields in screen order and stops at the first missing one. An empty text field gets a
	 * tip anchored to that field, and a missing image gets a toast. Returns true only when every
	 * check passes. Text is tested with TextUtils.isEmpty, so a field holding only spaces passes.
	 */
	private boolean validateInput()
	{
		boolean result = false;
		if (TextUtils.isEmpty(identifyName
						.getText()
						.toString()))
		{
			DensityUtils.showTip(getActivity(), identifyName, "法定身份证姓名:");
		}
		else if (TextUtils.isEmpty(identifyNumber
						.getText()
						.toString()))
		{
			DensityUtils.showTip(getActivity(), identifyNumber, "请输入法定身份证号:");
		}
		else if (positiveImageFile == null)
		{
			ToastUtils.show("请上传身份证正面");
		}
		else if (negativeImageFile == null)
		{
			ToastUtils.show("请上传身份证反面");
		}
		else if (TextUtils.isEmpty(InstitutionInvestorFragment.this.institutionName
						.getText()
						.toString()))
		{
			DensityUtils.showTip(getActivity(), InstitutionInvestorFragment.this.institutionName, "请输入机构名称:");
		}
		else if (InstitutionInvestorFragment.this.businessLicenseFile == null)
		{
			ToastUtils.show("请上传营业执照:");
		}
		else if (InstitutionInvestorFragment.this.companyCodeFile == null)
		{
			ToastUtils.show("请上传机构代码证");
		}
		else if (InstitutionInvestorFragment.this.taxCertFile == null)
		{
			ToastUtils.show("请上传税务登记证");
		}
		else
		{
			result = true;
		}
		return result;
	}
	
	// A picked image goes only to the control tapped last
	private void clearPickFlags()
	{
		flagBusinessLicense = false;
		flagCompanyCode = false;
		flagTaxCert = false;
		flagNegativeImage = false;
		flagPositiveImage = false;
	}

	/**
	 * Creates the popup on first use and afterwards toggles it: a tap while it is showing
	 * dismisses it, otherwise it is shown at the bottom centre of the window that holds
	 * taxCertImage.
	 */
	private void showAvatarPopup()
	{
		if (null != avatarPopup)
		{
			if (avatarPopup.isShowing())
			{
				avatarPopup.dismiss();
			}
			else
			{
				avatarPopup.showAtLocation(taxCertImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		}
		else
		{
			avatarPopup = new AvatarModifyPopupView(getActivity());
			avatarPopup.showAtLocation(taxCertImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1 (camera, per its comment) reads the Bitmap from the "data" extra and
		// saves it under the fixed file name for the flagged slot, so retaking a photo overwrites
		// the earlier file. Request code 2 resolves the picked image's path with
		// BitmapUtil.getImagePath and shows that file directly without copying it. Other codes and
		// non-OK results change nothing here before the super call.
		switch (requestCode)
		{

			case 1: // 相机

				if (resultCode == getActivity().RESULT_OK)
				{
					// 取出相机返回的结果值，此结果值是一个Bitmap
					Bitmap mBitmap = (Bitmap) data.getExtras().get("data");
					// Only one flag is set at a time, so at most one save runs; with no flag set
					// the bitmap is discarded.
					if (flagPositiveImage)
					{
						saveBitmap(mBitmap, getImageDir(),
								"mFlagIdentifyPositiveImage.jpg");
					}
					if (flagNegativeImage)
					{
						saveBitmap(mBitmap, getImageDir(),
								"mFlagIdentifyNagetiveImage.jpg");
					}
					if (flagBusinessLicense)
					{
						saveBitmap(mBitmap, getImageDir(),
								"mBusinessLicense.jpg");
					}
					if (flagCompanyCode)
					{
						saveBitmap(mBitmap, getImageDir(),
								"mCompanyCode.jpg");
					}
					if (flagTaxCert)
					{
						saveBitmap(mBitmap, getImageDir(),
								"mTaxEnrolCertificate.jpg");
					}
				}
				break;

			case 2: // 相册

				if (resultCode == getActivity().RESULT_OK)
				{

					String picPath = BitmapUtil.getImagePath(data, getActivity());

					showImage(new File(picPath));

				}
				break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v)
	{
		// Each slot's image and label share a case. Each case clears all flags and sets its own
		// before toggling the popup, so tapping a second slot before picking sends the next result
		// there instead.
		switch (v.getId())
		{
			case R.id.iv_identify_positive_image:
			case R.id.tv_identify_positive_image:
				clearPickFlags();
				flagPositiveImage = true;
				showAvatarPopup();
				break;
			case R.id.iv_identify_nagative_image:
			case R.id.tv_identify_nagative_image:
				clearPickFlags();
				flagNegativeImage = true;
				showAvatarPopup();
				break;
			
			case R.id.frag_institution_investment_iv_business_license:
			case R.id.frag_institution_investment_tv_select1:
				clearPickFlags();
				flagBusinessLicense = true;
				showAvatarPopup();
				break;
			case R.id.frag_institution_investment_iv_company_code:
			case R.id.frag_institution_investment_tv_select2:
				clearPickFlags();
				flagCompanyCode = true;
				showAvatarPopup();
				break;
			case R.id.frag_institution_investment_iv_tax_enrol_certificate:
			case R.id.frag_institution_investment_tv_select3:
				clearPickFlags();
				flagTaxCert = true;
				showAvatarPopup();
				break;
			case R.id.frag_institution_investment_tv_back:
				InstitutionInvestorFragment.this.getActivity().finish();
				break;
			case R.id.frag_institution_investment_tv_submit:
				InstitutionInvestorFragment.this.trySubmit();
				break;
		}
	}
}
