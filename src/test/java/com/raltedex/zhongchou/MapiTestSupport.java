package com.raltedex.zhongchou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.login.ActivityStack;
import com.raltedex.zhongchou.network.NetworkStateListener;
import com.raltedex.zhongchou.network.TANetworkStateReceiver;
import com.raltedex.zhongchou.model.act.UcCenterActModel;

import de.greenrobot.event.EventBus;

import mapi.MapiServer;
import mapi.State;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that run the app against the API replacement (stubs/mapi): each test gets a
 * fresh server with the seed state, reached through the proxy settings; idleUntil runs the paused
 * main looper until an answer has arrived; latestToast/toasts read what the app toasted.
 */
public abstract class MapiTestSupport {

	protected MapiServer server;

	@Before
	public void startMapi() throws IOException {
		server = MapiServer.start(0);
		server.useAsProxy();
	}

	@After
	public void stopMapi() throws InterruptedException {
		server.stop();
		// requests still in flight now fail at once: their callbacks run in this test, not the next
		for (int i = 0; i < 5; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// the screens a test opened are never destroyed, so they stay subscribed to the app-wide
		// EventBus, network listeners and activity stack that the next test in this JVM shares
		for (Activity activity; (activity = ActivityStack.getInstance().currentActivity()) != null;) {
			release(activity);
			if (activity instanceof FragmentActivity) {
				for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
					release(fragment);
				}
			}
			ActivityStack.getInstance().removeActivity(activity);
		}
	}

	private static void release(Object screen) {
		if (EventBus.getDefault().isRegistered(screen)) {
			EventBus.getDefault().unregister(screen);
		}
		if (screen instanceof NetworkStateListener) {
			TANetworkStateReceiver.removeListener((NetworkStateListener) screen);
		}
	}

	/** The server's state (synchronize on it to walk a table while the app may post). */
	protected State state() {
		return server.state();
	}

	/**
	 * Starts the test logged in as a seed user, as LoginActivity's success leaves the app: the user
	 * model held by App, with the password the user typed.
	 */
	protected UcCenterActModel loginAs(String userName) {
		JSONObject row = state().find("users", "user_name", userName);
		UcCenterActModel user = JSON.parseObject(row.toJSONString(), UcCenterActModel.class);
		user.setUser_pwd(row.getString("user_pwd"));
		App.getInstance().setUcCenterModel(user);
		return user;
	}

	/** Sleeps 20 ms and runs the main looper until done is true; fails after about 10 s. */
	public static void idleUntil(BooleanSupplier done) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("condition not met within 10 s");
	}

	/** The text of the latest toast (the app's toasts carry it in their own view), or null. */
	public static String latestToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		String text = text(toast);
		return text != null ? text : ShadowToast.getTextOfLatestToast();
	}

	/** The texts of every toast shown so far, oldest first (a toast without a text view gives null). */
	public static List<String> toasts() {
		List<String> texts = new ArrayList<String>();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			texts.add(text(toast));
		}
		return texts;
	}

	private static String text(Toast toast) {
		TextView view = toast.getView() == null ? null : firstTextView(toast.getView());
		return view == null ? null : view.getText().toString();
	}

	private static TextView firstTextView(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = firstTextView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
