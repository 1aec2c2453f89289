package mapi;

import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * The HTML pages the answers point to: the home category page (init's index_cates_url; each link
 * calls App.zc_detail(type, cateId), the app's JavaScript bridge), an article and a deal's
 * description.
 */
final class Pages {

	private Pages() {
	}

	static void register(MapiServer s) {
		s.page("cates", Pages::cates);
		s.page("article", r -> {
			JSONObject a = r.state().byId("articles", r.str("id", ""));
			return a == null ? null : html(a.getString("title"), "<h3>" + esc(a.getString("title")) + "</h3><p>"
					+ Fmt.dateTime(a.getLongValue("update_time")) + "</p>" + a.getString("content"));
		});
		s.page("deal", r -> {
			JSONObject d = r.state().byId("deals", r.str("id", ""));
			return d == null ? null : html(d.getString("name"), "<h3>" + esc(d.getString("name")) + "</h3><p>"
					+ esc(d.getString("brief")) + "</p>" + d.getString("description"));
		});
	}

	/** One block per crowdfunding kind the site runs (sys_invest_status), one link per top category. */
	private static String cates(Req r) {
		State state = r.state();
		int mode = state.site().getIntValue("sys_invest_status");
		StringBuilder b = new StringBuilder();
		for (int type = 0; type <= 1; type++) {
			if ((type == 0 && mode == 2) || (type == 1 && mode == 1)) {
				continue;
			}
			String title = type == 0 ? "回报众筹" : state.site().getString("gq_name");
			b.append("<h4>").append(esc(title)).append("</h4><div class=\"cates\">");
			for (JSONObject c : state.filter("cates", c -> c.getIntValue("pid") == 0)) {
				final int t = type;
				Set<String> ids = Deals.cateIds(state, c.getString("id"));
				int count = state.filter("deals", d -> d.getIntValue("type") == t && Deals.visible(d)
						&& ids.contains(d.getString("cate_id"))).size();
				b.append("<a href=\"javascript:App.zc_detail(").append(type).append(',').append(c.getString("id"))
						.append(")\">").append(esc(c.getString("name"))).append(" (").append(count).append(")</a> ");
			}
			b.append("</div>");
		}
		return html("项目分类", b.toString());
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
				+ "</title><style>body{font-family:sans-serif;margin:8px}.cates a{display:inline-block;margin:4px;"
				+ "padding:6px 10px;border-radius:4px;background:#1e88e5;color:#fff;text-decoration:none}</style>"
				+ "</head><body>" + body + "</body></html>";
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
