/*
 * Handles confirmation of logout. It posts a logout-success event on the default EventBus, shows a
 * toast, clears the recommended-project cache and asks App to release its resources, in that
 * order.
 */
package com.raltedex.zhongchou.fragment;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.RecommendProjectCache;
import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.util.ToastUtils;

import de.greenrobot.event.EventBus;

class LogoutConfirmListener implements OnConfirmListener {
    LogoutConfirmListener(AccountActivity aa) {
    }

    @Override
    public void onConfirmListener() {
        // The event carries no payload; subscribers tell it apart only by the ordinal of
        // EVENT_LOGOUT_SUCCESS.
        EventBus.getDefault().post(new EventMessage(null, EventType.EVENT_LOGOUT_SUCCESS.ordinal()));
        ToastUtils.show("成功退出帐号!");
        RecommendProjectCache.clearRecommendProjectCache();
        App.getInstance().releaseResources();
    }
}
