/*
 * Shows one custom-layout toast at a time from any thread. Calls off the main thread are posted
 * through a main-looper Handler wrapped in a ToastRunnable; on the main thread the toast is built
 * directly. The last toast is kept so that a new one cancels it first.
 */
package com.raltedex.zhongchou.util;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;

public class ToastUtils {

    public static Handler handler;
    static {
        handler = new Handler(Looper.getMainLooper());
    }

    private static Toast toast;

    public static void show(final CharSequence text) {
        showWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(final CharSequence text, final int duration) {
        // Toasts must be created on the main looper's thread, so calls from other threads are
        // deferred through handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMainThread(text, duration);
        } else {
            handler.post(new ToastRunnable(text, duration));
        }
    }

    static void showOnMainThread(final CharSequence text, final int duration) {
        // Cancelling the previous toast stops quick successive messages from queuing up behind
        // each other.
        if (toast != null) {
            toast.cancel();
        }

        View toastView = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_toast, null);

        TextView textView = (TextView) toastView.findViewById(R.id.view_toast_tv_content);

        textView.setText(text);

        toast = new Toast(App.getInstance());

        /**
         *  Toast.LENGTH_SHORT 2秒
         *  Toast.LENGTH_LONG  3.5秒
         */
        toast.setDuration(duration);

        toast.setView(toastView);
        toast.show();
    }

}
