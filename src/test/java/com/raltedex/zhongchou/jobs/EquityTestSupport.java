/*
 * Shared steps of the equity tests, built on MapiTestSupport's state(), toasts() and idleUntil.
 * Screens are built with the extras their openers pass. Taps wait until the app has visibly
 * answered with a new toast, a new dialog or a started screen, and no progress dialog is showing.
 * The investment, earnest-money and approved-lead rows are read from and written to the server
 * state, so a test can set up what the server should find before it taps.
 */
package com.raltedex.zhongchou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.example.view.ExpandTabView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.ProjectFollowActEnquiry_info_listModel;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the equity tests: opening screens as their openers do, tapping, reading what the
 * screen and the dialogs show, and the server's investment rows.
 */
public abstract class EquityTestSupport extends MapiTestSupport {

	/** Starts an activity with the extras its opener passes and waits for its first answer. */
	protected static <T extends Activity> T open(Class<T> type, String key, String value) {
		// A fresh intent every time. A null key means the activity gets no extras at all.
		Intent intent = new Intent();
		if (key != null) {
			intent.putExtra(key, value);
		}
		// setup() takes the activity through create, start and resume, so its first requests have
		// been sent before this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The equity detail of a deal once its summary is shown. */
	protected static EquityDetailActivity openDetail(String dealId) {
		EquityDetailActivity detail = open(EquityDetailActivity.class, "extra_id", dealId);
		// The project-name view only exists once the deal summary has loaded, so waiting on it
		// means the detail is ready for taps.
		idleUntil(() -> detail.findViewById(R.id.frag_equity_detail_up_tv_project_name) != null);
		return detail;
	}

	/** Taps a view and waits until the app has toasted, shown a dialog or started a screen. */
	protected static void tap(Activity activity, View view) {
		// The toast count and the latest dialog are captured before the click. The wait below can
		// then tell a new toast or a new dialog from the ones already there.
		int toasts = toasts().size();
		Dialog dialog = ShadowDialog.getLatestDialog();
		view.performClick();
		// Done only when no progress dialog is showing as the latest dialog, and the app has
		// toasted, replaced the latest dialog or started an activity.
		idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing())
				&& (toasts().size() > toasts || ShadowDialog.getLatestDialog() != dialog
						|| shadowOf(activity).peekNextStartedActivity() != null));
	}

	/** Taps the view in the latest dialog and waits for what follows. */
	protected static void tapInDialog(Activity activity, int id) {
		// The latest dialog is read at call time, so this must come after the dialog the caller
		// means has been shown.
		tap(activity, ShadowDialog.getLatestDialog().findViewById(id));
	}

	protected static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	protected static String dialogText() {
		// All texts of the dialog joined by spaces, so a contains() check matches a phrase
		// wherever it sits in the layout.
		return String.join(" ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}

	/**
	 * Returns the first row for the user, deal and type (1 lead, 0 follow in these tests), or null
	 * when there is none. The scan holds state()'s monitor.
	 */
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
		// One money_freeze row with status 1 for the user and deal.
		JSONObject row = new JSONObject();
		row.put("user_id", state().find("users", "user_name", userName).get("id"));
		row.put("deal_id", dealId);
		row.put("status", 1);
		state().insert("money_freeze", row);
	}

	/** An approved lead application of the user for the deal. */
	protected void approvedLeader(String userName, int dealId) {
		// Status 1 with money 0, so the lead flow treats the user as approved but not yet
		// invested.
		JSONObject row = new JSONObject();
		row.put("user_id", state().find("users", "user_name", userName).get("id"));
		row.put("deal_id", dealId);
		row.put("type", 1);
		row.put("status", 1);
		row.put("money", 0);
		state().insert("equity_investments", row);
	}

	/** The rows of the equity list shown in MainActivity. */
	protected static ListView equityRows(Activity main) {
		// The list view is looked up only after it exists, and the inner ListView is returned for
		// its adapter.
		idleUntil(() -> main.findViewById(R.id.list) != null);
		return ((PullToRefreshListView) main.findViewById(R.id.list)).getRefreshableView();
	}

	/** The deal names of the list's rows, as the rows show them. */
	protected static List<String> dealNames(ListView rows) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Only items of the deal model count, so headers and other rows are skipped.
			if (rows.getAdapter().getItem(i) instanceof Deal_listModel) {
				names.add(text(rows.getAdapter().getView(i, null, rows), R.id.project_listitem_tv_name));
			}
		}
		return names;
	}

	/** The investor names of the follow list's rows, as the rows show them. */
	protected static List<String> followRows(ListView rows) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Only follow-enquiry items count. The name is taken from the view the adapter builds
			// for the row.
			if (rows.getAdapter().getItem(i) instanceof ProjectFollowActEnquiry_info_listModel) {
				names.add(text(rows.getAdapter().getView(i, null, rows), R.id.item_project_follow_tv_to_vote_for));
			}
		}
		return names;
	}

	/** Taps the data row (headers skipped) and waits for what it starts. */
	protected static void tapRow(ListView rows, int row) {
		// Data rows sit after the headers. For example, with 1 header, row 0 is clicked at
		// position 1.
		int position = rows.getHeaderViewsCount() + row;
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, rows.getItemIdAtPosition(position));
		// The started activity is looked up on the list's own activity.
		idleUntil(() -> shadowOf((Activity) rows.getContext()).peekNextStartedActivity() != null);
	}

	/** Opens the drop-down of a filter tab and picks one of its entries. */
	protected static void pickFromTab(Activity activity, int tab, int entry) {
		// The first ExpandTabView found in the window, depth first.
		ExpandTabView tabs = find(activity.getWindow().getDecorView(), ExpandTabView.class);
		tabs.getChildAt(tab).performClick();
		// The entries are the ListView in the most recent popup window, so the tab click must have
		// opened it.
		ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
		// No row view is passed; only the position and id reach the listener.
		list.performItemClick(null, entry, entry);
	}

	/** Scrolls the list to its end, drags it up and lets go, as a user loading the next page does. */
	protected static void pullUp(Activity activity, int id) {
		PullToRefreshListView view = (PullToRefreshListView) activity.findViewById(id);
		int toasts = toasts().size();
		pull(view, true);
		// A page that ends in a toast, such as "no more data", still ends the wait.
		idleUntil(() -> toasts().size() > toasts || !view.isRefreshing());
	}

	@SuppressWarnings("unchecked")
	protected static <V extends View> V find(View root, Class<V> type) {
		if (type.isInstance(root)) {
			return (V) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				V found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The category box labelled name. */
	protected static CheckBox box(View root, String name) {
		// Every child of root is cast to CheckBox, so root must hold only boxes.
		for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			CheckBox box = (CheckBox) ((ViewGroup) root).getChildAt(i);
			if (box.getText().toString().equals(name)) {
				return box;
			}
		}
		// A missing label fails the test rather than returning null.
		throw new AssertionError("no box " + name);
	}

	/** A lead-investor resume of the 100 characters the forms ask for. */
	protected static String resume() {
		StringBuilder b = new StringBuilder();
		// Whole sentences are appended until there are at least 100 characters. The sentence is 27
		// characters, so four copies give 108.
		while (b.length() < 100) {
			b.append("十年消费行业投资经验，帮助团队完善治理并对接后续融资。");
		}
		return b.toString();
	}
}
