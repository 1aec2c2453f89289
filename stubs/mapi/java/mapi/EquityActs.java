package mapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Equity deals: the detail (equity_deal_detail and its four pages), leading an investment
 * (lead_investor_application, led_info_submit, investor_save_money), following one with or without
 * a price enquiry (continue_investor_application, investor_enquiry_page, investor_enquiry_save,
 * investor_enquirymoney_save, delete_leader_investor), the investors of a deal (project_follow), the
 * mobile check before certification (invester_verify_code) and the service terms (help).
 * <p>
 * Table "equity_investments", one row per user and deal and kind: id, deal_id, user_id, type (1 lead
 * 领投, 0 follow 跟投), status (lead: 0 applied, 1 approved by the owner, 2 rejected; follow: 0
 * enquiry awaiting the owner, 1 accepted or invested at the final valuation, 2 enquiry refused),
 * money (committed, unpaid: investor_money_status 0), is_partner (1 willing to lead / join, 2 not),
 * stock_value (the valuation an enquiry proposes; "" at the final valuation), investment_reason,
 * funding_to_help, cates (lead: the industry ids as text), introduce (lead resume), leader_help,
 * leader_for_team, leader_for_project (lead: what the leader offers), create_time (epoch s).
 * <p>
 * Earnest money (诚意金) is paid through the earnest acts into table "money_freeze" (user_id, deal_id,
 * status 1 frozen / 2 unfrozen / 3 unfreeze asked); leading and following need a frozen one.
 * Certification: users.user_investor_status 1 certified, 2 refused, 3 under review, 0 none.
 * invester_verify_code sends the mobile-binding code that verify_code (LoginActs) checks.
 */
final class EquityActs {

	static final String TABLE = "equity_investments";
	/** Enquiries a follower may make on one deal before only the final valuation is left. */
	static final int ENQUIRY_TIMES = 3;

	private static final Pattern CATE_ID = Pattern.compile("\\d+");
	private static final String[] PAGES = { "business", "teams", "history", "plans" };

	private EquityActs() {
	}

	static void register(MapiServer s) {
		s.act("equity_deal_detail", EquityActs::detail);
		s.act("lead_investor_application", EquityActs::leadApplication);
		s.act("investor_save_money", EquityActs::saveLeadMoney);
		s.act("led_info_submit", EquityActs::submitLeadInfo);
		s.act("led_info_submit", "edit", EquityActs::editLeadInfo);
		s.act("continue_investor_application", EquityActs::continueApplication);
		s.act("investor_enquiry_page", EquityActs::enquiryPage);
		s.act("investor_enquiry_save", EquityActs::enquirySave);
		s.act("investor_enquirymoney_save", EquityActs::enquiryMoneySave);
		s.act("delete_leader_investor", EquityActs::deleteLeader);
		s.act("project_follow", EquityActs::projectFollow);
		s.act("invester_verify_code", EquityActs::sendVerifyCode);
		s.act("help", EquityActs::help);
		for (String p : PAGES) {
			s.page("equity_" + p, r -> page(r, p));
		}
	}

	// ---------------------------------------------------------------- detail

	private static JSONObject detail(Req r) {
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		JSONObject user = r.user();
		String id = deal.getString("id");
		JSONObject o = Reply.ok();
		o.put("access", access(user, deal));
		o.put("is_focus", user != null && DealActs.focus(state, user, id) != null ? 1 : 0);
		String url = MapiServer.pageUrl("deal", "id=" + id);
		o.put("share_url", url);
		o.put("wx_share_url", url);
		o.put("biref_url", url);
		for (String p : PAGES) {
			o.put(p + "_url", MapiServer.pageUrl("equity_" + p, "id=" + id));
		}
		JSONObject info = Deals.row(deal);
		for (String f : new String[] { "business_name", "business_address", "business_create_time",
				"business_employee_num", "business_pay_type", "business_descripe" }) {
			info.put(f, deal.get(f) == null ? "" : deal.getString(f));
		}
		info.put("percent", limit(deal) > 0 ? Deals.raised(deal) * 100 / limit(deal) : 0);
		info.put("user_id", deal.getIntValue("user_id"));
		info.put("ips_bill_no_pay", 0);
		info.put("limit_price_format", Fmt.money(limit(deal)));
		o.put("deal_info", info);
		JSONObject leader = leaderOf(state, id);
		o.put("leader_info", leader == null ? null : leaderInfo(state, leader));
		return o;
	}

	/**
	 * 0 logged out, 1 may see everything (the owner, or a certified investor), 3 no mobile, 4 not
	 * certified, 5 certification under review, 6 certification refused.
	 */
	private static int access(JSONObject user, JSONObject deal) {
		if (user == null) {
			return 0;
		}
		if (State.same(user.get("id"), deal.get("user_id"))) {
			return 1;
		}
		String mobile = user.getString("mobile");
		if (mobile == null || mobile.isEmpty()) {
			return 3;
		}
		switch (user.getIntValue("user_investor_status")) {
		case 1:
			return 1;
		case 2:
			return 6;
		case 3:
			return 5;
		default:
			return 4;
		}
	}

	private static String page(Req r, String which) {
		JSONObject deal = equityDeal(r.state(), r.str("id", ""));
		if (deal == null) {
			return null;
		}
		JSONObject intro = r.state().find("equity_intros", "deal_id", deal.get("id"));
		String body;
		if (which.equals("business")) {
			body = "<p>公司名称：" + Pages.esc(deal.getString("business_name")) + "</p><p>所在地："
					+ Pages.esc(deal.getString("business_address")) + "</p><p>成立时间："
					+ Pages.esc(deal.getString("business_create_time")) + "</p><p>员工人数："
					+ Pages.esc(deal.getString("business_employee_num")) + "</p><p>"
					+ Pages.esc(deal.getString("business_descripe")) + "</p>";
		} else {
			body = intro == null || intro.getString(which) == null ? "<p>暂无内容</p>" : intro.getString(which);
		}
		return Pages.html(deal.getString("name"), body);
	}

	// ---------------------------------------------------------------- leading

	private static JSONObject leadApplication(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		String refusal = refusal(user, deal);
		if (refusal != null) {
			return step(0, "", refusal);
		}
		if (user.getIntValue("user_investor_status") != 1) {
			return step(0, "investor#index", "您还不是认证投资人，请先填写投资人信息");
		}
		JSONObject leader = leaderOf(state, deal.getString("id"));
		if (leader != null && !State.same(leader.get("user_id"), user.get("id"))) {
			return step(0, "", "该项目已有领投人，您可以选择跟投");
		}
		JSONObject mine = own(state, deal, user, 1);
		if (mine == null) {
			return step(0, "investor#applicate_leader", "您还没有该项目的领投资格，请先申请领投");
		}
		if (mine.getIntValue("status") == 0) {
			return step(0, "", "您的领投申请正在审核中，请耐心等待");
		}
		if (mine.getIntValue("status") == 2) {
			return step(2, "", "您的领投申请未通过，是否重新申请?");
		}
		if (!earnestPaid(state, user, deal)) {
			return step(0, "account#mortgate_pay", "领投前请先支付诚意金");
		}
		JSONObject o = step(1, "", "");
		if (mine.getDoubleValue("money") > 0) {
			o.put("boxid", "append_one_money");
			o.put("title", "追加领投（已投" + Fmt.num(mine.getDoubleValue("money")) + "元）");
		} else {
			o.put("boxid", "append_money");
			o.put("title", "领投「" + deal.getString("name") + "」");
		}
		return o;
	}

	private static JSONObject saveLeadMoney(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		String refusal = refusal(user, deal);
		if (refusal != null) {
			return Reply.fail(refusal);
		}
		JSONObject mine = own(state, deal, user, 1);
		if (mine == null || mine.getIntValue("status") != 1) {
			return Reply.fail("您还不是该项目的领投人");
		}
		JSONObject leader = leaderOf(state, deal.getString("id"));
		if (leader != null && leader != mine) {
			return Reply.fail("该项目已有领投人");
		}
		if (!earnestPaid(state, user, deal)) {
			return Reply.fail("请先支付诚意金");
		}
		String moneyError = moneyError(r, deal, mine.getDoubleValue("money") > 0);
		if (moneyError != null) {
			return Reply.fail(moneyError);
		}
		double money = r.doubleParam("money", 0);
		mine.put("money", mine.getDoubleValue("money") + money);
		mine.put("is_partner", r.intParam("is_partner", 2) == 1 ? 1 : 2);
		return Reply.ok("领投金额已保存，共" + Fmt.num(mine.getDoubleValue("money")) + "元");
	}

	/** The lead application: deal_id, cates ("[3, 5]"), introduce. A refused one may be sent again. */
	private static JSONObject submitLeadInfo(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		String refusal = refusal(user, deal);
		if (refusal != null) {
			return Reply.fail(refusal);
		}
		if (user.getIntValue("user_investor_status") != 1) {
			return Reply.fail("您还不是认证投资人");
		}
		JSONArray cates = cates(r.str("cates", ""));
		if (cates.isEmpty()) {
			return Reply.fail("至少选择一个领投行业");
		}
		if (!r.has("introduce")) {
			return Reply.fail("请填写个人简介");
		}
		JSONObject mine = own(state, deal, user, 1);
		if (mine != null && mine.getIntValue("status") == 0) {
			return Reply.fail("您已申请领投，请等待审核");
		}
		if (mine != null && mine.getIntValue("status") == 1) {
			return Reply.fail("您已是该项目的领投人");
		}
		if (mine == null) {
			mine = investment(deal, user, 1);
			state.insert(TABLE, mine);
		}
		mine.put("status", 0);
		mine.put("cates", cates);
		mine.put("introduce", r.str("introduce"));
		mine.put("create_time", State.now());
		return Reply.ok("领投申请已提交，请等待项目方审核");
	}

	/** act_2 edit: id (of the lead row), introduce, cates (["3","5"]; absent = unchanged). */
	private static JSONObject editLeadInfo(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject mine = r.state().byId(TABLE, r.str("id", ""));
		if (mine == null || mine.getIntValue("type") != 1 || !State.same(mine.get("user_id"), user.get("id"))) {
			return Reply.fail("领投资料不存在");
		}
		if (!r.has("introduce")) {
			return Reply.fail("请填写个人简介");
		}
		if (r.has("cates")) {
			JSONArray cates = cates(r.str("cates"));
			if (cates.size() > 3) {
				return Reply.fail("最多只能选3项");
			}
			mine.put("cates", cates);
		}
		mine.put("introduce", r.str("introduce"));
		return Reply.ok("领投资料已修改");
	}

	// ---------------------------------------------------------------- following

	private static JSONObject continueApplication(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		String refusal = refusal(user, deal);
		if (refusal != null) {
			return step(0, "", refusal);
		}
		if (user.getIntValue("user_investor_status") != 1) {
			return step(0, "investor#index", "您还不是认证投资人，请先填写投资人信息");
		}
		if (!earnestPaid(state, user, deal)) {
			return step(0, "account#mortgate_pay", "跟投前请先支付诚意金");
		}
		JSONObject o = step(1, "", "");
		o.put("boxid", "enquiry_index_form");
		o.put("inquiry_num", String.valueOf(enquiriesLeft(state, deal, user)));
		return o;
	}

	/**
	 * enquiry 1 (ask a price), 0 (invest at the final valuation), -1 (nothing picked). Status: 1 the
	 * enquiry form, 2 the money form, 4 the money form as no enquiry is left, 3 an enquiry awaits the
	 * owner, 5 already invested, 7 the user applied to lead (confirm to withdraw it), 8 not raising.
	 */
	private static JSONObject enquiryPage(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		int enquiry = r.intParam("enquiry", -1);
		if (enquiry != 0 && enquiry != 1) {
			return Reply.fail("请选择是否继续询价");
		}
		String block = followBlock(state, deal, user);
		if (block != null) {
			return step(blockStatus(state, deal, user), "", block);
		}
		if (enquiry == 0) {
			return step(2, "", "");
		}
		if (enquiriesLeft(state, deal, user) <= 0) {
			return step(4, "", "询价次数已用完，您只能以最终估值认筹");
		}
		return step(1, "", "");
	}

	private static JSONObject enquirySave(Req r) {
		return follow(r, true);
	}

	private static JSONObject enquiryMoneySave(Req r) {
		return follow(r, false);
	}

	/** An enquiry (valuation, money, reason, help; awaits the owner) or an investment at the final valuation. */
	private static JSONObject follow(Req r, boolean enquiry) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		String refusal = refusal(user, deal);
		if (refusal != null) {
			return Reply.fail(refusal);
		}
		if (user.getIntValue("user_investor_status") != 1) {
			return Reply.fail("您还不是认证投资人");
		}
		if (!earnestPaid(state, user, deal)) {
			return Reply.fail("请先支付诚意金");
		}
		String block = followBlock(state, deal, user);
		if (block != null) {
			return Reply.fail(block);
		}
		if (enquiry && enquiriesLeft(state, deal, user) <= 0) {
			return Reply.fail("询价次数已用完，您只能以最终估值认筹");
		}
		if (enquiry && r.doubleParam("stock_value", 0) <= 0) {
			return Reply.fail("请输入正确的项目估值");
		}
		String moneyError = moneyError(r, deal, false);
		if (moneyError != null) {
			return Reply.fail(moneyError);
		}
		JSONObject row = investment(deal, user, 0);
		row.put("status", enquiry ? 0 : 1);
		row.put("money", r.doubleParam("money", 0));
		row.put("is_partner", r.intParam("is_partner", 2) == 1 ? 1 : 2);
		row.put("stock_value", enquiry ? Fmt.num(r.doubleParam("stock_value", 0)) : "");
		row.put("investment_reason", r.str("investment_reason", ""));
		row.put("funding_to_help", r.str("funding_to_help", ""));
		state.insert(TABLE, row);
		String counter = enquiry ? "xun_num" : "gen_num";
		deal.put(counter, deal.getIntValue(counter) + 1);
		return Reply.ok(enquiry ? "询价已提交，请等待项目方答复" : "跟投成功，投资金额" + Fmt.num(row.getDoubleValue("money")) + "元");
	}

	/** Withdraws the user's lead application (and lead money) of the deal. */
	private static JSONObject deleteLeader(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject mine = own(r.state(), equityDeal(r.state(), r.str("deal_id", "")), user, 1);
		if (mine == null) {
			return Reply.fail("您没有申请领投该项目");
		}
		r.state().remove(TABLE, mine.get("id"));
		return Reply.ok("已取消领投申请");
	}

	/** Why a follower can't go on now (status by blockStatus), or null. */
	private static String followBlock(State state, JSONObject deal, JSONObject user) {
		switch (blockStatus(state, deal, user)) {
		case 8:
			return refusal(user, deal);
		case 7:
			return "您已申请领投该项目，跟投需取消领投申请，是否取消?";
		case 5:
			return "您已跟投该项目，投资金额" + Fmt.num(following(state, deal, user, 1).getDoubleValue("money")) + "元";
		case 3:
			return "您的询价正在等待项目方答复，请耐心等待";
		default:
			return null;
		}
	}

	private static int blockStatus(State state, JSONObject deal, JSONObject user) {
		JSONObject lead = deal == null ? null : own(state, deal, user, 1);
		if (refusal(user, deal) != null) {
			return 8;
		}
		if (lead != null && lead.getIntValue("status") != 2) {
			return 7;
		}
		if (following(state, deal, user, 1) != null) {
			return 5;
		}
		if (following(state, deal, user, 0) != null) {
			return 3;
		}
		return 0;
	}

	private static int enquiriesLeft(State state, JSONObject deal, JSONObject user) {
		int refused = state.filter(TABLE, i -> i.getIntValue("type") == 0 && i.getIntValue("status") == 2
				&& State.same(i.get("deal_id"), deal.get("id")) && State.same(i.get("user_id"), user.get("id"))).size();
		return Math.max(0, ENQUIRY_TIMES - refused);
	}

	// ---------------------------------------------------------------- investors

	private static JSONObject projectFollow(Req r) {
		State state = r.state();
		JSONObject deal = equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		String id = deal.getString("id");
		JSONObject o = Reply.ok();
		JSONObject info = new JSONObject();
		info.put("name", deal.getString("name"));
		info.put("user_name", deal.getString("user_name"));
		info.put("province", deal.getString("province"));
		info.put("city", deal.getString("city"));
		JSONObject cate = state.byId("cates", deal.get("cate_id"));
		info.put("deal_type", cate == null ? "" : cate.getString("name"));
		o.put("deal_info", info);
		JSONObject leader = leaderOf(state, id);
		o.put("leader_info", leader == null ? null : leaderInfo(state, leader));
		List<JSONObject> rows = state.filter(TABLE, i -> i.getIntValue("type") == 0 && i.getIntValue("status") != 2
				&& State.same(i.get("deal_id"), id));
		rows.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("create_time")).reversed());
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject i : Reply.page(o, rows, r.page())) {
			JSONObject row = investorRow(state, i);
			row.put("is_partner", String.valueOf(i.getIntValue("is_partner")));
			list.add(row);
		}
		o.put("enquiry_info_list", list);
		return o;
	}

	// ---------------------------------------------------------------- mobile and terms

	private static JSONObject sendVerifyCode(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String mobile = r.str("mobile", "").trim();
		if (!mobile.matches("1\\d{10}")) {
			return Reply.fail("请输入正确的手机号码");
		}
		JSONObject other = r.state().find("users", "mobile", mobile);
		if (other != null && !State.same(other.get("id"), user.get("id"))) {
			return Reply.fail("该手机号码已被其他用户绑定");
		}
		LoginActs.sendCode(r.state(), "bind_mobile", mobile);
		return Reply.ok("验证码已发送至" + mobile);
	}

	/** The service terms: the article that init's terms_url shows. */
	private static JSONObject help(Req r) {
		Matcher m = Pattern.compile("[?&]id=(\\d+)").matcher(String.valueOf(r.state().site().get("terms_url")));
		JSONObject article = m.find() ? r.state().byId("articles", m.group(1)) : null;
		if (article == null) {
			return Reply.fail("暂无服务条款");
		}
		JSONObject o = Reply.ok();
		o.put("content", article.getString("content"));
		return o;
	}

	// ---------------------------------------------------------------- shared

	static JSONObject equityDeal(State state, String id) {
		JSONObject deal = state.byId("deals", id);
		return deal != null && deal.getIntValue("type") == 1 && Deals.visible(deal) ? deal : null;
	}

	/** The deal's lead investor: the earliest approved lead row with money, or null. */
	static JSONObject leaderOf(State state, String dealId) {
		return state.filter(TABLE, i -> i.getIntValue("type") == 1 && i.getIntValue("status") == 1
				&& i.getDoubleValue("money") > 0 && State.same(i.get("deal_id"), dealId)).stream()
				.min(Comparator.comparingLong((JSONObject i) -> i.getLongValue("create_time"))).orElse(null);
	}

	/** True when the user holds frozen earnest money for the deal. */
	static boolean earnestPaid(State state, JSONObject user, JSONObject deal) {
		return !state.filter("money_freeze", f -> State.same(f.get("user_id"), user.get("id"))
				&& State.same(f.get("deal_id"), deal.get("id"))
				&& (f.getIntValue("status") == 1 || f.getIntValue("status") == 3)).isEmpty();
	}

	/** Why nobody may invest now (own deal, not started, ended), or null. */
	private static String refusal(JSONObject user, JSONObject deal) {
		if (deal == null) {
			return "项目不存在";
		}
		if (State.same(user.get("id"), deal.get("user_id"))) {
			return "不能投资自己的项目";
		}
		int status = Deals.status(deal);
		if (status == Deals.PREHEAT) {
			return "项目还未开始";
		}
		if (status != Deals.RUNNING && status != Deals.REACHED) {
			return "项目已结束";
		}
		return null;
	}

	private static String moneyError(Req r, JSONObject deal, boolean append) {
		double money = r.doubleParam("money", 0);
		if (money <= 0) {
			return "请输入正确的投资金额";
		}
		double mini = deal.getDoubleValue("invote_mini_money");
		if (!append && money < mini) {
			return "投资金额不能低于" + Fmt.num(mini) + "元";
		}
		return null;
	}

	/** The user's row of the kind (1 lead, 0 follow) for the deal, or null. */
	private static JSONObject own(State state, JSONObject deal, JSONObject user, int type) {
		if (deal == null) {
			return null;
		}
		List<JSONObject> rows = state.filter(TABLE, i -> i.getIntValue("type") == type
				&& State.same(i.get("deal_id"), deal.get("id")) && State.same(i.get("user_id"), user.get("id")));
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The user's follow row of the deal with this status, or null. */
	private static JSONObject following(State state, JSONObject deal, JSONObject user, int status) {
		List<JSONObject> rows = state.filter(TABLE, i -> i.getIntValue("type") == 0 && i.getIntValue("status") == status
				&& State.same(i.get("deal_id"), deal.get("id")) && State.same(i.get("user_id"), user.get("id")));
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static JSONObject investment(JSONObject deal, JSONObject user, int type) {
		JSONObject row = new JSONObject();
		row.put("deal_id", deal.getIntValue("id"));
		row.put("user_id", user.getIntValue("id"));
		row.put("type", type);
		row.put("status", 0);
		row.put("money", 0);
		row.put("is_partner", 2);
		row.put("stock_value", "");
		row.put("investment_reason", "");
		row.put("funding_to_help", "");
		row.put("cates", new JSONArray());
		row.put("introduce", "");
		row.put("leader_help", "");
		row.put("leader_for_team", "");
		row.put("leader_for_project", "");
		row.put("investor_money_status", 0);
		row.put("create_time", State.now());
		return row;
	}

	/** An investment row as the app reads it, with its investor's name, image and level. */
	private static JSONObject investorRow(State state, JSONObject i) {
		JSONObject u = state.byId("users", i.get("user_id"));
		JSONObject row = new JSONObject();
		row.put("id", i.getString("id"));
		row.put("deal_id", i.getString("deal_id"));
		row.put("user_id", i.getString("user_id"));
		row.put("user_name", u == null ? "" : u.getString("user_name"));
		row.put("image", u == null ? "" : u.getString("image"));
		row.put("user_level_icon", u == null ? "" : u.getString("user_level_icon"));
		row.put("is_investor", u == null ? 0 : u.getIntValue("is_investor"));
		row.put("identify_name", u == null ? "" : realName(u));
		row.put("create_time", Fmt.date(i.getLongValue("create_time")));
		row.put("money", Fmt.num(i.getDoubleValue("money")));
		row.put("type", i.getString("type"));
		row.put("status", i.getString("status"));
		for (String f : new String[] { "stock_value", "investment_reason", "funding_to_help", "introduce",
				"leader_help", "leader_for_team", "leader_for_project" }) {
			row.put(f, i.get(f) == null ? "" : i.getString(f));
		}
		row.put("cates", JSON.toJSONString(i.get("cates") == null ? new JSONArray() : i.get("cates")));
		return row;
	}

	private static JSONObject leaderInfo(State state, JSONObject lead) {
		JSONObject row = investorRow(state, lead);
		row.put("is_partner", lead.getIntValue("is_partner"));
		return row;
	}

	/** The investor's shown name: the person's real name, or the institution's contact name. */
	private static String realName(JSONObject u) {
		String name = u.getIntValue("is_investor") == 2 ? u.getString("identify_name") : u.getString("ex_real_name");
		return name == null ? "" : name;
	}

	/** Category ids from "[3, 5]" or ["3","5"]. */
	private static JSONArray cates(String text) {
		JSONArray ids = new JSONArray();
		Matcher m = CATE_ID.matcher(text);
		while (m.find()) {
			if (!ids.contains(m.group())) {
				ids.add(m.group());
			}
		}
		return ids;
	}

	private static double limit(JSONObject deal) {
		return deal.getDoubleValue("limit_price");
	}

	private static JSONObject step(int status, String url, String info) {
		JSONObject o = Reply.ok(info);
		o.put("status", status);
		o.put("url", url);
		o.put("boxid", "");
		o.put("title", "");
		o.put("inquiry_num", "");
		return o;
	}
}
