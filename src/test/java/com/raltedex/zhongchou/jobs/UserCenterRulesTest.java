/*
 * Drives the user-centre and security screens against the state kept by MapiTestSupport. Each test
 * edits the user row with user(...), logs in, and opens a screen through the helpers shared with
 * UserCenterJobsTest. It then checks the visible rows, the toasts, the started intents and the
 * stored row. Row edits made before loginAs shape what the screens read; the one made after it, in
 * the offline test, leaves the session the app holds out of step with the row. ProjectConfig is
 * reached through getInstance(), so a site mode set in one test stays set until siteModeBack puts
 * it back to 0.
 */
package com.raltedex.zhongchou.jobs;

import static com.raltedex.zhongchou.jobs.LoginJobsTest.codesSentTo;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.fromSecurity;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.security;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.userCentre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.BindEmailActivity;
import com.raltedex.zhongchou.BindPhoneActivity;
import com.raltedex.zhongchou.ChangeInfoActivity;
import com.raltedex.zhongchou.FinalDecisionActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.ModifyMobileActivity;
import com.raltedex.zhongchou.ModifyPayPasswordActivity;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.UcSavePwdActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the user-centre jobs rest on: which rows the site's mode and the trustee setting show,
 * what the security screen offers without a mobile and per certification state, the server's
 * checks of the codes and passwords, a user whose password changed elsewhere going offline, and a
 * profile saved without an area.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterRulesTest extends MapiTestSupport {

	/**
	 * Runs after every test so that mode 1 or 2 set by the site-mode test is not still set for the
	 * next test in the same process.
	 */
	@After
	public void siteModeBack() {
		ProjectConfig.getInstance().setMode(0);
	}

	@Test
	public void rowsFollowTheSiteModeAndTheTrusteeBinding() {
		// view_tg 2 and an acct_url on the row are what this test expects to show the third-party
		// bind row and to give its click a page to open.
		JSONObject row = user("test");
		row.put("view_tg", 2);
		row.put("acct_url", "http://service.example/mapi/unpaid.html");
		loginAs("test");
		// The mode is set before userCentre() builds the screen; under mode 1 the investment,
		// recommend and tg money rows are expected hidden and the support row shown.
		ProjectConfig.getInstance().setMode(1);
		MainActivity main = userCentre();
		View bind = main.findViewById(R.id.ll_bind_third);
		// Waits for the bind row to turn visible, the sign that the user-centre answer has been
		// applied, before any other row is read.
		idleUntil(() -> bind.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.frag_user_center_ll_investment_projects).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.frag_user_center_ll_recommend_projects).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.frag_user_center_ll_support_project).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ll_tg_money).getVisibility());
		bind.performClick();
		// The bind row opens the web view with the row's acct_url as extra_url, so the url set on
		// the row must come back unchanged.
		Intent web = started(main, ProjectDetailWebviewActivity.class);
		assertEquals("http://service.example/mapi/unpaid.html", web.getStringExtra("extra_url"));

		// A second centre is built under mode 2, where the expected rows swap: the support row is
		// hidden and the investment row shown.
		ProjectConfig.getInstance().setMode(2);
		MainActivity equityOnly = userCentre();
		assertEquals(View.GONE, equityOnly.findViewById(R.id.frag_user_center_ll_support_project).getVisibility());
		assertEquals(View.VISIBLE, equityOnly.findViewById(R.id.frag_user_center_ll_investment_projects).getVisibility());
	}

	@Test
	public void aPasswordChangedElsewhereTakesTheUserOffline() {
		loginAs("test");
		// The stored password changes after login, so the next user-centre request no longer
		// matches the row; the model is expected to be dropped, an offline toast shown and the
		// username left empty.
		user("test").put("user_pwd", "changed");
		MainActivity main = userCentre();
		// The cleared model in App is the signal that the offline handling has finished.
		idleUntil(() -> App.getInstance().getUcCenterModel() == null);
		assertEquals("您已经处于离线状态,请登录!", toasts().get(0));
		assertEquals("", text(main, R.id.frag_user_center_tv_username));
	}

	@Test
	public void aProfileWithoutAnAreaIsSavedWithoutOne() {
		JSONObject row = user("test");
		// Empty province and city make the form show its unset label; saving must keep province
		// empty instead of storing that label.
		row.put("province", "");
		row.put("city", "");
		loginAs("test");
		ChangeInfoActivity info = open(ChangeInfoActivity.class, null);
		assertEquals("未设置", text(info, R.id.act_changeinfo_tv_provinces));
		click(info, R.id.act_changeinfo_btn_confirm);
		idleUntil(() -> toasts().contains("资料保存成功"));
		assertEquals("", user("test").getString("province"));
	}

	@Test
	public void securityWithoutAMobileOrEmailOffersToBindThem() {
		JSONObject row = user("test");
		// With no mobile the pay-password row shows a prompt to bind a phone instead of its modify
		// link, and the identity link is hidden too.
		row.put("mobile", "");
		row.put("email", "");
		loginAs("test");
		SecurityInformationActivity security = security();
		assertEquals("亲!请先绑定手机号码!", text(security, R.id.tv_pay_password));
		assertEquals(View.GONE, security.findViewById(R.id.tv_pay_password_modify).getVisibility());
		assertEquals(View.GONE, security.findViewById(R.id.tv_autonym_modify).getVisibility());
		click(security, R.id.tv_mobile_modify);
		// Without a mobile the link opens BindPhoneActivity with no extra_model extra at all.
		assertFalse(started(security, BindPhoneActivity.class).hasExtra("extra_model"));
		click(security, R.id.tv_email_modify);
		started(security, BindEmailActivity.class);
	}

	@Test
	public void anIdentityUnderReviewOpensTheResultPage() {
		// Status 3 should show the under-review label and pass the same 3 to
		// FinalDecisionActivity; getIntExtra's default of 0 makes a missing extra fail the check.
		user("test").put("user_investor_status", 3);
		loginAs("test");
		SecurityInformationActivity security = security();
		assertEquals("认证审核中", text(security, R.id.tv_autonym_modify));
		click(security, R.id.tv_autonym_modify);
		assertEquals(3, started(security, FinalDecisionActivity.class).getIntExtra("extra_investor_status", 0));
	}

	@Test
	public void theServerChecksCodesNumbersAndPayPasswords() {
		loginAs("test");
		ModifyMobileActivity mobile = fromSecurity(R.id.tv_mobile_modify, ModifyMobileActivity.class);
		// A code is sent to the current number, 13800138000, and read back from the server's
		// sent-codes record, so the later submits carry a code that matches.
		click(mobile, R.id.btn_send_mobile_code);
		idleUntil(() -> codesSentTo(state(), "13800138000").size() == 1);
		String code = codesSentTo(state(), "13800138000").get(0).getString("code");
		// A matching code with a number already bound to another account is refused.
		type(mobile, R.id.et_mobile, "13900139000");
		type(mobile, R.id.et_mobile_code, code);
		click(mobile, R.id.btn_submit);
		idleUntil(() -> "该手机号已被其他账号绑定".equals(latestToast()));
		// A free number with a wrong code is refused as well, and the row keeps its original
		// mobile.
		type(mobile, R.id.et_mobile, "13812345678");
		type(mobile, R.id.et_mobile_code, "000000");
		click(mobile, R.id.btn_submit);
		idleUntil(() -> "验证码错误".equals(latestToast()));
		assertEquals("13800138000", user("test").getString("mobile"));

		ModifyPayPasswordActivity pay = fromSecurity(R.id.tv_pay_password_modify, ModifyPayPasswordActivity.class);
		// The two pay passwords differ in the last digit, so the refusal keeps the form open and
		// the stored pay password stays 123456.
		type(pay, R.id.et_paypassword, "888888");
		type(pay, R.id.et_paypassword_confirm, "888889");
		type(pay, R.id.et_mobile_code, code);
		click(pay, R.id.btn_submit);
		idleUntil(() -> "两次输入的支付密码不一致".equals(latestToast()));
		assertFalse(pay.isFinishing());
		assertEquals("123456", user("test").getString("paypassword"));
	}

	@Test
	public void theNewLoginPasswordMustDifferFromTheOldAndBeConfirmed() {
		loginAs("test");
		UcSavePwdActivity change = fromSecurity(R.id.tv_password_modify, UcSavePwdActivity.class);
		// The new password first equals the old one, which is refused; changing only the first new
		// field then leaves the two new fields unequal, which trips the second check.
		type(change, R.id.actPassword_edt_oldPassword, "123456");
		type(change, R.id.actPassword_edt_newPassword1, "123456");
		type(change, R.id.actPassword_edt_newPassword2, "123456");
		click(change, R.id.actPassword_btn_submit);
		assertEquals("旧密码和新密码输入不能一致", latestToast());
		type(change, R.id.actPassword_edt_newPassword1, "abc123");
		click(change, R.id.actPassword_btn_submit);
		assertEquals("两次新密码不一致", latestToast());
		// Neither refusal changes the stored login password.
		assertEquals("123456", user("test").getString("user_pwd"));
	}
}
