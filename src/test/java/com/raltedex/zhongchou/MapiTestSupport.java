/*
 * Gives Robolectric tests a running local API server and the steps they need to drive the app's
 * screens against it. Before each test, startMapi starts a server on a free port and routes the
 * app's HTTP through it. After each test, stopMapi drains pending requests and detaches every
 * opened screen from the process-wide singletons, so one test leaves nothing behind for the next.
 * Because the main looper is paused, every helper that triggers work runs the looper itself,
 * directly or through idleUntil or settle. The shared server state is the one object that both the
 * test thread and the server's threads touch, so callers lock it before reading or changing its
 * tables.
 */
package com.raltedex.zhongchou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.login.ActivityStack;
import com.raltedex.zhongchou.login.HttpUtilsHolder;
import com.raltedex.zhongchou.login.RequestListener;
import com.raltedex.zhongchou.network.NetworkStateListener;
import com.raltedex.zhongchou.network.TANetworkStateReceiver;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;

import com.lidroid.xutils.HttpUtils;

import de.greenrobot.event.EventBus;

import mapi.MapiServer;
import mapi.State;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that run the app against the API replacement (stubs/mapi): each test gets a
 * fresh server with the seed state, reached through the proxy settings; idleUntil runs the paused
 * main looper until an answer has arrived; latestToast/toasts read what the app toasted. The other
 * helpers are the steps the job tests share: the start data, opening screens, typing and tapping,
 * reading texts and list rows, pulling a list.
 */
public abstract class MapiTestSupport {

	/**
	 * Created anew for every test by startMapi; stopMapi stops it.
	 */
	protected MapiServer server;

	@Before
	public void startMapi() throws IOException {
		// Port 0 lets the system pick a free port, so parallel or repeated runs do not collide.
		server = MapiServer.start(0);
		server.useAsProxy();
	}

	@After
	public void stopMapi() throws InterruptedException, ReflectiveOperationException {
		server.stop();
		// requests still in flight now fail at once: wait for them, so that their callbacks run in this
		// test and not in the next one's set-up, on screens whose application is gone
		ThreadPoolExecutor requests = requestThreads();
		// Runs at least 5 rounds of about 20 ms each. It then keeps going, up to 500 rounds (about
		// 10 s), while the request pool still has active or queued tasks. Every round also runs
		// the main looper, so callbacks that were posted get delivered here.
		for (int i = 0; i < 5 || i < 500 && (requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One final idle delivers whatever the last request posted after the loop's last check.
		shadowOf(Looper.getMainLooper()).idle();
		// the screens a test opened are never destroyed, so they stay subscribed to the app-wide
		// EventBus, network listeners and activity stack that the next test in this JVM shares; and
		// their countdown timers tick on, so their windows go, lest a tick lay one out in the next
		// test's set-up
		for (Activity activity; (activity = ActivityStack.getInstance().currentActivity()) != null;) {
			release(activity);
			View window = activity.getWindow().peekDecorView();
			// removeViewImmediate is given only a decor view that was attached; a window that
			// never attached is skipped.
			if (window != null && window.isAttachedToWindow()) {
				activity.getWindowManager().removeViewImmediate(window);
			}
			if (activity instanceof FragmentActivity) {
				// Fragments subscribe to the same shared buses, so each fragment is released along
				// with its activity.
				for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
					release(fragment);
				}
			}
			ActivityStack.getInstance().removeActivity(activity);
		}
	}

	/** The threads of the app's shared HttpUtils (the xUtils stand-in keeps them private). */
	private static ThreadPoolExecutor requestThreads() throws ReflectiveOperationException {
		// Reads the private field named executor by reflection. If that field were renamed or
		// retyped, this would throw, and every test's tear-down would fail.
		Field executor = HttpUtils.class.getDeclaredField("executor");
		executor.setAccessible(true);
		return (ThreadPoolExecutor) executor.get(HttpUtilsHolder.getHttpUtils());
	}

	/**
	 * Unregisters a screen from the default EventBus if it is registered, and removes it from the
	 * network receiver's listeners if it implements the listener interface. Either step alone
	 * leaves the other subscription in place.
	 */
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
		// The row comes from the server's seed state, so the user must exist there.
		JSONObject row = state().find("users", "user_name", userName);
		UcCenterActModel user = JSON.parseObject(row.toJSONString(), UcCenterActModel.class);
		// The password is copied from the row after parsing, so the model carries the stored
		// password.
		user.setUser_pwd(row.getString("user_pwd"));
		App.getInstance().setUcCenterModel(user);
		return user;
	}

	/** Sleeps 20 ms and runs the main looper until done is true; fails after about 10 s. */
	public static void idleUntil(BooleanSupplier done) {
		// Idles first and checks after, so work that is already queued gets a chance to run before
		// the first check. 500 rounds of 20 ms sleep put the limit at about 10 s, not counting the
		// time spent idling.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt becomes a test failure rather than a checked exception, so callers
				// can pass a plain lambda.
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
		// Custom toast views are searched for their first TextView. Only when there is none does
		// the method fall back to the text Robolectric recorded for a standard toast.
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
		// A toast with no view, or a view tree with no TextView, yields null.
		TextView view = toast.getView() == null ? null : firstTextView(toast.getView());
		return view == null ? null : view.getText().toString();
	}

	/**
	 * Depth-first and in child order, so the TextView that appears first in the tree wins.
	 */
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

	/** A seed or created user's row, by user name. */
	protected JSONObject user(String name) {
		// Locked so the lookup does not run while a server thread is changing the users table.
		synchronized (state()) {
			return state().find("users", "user_name", name);
		}
	}

	/** The site settings as the app loads them at start. */
	protected static void loadInit() {
		// A one-element array, because the anonymous listener can only capture an effectively
		// final variable. Its element can still be set from onFinish.
		final boolean[] done = { false };
		ActRequests.requestInit(new RequestListener<InitActModel>() {
			@Override
			public void onFinish() {
				done[0] = true;
			}
		});
		// Returns once the request has finished, whether it succeeded or not, because the flag is
		// set in onFinish.
		idleUntil(() -> done[0]);
	}

	/** The filter list as the app loads it at start. */
	protected static void loadFilterList() {
		final boolean[] done = { false };
		ActRequests.requestInitFilterList(new RequestListener<Init_filter_listActModel>() {
			@Override
			public void onFinish() {
				done[0] = true;
			}
		});
		idleUntil(() -> done[0]);
	}

	/** Runs the main looper for a second of app time (layout, animations). */
	protected static void settle() {
		// Advances the paused looper's clock by one second, which runs delayed posts such as
		// animation frames and timers that fall within that second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, post-create, resume and making it
		// visible, so views are laid out before the test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The screen the activity started last, checked and consumed. */
	protected static Intent started(Activity activity, Class<?> type) {
		// getNextStartedActivity removes the intent it returns, so a second call sees the next
		// start or null.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull("a screen was started", next);
		// Only the target class name is compared; the intent's extras are left for the caller to
		// check.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The activity the given one started last, created from that intent. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		return open(type, started(from, type));
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps the view and runs the looper. */
	protected static void click(Activity a, int id) {
		// Idling after the click runs whatever the click posted to the main thread.
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the first view under the screen showing this text (or its nearest clickable parent). */
	protected static void clickText(Activity activity, String text) {
		clickText(activity.getWindow().getDecorView(), text);
	}

	protected static void clickText(View root, String text) {
		View view = find(root, text);
		// Walks up from the matched text to its nearest clickable ancestor, as a tap would reach a
		// row whose label is not clickable itself. A tree with no clickable ancestor would
		// eventually cast the view root's parent, which is not a View.
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first text view under the view that shows this text, or null. */
	protected static View find(View view, String text) {
		// The match must be exact and is case-sensitive.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts of the shown text views under the view, in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// A view that is INVISIBLE or GONE hides its whole subtree, so texts under it are left out
		// even if they are set VISIBLE themselves.
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/** The rows of a pull-to-refresh list (its adapter without the loading header and footer). */
	protected static ListAdapter rows(PullToRefreshListView list) {
		// The pull-to-refresh list wraps the app's adapter with its header and footer, so counts
		// taken from the wrapped adapter are data rows only.
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	/** Runs the looper until the list has stopped refreshing with count rows. */
	protected static void awaitRows(PullToRefreshListView list, int count) {
		// Both parts are needed: the row count alone can match before the refresh has ended, and
		// the end of a refresh alone can come before the rows are updated.
		idleUntil(() -> !list.isRefreshing() && rows(list).getCount() == count);
	}

	/** Scrolls the list to its top or end, drags it on down (from the top) or up (at the end), lets go and runs the looper. */
	protected static void pull(PullToRefreshListView view, boolean up) {
		ListView list = view.getRefreshableView();
		// canScrollList(1) means there is more below. An upward pull first scrolls to the end, and
		// a downward pull first scrolls to the top. The 50 ms idle lets each scroll lay out before
		// the next check.
		while (list.canScrollList(up ? 1 : -1)) {
			list.scrollListBy(up ? list.getHeight() : -list.getHeight());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		long t = SystemClock.uptimeMillis();
		// Starts at the view's centre and moves one eighth of its height per step. For a height of
		// 800 the step is 100, so six steps drag the finger 600 px: to y 1000 when pulling down,
		// or to y -200 when pulling up.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f, step = (up ? -1 : 1) * view.getHeight() / 8f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 6; i++) {
			// All events share the down time t and are spaced 10 ms apart, so the gesture reads as
			// one continuous drag.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y + 6 * step, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger drag at the list's top (pull down) or, scrolled to its end, upwards (pull up). */
	protected static void drag(PullToRefreshListView list, boolean down) {
		ListView lv = list.getRefreshableView();
		if (down) {
			// Unlike pull, which scrolls in steps, this jumps straight to the first row. For the
			// upward case it scrolls a page at a time, at most 30 pages, until the last row is
			// visible.
			lv.setSelection(0);
		} else {
			for (int i = 0; i < 30 && lv.getLastVisiblePosition() < lv.getCount() - 1; i++) {
				lv.scrollListBy(lv.getHeight());
				settle();
			}
		}
		settle();
		// Fixed coordinates: the finger moves 600 px in ten steps of 60, from y 200 to y 800 for a
		// downward drag or the reverse for an upward one, and is lifted at 120 ms.
		int from = down ? 200 : 800;
		int to = down ? 800 : 200;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, from, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300, from + (to - from) * i / 10, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 300, to, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
