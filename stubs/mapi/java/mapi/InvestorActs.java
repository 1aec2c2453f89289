package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The angel-investor area: invester_list (the users, by investor type and province, paged),
 * send_message (a private letter from the logged-in user), recommend_project (the logged-in user's
 * own projects) and recommend_save (recommending one of them to a user).
 * <p>
 * A user's investor type: is_investor (1 investor, 2 institution) once user_investor_status is 1
 * (certified), else 0 (普通用户). Tables this area writes:
 * <ul>
 * <li>messages: id, user_id and user_name (the sender), receiver_id, receiver_name, message,
 * is_read (0), create_time (epoch seconds).</li>
 * <li>recommends: id, user_id (who recommends; "my recommended projects" lists these),
 * recommend_user_id (the user it was recommended to), deal_id, deal_name, deal_image, deal_type,
 * memo, create_time (epoch seconds).</li>
 * </ul>
 */
final class InvestorActs {

	/** is_investor as the type tabs send it: 3 (全部) and -1 (the first load) list every type. */
	static final int ALL_TYPES = 3;

	private InvestorActs() {
	}

	static void register(MapiServer s) {
		s.act("invester_list", InvestorActs::investerList);
		s.act("send_message", InvestorActs::sendMessage);
		s.act("recommend_project", InvestorActs::recommendProject);
		s.act("recommend_save", InvestorActs::recommendSave);
	}

	/** The investor type shown for a user: 1 or 2 when certified, else 0. */
	static int investorType(JSONObject user) {
		return user.getIntValue("user_investor_status") == 1 ? user.getIntValue("is_investor") : 0;
	}

	/**
	 * is_investor (0, 1, 2; anything else = every type), loc (a province; absent or "全部" = all) and
	 * page. city_list holds the provinces of every listed user, so it does not shrink with a filter.
	 */
	private static JSONObject investerList(Req r) {
		State state = r.state();
		int type = r.intParam("is_investor", ALL_TYPES);
		boolean anyType = type < 0 || type >= ALL_TYPES;
		String loc = r.str("loc", "全部").trim();

		List<JSONObject> users = state.filter("users", u -> u.getIntValue("is_effect") == 1);
		Set<String> provinces = new LinkedHashSet<String>();
		for (JSONObject u : users) {
			if (u.getString("province") != null && !u.getString("province").isEmpty()) {
				provinces.add(u.getString("province"));
			}
		}
		users.removeIf(u -> !(anyType || investorType(u) == type)
				|| !(loc.isEmpty() || loc.equals("全部") || loc.equals(u.getString("province"))));

		JSONObject o = Reply.ok();
		JSONArray rows = new JSONArray();
		for (JSONObject u : Reply.page(o, users, r.page())) {
			JSONObject row = new JSONObject();
			row.put("id", u.getIntValue("id"));
			for (String f : new String[] { "user_name", "image", "province", "city", "user_level_icon", "intro" }) {
				row.put(f, u.get(f) == null ? "" : u.getString(f));
			}
			row.put("is_investor", investorType(u));
			rows.add(row);
		}
		o.put("invester_list", rows);
		JSONArray cities = new JSONArray();
		for (String p : provinces) {
			JSONObject c = new JSONObject();
			c.put("province", p);
			cities.add(c);
		}
		o.put("city_list", cities);
		return o;
	}

	/** receiver_id and message from the logged-in user; a blank message is refused. */
	private static JSONObject sendMessage(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		String message = r.str("message", "").trim();
		if (message.isEmpty()) {
			return Reply.fail("请输入私信内容");
		}
		JSONObject receiver = state.byId("users", r.str("receiver_id", ""));
		if (receiver == null) {
			return Reply.fail("收信人不存在");
		}
		if (State.same(receiver.get("id"), user.get("id"))) {
			return Reply.fail("不能给自己发私信");
		}
		JSONObject m = new JSONObject();
		m.put("user_id", user.getIntValue("id"));
		m.put("user_name", user.getString("user_name"));
		m.put("receiver_id", receiver.getIntValue("id"));
		m.put("receiver_name", receiver.getString("user_name"));
		m.put("message", message);
		m.put("is_read", 0);
		m.put("create_time", State.now());
		state.insert("messages", m);
		return Reply.ok("私信发送成功");
	}

	/** The logged-in user's published projects (reward and equity) as effective_deal_info. */
	private static JSONObject recommendProject(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONArray deals = new JSONArray();
		for (JSONObject d : r.state().filter("deals",
				d -> State.same(d.get("user_id"), user.get("id")) && Deals.visible(d))) {
			JSONObject row = new JSONObject();
			for (String f : new String[] { "id", "name", "image", "type", "brief", "user_id", "user_name" }) {
				row.put(f, d.get(f) == null ? "" : d.getString(f));
			}
			deals.add(row);
		}
		JSONObject o = Reply.ok();
		o.put("effective_deal_info", deals);
		return o;
	}

	/**
	 * id (the user recommended to), deal_id (one of the logged-in user's own published projects) and
	 * memo; a project is recommended to a user once.
	 */
	private static JSONObject recommendSave(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject target = state.byId("users", r.str("id", ""));
		if (target == null) {
			return Reply.fail("投资人不存在");
		}
		if (State.same(target.get("id"), user.get("id"))) {
			return Reply.fail("不能给自己推荐");
		}
		if (!r.has("deal_id")) {
			return Reply.fail("请选择要推荐的项目");
		}
		JSONObject deal = state.byId("deals", r.str("deal_id").trim());
		if (deal == null || !Deals.visible(deal) || !State.same(deal.get("user_id"), user.get("id"))) {
			return Reply.fail("只能推荐自己发起的项目");
		}
		boolean done = !state.filter("recommends", x -> State.same(x.get("user_id"), user.get("id"))
				&& State.same(x.get("recommend_user_id"), target.get("id"))
				&& State.same(x.get("deal_id"), deal.get("id"))).isEmpty();
		if (done) {
			return Reply.fail("您已向该投资人推荐过这个项目");
		}
		JSONObject x = new JSONObject();
		x.put("user_id", user.getIntValue("id"));
		x.put("recommend_user_id", target.getIntValue("id"));
		x.put("deal_id", deal.getIntValue("id"));
		x.put("deal_name", deal.getString("name"));
		x.put("deal_image", deal.getString("image"));
		x.put("deal_type", deal.getIntValue("type"));
		x.put("memo", r.str("memo", "").trim());
		x.put("create_time", State.now());
		state.insert("recommends", x);
		return Reply.ok("推荐成功");
	}
}
