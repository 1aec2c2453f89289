/*
 * Shows a bottom popup with camera, album and cancel buttons. Camera and album each start a system
 * activity for a result through the owning activity, using the public request codes so that
 * activity's onActivityResult can tell the two apart. Cancel only dismisses; the other two buttons
 * leave the popup open.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.raltedex.zhongchou.R;

/**
 * Bottom popup to pick a picture: from the camera (request code REQUEST_CAMERA, the picture comes
 * back as a Bitmap in the "data" extra) or from the album (REQUEST_ALBUM, the picture's Uri comes
 * back as the result's data). The activity's onActivityResult takes the picture and closes the
 * popup; Cancel closes it at once.
 */
public class AvatarModifyPopupView extends BasePopupBottomView implements View.OnClickListener {

	/**
	 * Request codes that the owning activity compares in onActivityResult; they must not clash
	 * with that activity's other request codes.
	 */
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_ALBUM = 2;

	public AvatarModifyPopupView(Activity activity) {
		super(activity);
		// Inflated with a null parent because a PopupWindow has no view hierarchy to attach it to;
		// the three buttons are looked up inside this view.
		View view = mInflater.inflate(R.layout.view_avatar_modify_popup, null);
		this.setContentView(view);
		view.findViewById(R.id.view_avatar_modify_popup_btn_camera).setOnClickListener(this);
		view.findViewById(R.id.view_avatar_modify_popup_btn_album).setOnClickListener(this);
		view.findViewById(R.id.view_avatar_modify_popup_btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.view_avatar_modify_popup_btn_camera) {
			// Started on mActivity rather than on the popup, so the result goes to that activity's
			// onActivityResult with REQUEST_CAMERA.
			mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
					REQUEST_CAMERA);
		} else if (id == R.id.view_avatar_modify_popup_btn_album) {
			mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
		} else if (id == R.id.view_avatar_modify_popup_btn_cancel) {
			dismiss();
		}
	}

}
