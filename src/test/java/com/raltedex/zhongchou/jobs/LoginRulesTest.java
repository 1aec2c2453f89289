/*
 * Checks the edge rules behind the login jobs rather than the plain path: the escrow prompt after
 * login, one-time latest-only email codes and a free user name on register, and the bind-phone
 * screen's local checks. Tests edit the server state first, then drive the screens and assert both
 * the screen's reaction and the stored rows. Codes are read through LoginJobsTest's codesSentTo,
 * so a test can compare the first and the second code issued.
 */
package com.raltedex.zhongchou.jobs;

import static com.raltedex.zhongchou.jobs.LoginJobsTest.codesSentTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.BindPhoneActivity;
import com.raltedex.zhongchou.InitActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.RegisterActivity;
import com.raltedex.zhongchou.app.App;

import java.util.Collections;

import mapi.MapiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the login, register and binding jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends MapiTestSupport {

	@Before
	public void loggedOut() {
		// Every test starts logged out.
		App.getInstance().clearUcCenterModel();
	}

	/** An investor whose account asks for escrow binding is prompted; either answer logs in. */
	@Test
	public void escrowPromptOpensTheBindingPageOnConfirmAndJustLogsInOnCancel() {
		// Setting is_tg to 1 and an acct_url on the account makes its login answer ask for escrow
		// binding.
		JSONObject zhangsan = state().find("users", "user_name", "zhangsan");
		zhangsan.put("is_tg", 1);
		zhangsan.put("acct_url", MapiServer.UNPAID_URL);
		// The same login runs twice, once per button, so both answers start from the same state.
		for (int id : new int[] { R.id.confirm, R.id.cancel }) {
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			// Logging in with the email address still gives the user name in the stored model, as
			// asserted below.
			type(login, R.id.act_login_et_username, "zhangsan@example.com");
			type(login, R.id.act_login_et_password, "123456");
			click(login, R.id.act_login_btn_login);
			// The wait also needs the content view, so a dialog without the prompt's layout does
			// not end it.
			idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
			Dialog prompt = ShadowDialog.getLatestDialog();
			assertEquals("亲!本站需绑定第三方托管，是否马上绑定?", ((TextView) prompt.findViewById(R.id.content)).getText().toString());
			assertFalse(login.isFinishing());
			prompt.findViewById(id).performClick();
			// Either answer finishes the login screen with the user already stored.
			assertTrue(login.isFinishing());
			assertEquals("zhangsan", App.getInstance().getUcCenterModel().getUser_name());
			Intent web = shadowOf(login).getNextStartedActivity();
			if (id == R.id.confirm) {
				assertEquals(ProjectDetailWebviewActivity.class.getName(), web.getComponent().getClassName());
				assertEquals(MapiServer.UNPAID_URL, web.getStringExtra("extra_url"));
			} else {
				// Cancel starts nothing, so no web page opens.
				assertNull(web);
			}
			// Clearing the latest dialog keeps the second round's wait from matching the first
			// round's prompt.
			ShadowDialog.reset();
		}
	}

	/** Only the code sent last is accepted, once; a taken user name is refused. */
	@Test
	public void registerAcceptsOnlyTheLatestEmailCodeAndAFreeName() {
		// user_verify 1 gives the register screen with the email fields used below.
		RegisterActivity reg = registerScreen(1);
		type(reg, R.id.et_email, "new@example.com");
		click(reg, R.id.btn_sendEmailCode);
		idleUntil(() -> codes("new@example.com") == 1);
		String first = code("new@example.com");
		idleUntil(() -> !reg.findViewById(R.id.btn_sendEmailCode).isEnabled());
		// Re-enabling the button by hand skips its countdown so a second code can be asked for at
		// once.
		reg.findViewById(R.id.btn_sendEmailCode).setEnabled(true);
		click(reg, R.id.btn_sendEmailCode);
		// the second code's answer (and its toast) comes before the register answer is awaited
		idleUntil(() -> !first.equals(code("new@example.com")) && Collections.frequency(toasts(), "验证码已发送到您的邮箱") == 2);

		type(reg, R.id.act_register_et_username, "test");
		type(reg, R.id.act_register_et_user_pwd, "abc");
		type(reg, R.id.act_register_et_user_pwd_confirm, "abc");
		type(reg, R.id.et_emailCode, code("new@example.com"));
		click(reg, R.id.act_register_btn_register);
		idleUntil(() -> "用户名已被注册".equals(latestToast()));

		type(reg, R.id.act_register_et_username, "newbie");
		type(reg, R.id.et_emailCode, first);
		click(reg, R.id.act_register_btn_register);
		idleUntil(() -> "邮箱验证码错误".equals(latestToast()));
		// The stale first code is refused and no user row for newbie is created.
		assertNull(state().find("users", "user_name", "newbie"));

		type(reg, R.id.et_emailCode, code("new@example.com"));
		click(reg, R.id.act_register_btn_register);
		idleUntil(reg::isFinishing);
		assertEquals("new@example.com", state().find("users", "user_name", "newbie").getString("email"));
		// A successful registration uses the code up: none is left for the address.
		assertEquals(0, codes("new@example.com"));
	}

	/** A number of the wrong length sends nothing; logged out, the screen opens the login instead. */
	@Test
	public void bindPhoneChecksTheNumberAndTheLogin() {
		BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
		// Seven digits is the wrong length.
		type(bind, R.id.act_bind_phone_et_mobile, "1380013");
		click(bind, R.id.act_bind_phone_btn_send_mobile_code);
		EditText mobile = bind.findViewById(R.id.act_bind_phone_et_mobile);
		assertEquals("请输入11位手机号码", mobile.getHint().toString());
		// The error goes into the hint and nothing is started.
		assertNull(shadowOf(bind).getNextStartedActivity());

		type(bind, R.id.act_bind_phone_et_mobile, "13812345678");
		click(bind, R.id.act_bind_phone_btn_send_mobile_code);
		// With a valid number but nobody logged in, the login screen is started and no code is
		// stored.
		assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, codes("13812345678"));
	}

	/** The register screen as the app opens it, after the start screen has read init's user_verify. */
	private RegisterActivity registerScreen(int userVerify) {
		// Must be set before InitActivity runs, since the start screen reads it from the init
		// answer.
		state().site().put("user_verify", userVerify);
		Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
		idleUntil(() -> shadowOf(init).getNextStartedActivity() != null);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.act_login_tv_reg);
		return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
	}

	private int codes(String target) {
		return codesSentTo(state(), target).size();
	}

	private String code(String target) {
		// The first stored code; throws when none exists.
		return codesSentTo(state(), target).get(0).getString("code");
	}
}
