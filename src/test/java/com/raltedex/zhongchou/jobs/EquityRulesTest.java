/*
 * Robolectric tests of the rules behind the equity lead and follow flows on the equity detail
 * screen. They cover which toast, dialog or started screen each kind of user gets, and which
 * checks stop bad input. A test switches users with loginAs and sets up standing with
 * approvedLeader, earnestPaid or rows inserted into state(). It then taps lead or follow, answers
 * the dialogs, and reads the outcome from toasts, started intents, or the equity_investments and
 * deals tables. The last tests open the certification, application, edit and result screens
 * directly with the extras they read.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.ApplyEntrepreneurActivity;
import com.raltedex.zhongchou.ApplyHeadmostActivity;
import com.raltedex.zhongchou.EditLeadInvestorActivity;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.FinalDecisionActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MortgatePayActivity;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.YourInformationActivity;
import com.raltedex.zhongchou.customview.dialog.DialogInvestorEnquirymoneySave;
import com.raltedex.zhongchou.customview.dialog.DialogInvestorSaveMoney;
import com.raltedex.zhongchou.model.InvestorListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The rules the equity jobs rest on: where each answer of the lead and follow flows leads, and the checks. */
@RunWith(RobolectricTestRunner.class)
public class EquityRulesTest extends EquityTestSupport {

	private void lead(EquityDetailActivity detail) {
		tap(detail, detail.findViewById(R.id.frag_equity_detail_up_btn_lead_investor));
	}

	private void follow(EquityDetailActivity detail) {
		tap(detail, detail.findViewById(R.id.frag_equity_detail_up_btn_to_vote_for));
	}

	/** Answers the enquiry page: 1 yes, 0 no, -1 nothing picked. */
	private void enquire(EquityDetailActivity detail, int choice) {
		follow(detail);
		// choice is looked up as a view id in the latest dialog. A negative choice taps nothing,
		// so the confirm is pressed with no pick made.
		if (choice >= 0) {
			ShadowDialog.getLatestDialog().findViewById(choice).performClick();
		}
		tapInDialog(detail, R.id.dialog_continue_investor_application_tv_confirm);
	}

	@Test
	public void leadAnswersLeadToTheirScreensAndClosedDealsAreRefusedBeforePosting() {
		// Not-started and ended deals are refused with a toast while no user is logged in here, so
		// these checks come before the login check.
		EquityDetailActivity notStarted = openDetail("19");
		lead(notStarted);
		assertEquals("亲！项目还未开始！", latestToast());
		EquityDetailActivity ended = openDetail("20");
		lead(ended);
		assertEquals("亲！项目已结束!!", latestToast());

		EquityDetailActivity detail = openDetail("18");
		lead(detail);
		// Logged out, an open deal sends the lead tap to the login screen.
		started(detail, LoginActivity.class);

		loginAs("test");
		lead(detail);
		// This user is not a certified investor, so confirming goes to the certification screen.
		assertTrue(dialogText().contains("您还不是认证投资人"));
		tapInDialog(detail, R.id.confirm);
		started(detail, YourInformationActivity.class);

		loginAs("王磊"); // refused before: may apply again
		lead(detail);
		tapInDialog(detail, R.id.confirm);
		// The application screen receives the deal id as extra_equity_deal_id.
		assertEquals("18", started(detail, ApplyHeadmostActivity.class).getStringExtra("extra_equity_deal_id"));

		loginAs("lisi");
		// An approved leader who has not paid the earnest money is sent to pay it first, with the
		// deal id as extra_id.
		approvedLeader("lisi", 18);
		lead(detail);
		assertTrue(dialogText().contains("领投前请先支付诚意金"));
		tapInDialog(detail, R.id.confirm);
		assertEquals("18", started(detail, MortgatePayActivity.class).getStringExtra("extra_id"));

		loginAs("zhangsan"); // applied to lead deal 17, not yet approved
		EquityDetailActivity pending = openDetail("17");
		lead(pending);
		// A pending application on the deal gets only a toast and no dialog.
		assertEquals("您的领投申请正在审核中，请耐心等待", latestToast());
	}

	@Test
	public void leadMoneyIsCheckedByTheServerAndAddedUp() {
		loginAs("lisi");
		approvedLeader("lisi", 18);
		earnestPaid("lisi", 18);
		EquityDetailActivity detail = openDetail("18");
		lead(detail);
		// 100 is below the minimum, so the toast names the 30000 floor.
		type(ShadowDialog.getLatestDialog(), R.id.dialog_investor_save_money_et_money, "100");
		tapInDialog(detail, R.id.dialog_investor_save_money_tv_confirm);
		assertEquals("投资金额不能低于30000元", latestToast());

		lead(detail);
		type(ShadowDialog.getLatestDialog(), R.id.dialog_investor_save_money_et_money, "30000");
		tapInDialog(detail, R.id.dialog_investor_save_money_tv_confirm);
		// 30000 is accepted; this user's row of kind 1 on deal 18 then holds is_partner 2.
		assertEquals(2, investment("lisi", 18, 1).getIntValue("is_partner"));
		lead(detail);
		// Once money is saved, the lead tap opens the same dialog class retitled for an added
		// amount.
		Dialog append = ShadowDialog.getLatestDialog();
		assertTrue(append instanceof DialogInvestorSaveMoney);
		assertEquals("追加投资金额", text(append.getWindow().getDecorView(), R.id.dialog_investor_save_money_tv_title_money));
		type(append, R.id.dialog_investor_save_money_et_money, "5000");
		tapInDialog(detail, R.id.dialog_investor_save_money_tv_confirm);
		// The 5000 added is summed with the saved 30000, and the toast reports the total, 35000.
		assertEquals("领投金额已保存，共35000元", latestToast());
	}

	@Test
	public void followAnswersLeadToTheirStepsAndTheUsedUpEnquiriesLeaveTheFinalValuation() {
		// The detail is opened before login; each answer below depends on the user logged in when
		// the button is tapped.
		EquityDetailActivity detail = openDetail("18");
		loginAs("test");
		follow(detail);
		tapInDialog(detail, R.id.confirm);
		started(detail, YourInformationActivity.class);

		loginAs("lisi");
		follow(detail);
		assertTrue(dialogText().contains("跟投前请先支付诚意金"));
		tapInDialog(detail, R.id.confirm);
		assertEquals("18", started(detail, MortgatePayActivity.class).getStringExtra("extra_id"));

		// With the earnest money paid, the follow tap opens the enquiry dialog instead of the
		// payment prompt.
		earnestPaid("lisi", 18);
		enquire(detail, -1);
		assertEquals("请选择是否继续询价", latestToast());
		// Three refused enquiries (type 0, status 2) by user 3 on deal 18 are inserted. The next
		// enquiry then counts as used up and leads to the final-valuation dialog.
		for (int i = 0; i < 3; i++) {
			JSONObject refused = new JSONObject();
			refused.put("deal_id", 18);
			refused.put("user_id", 3);
			refused.put("type", 0);
			refused.put("status", 2);
			state().insert("equity_investments", refused);
		}
		enquire(detail, 1);
		assertEquals("询价次数已用完，您只能以最终估值认筹", latestToast());
		Dialog tooLittle = ShadowDialog.getLatestDialog();
		assertTrue(tooLittle instanceof DialogInvestorEnquirymoneySave);
		type(tooLittle, R.id.dialog_project_investor_et_money, "20000");
		// 20000 is below the 30000 minimum. The dialog closes first and the toast follows.
		tooLittle.findViewById(R.id.dialog_project_investor_tv_confirm).performClick();
		idleUntil(() -> !tooLittle.isShowing());
		assertEquals("投资金额不能低于30000元", latestToast());

		enquire(detail, 1);
		Dialog money = ShadowDialog.getLatestDialog();
		assertTrue(money instanceof DialogInvestorEnquirymoneySave);
		type(money, R.id.dialog_project_investor_et_money, "40000");
		money.findViewById(R.id.dialog_project_investor_tv_confirm).performClick();
		idleUntil(() -> !money.isShowing());
		// The accepted follow is stored with status 1 and money 40000. Its stock_value is empty,
		// as the money was given at the final valuation.
		JSONObject invested = state().filter("equity_investments", i -> i.getIntValue("user_id") == 3
				&& i.getIntValue("deal_id") == 18 && i.getIntValue("status") == 1).get(0);
		assertEquals(40000, invested.getIntValue("money"));
		assertEquals("", invested.getString("stock_value"));
		// Deal 18's gen_num reads 3 after this follow.
		assertEquals(3, state().byId("deals", 18).getIntValue("gen_num"));

		// Answering no now shows the amount already followed instead of asking again.
		enquire(detail, 0);
		assertTrue(dialogText().contains("您已跟投该项目，投资金额40000元"));
	}

	@Test
	public void aLeadApplicantWhoFollowsWithdrawsTheApplicationAfterConfirming() {
		loginAs("zhangsan");
		earnestPaid("zhangsan", 17);
		EquityDetailActivity detail = openDetail("17");
		// This user's lead application on deal 17 is still open, so following asks first to
		// withdraw it.
		enquire(detail, 1);
		assertTrue(dialogText().contains("跟投需取消领投申请"));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		// Confirming removes the lead row; the wait ends once investment finds none.
		idleUntil(() -> investment("zhangsan", 17, 1) == null);

		loginAs("刘洋"); // his enquiry on deal 16 awaits the owner
		earnestPaid("刘洋", 16);
		EquityDetailActivity other = openDetail("16");
		enquire(other, 1);
		// An enquiry still awaiting the owner's answer blocks a new one with a dialog.
		assertTrue(dialogText().contains("您的询价正在等待项目方答复"));
	}

	@Test
	public void accessPromptsLeadToLoginAndTheMobileCheck() {
		EquityDetailActivity anonymous = openDetail("16");
		// Logged out, the detail shows the login prompt in tv_lead, and the lead-investor view is
		// absent.
		assertEquals("亲!您未登录!点击登录!", text(anonymous.getWindow().getDecorView(), R.id.tv_lead));
		assertEquals(View.VISIBLE, anonymous.findViewById(R.id.tv_lead).getVisibility());
		assertNull(anonymous.findViewById(R.id.frag_equity_detail_center_tv_lead_investor));
		tap(anonymous, anonymous.findViewById(R.id.tv_lead));
		started(anonymous, LoginActivity.class);
		// The meet button is refused with a toast instead of a screen change.
		tap(anonymous, anonymous.findViewById(R.id.frag_equity_detail_up_btn_meet));
		assertEquals("请先登录", latestToast());

		loginAs("test");
		YourInformationActivity info = open(YourInformationActivity.class, null, null);
		EditText mobile = (EditText) info.findViewById(R.id.act_your_information_cet_mobile);
		// A 7-digit number is refused before a code is sent, and the field's hint asks for 11
		// digits.
		mobile.setText("1380013");
		info.findViewById(R.id.act_your_information_btn_send_mobile_code).performClick();
		assertEquals("请输入11位手机号码", mobile.getHint().toString());
		// The number is padded with spaces. The refusal that follows concerns the code only, so
		// the padded 11-digit number passed the number check.
		mobile.setText(" 13800138000 ");
		((EditText) info.findViewById(R.id.act_your_information_cet_code)).setText("000000");
		info.findViewById(R.id.act_your_information_cb_checkbox).performClick();
		tap(info, info.findViewById(R.id.act_your_information_tv_submit));
		assertEquals("验证码错误", latestToast());

		tap(info, info.findViewById(R.id.act_your_information_tv_clause));
		// The clause link opens the terms in a web view with a title and non-empty HTML content.
		Intent terms = started(info, ProjectDetailWebviewActivity.class);
		assertEquals("服务条款", terms.getStringExtra("extra_title"));
		assertTrue(terms.getStringExtra("extra_html_content").length() > 0);
	}

	@Test
	public void applicationAndProfileChecksAndTheRefusedResultGoesBackToCertification() {
		loadFilterList();
		loadInit();
		loginAs("zhangsan");
		ApplyHeadmostActivity apply = open(ApplyHeadmostActivity.class, "extra_equity_deal_id", "18");
		// The type option tagged "1" is picked from the type group before the short resume is
		// typed.
		apply.findViewById(R.id.act_apply_headmost_fl_type).findViewWithTag("1").performClick();
		((EditText) apply.findViewById(R.id.act_apply_headmost_et_individual_resume)).setText("简短");
		tap(apply, apply.findViewById(R.id.act_apply_headmost_btn_confirm));
		// A resume under 100 characters is refused with a toast.
		assertEquals("个人简介，不少于100字", latestToast());

		// The edit screen is built from this user's lead row on deal 17, using its id and
		// introduce text.
		JSONObject row = investment("zhangsan", 17, 1);
		InvestorListModel model = new InvestorListModel();
		model.setId(row.getString("id"));
		model.setIntroduce(row.getString("introduce"));
		EditLeadInvestorActivity edit = Robolectric.buildActivity(EditLeadInvestorActivity.class,
				new Intent().putExtra("extra_model", model)).setup().get();
		View cates = edit.findViewById(R.id.fl_cates);
		for (String name : new String[] { "科技", "设计", "公益", "农业" }) {
			box(cates, name).setChecked(true);
		}
		// Four categories are checked, one more than the limit of 3, so the submit is refused.
		tap(edit, edit.findViewById(R.id.btn_submit));
		assertEquals("亲!最多只能选3项哦!", latestToast());

		FinalDecisionActivity refused = Robolectric.buildActivity(FinalDecisionActivity.class,
				new Intent().putExtra("extra_investor_status", 2)).setup().get();
		// Status 2 shows the refused result, and its jump link leads back to the certification
		// application.
		assertTrue(text(refused.getWindow().getDecorView(), R.id.act_final_decision_tv_title).startsWith("很遗憾，审核未通过"));
		refused.findViewById(R.id.act_final_decision_tv_jump).performClick();
		started(refused, ApplyEntrepreneurActivity.class);
		assertTrue(refused.isFinishing());

		// Left with back while the countdown runs, the result page jumps nowhere.
		ActivityController<FinalDecisionActivity> left = Robolectric.buildActivity(FinalDecisionActivity.class,
				new Intent().putExtra("extra_investor_status", 2)).setup();
		// Back is pressed and the activity destroyed. The test then polls until four seconds of
		// real time have passed and checks that nothing was started.
		left.get().findViewById(R.id.view_simple_title_lin_left).performClick();
		left.pause().stop().destroy();
		long countdownOver = System.currentTimeMillis() + 4000;
		idleUntil(() -> System.currentTimeMillis() > countdownOver);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}
}
