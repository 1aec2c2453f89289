/*
 * Drives the project screens under Robolectric against rows the test puts into the server tables
 * through state(). It checks three gates before a project can be started: a login, complete
 * security info and a bound custody account. It also checks that a submitted project (is_edit 0)
 * can be neither edited nor deleted, that another user's project cannot be opened, that deleting
 * the last row empties the list, and that "my projects" pages by ten. Each test logs in, seeds or
 * changes rows, opens a screen, then idles until a toast, dialog or row count shows up, so no
 * assertion runs ahead of the asynchronous request.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.InitiatesProjectsActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.UcAccountProjectListActivity;
import com.raltedex.zhongchou.Uc_account_editActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;

import mapi.MapiServer;
import mapi.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules the project jobs rest on: who may start a project (login, security info, custody
 * account), the server keeping a submitted project as it is, and the list's paging.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectRulesTest extends MoneyJobsSupport {

	/**
	 * Builds a deal owned by user 1 that opens now and ends one day (86400 seconds) later, is not
	 * yet in effect, and has the given is_edit. The tests treat 1 as an editable draft and 0 as a
	 * project already submitted for review. It returns the inserted row, and the tests read its
	 * "id" back from that row.
	 */
	private JSONObject project(String name, int isEdit) {
		JSONObject d = new JSONObject();
		d.put("type", 0);
		d.put("user_id", 1);
		d.put("name", name);
		d.put("limit_price", 8000);
		d.put("begin_time", State.now());
		d.put("end_time", State.now() + 86400);
		d.put("is_effect", 0);
		d.put("is_edit", isEdit);
		return state().insert("deals", d);
	}

	/** Opens the screen and waits for its gate dialog (a new one, not the loading spinner). */
	private static InitiatesProjectsActivity startProject() {
		// Remembering the previous dialog lets the wait ignore a gate dialog left over from an
		// earlier call in the same test. The ProgressDialog check skips the loading spinner that
		// shows before the real question.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		InitiatesProjectsActivity a = open(InitiatesProjectsActivity.class);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return a;
	}

	@Test
	public void startingAProjectNeedsALoginTheSecurityInfoAndABoundCustodyAccount() {
		// With the user-centre model cleared nobody is logged in, so the menu's start-project item
		// gives the log-in toast and starts LoginActivity instead of the project form.
		App.getInstance().clearUcCenterModel();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.frag_sliding_menu_starting_project).performClick();
		assertEquals("亲!先登录哦!", latestToast());
		started(main, LoginActivity.class);

		loginAs("test");
		// After logging in, the user still lacks complete security info. Confirming the dialog
		// starts SecurityInformationActivity, and the project screen stays open behind it.
		InitiatesProjectsActivity a = startProject();
		confirm("亲，您的安全信息还未完善，请先完善！");
		started(a, SecurityInformationActivity.class);
		assertFalse(a.isFinishing());

		// The row is changed in place, and the next request sees the change: investor status 1
		// passes the security gate, and view_tg 2 leads on to the custody-account question.
		JSONObject user = state().find("users", "user_name", "test");
		user.put("user_investor_status", 1);
		user.put("view_tg", 2);
		InitiatesProjectsActivity bind = startProject();
		confirm("您还未绑定资金托管账户，无法发起项目，现在去绑定？");
		// Confirming opens a web page titled for account binding, whose URL is the server's unpaid
		// placeholder page.
		assertEquals(MapiServer.UNPAID_URL, webPage(bind, "账号绑定"));
		InitiatesProjectsActivity declined = startProject();
		// Declining the binding finishes the screen, so without a bound account there is no way
		// into the project form.
		answerDialog("您还未绑定资金托管账户，无法发起项目，现在去绑定？", DialogInterface.BUTTON_NEGATIVE);
		assertTrue(declined.isFinishing());
	}

	@Test
	public void aSubmittedProjectCanNeitherBeEditedNorDeletedNorSomeoneElses() {
		loginAs("test");
		ProjectConfig.getInstance().setMode(0);
		JSONObject review = project("已提交的项目", 0);
		Uc_account_editActivity edit = open(Uc_account_editActivity.class,
				new Intent().putExtra("extra_id", review.getString("id")));
		idleUntil(() -> "项目已提交审核，不能修改".equals(latestToast()));
		// The server refused to load the submitted project, so the name field is never filled.
		assertEquals("", text(edit.getWindow().getDecorView(), R.id.et_name));
		open(Uc_account_editActivity.class, new Intent().putExtra("extra_id", "1")); // zhangsan's
		// Id 1 belongs to another user, and the server answers that the project does not exist.
		idleUntil(() -> "项目不存在".equals(latestToast()));

		JSONObject draft = project("草稿", 1);
		UcAccountProjectListActivity a = open(UcAccountProjectListActivity.class);
		PullToRefreshListView list = a.findViewById(R.id.list);
		// Four rows means the new draft plus the user's seeded projects; the draft is expected at
		// row 0.
		awaitRows(list, 4);
		View row = row(list, 0);
		// is_edit is flipped only after the row is shown. The delete must then be judged on the
		// server against the current row, not against the list's copy.
		draft.put("is_edit", 0); // submitted from another device meanwhile
		row.findViewById(R.id.tv_delete).performClick();
		confirm("确认删除吗？");
		idleUntil(() -> "项目已提交审核，不能删除".equals(latestToast()));
		// is_delete is still 0, which shows the server refused the delete instead of soft-deleting
		// the row.
		assertEquals(0, draft.getIntValue("is_delete"));
	}

	@Test
	public void deletingTheLastProjectEmptiesTheList() {
		loginAs("lisi");
		JSONObject draft = project("草稿", 1);
		// The draft is moved to user_id 3, the account logged in here, so the list holds exactly
		// this one row.
		draft.put("user_id", 3);
		PullToRefreshListView list = open(UcAccountProjectListActivity.class).findViewById(R.id.list);
		awaitRows(list, 1);
		row(list, 0).findViewById(R.id.tv_delete).performClick();
		confirm("确认删除吗？");
		// Deleting the only row reloads the list to zero rows, and the reload shows the no-data
		// toast.
		awaitRows(list, 0);
		assertEquals("未找到数据!", latestToast());
	}

	@Test
	public void myProjectsPageTenAtATime() {
		loginAs("test");
		// Eleven drafts on top of the user's seeded projects give more than one page. Page one
		// holds ten rows, newest first, so 草稿10 leads.
		for (int i = 0; i < 11; i++) {
			project("草稿" + i, 1);
		}
		PullToRefreshListView list = open(UcAccountProjectListActivity.class).findViewById(R.id.list);
		awaitRows(list, 10);
		assertEquals("草稿10", text(row(list, 0), R.id.item_uc_account_project_tv_title));
		pull(list, true);
		// Pulling up appends page two: 13 rows means three more, with a seeded project at row 12.
		awaitRows(list, 13);
		assertEquals("独立音乐人专辑《远方》", text(row(list, 12), R.id.item_uc_account_project_tv_title));
		// Deal 32 is expected to be the top draft, because after the reload 草稿9 leads. A pull-down
		// fetches page one again and replaces the rows instead of appending, so the count drops
		// back to 10.
		state().byId("deals", 32).put("is_delete", 1);
		pull(list, false);
		idleUntil(() -> !list.isRefreshing() && "草稿9".equals(text(row(list, 0), R.id.item_uc_account_project_tv_title)));
		assertEquals(10, rows(list).getCount());
	}
}
