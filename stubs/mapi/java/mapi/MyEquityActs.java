package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The user's own equity projects and investments: my equity projects (uc_account_project act_2
 * invest), the applications to one of them by kind (uc_account_investor: 0 enquiries, 1 lead
 * investments, 2 follow investments; its act_2 investor_examine approves or refuses one) and the
 * lead applications (uc_account_leader, act_2 lead_examine), the paid supports of my reward project
 * (uc_account_support) and the paid investments in my equity project (its act_2 invest), sending a
 * supporter's reward or an investor's return (uc_account_setrepay), the payouts of my project
 * (uc_account_paid), my own investments (mine_investor_status) and the projects I follow
 * (uc_account_focus; unfollowing is DealActs' uc_account_delfocus toggle).
 * <p>
 * Applications are the rows of {@link EquityActs#TABLE}: an enquiry is a follow row (type 0) with a
 * proposed valuation (stock_value), a follow investment one at the final valuation (stock_value ""
 * and status 1), a lead investment a lead row (type 1) with money. The owner's examination of an
 * investment is its field examine (0 or absent: awaiting, 1 approved, 2 refused); an enquiry's is
 * its status (0 awaiting, 1 accepted, 2 refused), and accepting one makes its valuation the deal's
 * (deals.stock_value). Approving creates the investment's unpaid order (deal_orders type 1, see
 * {@link PayActs}), which the investor then pays; an investment with an order counts as approved.
 * In the application lists the app shows the status text for status 0 and 1 only, so an examined
 * investment comes back with status 1 approved / 0 refused (the examine request's own values) and
 * is_view_button 2; an awaiting one with is_view_button 1 (the buttons). Lead applications keep
 * their own status (0 awaiting, 1 approved, 2 refused).
 * <p>
 * A reward (support order) or a return (investment order) is sent once the order is paid: the
 * order's repay_time, repay_memo and, for a delivered reward, logistics_company, logistics_links
 * and logistics_number are set; {@link OrderActs} then shows the supporter the reward sent.
 * <p>
 * Table deal_paid_logs: id, deal_id, money, pay_type (how it was paid out), log_info,
 * create_time: what the site paid out to the project's owner.
 */
final class MyEquityActs {

	static final String PAID_LOGS = "deal_paid_logs";

	private MyEquityActs() {
	}

	static void register(MapiServer s) {
		s.act("uc_account_project", "invest", MyEquityActs::myEquityDeals);
		s.act("uc_account_investor", MyEquityActs::applications);
		s.act("uc_account_investor", "investor_examine", MyEquityActs::examine);
		s.act("uc_account_leader", MyEquityActs::leadApplications);
		s.act("uc_account_leader", "lead_examine", MyEquityActs::examineLead);
		s.act("uc_account_support", MyEquityActs::supports);
		s.act("uc_account_support", "invest", MyEquityActs::investments);
		s.act("uc_account_setrepay", MyEquityActs::setRepay);
		s.act("uc_account_paid", MyEquityActs::paidLogs);
		s.act("mine_investor_status", MyEquityActs::myInvestments);
		s.act("uc_account_focus", MyEquityActs::focusedDeals);
	}

	// ---------------------------------------------------------------- my equity projects

	/** The user's equity deals, published or not, newest first; deal_status as in ProjectActs' list. */
	private static JSONObject myEquityDeals(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		List<JSONObject> deals = r.state().filter("deals", d -> d.getIntValue("type") == 1
				&& d.getIntValue("is_delete") == 0 && State.same(d.get("user_id"), u.get("id")));
		deals.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("create_time")).reversed());
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject d : Reply.page(o, deals, r.page())) {
			JSONObject row = Deals.row(d);
			row.put("deal_status", ProjectActs.ownerStatus(d));
			row.put("is_edit", d.getIntValue("is_effect") != 1 && d.getIntValue("is_edit") == 1 ? 1 : 0);
			if (d.getIntValue("is_effect") != 1) {
				row.put("is_success", 0);
			}
			list.add(row);
		}
		o.put("deal_list", list);
		return o;
	}

	// ---------------------------------------------------------------- applications

	/** type 0 the enquiries, 1 the lead investments, 2 the follow investments of my deal. */
	private static JSONObject applications(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = ownDeal(state, u, r.str("deal_id", ""), 1);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		int type = r.intParam("type", 0);
		if (type < 0 || type > 2) {
			return Reply.fail("类型错误");
		}
		List<JSONObject> rows = state.filter(EquityActs.TABLE, i -> State.same(i.get("deal_id"), deal.get("id")) && kind(i) == type);
		rows.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("create_time")).reversed());
		JSONObject o = Reply.ok();
		o.put("deal", dealInfo(deal));
		JSONArray list = new JSONArray();
		for (JSONObject i : Reply.page(o, rows, r.page())) {
			list.add(applicationRow(state, i, type));
		}
		o.put("investor_list", list);
		return o;
	}

	/** id, status (1 approve / 0 refuse) and type (0/1/2) of an application to my deal. */
	private static JSONObject examine(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject i = state.byId(EquityActs.TABLE, r.str("id", ""));
		int type = r.intParam("type", -1);
		JSONObject deal = i == null ? null : ownDeal(state, u, i.getString("deal_id"), 1);
		if (deal == null || kind(i) != type) {
			return Reply.fail("申请不存在");
		}
		if (examined(state, i) != 0) {
			return Reply.fail("该申请已审核");
		}
		int status = r.intParam("status", -1);
		if (status != 0 && status != 1) {
			return Reply.fail("请选择通过或拒绝");
		}
		String what = type == 0 ? "询价" : type == 1 ? "领投" : "跟投";
		if (status == 0) {
			if (type == 0) {
				i.put("status", 2);
			} else {
				i.put("examine", 2);
			}
			return Reply.ok("已拒绝该" + what);
		}
		if (type == 0) {
			i.put("status", 1);
			deal.put("stock_value", i.getString("stock_value"));
		}
		i.put("examine", 1);
		createOrder(state, deal, i);
		return Reply.ok("已通过该" + what + "，等待投资人付款");
	}

	/** The lead applications of my deal. */
	private static JSONObject leadApplications(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = ownDeal(state, u, r.str("deal_id", ""), 1);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		List<JSONObject> rows = state.filter(EquityActs.TABLE, i -> i.getIntValue("type") == 1 && State.same(i.get("deal_id"), deal.get("id")));
		rows.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("create_time")).reversed());
		JSONObject o = Reply.ok();
		o.put("deal", dealInfo(deal));
		JSONArray list = new JSONArray();
		for (JSONObject i : Reply.page(o, rows, r.page())) {
			JSONObject investor = state.byId("users", i.get("user_id"));
			JSONObject row = new JSONObject();
			row.put("id", i.getString("id"));
			row.put("user_name", text(investor, "user_name"));
			row.put("mobile", text(investor, "mobile"));
			row.put("user_level_icon", text(investor, "user_level_icon"));
			row.put("is_investor", investor == null ? 0 : investor.getIntValue("is_investor"));
			row.put("cates", cateNames(state, i.getJSONArray("cates")));
			row.put("introduce", i.getString("introduce"));
			row.put("format_create_time", Fmt.dateTime(i.getLongValue("create_time")));
			int status = i.getIntValue("status");
			row.put("status", status);
			row.put("status_info", status == 0 ? "待审核" : status == 1 ? "已通过" : "未通过");
			list.add(row);
		}
		o.put("investor_list", list);
		return o;
	}

	/** id and status (1 approve / 0 refuse) of a lead application to my deal. */
	private static JSONObject examineLead(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject i = state.byId(EquityActs.TABLE, r.str("id", ""));
		if (i == null || i.getIntValue("type") != 1 || ownDeal(state, u, i.getString("deal_id"), 1) == null) {
			return Reply.fail("申请不存在");
		}
		if (i.getIntValue("status") != 0) {
			return Reply.fail("该申请已审核");
		}
		int status = r.intParam("status", -1);
		if (status != 0 && status != 1) {
			return Reply.fail("请选择通过或拒绝");
		}
		i.put("status", status == 1 ? 1 : 2);
		return Reply.ok(status == 1 ? "已通过该领投资格" : "已拒绝该领投资格");
	}

	/** 0 an enquiry, 1 a lead investment, 2 a follow investment, -1 none of these (a lead application without money). */
	private static int kind(JSONObject i) {
		if (i.getIntValue("type") == 1) {
			return i.getDoubleValue("money") > 0 ? 1 : -1;
		}
		if (!text(i, "stock_value").isEmpty()) {
			return 0;
		}
		return i.getIntValue("status") == 1 ? 2 : -1;
	}

	/** 0 awaiting the owner, 1 approved, 2 refused. */
	private static int examined(State state, JSONObject i) {
		if (kind(i) == 0) {
			return i.getIntValue("status");
		}
		if (i.getIntValue("examine") == 2) {
			return 2;
		}
		return i.getIntValue("examine") == 1 || order(state, i) != null ? 1 : 0;
	}

	private static JSONObject applicationRow(State state, JSONObject i, int type) {
		JSONObject investor = state.byId("users", i.get("user_id"));
		int examined = examined(state, i);
		JSONObject row = new JSONObject();
		row.put("id", i.getString("id"));
		row.put("user_name", text(investor, "user_name"));
		row.put("stock_value", text(i, "stock_value"));
		row.put("format_money", Fmt.money(i.getDoubleValue("money")));
		row.put("format_create_time", Fmt.dateTime(i.getLongValue("create_time")));
		row.put("investment_reason", text(i, "investment_reason"));
		row.put("funding_to_help", text(i, "funding_to_help"));
		row.put("is_view_button", examined == 0 ? 1 : 2);
		row.put("status", examined == 1 ? 1 : 0);
		row.put("status_info", examined == 0 ? "待审核" : examined == 1 ? "已通过" : "已拒绝");
		String money = "";
		if (examined == 1) {
			JSONObject order = order(state, i);
			money = order != null && order.getIntValue("order_status") == PayActs.PAID ? "，已付款" : "，待付款";
		}
		row.put("investor_money_status_info", (examined == 0 ? "待审核" : examined == 1 ? "已通过" : "已拒绝") + money);
		return row;
	}

	/** The unpaid order of an approved investment, for its investor to pay. */
	private static void createOrder(State state, JSONObject deal, JSONObject i) {
		if (order(state, i) != null) {
			return;
		}
		double money = i.getDoubleValue("money");
		JSONObject order = PayActs.newOrder(1, i.getIntValue("user_id"), deal, money, 0, money);
		order.put("investment_id", i.getIntValue("id"));
		state.insert(PayActs.ORDERS, order);
	}

	// ---------------------------------------------------------------- supporters and investors

	/** The paid supports of my reward deal, latest payment first. */
	private static JSONObject supports(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = ownDeal(state, u, r.str("deal_id", ""), 0);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject order : Reply.page(o, paidOrders(state, deal), r.page())) {
			JSONObject item = state.byId("deal_items", order.get("deal_item_id"));
			JSONObject row = new JSONObject();
			row.put("id", order.getString("id"));
			row.put("user_name", text(state.byId("users", order.get("user_id")), "user_name"));
			row.put("item_description", text(item, "description"));
			for (String f : OrderActs.ADDRESS_FIELDS) {
				row.put(f, text(order, f));
			}
			boolean share = item != null && item.getIntValue("is_share") == 1;
			row.put("share_money", share ? Fmt.num(item.getDoubleValue("share_fee")) : "");
			row.put("format_share_money", share ? Fmt.money(item.getDoubleValue("share_fee")) : "");
			row.put("is_delivery", delivered(state, order) ? 1 : 0);
			row.put("format_deal_price", Fmt.money(order.getDoubleValue("deal_price")));
			row.put("format_delivery_fee", Fmt.money(order.getDoubleValue("delivery_fee")));
			row.put("format_total_price", Fmt.money(order.getDoubleValue("total_price")));
			row.put("format_pay_time", Fmt.dateTime(order.getLongValue("pay_time")));
			row.put("to_repay", order.getLongValue("repay_time") == 0 ? 1 : 0);
			row.put("repay_info", repayInfo(order));
			list.add(row);
		}
		o.put("support_list", list);
		return o;
	}

	/** The paid investments in my equity deal, latest payment first. */
	private static JSONObject investments(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = ownDeal(state, u, r.str("deal_id", ""), 1);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject order : Reply.page(o, paidOrders(state, deal), r.page())) {
			JSONObject i = state.byId(EquityActs.TABLE, order.get("investment_id"));
			double valuation = valuation(deal, i);
			double userStock = userStock(order.getDoubleValue("total_price"), valuation);
			JSONObject row = new JSONObject();
			row.put("id", order.getString("id"));
			row.put("user_name", text(state.byId("users", order.get("user_id")), "user_name"));
			row.put("format_investment_stock_value", Fmt.num(userStock) + "%");
			row.put("format_deal_price", Fmt.money(order.getDoubleValue("total_price")));
			row.put("format_pay_time", Fmt.dateTime(order.getLongValue("pay_time")));
			row.put("order_status_info", "已支付");
			row.put("transfer_share", Fmt.num(deal.getDoubleValue("transfer_share")));
			row.put("stock_value", Fmt.num(valuation));
			row.put("user_stock", Fmt.num(userStock));
			row.put("to_repay", order.getLongValue("repay_time") == 0 ? 1 : 0);
			row.put("repay_info", repayInfo(order));
			list.add(row);
		}
		o.put("support_list", list);
		return o;
	}

	/** id (a paid order of my deal), repay_memo; logistics_company, logistics_links, logistics_number for a delivered reward. */
	private static JSONObject setRepay(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject order = state.byId(PayActs.ORDERS, r.str("id", ""));
		JSONObject deal = order == null ? null : ownDeal(state, u, order.getString("deal_id"), order.getIntValue("type"));
		if (deal == null || order.getIntValue("order_status") != PayActs.PAID) {
			return Reply.fail("订单不存在");
		}
		if (order.getLongValue("repay_time") != 0) {
			return Reply.fail("回报已发放");
		}
		boolean delivery = delivered(state, order);
		if (order.getIntValue("type") == 1 && !r.has("repay_memo")) {
			return Reply.fail("请输入备注信息");
		}
		if (delivery && !r.has("logistics_company")) {
			return Reply.fail("请输入物流公司名称");
		}
		if (delivery && !r.has("logistics_number")) {
			return Reply.fail("请输入物流编号");
		}
		order.put("repay_time", State.now());
		order.put("repay_memo", r.str("repay_memo", ""));
		if (delivery) {
			order.put("logistics_company", r.str("logistics_company").trim());
			order.put("logistics_links", r.str("logistics_links", "").trim());
			order.put("logistics_number", r.str("logistics_number").trim());
		}
		return Reply.ok(order.getIntValue("type") == 1 ? "回报已发放" : "回报已发放，等待支持者确认收货");
	}

	/** True when the order's reward is sent by post (its tier delivers). */
	private static boolean delivered(State state, JSONObject order) {
		JSONObject item = state.byId("deal_items", order.get("deal_item_id"));
		return order.getIntValue("type") == 0
				&& (order.getDoubleValue("delivery_fee") > 0 || (item != null && item.getIntValue("is_delivery") == 1));
	}

	private static List<JSONObject> paidOrders(State state, JSONObject deal) {
		List<JSONObject> orders = state.filter(PayActs.ORDERS, o -> o.getIntValue("type") == deal.getIntValue("type")
				&& State.same(o.get("deal_id"), deal.get("id")) && o.getIntValue("order_status") == PayActs.PAID);
		orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("pay_time"))
				.thenComparingInt(o -> o.getIntValue("id")).reversed());
		return orders;
	}

	private static String repayInfo(JSONObject order) {
		if (order.getLongValue("repay_time") == 0) {
			return "未发放";
		}
		StringBuilder b = new StringBuilder("已发放（" + Fmt.date(order.getLongValue("repay_time")) + "）");
		if (!text(order, "repay_memo").isEmpty()) {
			b.append(order.getString("repay_memo"));
		}
		if (!text(order, "logistics_company").isEmpty()) {
			b.append(" 物流：").append(order.getString("logistics_company")).append(' ').append(text(order, "logistics_number"));
		}
		if (order.getLongValue("repay_make_time") > 0) {
			b.append(" 已确认收货");
		}
		return b.toString();
	}

	// ---------------------------------------------------------------- payouts

	private static JSONObject paidLogs(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = ProjectActs.ownDeal(r, u);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		List<JSONObject> logs = state.filter(PAID_LOGS, l -> State.same(l.get("deal_id"), deal.get("id")));
		logs.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("create_time")).reversed());
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject l : Reply.page(o, logs, r.page())) {
			JSONObject row = new JSONObject();
			row.put("log_info", text(l, "log_info"));
			row.put("format_money", Fmt.money(l.getDoubleValue("money")));
			row.put("pay_type", text(l, "pay_type"));
			row.put("format_create_time", Fmt.dateTime(l.getLongValue("create_time")));
			list.add(row);
		}
		o.put("paid_list", list);
		return o;
	}

	// ---------------------------------------------------------------- my investments

	/** type 0 my enquiries, 1 my lead applications and investments, 2 my follow investments. */
	private static JSONObject myInvestments(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		int type = r.intParam("type", 0);
		Predicate<JSONObject> ofType = type == 1 ? i -> i.getIntValue("type") == 1
				: type == 0 ? i -> kind(i) == 0 : i -> kind(i) == 2;
		List<JSONObject> rows = state.filter(EquityActs.TABLE, i -> State.same(i.get("user_id"), u.get("id")) && ofType.test(i));
		rows.sort(Comparator.comparingLong((JSONObject i) -> i.getLongValue("create_time")).reversed());
		JSONObject o = Reply.ok();
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject i : Reply.page(o, rows, r.page())) {
			JSONObject deal = state.byId("deals", i.get("deal_id"));
			if (deal != null) {
				list.add(myInvestmentRow(state, deal, i));
			}
		}
		o.put("investor_list", list);
		return o;
	}

	private static JSONObject myInvestmentRow(State state, JSONObject deal, JSONObject i) {
		JSONObject row = new JSONObject();
		for (String f : new String[] { "id", "deal_id", "user_id", "type", "status", "is_partner", "investment_reason",
				"funding_to_help", "introduce", "leader_for_project", "leader_for_team" }) {
			row.put(f, text(i, f));
		}
		row.put("user_idleader_help", text(i, "leader_help"));
		row.put("deal_name", deal.getString("name"));
		row.put("deal_image", deal.getString("image"));
		row.put("begin_time", Fmt.date(deal.getLongValue("begin_time")));
		row.put("end_time", Fmt.date(deal.getLongValue("end_time")));
		row.put("create_time", Fmt.dateTime(i.getLongValue("create_time")));
		row.put("stock_value", Fmt.money(valuation(deal, i)));
		row.put("money", Fmt.money(i.getDoubleValue("money")));
		JSONArray cates = new JSONArray();
		for (Object id : i.getJSONArray("cates") == null ? new JSONArray() : i.getJSONArray("cates")) {
			JSONObject c = new JSONObject();
			c.put("sort", String.valueOf(id));
			cates.add(c);
		}
		row.put("cates", cates);
		JSONObject order = order(state, i);
		int examined = examined(state, i);
		String info;
		int button = 0;
		int moneyStatus = 0;
		if (order != null && order.getIntValue("order_status") == PayActs.UNPAID) {
			info = "待付款，去支付";
			button = 1;
			moneyStatus = 1;
		} else if (order != null) {
			info = order.getIntValue("order_status") == PayActs.PAID ? "已付款，查看订单" : "已退款，查看订单";
			button = 2;
			moneyStatus = order.getIntValue("order_status") == PayActs.PAID ? 2 : 3;
		} else if (i.getIntValue("type") == 1 && i.getIntValue("status") != 1) {
			info = i.getIntValue("status") == 0 ? "领投申请审核中" : "领投申请未通过";
		} else if (i.getIntValue("type") == 1 && i.getDoubleValue("money") <= 0) {
			info = "已获领投资格，待认投";
		} else if (kind(i) == 0) {
			info = examined == 0 ? "等待项目方答复" : "询价未通过";
		} else {
			info = examined == 0 ? "等待项目方审核" : "项目方未通过";
		}
		if (order == null && i.getIntValue("type") == 1) {
			button = 3;
		}
		row.put("investor_money_status", moneyStatus);
		row.put("investor_money_status_info", info);
		row.put("is_view_button", button);
		row.put("order_info", order == null ? new JSONObject() : orderInfo(deal, i, order));
		return row;
	}

	/** The order as InvestorOrderInfo reads it. */
	private static JSONObject orderInfo(JSONObject deal, JSONObject i, JSONObject order) {
		JSONObject info = new JSONObject();
		int status = order.getIntValue("order_status");
		double valuation = valuation(deal, i);
		info.put("id", order.getString("id"));
		info.put("is_tg", order.getIntValue("is_tg"));
		info.put("order_status", String.valueOf(status));
		info.put("order_status_info", status == PayActs.PAID ? "已支付" : status == PayActs.UNPAID ? "未支付" : "已退款");
		for (String f : new String[] { "credit_pay", "online_pay", "score_money", "total_price" }) {
			info.put(f, Fmt.num(order.getDoubleValue(f)));
			info.put("format_" + f, Fmt.money(order.getDoubleValue(f)));
		}
		info.put("score", String.valueOf(order.getIntValue("score")));
		info.put("pay_time", order.getLongValue("pay_time") == 0 ? "" : Fmt.dateTime(order.getLongValue("pay_time")));
		info.put("deal_name", order.getString("deal_name"));
		info.put("repay_status_info", order.getLongValue("repay_time") == 0 ? "未回报" : "已回报：" + text(order, "repay_memo"));
		info.put("stock_value", Fmt.num(valuation));
		info.put("transfer_share", Fmt.num(deal.getDoubleValue("transfer_share")));
		info.put("user_stock", Fmt.num(userStock(order.getDoubleValue("total_price"), valuation)));
		return info;
	}

	// ---------------------------------------------------------------- followed projects

	/** The deals the user follows, latest follow first. */
	private static JSONObject focusedDeals(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		List<JSONObject> deals = new ArrayList<JSONObject>();
		for (JSONObject f : RechargeActs.newestFirst(state, "deal_focus", u, "create_time")) {
			JSONObject deal = state.byId("deals", f.get("deal_id"));
			if (deal != null && Deals.visible(deal)) {
				deals.add(deal);
			}
		}
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject deal : Reply.page(o, deals, r.page())) {
			list.add(Deals.row(deal));
		}
		o.put("deal_list", list);
		return o;
	}

	// ---------------------------------------------------------------- shared

	/** The user's own deal of the type (0 reward, 1 equity), or null. */
	private static JSONObject ownDeal(State state, JSONObject user, String id, int type) {
		JSONObject deal = state.byId("deals", id);
		return deal != null && deal.getIntValue("type") == type && deal.getIntValue("is_delete") == 0
				&& State.same(deal.get("user_id"), user.get("id")) ? deal : null;
	}

	private static JSONObject dealInfo(JSONObject deal) {
		JSONObject d = new JSONObject();
		d.put("id", deal.getString("id"));
		d.put("name", deal.getString("name"));
		d.put("image", text(deal, "image"));
		return d;
	}

	/** The investment's order (deal_orders type 1), or null. */
	private static JSONObject order(State state, JSONObject i) {
		return state.find(PayActs.ORDERS, "investment_id", i.get("id"));
	}

	/**
	 * The valuation an investment is made at: its accepted enquiry's, else the deal's (an accepted
	 * enquiry's, or the target over the share offered).
	 */
	static double valuation(JSONObject deal, JSONObject i) {
		if (i != null && !text(i, "stock_value").isEmpty()) {
			return i.getDoubleValue("stock_value");
		}
		if (!text(deal, "stock_value").isEmpty()) {
			return deal.getDoubleValue("stock_value");
		}
		double share = deal.getDoubleValue("transfer_share");
		return share > 0 ? deal.getDoubleValue("limit_price") * 100 / share : 0;
	}

	/** The share (%) that money buys at the valuation, to two places. */
	private static double userStock(double money, double valuation) {
		return valuation > 0 ? Math.round(money * 10000 / valuation) / 100.0 : 0;
	}

	private static String cateNames(State state, JSONArray ids) {
		List<String> names = new ArrayList<String>();
		for (Object id : ids == null ? new JSONArray() : ids) {
			JSONObject c = state.byId("cates", id);
			if (c != null) {
				names.add(c.getString("name"));
			}
		}
		return String.join("、", names);
	}

	private static String text(JSONObject row, String field) {
		return row == null || row.get(field) == null ? "" : row.getString(field);
	}
}
