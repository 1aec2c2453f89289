/*
 * Checks the logged-in user's screens: the user centre inside MainActivity, the profile editor,
 * the security overview and the screens that change the email, mobile, pay password and login
 * password. Each test logs in through MapiTestSupport, changes server rows through user() and
 * state(), and then reads both the screens and those rows back. Verification codes are looked up
 * in the server state with LoginJobsTest.codesSentTo, after the screen has asked for them. The
 * static helpers at the end open the start, the user centre and the security screen, turn wheels,
 * and answer the album and camera requests, and are package-private.
 */
package com.raltedex.zhongchou.jobs;

import static com.raltedex.zhongchou.jobs.LoginJobsTest.clickable;
import static com.raltedex.zhongchou.jobs.LoginJobsTest.codesSentTo;
import static com.raltedex.zhongchou.jobs.LoginJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.raltedex.zhongchou.ChangeInfoActivity;
import com.raltedex.zhongchou.ConsigneeActivity;
import com.raltedex.zhongchou.CreditDetailsActivity;
import com.raltedex.zhongchou.InitActivity;
import com.raltedex.zhongchou.IntegralDetailsActivity;
import com.raltedex.zhongchou.InvestmentProjectsActivity;
import com.raltedex.zhongchou.JinMingxiActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.ModifyEmailActivity;
import com.raltedex.zhongchou.ModifyMobileActivity;
import com.raltedex.zhongchou.ModifyPayPasswordActivity;
import com.raltedex.zhongchou.PresentRecordActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.RechargeLogActivity;
import com.raltedex.zhongchou.RechargeRecordActivity;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.UcAccountFocusListActivity;
import com.raltedex.zhongchou.UcAccountListActivity;
import com.raltedex.zhongchou.UcAccountProjectListActivity;
import com.raltedex.zhongchou.UcInchargeActivity;
import com.raltedex.zhongchou.UcRecommendActivity;
import com.raltedex.zhongchou.UcSavePwdActivity;
import com.raltedex.zhongchou.WithdrawActivity;
import com.raltedex.zhongchou.YourInformationActivity;
import com.raltedex.zhongchou.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import mapi.MapiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The user-centre jobs: the user centre, the profile, the security overview and changing the
 * email, mobile, pay password and login password, each against the API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest extends MapiTestSupport {

	@Test
	public void userCentreShowsTheUserRefreshesAndOpensEachRow() {
		// Changes to this row show up in later server replies, as the refresh below shows; view_tg
		// makes the promotion money row appear.
		JSONObject row = user("test");
		row.put("view_tg", 1);
		row.put("ips_money", 88.5);
		loginAs("test");
		MainActivity main = userCentre();
		TextView money = main.findViewById(R.id.frag_user_center_tv_money);
		// Waits for both amounts, since each must have text before it can be compared.
		idleUntil(() -> money.length() > 0 && text(main, R.id.tv_tg_money).length() > 0);
		assertEquals("test", text(main, R.id.frag_user_center_tv_username));
		assertEquals("广东  深圳", text(main, R.id.frag_user_center_tv_location));
		// Money is shown with a currency sign, thousands separators and two decimals, so 5000
		// becomes "¥5,000.00" and 88.5 becomes "¥88.50".
		assertEquals("¥5,000.00", money.getText().toString());
		assertEquals("¥88.50", text(main, R.id.tv_tg_money));
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tg_money).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ll_bind_third).getVisibility());

		row.put("money", 120);
		((PullToRefreshScrollView) main.findViewById(R.id.frag_user_center_ptrsv_all)).setRefreshing();
		idleUntil(() -> "¥120.00".equals(money.getText().toString()));

		// rows and opens are parallel: the row at each index must start the activity at the same
		// index.
		int[] rows = { R.id.frag_user_center_ll_support_project, R.id.frag_user_center_ll_investment_projects,
				R.id.frag_user_center_ll_my_project, R.id.frag_user_center_ll_my_interest_project,
				R.id.frag_user_center_ll_recommend_projects, R.id.frag_user_center_ll_recharge_withdraw,
				R.id.ll_withdraw_log, R.id.frag_user_center_ll_payment_details, R.id.ll_integral_details,
				R.id.ll_credit_details, R.id.ll_jin_mingxi, R.id.frag_user_center_ll_modify_information,
				R.id.ll_security_information, R.id.frag_user_center_ll_recipient_address_manager };
		Class<?>[] opens = { UcAccountListActivity.class, InvestmentProjectsActivity.class,
				UcAccountProjectListActivity.class, UcAccountFocusListActivity.class, UcRecommendActivity.class,
				RechargeRecordActivity.class, PresentRecordActivity.class, RechargeLogActivity.class,
				IntegralDetailsActivity.class, CreditDetailsActivity.class, JinMingxiActivity.class,
				ChangeInfoActivity.class, SecurityInformationActivity.class, ConsigneeActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			started(main, opens[i]);
		}
		// The badge inside the recharge row starts a different screen from the row itself.
		badge(main, R.id.frag_user_center_ll_recharge_withdraw).performClick();
		started(main, UcInchargeActivity.class);
		assertEquals("提现", badge(main, R.id.ll_withdraw_log).getText().toString());
		badge(main, R.id.ll_withdraw_log).performClick();
		started(main, WithdrawActivity.class);

		// Without the user-centre model the app treats the user as logged out, so the row asks for
		// a login instead.
		App.getInstance().clearUcCenterModel();
		click(main, R.id.ll_security_information);
		assertEquals("亲，先登录哦!", latestToast());
		started(main, LoginActivity.class);
	}

	@Test
	public void editTheProfileAndTheUserCentreShowsIt() throws IOException {
		// The area wheel needs the region configuration that the start loads, so the start runs
		// first.
		appStarted();
		loginAs("test");
		MainActivity main = userCentre();
		idleUntil(() -> text(main, R.id.frag_user_center_tv_location).length() > 0);
		click(main, R.id.frag_user_center_ll_modify_information);
		ChangeInfoActivity info = next(main, ChangeInfoActivity.class);
		assertEquals("test@example.com", text(info, R.id.act_changeinfo_tv_email));
		assertTrue(((RadioButton) info.findViewById(R.id.act_changeinfo_rb_left)).isChecked());

		click(info, R.id.act_changeinfo_rb_right);
		click(info, R.id.act_changeinfo_ll_area);
		View wheel = latestPopup().getContentView();
		// Index 3 on the province wheel and 2 on the city wheel give 浙江 and 温州 in the region data,
		// as the assertions that follow check.
		spin(wheel.findViewById(R.id.province), 3);
		spin(wheel.findViewById(R.id.city), 2);
		assertEquals("浙江", text(info, R.id.act_changeinfo_tv_provinces));
		assertEquals("温州", text(info, R.id.act_changeinfo_tv_city));
		type(info, R.id.act_changeinfo_et_about, "做开源硬件");
		type(info, R.id.act_changeinfo_et_microblog, "http://weibo.example/test");
		type(info, R.id.et_post, "工程师");
		ViewGroup cates = info.findViewById(R.id.flowlayout_type);
		// Four categories are ticked, but at most three stay ticked, so the saved list below holds
		// three names.
		for (int i = 0; i < 4; i++) {
			((CheckBox) cates.getChildAt(i)).setChecked(true);
		}
		assertFalse("the fourth pick unticks the third", ((CheckBox) cates.getChildAt(2)).isChecked());
		click(info, R.id.act_changeinfo_ll_head);
		// The album's answer is a freshly written PNG, which the save then uploads as the avatar.
		pickFromAlbum(info, picture("avatar"));

		click(info, R.id.act_changeinfo_btn_confirm);
		// The user centre shows the new location only after the save has round-tripped, so this
		// wait ends only after the upload and save have completed.
		idleUntil(() -> "浙江  温州".equals(text(main, R.id.frag_user_center_tv_location)));
		assertTrue(toasts().contains("资料保存成功"));
		JSONObject row = user("test");
		assertEquals("浙江", row.getString("province"));
		assertEquals(0, row.getIntValue("sex"));
		assertEquals("做开源硬件", row.getString("intro"));
		assertEquals("http://weibo.example/test", row.getString("weibo_list"));
		assertEquals("工程师", row.getString("job"));
		assertEquals("科技,设计,农业", row.getJSONArray("cate_name").stream()
				.map(c -> ((JSONObject) c).getString("name")).reduce((a, b) -> a + "," + b).get());
		// The saved image URL points at the server's upload area, and the app's model holds the
		// same URL.
		assertTrue(row.getString("image").startsWith(MapiServer.BASE + "upload/"));
		assertEquals(row.getString("image"), App.getInstance().getUcCenterModel().getImage());
		assertEquals("http://weibo.example/test", ((EditText) info.findViewById(R.id.act_changeinfo_et_microblog)).getText().toString());
	}

	@Test
	public void securityInformationShowsWhatIsSetOpensEachRowAndReloads() {
		loginAs("test");
		SecurityInformationActivity security = security();
		assertEquals("test", text(security, R.id.tv_nickname));
		assertEquals("已设置", text(security, R.id.tv_password));
		assertEquals("已绑定", text(security, R.id.tv_email));
		assertEquals("已绑定", text(security, R.id.tv_mobile));
		assertEquals("修改", text(security, R.id.tv_pay_password_modify));
		assertEquals("未认证", text(security, R.id.tv_autonym_modify));

		int[] rows = { R.id.tv_password_modify, R.id.tv_email_modify, R.id.tv_mobile_modify,
				R.id.tv_pay_password_modify, R.id.tv_autonym_modify };
		Class<?>[] opens = { UcSavePwdActivity.class, ModifyEmailActivity.class, ModifyMobileActivity.class,
				ModifyPayPasswordActivity.class, YourInformationActivity.class };
		// Each row starts its screen for a result; only email, mobile and pay password, indices 1
		// to 3, pass an extra_model.
		for (int i = 0; i < rows.length; i++) {
			click(security, rows[i]);
			IntentForResult opened = shadowOf(security).getNextStartedActivityForResult();
			assertEquals(opens[i].getName(), opened.intent.getComponent().getClassName());
			assertEquals(i > 0 && i < 4, opened.intent.hasExtra("extra_model"));
		}

		// With the pay password emptied, the title's right button reloads the screen and both
		// labels switch to the not-set state.
		user("test").put("paypassword", "");
		click(security, R.id.view_simple_title_lin_right);
		idleUntil(() -> "设置".equals(text(security, R.id.tv_pay_password_modify)));
		assertEquals("未设置", text(security, R.id.tv_pay_password));
	}

	@Test
	public void changeTheEmailWithTheCodeSentToTheOldOne() {
		loginAs("test");
		ModifyEmailActivity modify = fromSecurity(R.id.tv_email_modify, ModifyEmailActivity.class);
		assertEquals("test@example.com", text(modify, R.id.tv_old_email));
		// Submitting with no new email stops at a toast before any request.
		click(modify, R.id.btn_submit);
		assertEquals("亲!请写新邮箱!", latestToast());

		click(modify, R.id.btn_send_email_code);
		// The send button is disabled once the code is requested, which tells the test the code
		// now sits in the server state.
		idleUntil(() -> !modify.findViewById(R.id.btn_send_email_code).isEnabled());
		type(modify, R.id.et_email, "new@example.com");
		// The code was sent to the old address, so it is looked up there; get(0) is the first one
		// sent.
		type(modify, R.id.et_email_code, codesSentTo(state(), "test@example.com").get(0).getString("code"));
		click(modify, R.id.btn_submit);
		idleUntil(modify::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
		assertEquals("new@example.com", user("test").getString("email"));
	}

	@Test
	public void changeTheMobileWithTheCodeSentToTheOldOne() {
		loginAs("test");
		ModifyMobileActivity modify = fromSecurity(R.id.tv_mobile_modify, ModifyMobileActivity.class);
		assertEquals("13800138000", text(modify, R.id.tv_old_mobile));
		click(modify, R.id.btn_send_mobile_code);
		idleUntil(() -> !modify.findViewById(R.id.btn_send_mobile_code).isEnabled());
		type(modify, R.id.et_mobile, "13812345678");
		click(modify, R.id.btn_submit);
		// A new number without a code is refused with a toast, and nothing is sent.
		assertEquals("亲!请写验证码!", latestToast());

		type(modify, R.id.et_mobile_code, codesSentTo(state(), "13800138000").get(0).getString("code"));
		click(modify, R.id.btn_submit);
		idleUntil(modify::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
		assertEquals("13812345678", user("test").getString("mobile"));
		// The app's own model updates after the activity finishes, so this waits for it.
		idleUntil(() -> "13812345678".equals(App.getInstance().getUcCenterModel().getMobile()));
	}

	@Test
	public void changeThePayPasswordWithAnSmsCode() {
		loginAs("test");
		ModifyPayPasswordActivity modify = fromSecurity(R.id.tv_pay_password_modify, ModifyPayPasswordActivity.class);
		assertEquals("13800138000", text(modify, R.id.tv_mobile));
		click(modify, R.id.btn_submit);
		assertEquals("亲!请写支付密码!", latestToast());

		setPayPassword(modify, "888888");
		assertEquals("888888", user("test").getString("paypassword"));
	}

	@Test
	public void setThePayPasswordForTheFirstTime() {
		loginAs("test");
		// Emptying the pay password before the screen loads makes it open in its
		// set-for-the-first-time mode.
		user("test").put("paypassword", "");
		SecurityInformationActivity security = security();
		assertEquals("未设置", text(security, R.id.tv_pay_password));
		click(security, R.id.tv_pay_password_modify);
		IntentForResult opened = shadowOf(security).getNextStartedActivityForResult();
		// Built from the captured intent, so the screen gets the same extras the security screen
		// passed.
		ModifyPayPasswordActivity modify = Robolectric.buildActivity(ModifyPayPasswordActivity.class, opened.intent).setup().get();
		assertEquals("设置支付密码", text(modify, R.id.view_simple_title_txt_title));
		setPayPassword(modify, "666666");
		assertEquals("666666", user("test").getString("paypassword"));

		// Handing the result back makes the security screen reload and show the password as set.
		shadowOf(security).receiveResult(opened.intent, Activity.RESULT_OK, null);
		idleUntil(() -> "已设置".equals(text(security, R.id.tv_pay_password)));
		assertEquals("修改", text(security, R.id.tv_pay_password_modify));
	}

	/** Sends the code to the user's mobile, types the password twice and the code, and submits. */
	private void setPayPassword(ModifyPayPasswordActivity modify, String password) {
		// On this screen the button with this id sends the code to the mobile, which is why the
		// code is looked up by the mobile number.
		click(modify, R.id.btn_send_email_code);
		idleUntil(() -> !modify.findViewById(R.id.btn_send_email_code).isEnabled());
		type(modify, R.id.et_paypassword, password);
		type(modify, R.id.et_paypassword_confirm, password);
		type(modify, R.id.et_mobile_code, codesSentTo(state(), "13800138000").get(0).getString("code"));
		click(modify, R.id.btn_submit);
		idleUntil(modify::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
	}

	@Test
	public void changeTheLoginPasswordThenTheNewOneLogsIn() {
		loginAs("test");
		UcSavePwdActivity change = fromSecurity(R.id.tv_password_modify, UcSavePwdActivity.class);
		// A wrong old password is refused; 123456 is the one the server accepts for test.
		type(change, R.id.actPassword_edt_oldPassword, "000000");
		type(change, R.id.actPassword_edt_newPassword1, "abc123");
		type(change, R.id.actPassword_edt_newPassword2, "abc123");
		click(change, R.id.actPassword_btn_submit);
		assertEquals("旧密码输入错误", latestToast());

		type(change, R.id.actPassword_edt_oldPassword, "123456");
		click(change, R.id.actPassword_btn_submit);
		idleUntil(change::isFinishing);
		assertEquals("密码修改成功", latestToast());
		assertEquals("abc123", user("test").getString("user_pwd"));
		assertEquals("abc123", App.getInstance().getUcCenterModel().getUser_pwd());

		// Clearing the model logs the user out, so the login below must succeed with the new
		// password.
		App.getInstance().clearUcCenterModel();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.act_login_et_username, "test");
		type(login, R.id.act_login_et_password, "abc123");
		click(login, R.id.act_login_btn_login);
		idleUntil(login::isFinishing);
		assertEquals("test", App.getInstance().getUcCenterModel().getUser_name());
	}

	/** Runs the app's start (InitActivity) until it has the site settings, filters and regions. */
	static void appStarted() {
		Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
		// peekNextStartedActivity does not consume the intent; the wait also needs the regions, so
		// it ends only when both have arrived.
		idleUntil(() -> shadowOf(init).peekNextStartedActivity() != null && App.getInstance().getRegionConf() != null);
	}

	/** MainActivity with the user centre chosen in its left menu. */
	static MainActivity userCentre() {
		// MainActivity is built without an intent, the way it runs after the start.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		main.toggleMenu(); // what the title's menu button does: the menu slides open
		clickable(withText(main.findViewById(R.id.view_sliding_menu_left_frame_menu_container),
				R.id.view_simple_menu_item_new_txt_title, "用户中心")).performClick();
		// A second of looper time lets the user-centre fragment load its data.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return main;
	}

	/** The security screen, once its settings have arrived. */
	static SecurityInformationActivity security() {
		SecurityInformationActivity security = Robolectric.buildActivity(SecurityInformationActivity.class).setup().get();
		// The mobile row is filled only once the settings have arrived, so non-empty text marks
		// the screen as ready.
		idleUntil(() -> text(security, R.id.tv_mobile).length() > 0);
		return security;
	}

	/** The screen the security screen opens from the row, created from its intent. */
	static <T extends Activity> T fromSecurity(int row, Class<T> type) {
		SecurityInformationActivity security = security();
		click(security, row);
		return next(security, type);
	}

	static TextView badge(Activity a, int row) {
		// The number text view sits inside the row, so it is found within the row's view.
		return a.findViewById(row).findViewById(R.id.view_simple_set_item_txt_number);
	}

	static PopupWindow latestPopup() {
		// The application's shadow records popups from every activity, so this is the one opened
		// last anywhere.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Turns the wheel to the entry and lets it come to rest there. */
	static void spin(NumberPicker wheel, int index) {
		// setValue does not notify the picker's listeners, so the scroll-idle callback is called
		// by hand through the cast, which needs the picker to implement OnScrollListener itself.
		wheel.setValue(index);
		((NumberPicker.OnScrollListener) wheel).onScrollStateChange(wheel, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** In the picture popup just opened, chooses the album and returns the file from it. */
	static void pickFromAlbum(Activity a, File file) {
		latestPopup().getContentView().findViewById(R.id.view_avatar_modify_popup_btn_album).performClick();
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Answers the pick request with the file's Uri as the result data.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	/** In the picture popup just opened, takes a photo with the camera. */
	static void takePhoto(Activity a) {
		latestPopup().getContentView().findViewById(R.id.view_avatar_modify_popup_btn_camera).performClick();
		IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// The camera's answer is a 40x30 bitmap under the "data" extra, with no file.
		shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
	}

	/** A small picture file, as the album holds. */
	static File picture(String name) throws IOException {
		// Written to the app's cache directory as a blank 40x30 PNG; a file of the same name is
		// overwritten.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
