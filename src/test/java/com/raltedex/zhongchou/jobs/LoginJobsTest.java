/*
 * Drives each account job end to end through real activities under Robolectric, reading and
 * editing the server's state between steps through the support class. Each test builds its
 * screens, types and clicks, then waits with idleUntil for the asynchronous answer before
 * asserting on toasts, finishing flags, the App's stored user and the server's stored rows.
 * Screens opened for a result are rebuilt from the captured intent, and their result is replayed
 * by hand with receiveResult so the caller's reaction is exercised too. The static helpers at the
 * end walk view trees and read the verify_codes table, so a test can type the code that was really
 * issued.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.BindEmailActivity;
import com.raltedex.zhongchou.BindPhoneActivity;
import com.raltedex.zhongchou.InitActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.RegisterActivity;
import com.raltedex.zhongchou.SaveResetPwdActivity;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.model.act.UcCenterActModel;

import java.util.List;

import mapi.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The login jobs: log in, register, reset a forgotten password, bind a mobile, bind an email,
 * each against the API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends MapiTestSupport {

	/**
	 * Clearing the stored user before every test means each one starts logged out, whatever an
	 * earlier test in the same process left behind.
	 */
	@Before
	public void loggedOut() {
		App.getInstance().clearUcCenterModel();
	}

	@Test
	public void logInFromTheMenuShowsTheUserInTheMenuHeader() {
		// setup() runs create, start and resume, so the sliding menu and its header exist before
		// anything is searched.
		ActivityController<MainActivity> opener = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = opener.get();
		// Runs the main looper's pending tasks so work posted during setup has finished before the
		// menu rows are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		TextView header = main.findViewById(R.id.frag_sliding_menu_left_login_state);
		// The menu row is found by its title text, and the click goes to the nearest clickable
		// ancestor because the title view itself may not take clicks.
		clickable(withText(main.findViewById(R.id.view_sliding_menu_left_frame_menu_container), R.id.view_simple_menu_item_new_txt_title, "登录注册")).performClick();
		LoginActivity login = next(main, LoginActivity.class);

		// An empty user name is refused locally: the field's hint turns red and the screen stays
		// open, with no server answer to wait for.
		click(login, R.id.act_login_btn_login);
		EditText name = login.findViewById(R.id.act_login_et_username);
		assertEquals(Color.RED, name.getCurrentHintTextColor());
		assertFalse(login.isFinishing());

		type(login, R.id.act_login_et_username, "test");
		type(login, R.id.act_login_et_password, "wrong");
		click(login, R.id.act_login_btn_login);
		// The wrong password is refused by the server, so the test waits for the error toast
		// instead of asserting right after the click.
		idleUntil(() -> "密码错误".equals(latestToast()));
		assertFalse(login.isFinishing());

		type(login, R.id.act_login_et_password, "123456");
		click(login, R.id.act_login_btn_login);
		// The login screen finishing is the success signal; only after it is the App's user model
		// read.
		idleUntil(login::isFinishing);
		UcCenterActModel user = App.getInstance().getUcCenterModel();
		assertEquals("test", user.getUser_name());
		assertEquals("123456", user.getUser_pwd());
		assertTrue(toasts().contains("登录成功"));
		// Pausing and resuming the main screen is what makes the header show the new login in this
		// test.
		opener.pause().resume();
		assertEquals("test,欢迎您!", header.getText().toString());
	}

	@Test
	public void registerWithAMobileCodeLogsTheNewUserInAndClosesBothScreens() {
		// user_verify 2 must be in the site data before the start screen reads init; with it the
		// register screen hides the email area, as asserted below.
		state().site().put("user_verify", 2);
		Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
		// The start screen has finished with init once it has started its next activity.
		idleUntil(() -> shadowOf(init).getNextStartedActivity() != null);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.act_login_tv_reg);
		// The register screen is built from the intent the login screen started for a result, so
		// it carries the extras the login screen set.
		Intent opened = shadowOf(login).getNextStartedActivityForResult().intent;
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();
		assertEquals(View.GONE, reg.findViewById(R.id.ll_emailArea).getVisibility());

		type(reg, R.id.act_register_et_mobile, "13812345678");
		click(reg, R.id.act_register_btn_send_mobile_code);
		TextView send = reg.findViewById(R.id.act_register_btn_send_mobile_code);
		// The send button turns disabled once the code request has been answered, which is the
		// sign that a code now sits in verify_codes.
		idleUntil(() -> !send.isEnabled());
		type(reg, R.id.act_register_et_username, "newbie");
		type(reg, R.id.act_register_et_user_pwd, "abc123");
		type(reg, R.id.act_register_et_user_pwd_confirm, "abc124");
		click(reg, R.id.act_register_btn_register);
		// A mismatched confirmation is reported through the confirm field's hint and sends
		// nothing.
		assertEquals("两次输入密码不一致",
				((EditText) reg.findViewById(R.id.act_register_et_user_pwd_confirm)).getHint().toString());

		type(reg, R.id.act_register_et_user_pwd_confirm, "abc123");
		// sentCode reads the code the server stored for this number, so the correct one is typed.
		type(reg, R.id.act_register_et_mobile_code, sentCode("13812345678"));
		click(reg, R.id.act_register_btn_register);
		idleUntil(reg::isFinishing);
		// Result code 1 is what the login screen is handed below.
		assertEquals(1, shadowOf(reg).getResultCode());
		assertEquals("abc123", App.getInstance().getUcCenterModel().getUser_pwd());
		assertEquals("13812345678", user("newbie").getString("mobile"));
		// Separately built activities do not pass results to each other, so the result is replayed
		// on the login screen, which then finishes as well.
		shadowOf(login).receiveResult(opened, 1, null);
		assertTrue(login.isFinishing());
	}

	@Test
	public void resetForgottenPasswordThenOnlyTheNewOneLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.act_login_tv_forget);
		SaveResetPwdActivity reset = next(login, SaveResetPwdActivity.class);
		type(reset, R.id.act_save_reset_pwd_et_mobile, "13800138000");
		click(reset, R.id.act_save_reset_pwd_btn_send_mobile_code);
		TextView send = reset.findViewById(R.id.act_save_reset_pwd_btn_send_mobile_code);
		idleUntil(() -> !send.isEnabled());
		type(reset, R.id.act_save_reset_pwd_et_user_pwd, "654321");
		type(reset, R.id.act_save_reset_pwd_et_user_pwd_confirm, "654321");
		// Any code other than the stored one is refused with the wrong-code toast, and the reset
		// screen stays open.
		type(reset, R.id.act_save_reset_pwd_et_mobile_code, "000000");
		click(reset, R.id.act_save_reset_pwd_btn_submit);
		idleUntil(() -> "验证码错误".equals(latestToast()));
		assertFalse(reset.isFinishing());

		type(reset, R.id.act_save_reset_pwd_et_mobile_code, sentCode("13800138000"));
		click(reset, R.id.act_save_reset_pwd_btn_submit);
		idleUntil(reset::isFinishing);
		// The reset is found by mobile; the test expects the account named test to own 13800138000
		// and checks its stored password.
		assertEquals("654321", user("test").getString("user_pwd"));

		// The login screen built at the start is still alive under the reset screen and is reused
		// here.
		type(login, R.id.act_login_et_username, "test");
		type(login, R.id.act_login_et_password, "123456");
		click(login, R.id.act_login_btn_login);
		// The old password now fails, showing the reset replaced it.
		idleUntil(() -> "密码错误".equals(latestToast()));
		type(login, R.id.act_login_et_password, "654321");
		click(login, R.id.act_login_btn_login);
		idleUntil(login::isFinishing);
		assertEquals("654321", App.getInstance().getUcCenterModel().getUser_pwd());
	}

	@Test
	public void bindAMobileWithItsCode() {
		// Blanking the stored mobile makes the security screen show it unbound and makes the pay
		// password row ask for a mobile first.
		user("test").put("mobile", "");
		loginAs("test");
		SecurityInformationActivity security = UserCenterJobsTest.security();
		assertEquals("未绑定", text(security, R.id.tv_mobile));
		assertEquals("亲!请先绑定手机号码!", text(security, R.id.tv_pay_password));
		BindPhoneActivity bind = fromSecurity(security, R.id.tv_mobile_modify, BindPhoneActivity.class);
		type(bind, R.id.act_bind_phone_et_mobile, "13812345678");
		click(bind, R.id.act_bind_phone_btn_send_mobile_code);
		TextView send = bind.findViewById(R.id.act_bind_phone_btn_send_mobile_code);
		idleUntil(() -> !send.isEnabled());
		type(bind, R.id.act_bind_phone_et_mobile_code, "000000");
		click(bind, R.id.act_bind_phone_btn_bind);
		idleUntil(() -> "验证码错误".equals(latestToast()));
		// After the refused code the stored mobile is still empty, so a failed bind changes
		// nothing on the server.
		assertEquals("", user("test").getString("mobile"));

		type(bind, R.id.act_bind_phone_et_mobile_code, sentCode("13812345678"));
		click(bind, R.id.act_bind_phone_btn_bind);
		idleUntil(bind::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
		assertEquals("13812345678", user("test").getString("mobile"));
		// The result is replayed to the security screen with the bind screen's own intent; the
		// screen then reloads and shows the mobile bound and the pay password as set.
		shadowOf(security).receiveResult(bind.getIntent(), Activity.RESULT_OK, null);
		idleUntil(() -> "已绑定".equals(text(security, R.id.tv_mobile)));
		assertEquals("已设置", text(security, R.id.tv_pay_password));
	}

	@Test
	public void bindAnEmailWhenNoneIsBound() {
		user("test").put("email", "");
		loginAs("test");
		SecurityInformationActivity security = UserCenterJobsTest.security();
		assertEquals("未绑定", text(security, R.id.tv_email));
		BindEmailActivity bind = fromSecurity(security, R.id.tv_email_modify, BindEmailActivity.class);
		// An empty address is refused locally with a toast, so it can be asserted at once without
		// idling.
		click(bind, R.id.btn_send_email_code);
		assertEquals("亲!请填写新邮箱!", latestToast());

		type(bind, R.id.et_email, "new@example.com");
		click(bind, R.id.btn_send_email_code);
		TextView send = bind.findViewById(R.id.btn_send_email_code);
		idleUntil(() -> !send.isEnabled());
		type(bind, R.id.et_email_code, sentCode("new@example.com"));
		click(bind, R.id.btn_submit);
		idleUntil(bind::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
		assertEquals("new@example.com", user("test").getString("email"));
		shadowOf(security).receiveResult(bind.getIntent(), Activity.RESULT_OK, null);
		idleUntil(() -> "已绑定".equals(text(security, R.id.tv_email)));
	}

	/** The screen a row of the security screen opens for a result, created from its intent. */
	static <T extends Activity> T fromSecurity(SecurityInformationActivity security, int row, Class<T> type) {
		click(security, row);
		Intent intent = shadowOf(security).getNextStartedActivityForResult().intent;
		// Checking the component first makes a wrong row fail here with a clear mismatch rather
		// than build the wrong activity.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The first text view with this id under root that shows the text, or null. */
	static View withText(View root, int id, String text) {
		// Depth-first, children in order; a view whose id matches must be a TextView, since it is
		// cast before its text is compared.
		if (root.getId() == id && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		// The instanceof check sits in the loop condition, so a leaf view simply ends the loop.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = withText(((ViewGroup) root).getChildAt(i), id, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The view, or its nearest ancestor, that takes clicks. */
	static View clickable(View view) {
		// The climb has no stop of its own: some ancestor must be clickable.
		return view.isClickable() ? view : clickable((View) view.getParent());
	}

	/** The code the server last "sent" to the number or address. */
	String sentCode(String target) {
		// Throws IndexOutOfBoundsException when no code is stored for the target.
		return codesSentTo(state(), target).get(0).getString("code");
	}

	/** The codes the server keeps for the number or address (the last one sent, or none). */
	static List<JSONObject> codesSentTo(State state, String target) {
		// Holding the state's monitor keeps the filter from overlapping other code that
		// synchronizes on the same object.
		synchronized (state) {
			return state.filter("verify_codes", c -> target.equals(c.getString("target")));
		}
	}
}
