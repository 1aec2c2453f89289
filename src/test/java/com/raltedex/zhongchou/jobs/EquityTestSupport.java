package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.fragment.EquityDetailUpFragment;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the equity tests: opening screens as their openers do, tapping, reading what the
 * screen and the dialogs show, and the server's investment rows.
 */
public abstract class EquityTestSupport extends MapiTestSupport {

	/** Starts an activity with the extras its opener passes and waits for its first answer. */
	protected static <T extends Activity> T open(Class<T> type, String key, String value) {
		Intent intent = new Intent();
		if (key != null) {
			intent.putExtra(key, value);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The equity detail of a deal once its summary is shown. */
	protected static EquityDetailActivity openDetail(String dealId) {
		EquityDetailActivity detail = open(EquityDetailActivity.class, "extra_id", dealId);
		idleUntil(() -> detail.findViewById(R.id.frag_equity_detail_up_tv_project_name) != null);
		return detail;
	}

	/** Taps a view and waits until the app has toasted, shown a dialog or started a screen. */
	protected static void tap(Activity activity, View view) {
		int toasts = toasts().size();
		Dialog dialog = ShadowDialog.getLatestDialog();
		view.performClick();
		idleUntil(() -> toasts().size() > toasts || ShadowDialog.getLatestDialog() != dialog
				|| shadowOf(activity).peekNextStartedActivity() != null);
	}

	/** Taps the view in the latest dialog and waits for what follows. */
	protected static void tapInDialog(Activity activity, int id) {
		tap(activity, ShadowDialog.getLatestDialog().findViewById(id));
	}

	protected static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Every text of a view tree (a dialog's or a screen's), in order. */
	protected static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	protected static String dialogText() {
		return String.join(" ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}

	/** The screen the activity started last, checked and consumed. */
	protected static Intent started(Activity activity, Class<?> type) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull("a screen was started", next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	protected JSONObject investment(String userName, int dealId, int type) {
		synchronized (state()) {
			Object userId = state().find("users", "user_name", userName).get("id");
			for (JSONObject row : state().table("equity_investments")) {
				if (row.getIntValue("deal_id") == dealId && row.getIntValue("type") == type
						&& String.valueOf(userId).equals(row.getString("user_id"))) {
					return row;
				}
			}
			return null;
		}
	}

	/** Earnest money frozen for the user and deal, as the earnest payment leaves it. */
	protected void earnestPaid(String userName, int dealId) {
		JSONObject row = new JSONObject();
		row.put("user_id", state().find("users", "user_name", userName).get("id"));
		row.put("deal_id", dealId);
		row.put("status", 1);
		state().insert("money_freeze", row);
	}

	/** An approved lead application of the user for the deal. */
	protected void approvedLeader(String userName, int dealId) {
		JSONObject row = new JSONObject();
		row.put("user_id", state().find("users", "user_name", userName).get("id"));
		row.put("deal_id", dealId);
		row.put("type", 1);
		row.put("status", 1);
		row.put("money", 0);
		state().insert("equity_investments", row);
	}

	protected static EquityDetailUpFragment summary(EquityDetailActivity detail) {
		return (EquityDetailUpFragment) detail.getSupportFragmentManager().findFragmentById(R.id.act_equity_detail_fl_up);
	}
}
