/*
 * Base activity that every screen here extends, wiring shared lifecycle behaviour. onCreate
 * registers the activity with the network listener list, the greenrobot EventBus and
 * ActivityStack, and onDestroy undoes all three. The subclass flags animateTransition,
 * finishOnOffline, exitOnDoubleBack and swipeBackEnabled steer the open/close animations, the
 * reaction to exit and offline events, the back key and the swipe-back wrapper. setContentView
 * wraps each layout in a SwipeBackLayout and tints the status bar, and the fragment helpers act on
 * the support fragment manager.
 */
package com.raltedex.zhongchou;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SwipeBackLayout;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.fragment.BaseFragment;
import com.raltedex.zhongchou.login.ActivityStack;
import com.raltedex.zhongchou.network.NetworkStateListener;
import com.raltedex.zhongchou.network.NetworkType;
import com.raltedex.zhongchou.network.TANetworkStateReceiver;
import com.raltedex.zhongchou.util.FragmentUtil;
import com.raltedex.zhongchou.util.StatusBarHelper;
import com.raltedex.zhongchou.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class BaseActivity extends FragmentActivity implements NetworkStateListener {


    /**
     * 收到下线事件时是否关闭页面
     */
    protected boolean finishOnOffline = true;

    /**
     * Read in registerInstance during onCreate and again in finish, so a subclass must set it in a
     * field initializer or before calling super.onCreate for the opening animation to follow it.
     */
    protected boolean animateTransition = true;

    /**
     * 按返回键时是否需要连按两次退出应用
     */
    protected boolean exitOnDoubleBack = false;

    /**
     * Starting at 0 makes the first back press land in the toast branch, because the current time
     * minus 0 is far above 2000 ms.
     */
    private long lastBackPressTime = 0;


    /**
     * Registrations made here are undone one for one in onDestroy; keeping them paired stops the
     * bus and the listener list from holding a finished activity.
     */
    private void registerInstance() {

        // Called during onCreate, so the pair of animations applies to this activity's entrance.
        if (animateTransition)
            overridePendingTransition(R.anim.anim_oncreate_b, R.anim.anim_oncreate_a);

        TANetworkStateReceiver.addListener(this);
        EventBus.getDefault().register(this);

        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    public void onNetworkStateChanged(NetworkType networkType) {


    }


    @Override
    public void onNetworkDisconnected() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerInstance();
    }


    @Override
    public void finish() {
        super.finish();

        if (animateTransition)
            overridePendingTransition(R.anim.anim_onfinish_b, R.anim.anim_onfinish_a);
    }

    @Override
    protected void onDestroy() {
        TANetworkStateReceiver.removeListener(this);
        EventBus.getDefault().unregister(this);

        ActivityStack.getInstance().removeActivity(this);

        super.onDestroy();
    }

    public void onEvent(EventMessage event) {

    }

    public void onEventAsync(EventMessage event) {
    }

    /**
     * 在主线程中处理事件.
     *
     * @param event
     */
    public void onEventMainThread(EventMessage event) {
        // The event carries an int type that fromOrdinal maps to an EventType constant, so the int
        // must match a constant's position.
        switch (EventType.fromOrdinal(event.getType())) {
            case EVENT_EXIT_APP:
                finish();
                break;
            case EVENT_OFFLINE:
                // Offline events close the screen unless a subclass sets finishOnOffline to false;
                // exit events always close it.
                if (finishOnOffline)
                    finish();
                break;
            default:
                break;
        }
    }

    public void onEventBackgroundThread(EventMessage event) {
    }


    /**
     * 处理后退键的情况
     */
    private void handleBackPress() {

        // Example: a press at 10000 ms after one at 7000 ms gives 3000 > 2000, so only the toast
        // shows; a press 1500 ms later exits the app. A gap of exactly 2000 ms also exits.
        long curTime = System.currentTimeMillis();

        if ((curTime - lastBackPressTime) > 2000) { // 如果两次时间差大于2秒
            ToastUtils.show("\u518d\u6309\u4e00\u6b21\u9000\u51fa!");
        } else {
            App.getInstance().exitApp(true);
        }

        // Updated on both branches, so the 2-second window always counts from the latest press.
        lastBackPressTime = System.currentTimeMillis();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is acted on, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitOnDoubleBack)
                handleBackPress();
            else
                finish();
        }

        return false;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume, separately from the pushActivity call made once in onCreate.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    protected SwipeBackLayout swipeBackLayout = null;

    /**
     * 是否启用滑动返回
     */
    protected boolean swipeBackEnabled = false;


    @SuppressLint("NewApi")
    @Override
    public void setContentView(int layoutResID) {
        // The swipe wrapper is inflated and attached before the real content, and swipeBackEnabled
        // is read only here, so it must be set before setContentView.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.view_swipe_back_layout_base, null);
        swipeBackLayout.attachToActivity(this);
        swipeBackLayout.setSwipeBackLayout(swipeBackEnabled);

        setupStatusBar();

        // Inflated with no parent, so the root layout's own layout params are not applied from a
        // container.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        // 让布局向下移动，防止内容被状态栏遮挡
        view.setFitsSystemWindows(true);
        super.setContentView(view);
    }

    private void setupStatusBar() {
        // 修改状态栏颜色
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat) on, so older devices skip it and
            // only get the tint helper.
            setTranslucentStatus(true);
        }

        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setTintEnabled(true);
        statusBarHelper.setTintColor(R.color.title_color_blue);

    }

    /**
     * Set translucent status flag
     *
     * @param on whether to set or clear the flag
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {

        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets the single flag bit and AND with its complement clears it, leaving the other
            // window flags unchanged; setAttributes is needed for the change to take effect.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    /**
     * @return the swipe back layout
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public Fragment switchFragment(int contentView, Fragment lastFragment, Class<? extends Fragment> c, Bundle args) {

        // Delegates to FragmentUtil with this activity's support fragment manager and a fixed true
        // final argument, returning the fragment it yields.
        return FragmentUtil.switchFragment(getSupportFragmentManager(), contentView, lastFragment, c, args, true);

    }

    public void replaceFragment(Fragment fragment, int layoutId) {
        // commit() schedules the transaction rather than running it at once, and must be called
        // before the activity's state is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(layoutId, fragment)
                .commit();
    }

    public void addFragment(BaseFragment fragment, int layoutId) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(layoutId, fragment)
                .commit();
    }


}
