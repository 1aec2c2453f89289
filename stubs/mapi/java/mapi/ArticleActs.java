package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * News / business school: article_list (one category's articles, newest first, paged) and
 * show_article (one article's HTML). The categories themselves come with init_filter_list's
 * article_cates_list. Tables: article_cates (id, title, sort), articles (id, cate_id, title,
 * content HTML, update_time epoch seconds).
 */
final class ArticleActs {

	private ArticleActs() {
	}

	static void register(MapiServer s) {
		s.act("article_list", ArticleActs::articleList);
		s.act("show_article", ArticleActs::showArticle);
	}

	/**
	 * cate_id (all categories when empty), page. Rows go under the key artilce_item (the app's
	 * spelling): title, content, cate_title (the row's heading, which the list shows: the article's
	 * title), cate_name (its category's title) and update_time (date).
	 */
	private static JSONObject articleList(Req r) {
		State state = r.state();
		String cateId = r.str("cate_id", "");
		List<JSONObject> rows = state.filter("articles", a -> cateId.isEmpty() || State.same(a.get("cate_id"), cateId));
		rows.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("update_time")).reversed()
				.thenComparing(Comparator.comparingInt((JSONObject a) -> a.getIntValue("id")).reversed()));
		JSONObject o = Reply.ok();
		JSONArray items = new JSONArray();
		for (JSONObject a : Reply.page(o, rows, r.page())) {
			JSONObject cate = state.byId("article_cates", a.get("cate_id"));
			JSONObject item = new JSONObject();
			item.put("id", a.getString("id"));
			item.put("title", a.getString("title"));
			item.put("content", a.getString("content"));
			item.put("cate_title", a.getString("title"));
			item.put("cate_name", cate == null ? "" : cate.getString("title"));
			item.put("update_time", Fmt.date(a.getLongValue("update_time")));
			items.add(item);
		}
		o.put("artilce_item", items);
		return o;
	}

	/** id: the article's HTML page (title, date, content), or a failure naming the missing article. */
	private static JSONObject showArticle(Req r) {
		JSONObject a = r.state().byId("articles", r.str("id", ""));
		if (a == null) {
			return Reply.fail("文章不存在");
		}
		JSONObject o = Reply.ok();
		o.put("id", a.getString("id"));
		o.put("title", a.getString("title"));
		o.put("content", Pages.html(a.getString("title"), "<h3>" + Pages.esc(a.getString("title")) + "</h3><p>"
				+ Fmt.dateTime(a.getLongValue("update_time")) + "</p>" + a.getString("content")));
		return o;
	}
}
