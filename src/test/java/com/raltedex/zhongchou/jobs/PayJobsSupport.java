/*
 * Helpers that the pay and order tests share, on top of MoneyJobsSupport. act posts a request
 * straight to the API replacement and parses its JSON. The other helpers read state() or drive
 * Robolectric's dialogs and started intents. The dialog helpers always act on ShadowDialog's
 * latest dialog, so callers wait with awaitAlert or idleRequests before tapping.
 */
package com.raltedex.zhongchou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mapi.MapiServer;

import org.robolectric.shadows.ShadowDialog;

/** What the pay and order job tests share: acts, typing and tapping, the app's alerts, the logs. */
abstract class PayJobsSupport extends MoneyJobsSupport {

	/** An act answered by the API replacement, as the app posts it (the query in the URL). */
	static JSONObject act(String query) throws IOException {
		// r_type=1 always comes first, followed by the caller's query; the parameters travel in
		// the URL and the POST has no body.
		HttpURLConnection c = (HttpURLConnection) new URL(MapiServer.BASE + "index.php?r_type=1&" + query).openConnection();
		c.setRequestMethod("POST");
		// getInputStream throws IOException on an error status, so a failing act surfaces as an
		// exception; the body is read whole and decoded as UTF-8 before parsing.
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
		}
	}

	static String credentials(String name) throws IOException {
		// The name is URL-encoded so that non-ASCII user names work; every user has the same
		// password here.
		return "email=" + URLEncoder.encode(name, "UTF-8") + "&pwd=123456";
	}

	JSONObject row(String table, int id) {
		return state().byId(table, id);
	}

	/** Runs the looper until n requests that show the progress dialog have been answered. */
	static void idleRequests(int n) {
		// getShownDialogs counts every progress dialog since the test began, not since this call,
		// so n must include requests made earlier; the wait also requires that none is still
		// showing.
		idleUntil(() -> {
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			return shown.stream().filter(d -> d instanceof ProgressDialog).count() >= n
					&& shown.stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
		});
	}

	List<JSONObject> logs(String table, int userId) {
		return state().filter(table, l -> l.getIntValue("user_id") == userId);
	}

	/** The user's newest entry of a log. */
	JSONObject lastLog(String table, int userId) {
		List<JSONObject> rows = logs(table, userId);
		// Takes the last entry in the order state().filter returns; throws
		// IndexOutOfBoundsException if the user has no entries.
		return rows.get(rows.size() - 1);
	}

	/** Waits for the app's alert (CustomDialog) and returns its text. */
	static String awaitAlert() {
		// Also waits for the content view, so only a dialog that carries it counts as the alert.
		idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
	}

	/** Taps the confirm of the app's alert (CustomDialog). */
	static void confirmAlert() {
		// Does not wait; call it after awaitAlert so the latest dialog is the alert.
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.confirm).performClick();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** The first radio group a screen built into the container. */
	static RadioGroup radios(Activity a, int containerId) {
		// Throws ClassCastException if the container's first child is not a RadioGroup.
		return (RadioGroup) ((ViewGroup) a.findViewById(containerId)).getChildAt(0);
	}
}
