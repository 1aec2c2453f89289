/*
 * Collects a real name, an ID card number and photos of both sides of the card, then posts them
 * with the certification_of_investors action. Tapping a card image or its select button sets
 * pickingPositive or pickingOpposite and opens the photo popup. The photo comes back through
 * onActivityResult, either as a camera bitmap saved to a file or as a gallery path, and
 * setImageFile stores it in the slot whose flag is set. Submit runs checkInput and, if it passes,
 * submitCertification, whose reply goes to CertificationCallback2.
 */
package com.raltedex.zhongchou.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.dialog.AvatarModifyPopupView;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.BitmapFileUtil;
import com.raltedex.zhongchou.util.BitmapUtil;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.utils.IdCardUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InvestorCertificationFragment extends BaseFragment implements
		OnClickListener
{

	private AvatarModifyPopupView avatarPopup;

	/** 姓名 */
	@ViewInject(R.id.frag_personal_investment_cet_name)
	private ClearEditText nameEdit = null;
	/** 身份证号码 */
	@ViewInject(R.id.frag_personal_investment_cet_id)
	private ClearEditText idNumberEdit = null;

	/** 身份证正面图片View */
	@ViewInject(R.id.frag_personal_investment_iv_id_positive)
	private ImageView positiveImageView = null;
	/** 上传正面按钮 */
	@ViewInject(R.id.frag_personal_investment_tv_select1)
	private TextView positiveSelectView = null;

	/** 身份证反面图片View */
	@ViewInject(R.id.frag_personal_investment_iv_id_opposite)
	private ImageView oppositeImageView = null;
	/** 上传反面按钮 */
	@ViewInject(R.id.frag_personal_investment_tv_select2)
	private TextView oppositeSelectView = null;

	@ViewInject(R.id.frag_personal_investment_tv_back)
	private TextView backView = null;

	@ViewInject(R.id.frag_personal_investment_tv_submit)
	private TextView submitView = null;

	/**
	 * At most one of these is true, because a tap sets one and clears the other, and setImageFile
	 * clears the one it used. They tell onActivityResult and setImageFile which side a returned
	 * image belongs to.
	 */
	private boolean pickingPositive = false;
	private boolean pickingOpposite = false;

	/**
	 * Both files must be non-null for checkInput to pass.
	 */
	private File oppositeImageFile = null;
	private File positiveImageFile;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_personal_investment,
				container, false);
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	private void init()
	{
		initVariables();
		initData();
		bindClickListeners();
	}

	private void initData()
	{
	}

	private void initVariables()
	{
	}

	private void submitCertification()
	{
		// A user who is not logged in is sent to LoginActivity and nothing is posted.
		if (!App.getInstance().checkLogin())
		{
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
		} else
		{
			RequestModel model = new RequestModel();
			model.putAct("certification_of_investors");
			// The stored user name goes under the email key and the stored password under pwd,
			// both read from the app's user model.
			model.put("email", App.getInstance().getUcCenterModel()
					.getUser_name());
			model.put("pwd", App.getInstance().getUcCenterModel().getUser_pwd());
			model.put("is_investor", 1);
			model.put("ex_real_name", nameEdit.getText().toString());
			model.put("identify_number", idNumberEdit.getText().toString());

			if (positiveImageFile != null)
			{
				model.putFile("identify_positive_image", positiveImageFile);
			}
			if (oppositeImageFile != null)
			{
				model.putFile("identify_nagative_image", oppositeImageFile);
			}
			CertificationCallback2 httpHandler = new CertificationCallback2(this);
			RequestManager.getInstance().post(model, httpHandler);
		}

	}

	private void bindClickListeners()
	{
		positiveImageView.setOnClickListener(this);
		positiveSelectView.setOnClickListener(this);
		oppositeImageView.setOnClickListener(this);
		oppositeSelectView.setOnClickListener(this);
		backView.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// 上传身份证正面图片
		case R.id.frag_personal_investment_iv_id_positive:
		// Both the image and its select button pick the front side; the other flag is cleared so
		// the returned photo cannot land in the back slot.
		case R.id.frag_personal_investment_tv_select1:
			pickingPositive = true;
			pickingOpposite = false;
			showAvatarPopup();
			break;
		// 上传身份证反面图片
		case R.id.frag_personal_investment_iv_id_opposite:
		case R.id.frag_personal_investment_tv_select2:
			pickingOpposite = true;
			pickingPositive = false;
			showAvatarPopup();
			break;
		// 返回
		case R.id.frag_personal_investment_tv_back:
			getActivity().finish();
			break;
		// 提交信息
		case R.id.frag_personal_investment_tv_submit:
			onSubmitClicked();
			break;
		}

	}

	private void onSubmitClicked()
	{
		if (checkInput())
		{
			submitCertification();
		}

	}

	private boolean checkInput()
	{
		boolean result = false;

		// Checks run in order and stop at the first failure, which is shown by the field or as a
		// toast: name present, ID number present, ID number valid, front photo, back photo.
		if (TextUtils.isEmpty(nameEdit.getText().toString()))
		{
			DensityUtils.showError(getActivity(), nameEdit, "请输入真实姓名");
		} else if (TextUtils.isEmpty(idNumberEdit.getText().toString()))
		{
			DensityUtils.showError(getActivity(), idNumberEdit, "请输入身份证号码");
		} else
		{
			// 验证身份证号是否合法
			try
			{
				String validateStr = null;
				validateStr = IdCardUtils.validate(idNumberEdit.getText().toString());
				// Only an empty result lets checking go on. A non-empty result is the message to
				// show, and a null result rejects the input with no message.
				if (!"".equals(validateStr))
				{
					if (validateStr != null)
					{
						DensityUtils.showError(getActivity(), idNumberEdit,
								validateStr);
					}
					return result;
				}
			} catch (Exception e)
			{
				// An exception from the validator also rejects the input, showing its text next to
				// the ID field.
				DensityUtils.showError(getActivity(), idNumberEdit,
						"抱歉，身份证验证过程出错:" + e.toString());
				return result;
			}

			if (positiveImageFile == null)
			{
				ToastUtils.show("请上传身份证正面");
			} else if (oppositeImageFile == null)
			{
				ToastUtils.show("请上传身份证反面");
			} else
			{
				result = true;
			}

		}

		return result;

	}

	private void showAvatarPopup()
	{
		// A call while the popup is showing closes it instead of opening it again.
		if (avatarPopup != null)
		{
			if (avatarPopup.isShowing())
			{
				avatarPopup.dismiss();
			} else
			{
				// The popup is always anchored to the back image view at the bottom centre,
				// whichever side was tapped.
				avatarPopup.showAtLocation(oppositeImageView, Gravity.BOTTOM
						| Gravity.CENTER, 0, 0);
			}
		} else
		{
			avatarPopup = new AvatarModifyPopupView(getActivity());
			avatarPopup.showAtLocation(oppositeImageView, Gravity.BOTTOM
					| Gravity.CENTER, 0, 0);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Bitmap bitmap;
		    switch (requestCode) {
		      // Request code 1 carries a bitmap in the extras under data. It is written under the
		      // files directory as positive.jpg or opposite.jpg, depending on the flag, and
		      // saveBitmap then stores the saved file.
		      case 1 :
		    	  if (getActivity().RESULT_OK == resultCode) {
		              // 拍摄照片数据在extras中Bitmap返回
		              bitmap = (Bitmap) data.getExtras().get("data");
		              if(pickingPositive){
		            	 saveBitmap(bitmap,getActivity().getFilesDir() + "/myImage/", "positive" +".jpg");
		              }
		              if(pickingOpposite){
		            	  saveBitmap(bitmap,getActivity().getFilesDir() + "/myImage/", "opposite" +".jpg");
		              }
		            }
		        break;
		      // Request code 2 carries an image whose path BitmapUtil resolves from the returned
		      // intent; that file is stored as it is.
		      case 2 :
		    	  if(getActivity().RESULT_OK == resultCode)
		    	  {
		    		File file = new File(BitmapUtil.getImagePath(data, getActivity()));
		    		setImageFile(file);
		    	  }
		        break;
		      default :
		        break;
		    }
		    // Every result, including codes 1 and 2, is also passed to the base class.
		    super.onActivityResult(requestCode, resultCode, data);
		 }
		/**
		 * Creates the directory if it is missing, writes the bitmap as JPEG at quality 100 to path
		 * plus picName, and hands the resulting file to setImageFile.
		 */
		private void saveBitmap(Bitmap bm,String path, String picName) {
			File f = new File(path);
			if (!f.exists()) {
				f.mkdirs();
			}
			FileOutputStream out = null;
			try {
				// The name is appended by plain concatenation, so path must end in a separator, as
				// the files directory plus /myImage/ does.
				out = new FileOutputStream(path+picName);
				bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			finally{
				try {
					if (out != null) {
						out.flush();
						out.close();
					}
					// This runs in finally, so setImageFile is called even when opening the stream
					// failed; its exists check decides whether anything is stored.
					setImageFile(new File(path,picName));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	// 设置照片文件
	@SuppressLint("NewApi")
	private void setImageFile(File file)
	{
		// A null or missing file changes neither slot, but the popup is still closed below.
		if (file != null && file.exists())
		{
			// These are two separate ifs, but at most one flag is set, so the image goes to a
			// single side and that flag is then cleared.
			if (pickingPositive)
			{
				Bitmap decodeFile = BitmapFileUtil.decodeFile(file
						.getAbsolutePath());
				positiveImageView
						.setImageDrawable(BitmapUtil.toDrawable(decodeFile));
				positiveImageFile = file;
				pickingPositive = false;
			}
			if (pickingOpposite)
			{
				Bitmap decodeFile = BitmapFileUtil.decodeFile(file
						.getAbsolutePath());
				oppositeImageView
						.setImageDrawable(BitmapUtil.toDrawable(decodeFile));
				oppositeImageFile = file;
				pickingOpposite = false;
			}
		}
		if (avatarPopup != null && avatarPopup.isShowing())
		{
			avatarPopup.dismiss();
		}
	}
}
