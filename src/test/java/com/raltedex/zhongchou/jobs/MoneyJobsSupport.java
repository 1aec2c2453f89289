/*
 * Static helpers shared by the earnest-money and recharge job tests, built on MapiTestSupport's
 * open, rows and started. Screens open with an empty intent when they need no extras, and the
 * dialog helpers check the message before pressing and then drain the main looper, so the button's
 * work has run before the test goes on.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the earnest-money and recharge job tests share: opening screens, list rows, pulls, dialogs. */
abstract class MoneyJobsSupport extends MapiTestSupport {

	static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent());
	}

	/** Row i as the list would show it. */
	static View row(PullToRefreshListView list, int i) {
		// The row is built afresh from the adapter with no view to reuse, so it reflects the
		// adapter's current data.
		return rows(list).getView(i, null, list.getRefreshableView());
	}

	/** Checks the latest alert's message and presses its button (BUTTON_POSITIVE / BUTTON_NEGATIVE). */
	static void answerDialog(String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		// Idling after the click lets whatever the button posted finish before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void confirm(String message) {
		answerDialog(message, DialogInterface.BUTTON_POSITIVE);
	}

	/** The web page the screen opened: checks the page's title and returns its URL. */
	static String webPage(Activity a, String title) {
		Intent web = started(a, ProjectDetailWebviewActivity.class);
		assertEquals(title, web.getStringExtra("extra_title"));
		return web.getStringExtra("extra_url");
	}
}
