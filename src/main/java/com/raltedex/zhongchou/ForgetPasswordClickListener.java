/*
 * Signs the user out from the unlock screen and opens LoginActivity. It posts EVENT_LOGOUT_SUCCESS
 * on the default EventBus and clears the user-centre model, the recommended-project cache and the
 * app resources. It then starts the login screen and closes itself.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.RecommendProjectCache;
import com.raltedex.zhongchou.event.EventType;

import de.greenrobot.event.EventBus;

/**
 * "忘记手势密码": the gesture can only be replaced by signing in again, so the user is logged out
 * (which also removes the gesture password and the lock) and the login screen opens.
 */
class ForgetPasswordClickListener implements View.OnClickListener {
	final UnlockGesturePasswordActivity activity;

	ForgetPasswordClickListener(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The event carries no data; subscribers tell it apart only by the EventType ordinal.
		EventBus.getDefault().post(new EventMessage(null, EventType.EVENT_LOGOUT_SUCCESS.ordinal()));
		App.getInstance().clearUcCenterModel();
		RecommendProjectCache.clearRecommendProjectCache();
		App.getInstance().releaseResources();
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
