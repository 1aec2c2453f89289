/*
 * Static helpers that each build, show and return a themed Dialog attached to the activity that
 * ActivityStack reports as current. One shows a message with a single button, one shows a message
 * with confirm and cancel buttons, and one shows a fixed error layout with one button. Every
 * button calls its listener when one is given and then dismisses the dialog, so callers need not
 * keep the returned Dialog to close it. These listener interfaces are separate types from the
 * same-named ones in BaseDialogCus.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.login.ActivityStack;

public class CustomDialog {

    public interface OnConfirmListener {
        void onConfirmListener();
    }


    public interface OnCancelsListener {
        void onCancelListener();
    }


    public static Dialog alert(String content, String confirm, final OnConfirmListener listener) {
        // The dialog needs an activity context to open a window, while the layout itself is
        // inflated from the application context.
        final Dialog dialog = new Dialog(ActivityStack.getInstance().currentActivity(),
                R.style.MyDialog);
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_dialog_c, null);
        // 编辑内容
        TextView tv_content = (TextView) view.findViewById(R.id.content);
        // 确定按钮
        TextView tv_confirm = (TextView) view.findViewById(R.id.confirm);
        tv_content.setText(content);
        tv_confirm.setText(confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button then only closes the dialog.
                if (listener != null) {
                    listener.onConfirmListener();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }


    public static Dialog confirm(String content, String confirm, String cancel, final OnConfirmListener confirmListener, final OnCancelsListener cancelListener) {
        final Dialog dialog = new Dialog(ActivityStack.getInstance().currentActivity(),
                R.style.MyDialog);
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_dialog_cc, null);
        // 编辑内容
        TextView tv_content = (TextView) view.findViewById(R.id.content);
        // 确定按钮
        TextView tv_confirm = (TextView) view.findViewById(R.id.confirm);
        // 取消按钮
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);

        tv_content.setText(content);
        tv_confirm.setText(confirm);
        tv_cancel.setText(cancel);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirmListener();
                }
                dialog.dismiss();
            }
        });
        // Cancel works the same way as confirm: the optional callback runs first, while the dialog
        // is still showing, and dismiss comes after it.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancelListener();
                }
                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a fixed exception layout whose text is not set from code; only its confirm button is
     * wired.
     */
    public static Dialog excetion(final OnConfirmListener confirmListener) {
        final Dialog dialog = new Dialog(ActivityStack.getInstance().currentActivity(),
                R.style.MyDialog);
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.view_dialog_exception, null);
        // 确定
        TextView tv_confirm = (TextView) view.findViewById(R.id.confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirmListener();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }


}
