/*
 * Reports share progress as toasts: one when sharing starts, and one when it ends with any code
 * other than 200.
 */
package com.raltedex.zhongchou;

import android.app.Activity;

import com.raltedex.zhongchou.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final Activity activity;

    ShareResultListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        ToastUtils.show("开始分享.");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode != 200) {
            String str = "";
            // Only -101 gets an extra note, meaning no authorization; other failure codes show
            // just the number, so 500 gives 分享失败[500] followed by an empty note.
            if (eCode == -101) {
                str = "没有授权";
            }
            ToastUtils.show("分享失败[" + eCode + "] " + str);
        }
    }
}
