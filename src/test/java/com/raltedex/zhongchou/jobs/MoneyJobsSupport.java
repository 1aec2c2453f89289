package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the earnest-money and recharge job tests share: opening screens, list rows, pulls, dialogs. */
abstract class MoneyJobsSupport extends MapiTestSupport {

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent());
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The rows of a pull-to-refresh list (its adapter without the loading header and footer). */
	static ListAdapter rows(PullToRefreshListView list) {
		return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	/** Row i as the list would show it. */
	static View row(PullToRefreshListView list, int i) {
		return rows(list).getView(i, null, list.getRefreshableView());
	}

	/** Runs the looper until the list has stopped refreshing with count rows. */
	static void awaitRows(PullToRefreshListView list, int count) {
		idleUntil(() -> !list.isRefreshing() && rows(list).getCount() == count);
	}

	/** Scrolls the list to its top or end, drags it on down (from the top) or up (at the end) and lets go. */
	static void pull(PullToRefreshListView view, boolean up) {
		ListView list = view.getRefreshableView();
		while (list.canScrollList(up ? 1 : -1)) {
			list.scrollListBy(up ? list.getHeight() : -list.getHeight());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f, step = (up ? -1 : 1) * view.getHeight() / 8f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 6; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y + 6 * step, 0));
	}

	/** Checks the latest alert's message and presses its button (BUTTON_POSITIVE / BUTTON_NEGATIVE). */
	static void answerDialog(String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void confirm(String message) {
		answerDialog(message, DialogInterface.BUTTON_POSITIVE);
	}

	/** The activity the screen started next, checked to be of that type. */
	static Intent started(Activity a, Class<? extends Activity> type) {
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The web page the screen opened: checks the page's title and returns its URL. */
	static String webPage(Activity a, String title) {
		Intent web = started(a, ProjectDetailWebviewActivity.class);
		assertEquals(title, web.getStringExtra("extra_title"));
		return web.getStringExtra("extra_url");
	}
}
