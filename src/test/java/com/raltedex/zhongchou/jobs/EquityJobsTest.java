/*
 * Walks each equity-deal task end to end under Robolectric: the filtered and paged deal list, the
 * detail page, applying to lead and saving the lead amount, following with a price enquiry,
 * messaging the owner, the investor list, mobile verification and editing the lead profile. Each
 * test seeds or changes stored rows through state(), drives real activities and dialogs through
 * taps and typing, waits with idleUntil for the asynchronous answers, and then asserts both the
 * screen and the stored rows. Steps inside a test depend on the ones before them. For example, the
 * lead money dialog appears only after the application row has been approved and the earnest
 * recorded.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.event.EventMessage;
import com.example.view.ExpandTabView;
import com.raltedex.zhongchou.ApplyEntrepreneurActivity;
import com.raltedex.zhongchou.ApplyHeadmostActivity;
import com.raltedex.zhongchou.EditLeadInvestorActivity;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.FinalDecisionActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.ProjectFollowNewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.YourInformationActivity;
import com.raltedex.zhongchou.customview.dialog.DialogInvestorEnquirySave;
import com.raltedex.zhongchou.customview.dialog.DialogInvestorSaveMoney;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.CatesModel;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.SearchRequestParams;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/** One test per job of the equity deals (list, detail, lead, follow, message, investors, mobile, profile). */
@RunWith(RobolectricTestRunner.class)
public class EquityJobsTest extends EquityTestSupport {

	@Test
	public void listFiltersByStatePagesSearchesAndOpensADeal() {
		// Each clone of deal 20 has its id removed so that insert stores it as a new deal. Five
		// copies plus the seeded deals make 11, so the first page holds 10 and one pull-up adds
		// the 11th.
		for (int i = 2; i <= 6; i++) { // 11 equity deals: two pages
			JSONObject copy = (JSONObject) state().byId("deals", 20).clone();
			copy.remove("id");
			copy.put("name", "健康轻食外卖平台" + i);
			state().insert("deals", copy);
		}
		loadFilterList();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Item 3 of the main tabs is the equity list, and its list view is read back through
		// equityRows.
		main.onItemClick(null, 3);
		ListView rows = equityRows(main);
		idleUntil(() -> dealNames(rows).size() == 10);
		assertEquals("拾光咖啡连锁", dealNames(rows).get(0));
		pullUp(main, R.id.list);
		idleUntil(() -> dealNames(rows).size() == 11);
		assertEquals("独立书店复兴计划", dealNames(rows).get(10));

		// Choosing option 3 of filter tab 2 narrows the list to the three deals that are raising
		// money.
		pickFromTab(main, 2, 3); // 状态: 筹资中
		idleUntil(() -> dealNames(rows).size() == 3);
		assertEquals(Arrays.asList("拾光咖啡连锁", "青禾生鲜社区店", "云帆智能仓储系统"), dealNames(rows));

		SearchRequestParams search = new SearchRequestParams();
		search.mKey = "书店";
		// Searches arrive over EventBus as EVENT_SEARCH_EQUITY_DEAL messages: a key filters by
		// name, while isCate_id with mCate_id filters by category and also renames the first
		// filter tab after name.
		EventBus.getDefault().post(new EventMessage(search, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
		idleUntil(() -> dealNames(rows).equals(Collections.singletonList("独立书店复兴计划")));
		SearchRequestParams category = new SearchRequestParams();
		category.isCate_id = true;
		category.mCate_id = "4";
		category.mPosition = 4;
		category.name = "农业";
		EventBus.getDefault().post(new EventMessage(category, EventType.EVENT_SEARCH_EQUITY_DEAL.ordinal()));
		idleUntil(() -> dealNames(rows).equals(Collections.singletonList("青禾生鲜社区店")));
		assertEquals("农业", ((TextView) find(main.getWindow().getDecorView(), ExpandTabView.class).getChildAt(0)).getText());
		// A single result leaves nothing to page, so pulling up gives the no-more-data toast
		// instead of another request.
		pullUp(main, R.id.list);
		assertEquals("亲!没有更多数据了!", latestToast());

		tapRow(rows, 0);
		// The deal id is carried to the detail page as the extra_id string.
		assertEquals("16", started(main, EquityDetailActivity.class).getStringExtra("extra_id"));
	}

	@Test
	public void detailShowsSummaryLeaderAndPagesFollowsAndShares() {
		loginAs("王磊");
		EquityDetailActivity detail = openDetail("16");
		View screen = detail.getWindow().getDecorView();
		assertEquals("青禾生鲜社区店", text(screen, R.id.frag_equity_detail_up_tv_project_name));
		assertEquals("融资金额: 2000000元", text(screen, R.id.frag_equity_detail_up_tv_financing_money));
		assertEquals("融资中", text(screen, R.id.tv_status));
		assertEquals("lisi", text(screen, R.id.frag_equity_detail_center_tv_lead_investor));
		assertEquals("300000元", text(screen, R.id.frag_equity_detail_center_tv_lead_investor_money));
		WebView business = (WebView) detail.findViewById(R.id.frag_equity_detail_center_web_first);
		WebView teams = (WebView) detail.findViewById(R.id.frag_equity_detail_center_web_second);
		assertEquals(View.VISIBLE, business.getVisibility());
		assertEquals(View.GONE, teams.getVisibility());
		// The tab strip is found by its "sticky" tag, and id 1 is the team tab. Clicking it hides
		// the business web view, shows the team view and loads the team page for deal 16.
		View teamTab = ((View) business.getParent()).findViewWithTag("sticky").findViewById(1); // SingleSelectGroup ids the tabs 0-3
		assertEquals("[创业团队]", texts(teamTab).toString());
		teamTab.performClick();
		assertEquals(View.GONE, business.getVisibility());
		assertEquals(View.VISIBLE, teams.getVisibility());
		assertTrue(shadowOf(teams).getLastLoadedUrl().endsWith("equity_teams.html?id=16"));

		// Following stores one deal_focus row for user 4 and deal 16, and the button text switches
		// to the unfollow label once the answer arrives.
		tap(detail, detail.findViewById(R.id.ll_attention));
		idleUntil(() -> "取消关注".equals(text(screen, R.id.tv_attention)));
		assertEquals(1, state().filter("deal_focus", f -> f.getIntValue("user_id") == 4 && f.getIntValue("deal_id") == 16).size());

		tap(detail, detail.findViewById(R.id.view_simple_title_lin_right));
		// Sharing fails with the SDK's authorisation error, and the toast repeats its code and
		// message.
		assertEquals("分享失败[-101] 没有授权", latestToast());
	}

	@Test
	public void leadingAsksForTheApplicationThenTakesTheLeadMoney() {
		loadFilterList();
		loginAs("zhangsan");
		EquityDetailActivity detail = openDetail("18");
		// Without a lead application, the lead button shows a prompt, and confirming it opens
		// ApplyHeadmostActivity with the deal id under extra_equity_deal_id.
		tap(detail, detail.findViewById(R.id.frag_equity_detail_up_btn_lead_investor));
		assertTrue(dialogText().contains("您还没有该项目的领投资格，请先申请领投"));
		tapInDialog(detail, R.id.confirm);
		Intent apply = started(detail, ApplyHeadmostActivity.class);
		assertEquals("18", apply.getStringExtra("extra_equity_deal_id"));

		ApplyHeadmostActivity form = Robolectric.buildActivity(ApplyHeadmostActivity.class, apply).setup().get();
		// Submitting with no industry selected is refused with a toast before anything is sent.
		tap(form, form.findViewById(R.id.act_apply_headmost_btn_confirm));
		assertEquals("至少选择一个领投行业", latestToast());
		form.findViewById(R.id.act_apply_headmost_fl_type).findViewWithTag("5").performClick(); // 文化
		((EditText) form.findViewById(R.id.act_apply_headmost_et_individual_resume)).setText(resume());
		tap(form, form.findViewById(R.id.act_apply_headmost_btn_confirm));
		idleUntil(form::isFinishing);
		// The new application is stored as an investment row of type 1 with status 0, pending, and
		// holds the chosen industry tags in cates.
		JSONObject application = investment("zhangsan", 18, 1);
		assertEquals(0, application.getIntValue("status"));
		assertEquals(Collections.singletonList("5"), application.getJSONArray("cates"));

		// With the application approved and the earnest paid, the same button now opens
		// DialogInvestorSaveMoney instead of the application prompt.
		application.put("status", 1); // the owner approves it
		earnestPaid("zhangsan", 18);
		tap(detail, detail.findViewById(R.id.frag_equity_detail_up_btn_lead_investor));
		Dialog money = ShadowDialog.getLatestDialog();
		assertTrue(money instanceof DialogInvestorSaveMoney);
		assertEquals("领投「拾光咖啡连锁」", text(money.getWindow().getDecorView(), R.id.dialog_investor_save_money_tv_title));
		type(money, R.id.dialog_investor_save_money_et_money, "80000");
		// Toggling the slip button is what stores is_partner as 1 alongside the 80000 amount.
		money.findViewById(R.id.dialog_investor_save_money_sb_slipbtn).performClick();
		tapInDialog(detail, R.id.dialog_investor_save_money_tv_confirm);
		assertEquals("领投金额已保存，共80000元", latestToast());
		assertFalse(money.isShowing());
		assertEquals(80000, investment("zhangsan", 18, 1).getIntValue("money"));
		assertEquals(1, investment("zhangsan", 18, 1).getIntValue("is_partner"));
	}

	@Test
	public void followingEnquiresAPriceAfterTheFormIsFilled() {
		loginAs("lisi");
		earnestPaid("lisi", 18);
		EquityDetailActivity detail = openDetail("18");
		tap(detail, detail.findViewById(R.id.frag_equity_detail_up_btn_to_vote_for));
		// The follow dialog shows 3 enquiries left. Its child with id 1 is the "yes, keep
		// enquiring" choice, which leads on to the enquiry form.
		assertEquals("3", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				R.id.dialog_continue_investor_application_tv_count));
		ShadowDialog.getLatestDialog().findViewById(1).performClick(); // 是 (继续询价)
		tapInDialog(detail, R.id.dialog_continue_investor_application_tv_confirm);
		Dialog form = ShadowDialog.getLatestDialog();
		assertTrue(form instanceof DialogInvestorEnquirySave);

		// Confirming an empty form keeps the dialog open and turns the valuation hint red, instead
		// of submitting.
		form.findViewById(R.id.dialog_project_enquiry_tv_confirm).performClick();
		EditText valuation = (EditText) form.findViewById(R.id.dialog_project_enquiry_et_project_appraisement);
		assertEquals(Color.RED, valuation.getCurrentHintTextColor());
		assertTrue(form.isShowing());

		type(form, R.id.dialog_project_enquiry_et_project_appraisement, "9000000");
		type(form, R.id.dialog_project_enquiry_et_invest_money, "60000");
		type(form, R.id.dialog_project_enquiry_et_invest_reason, "社区咖啡复购高");
		type(form, R.id.dialog_project_enquiry_et_helpreason, "引荐烘焙豆供应商");
		tapInDialog(detail, R.id.dialog_project_enquiry_tv_confirm);
		assertEquals("询价已提交，请等待项目方答复", latestToast());
		// The enquiry is stored as a type 0 row with status 0 and is_partner 2, and the deal's
		// xun_num reads 7 afterwards.
		JSONObject enquiry = investment("lisi", 18, 0);
		assertEquals("9000000", enquiry.getString("stock_value"));
		assertEquals(0, enquiry.getIntValue("status"));
		assertEquals(2, enquiry.getIntValue("is_partner"));
		assertEquals(7, state().byId("deals", 18).getIntValue("xun_num"));
	}

	@Test
	public void messagingTheOwnerSendsTheLetter() {
		loginAs("zhangsan");
		EquityDetailActivity detail = openDetail("18");
		tap(detail, detail.findViewById(R.id.frag_equity_detail_up_btn_meet));
		type(ShadowDialog.getLatestDialog(), R.id.dialog_send_usermessage_et_message, "想约您聊聊门店计划");
		tapInDialog(detail, R.id.dialog_send_usermessage_tv_confirm);
		assertEquals("私信发送成功", latestToast());
		// The letter is addressed to user 5, the owner of deal 18.
		assertEquals(1, state().filter("messages", m -> "想约您聊聊门店计划".equals(m.getString("message"))
				&& m.getIntValue("receiver_id") == 5).size());

		// The logged-in user owns deal 16, so messaging from its page is refused on the spot.
		EquityDetailActivity own = openDetail("16");
		tap(own, own.findViewById(R.id.frag_equity_detail_up_btn_meet));
		assertEquals("不能和自己私信", latestToast());
	}

	@Test
	public void investorsOfADealShowTheLeaderAndPageTheFollowers() {
		// Ten approved type 0 follows by user 7 are added to deal 16's seeded rows, making 12
		// followers: a full first page of 10 and 2 more on pull-up.
		for (int i = 0; i < 10; i++) {
			JSONObject row = new JSONObject();
			row.put("deal_id", 16);
			row.put("user_id", 7);
			row.put("type", 0);
			row.put("status", 1);
			row.put("money", 20000 + i);
			row.put("create_time", 1000 + i);
			state().insert("equity_investments", row);
		}
		loginAs("王磊");
		EquityDetailActivity detail = openDetail("16");
		// The followers entry opens ProjectFollowNewActivity with the deal id under extra_deal_id.
		tap(detail, detail.findViewById(R.id.frag_equity_detail_center_ll_project_follow));
		Intent opened = started(detail, ProjectFollowNewActivity.class);
		assertEquals("16", opened.getStringExtra("extra_deal_id"));

		ProjectFollowNewActivity investors = Robolectric.buildActivity(ProjectFollowNewActivity.class, opened).setup().get();
		ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) investors.findViewById(R.id.list))
				.getRefreshableView();
		idleUntil(() -> followRows(rows).size() > 0);
		View screen = investors.getWindow().getDecorView();
		assertEquals("青禾生鲜社区店", text(screen, R.id.tv_project_name));
		assertEquals("lisi", text(screen, R.id.tv_lead_investor));
		assertEquals("愿意", text(screen, R.id.tv_iswilling));
		assertEquals(10, followRows(rows).size());
		assertEquals("刘洋", followRows(rows).get(0));
		pullUp(investors, R.id.list);
		idleUntil(() -> followRows(rows).size() == 12);
		assertEquals("赵敏", followRows(rows).get(11));
		pullUp(investors, R.id.list);
		assertEquals("亲!没有更多数据了!", latestToast());
	}

	@Test
	public void mobileIsVerifiedBeforeCertification() {
		loginAs("test");
		EquityDetailActivity detail = openDetail("18");
		// An uncertified user is sent to YourInformationActivity, which is pre-filled with the
		// stored mobile number.
		tap(detail, detail.findViewById(R.id.tv_lead)); // 亲!您身份为认证，请点击认证身份!
		ActivityController<YourInformationActivity> screen = Robolectric.buildActivity(YourInformationActivity.class,
				started(detail, YourInformationActivity.class)).setup();
		YourInformationActivity info = screen.get();
		assertEquals("13800138000", text(info.getWindow().getDecorView(), R.id.act_your_information_cet_mobile));

		tap(info, info.findViewById(R.id.act_your_information_btn_send_mobile_code));
		assertEquals("验证码已发送至13800138000", latestToast());
		// The code is read back from the stored verify_codes row for that number, so the test
		// needs no fixed value.
		String code = state().find("verify_codes", "target", "13800138000").getString("code");
		((EditText) info.findViewById(R.id.act_your_information_cet_code)).setText(code);
		tap(info, info.findViewById(R.id.act_your_information_tv_submit));
		// A correct code alone is not enough: the terms checkbox must be ticked before the submit
		// goes through.
		assertEquals("请阅读并同意众筹服务条款", latestToast());

		((CheckBox) info.findViewById(R.id.act_your_information_cb_checkbox)).setChecked(true);
		tap(info, info.findViewById(R.id.act_your_information_tv_submit));
		started(info, ApplyEntrepreneurActivity.class);
		assertTrue(info.isFinishing());
		screen.pause().stop().destroy(); // as Android does after finish: the code countdown stops with the screen
		assertFalse(info.findViewById(R.id.act_your_information_btn_send_mobile_code).isAttachedToWindow());
	}

	@Test
	public void leadProfileIsEditedAndTheCertificationResultCountsDown() {
		loadFilterList();
		loadInit();
		loginAs("zhangsan");
		// The model is built from the stored type 1 row for deal 17. A cate with sort "1" makes
		// the technology box start checked, and adding agriculture gives the stored cates ["1",
		// "4"].
		JSONObject row = investment("zhangsan", 17, 1);
		InvestorListModel model = new InvestorListModel();
		model.setId(row.getString("id"));
		model.setIntroduce(row.getString("introduce"));
		CatesModel cate = new CatesModel();
		cate.setSort("1");
		model.setCates(Collections.singletonList(cate));
		Intent intent = new Intent().putExtra("extra_model", model);
		EditLeadInvestorActivity edit = Robolectric.buildActivity(EditLeadInvestorActivity.class, intent).setup().get();
		View cates = edit.findViewById(R.id.fl_cates);
		assertTrue(box(cates, "科技").isChecked());
		box(cates, "农业").setChecked(true);
		((EditText) edit.findViewById(R.id.et_introduction)).setText("太短了");
		tap(edit, edit.findViewById(R.id.btn_submit));
		// An introduction under 100 characters is refused before the edit is sent.
		assertEquals("个人简介，不少于100字", latestToast());

		((EditText) edit.findViewById(R.id.et_introduction)).setText(resume());
		tap(edit, edit.findViewById(R.id.btn_submit));
		idleUntil(edit::isFinishing);
		// The edit screen returns RESULT_OK when it finishes after a successful save.
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertEquals(new JSONArray(Arrays.asList("1", "4")), investment("zhangsan", 17, 1).getJSONArray("cates"));
		assertEquals(resume(), investment("zhangsan", 17, 1).getString("introduce"));

		// With status 3, the result screen shows the service number in its title and counts down,
		// finishing by itself once the seconds text reaches 0.
		FinalDecisionActivity result = Robolectric.buildActivity(FinalDecisionActivity.class,
				new Intent().putExtra("extra_investor_status", 3)).setup().get();
		assertTrue(text(result.getWindow().getDecorView(), R.id.act_final_decision_tv_title).contains("400-800-1234"));
		idleUntil(result::isFinishing);
		assertTrue(text(result.getWindow().getDecorView(), R.id.act_final_decision_tv_seconds).startsWith("0秒后"));
	}
}
