package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * What the app loads at start: init (site config, ads, the home deal blocks), init_filter_list (the
 * filters of the lists and the article categories) and region_conf (provinces and cities).
 */
final class StartActs {

	/** Site settings init passes on as text (share keys empty: sharing is not available). */
	private static final String[] SITE_TEXTS = { "program_title", "kf_phone", "kf_email", "about_info",
			"site_domain", "version", "virtual_person", "virtual_money", "virtual_effect", "reply_email", "terms_url",
			"gq_name", "qq_app_key", "qq_app_secret", "qq_app_api", "sina_app_key", "sina_app_secret", "sina_app_api",
			"sina_bind_url", "wx_app_key", "wx_app_secret", "wx_app_api" };
	private static final String[] SITE_INTS = { "user_verify", "sys_invest_status", "score_trade_number" };
	/** Home blocks: newest reward deals and the most followed equity deals. */
	private static final int HOME_ROWS = 4;

	private StartActs() {
	}

	static void register(MapiServer s) {
		s.act("init", StartActs::init);
		s.act("init_filter_list", StartActs::initFilterList);
		s.act("region_conf", StartActs::regionConf);
	}

	private static JSONObject init(Req r) {
		State state = r.state();
		JSONObject site = state.site();
		JSONObject o = Reply.ok();
		for (String f : SITE_TEXTS) {
			o.put(f, site.get(f) == null ? "" : site.getString(f));
		}
		for (String f : SITE_INTS) {
			o.put(f, site.getIntValue(f));
		}
		o.put("index_cates_url", MapiServer.pageUrl("cates", null));

		JSONArray ads = new JSONArray();
		for (JSONObject a : sorted(state.table("adverts"))) {
			JSONObject ad = new JSONObject();
			ad.put("id", a.getString("id"));
			ad.put("name", a.getString("name"));
			ad.put("img", a.getString("img"));
			ad.put("type", a.getIntValue("type"));
			ad.put("data", a.getString("data"));
			ad.put("open_url_type", a.getIntValue("open_url_type"));
			ads.add(ad);
		}
		o.put("adv_list", ads);

		o.put("deal_new_list", state.filter("deals", d -> d.getIntValue("type") == 0 && Deals.visible(d)
				&& Deals.status(d) != Deals.PREHEAT).stream()
				.sorted(Comparator.comparingLong((JSONObject d) -> d.getLongValue("begin_time")).reversed())
				.limit(HOME_ROWS).map(Deals::row).collect(Collectors.toList()));
		o.put("deal_hot_list", state.filter("deals", d -> d.getIntValue("type") == 1 && Deals.visible(d)
				&& Deals.status(d) != Deals.PREHEAT).stream()
				.sorted(Comparator.comparingInt((JSONObject d) -> d.getIntValue("focus_count")).reversed())
				.limit(HOME_ROWS).map(Deals::row).collect(Collectors.toList()));
		return o;
	}

	/**
	 * cate_list and cate_list_all list the same groups in the same order (the app indexes one with
	 * a position from the other), "全部" (id 0) first; each group's first child is "全部" with the
	 * group's own id. state_list index = the deals act's state; equity_state_list's state the same.
	 */
	private static JSONObject initFilterList(Req r) {
		State state = r.state();
		JSONObject o = Reply.ok();

		JSONArray cateList = new JSONArray();
		JSONArray cateListAll = new JSONArray();
		cateList.add(idName("0", "全部"));
		JSONObject all = idName("0", "全部");
		JSONArray allChild = new JSONArray();
		allChild.add(idName("0", "全部"));
		all.put("child", allChild);
		cateListAll.add(all);
		List<JSONObject> cates = sorted(state.table("cates"));
		for (JSONObject c : cates) {
			if (c.getIntValue("pid") != 0) {
				continue;
			}
			cateList.add(idName(c.getString("id"), c.getString("name")));
			JSONObject group = idName(c.getString("id"), c.getString("name"));
			JSONArray child = new JSONArray();
			child.add(idName(c.getString("id"), "全部"));
			for (JSONObject sub : cates) {
				if (State.same(sub.get("pid"), c.get("id"))) {
					child.add(idName(sub.getString("id"), sub.getString("name")));
				}
			}
			group.put("child", child);
			cateListAll.add(group);
		}
		o.put("cate_list", cateList);
		o.put("cate_list_all", cateListAll);

		JSONArray states = new JSONArray();
		JSONArray equityStates = new JSONArray();
		String[] names = { "全部", "筹资成功", "筹资失败", "筹资中" };
		String[] equityNames = { "全部", "融资成功", "融资失败", "融资中" };
		for (int i = 0; i < names.length; i++) {
			JSONObject st = new JSONObject();
			st.put("name", names[i]);
			states.add(st);
			JSONObject eq = new JSONObject();
			eq.put("name", equityNames[i]);
			eq.put("state", i);
			equityStates.add(eq);
		}
		o.put("state_list", states);
		o.put("equity_state_list", equityStates);

		o.put("location_list_0", locations(state, 0));
		o.put("location_list_1", locations(state, 1));

		JSONArray articleCates = new JSONArray();
		for (JSONObject c : sorted(state.table("article_cates"))) {
			JSONObject ac = new JSONObject();
			ac.put("id", c.getString("id"));
			ac.put("title", c.getString("title"));
			articleCates.add(ac);
		}
		o.put("article_cates_list", articleCates);
		return o;
	}

	/** "全部", then the provinces of the published deals of that type, in table order. */
	private static JSONArray locations(State state, int type) {
		Set<String> provinces = new LinkedHashSet<String>();
		for (JSONObject d : state.filter("deals", d -> d.getIntValue("type") == type && Deals.visible(d))) {
			provinces.add(d.getString("province"));
		}
		JSONArray list = new JSONArray();
		JSONObject all = new JSONObject();
		all.put("name", "全部");
		list.add(all);
		for (String p : provinces) {
			JSONObject loc = new JSONObject();
			loc.put("name", p);
			list.add(loc);
		}
		return list;
	}

	/** region_list[0] is the country, its child the provinces, theirs the cities (table "regions"). */
	private static JSONObject regionConf(Req r) {
		JSONObject country = new JSONObject();
		country.put("id", 1);
		country.put("name", "全国");
		JSONArray provinces = new JSONArray();
		provinces.addAll(r.state().table("regions"));
		country.put("child", provinces);
		JSONArray regions = new JSONArray();
		regions.add(country);
		JSONObject o = Reply.ok();
		o.put("region_list", regions);
		return o;
	}

	private static JSONObject idName(String id, String name) {
		JSONObject o = new JSONObject();
		o.put("id", id);
		o.put("name", name);
		return o;
	}

	/** The rows ordered by their sort field, then id. */
	private static List<JSONObject> sorted(List<JSONObject> rows) {
		return rows.stream().sorted(Comparator.comparingInt((JSONObject x) -> x.getIntValue("sort"))
				.thenComparingInt(x -> x.getIntValue("id"))).collect(Collectors.toList());
	}
}
