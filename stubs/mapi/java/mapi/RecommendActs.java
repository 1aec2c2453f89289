package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The projects the logged-in user has recommended to investors (the "recommends" rows of
 * {@link InvestorActs}, user_id = the recommender): the list (uc_recommend, newest first, paged) and
 * deleting one (uc_delete_recommend).
 */
final class RecommendActs {

	private RecommendActs() {
	}

	static void register(MapiServer s) {
		s.act("uc_recommend", RecommendActs::list);
		s.act("uc_delete_recommend", RecommendActs::delete);
	}

	/** page: recommend_info rows, deal_type 0 reward / 1 equity, create_time as a date. */
	private static JSONObject list(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		List<JSONObject> mine = RechargeActs.newestFirst(r.state(), "recommends", user, "create_time");
		JSONObject o = Reply.ok();
		JSONArray rows = new JSONArray();
		for (JSONObject x : Reply.page(o, mine, r.page())) {
			JSONObject row = new JSONObject();
			for (String f : new String[] { "id", "deal_id", "deal_name", "deal_image", "memo", "user_id",
					"recommend_user_id" }) {
				row.put(f, x.get(f) == null ? "" : x.getString(f));
			}
			row.put("deal_type", x.getIntValue("deal_type"));
			row.put("create_time", Fmt.date(x.getLongValue("create_time")));
			rows.add(row);
		}
		o.put("recommend_info", rows);
		return o;
	}

	/** id: removes one of the user's recommendations. */
	private static JSONObject delete(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject x = r.state().byId("recommends", r.str("id", "").trim());
		if (x == null || !State.same(x.get("user_id"), user.get("id"))) {
			return Reply.fail("推荐记录不存在");
		}
		r.state().remove("recommends", x.get("id"));
		return Reply.ok("删除成功");
	}
}
