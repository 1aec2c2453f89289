package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The user's own reward projects: the list (uc_account_project), starting one (project act_2
 * check_add), its basic info (project act_2 save_project, edit), deleting a draft (project act_2
 * delete), its rewards (project_item act_2 index, delete, save_item), submitting it for review
 * (project act_2 submit_project), and asking the site to launch a project (user_message).
 * <p>
 * A project is a row of "deals" (type 0, user_id = the owner). One made in the app starts as a draft:
 * is_effect 0 (so {@link Deals#visible} keeps it out of every public list) and is_edit 1 (the owner
 * may still change or delete it). Submitting sets is_edit 0: it waits for the site's review, which
 * publishes it (is_effect 1) outside the app. Seed deals have no is_edit: published, not editable.
 * Its rewards are rows of "deal_items" (see {@link State}), changed only while the project is a draft.
 * <p>
 * deal_status of a row of the owner's list: {@link #RUNNING}, {@link #PREHEAT}, {@link #SUCCESS},
 * {@link #REVIEW}, {@link #DRAFT}, {@link #FAILED}.
 * <p>
 * Table "user_messages" (asking the site to launch a project): id, user_id (0 when not logged in),
 * user_name, tel, content, create_time (epoch s).
 */
final class ProjectActs {

	/** Published and running below the target. */
	static final int RUNNING = 1;
	/** Published, not begun yet. */
	static final int PREHEAT = 2;
	/** Published and the target reached (running or ended). */
	static final int SUCCESS = 3;
	/** Submitted, waiting for the site's review. */
	static final int REVIEW = 4;
	/** Not submitted yet. */
	static final int DRAFT = 6;
	/** Published, ended below the target. */
	static final int FAILED = 7;

	static final String MESSAGES = "user_messages";

	private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

	private ProjectActs() {
	}

	static void register(MapiServer s) {
		s.act("uc_account_project", ProjectActs::list);
		s.act("project", "delete", ProjectActs::delete);
		s.act("project", "check_add", ProjectActs::checkAdd);
		s.act("project", "save_project", ProjectActs::saveProject);
		s.act("project", "edit", ProjectActs::edit);
		s.act("project", "submit_project", ProjectActs::submit);
		s.act("project_item", "index", ProjectActs::items);
		s.act("project_item", "delete", ProjectActs::deleteItem);
		s.act("project_item", "save_item", ProjectActs::saveItem);
		s.act("user_message", ProjectActs::userMessage);
	}

	/** The deal_status the owner's list shows for the deal. */
	static int ownerStatus(JSONObject deal) {
		if (deal.getIntValue("is_effect") != 1) {
			return deal.getIntValue("is_edit") == 1 ? DRAFT : REVIEW;
		}
		switch (Deals.status(deal)) {
		case Deals.PREHEAT:
			return PREHEAT;
		case Deals.RUNNING:
			return RUNNING;
		case Deals.FAILED:
			return FAILED;
		default:
			return SUCCESS;
		}
	}

	private static String ownerStatusText(JSONObject deal, int status) {
		switch (status) {
		case DRAFT:
			return "未提交";
		case REVIEW:
			return "待审核";
		default:
			return Deals.statusExpression(Deals.status(deal), deal.getIntValue("type"));
		}
	}

	/** True while the owner may change the project: a draft. */
	private static boolean editable(JSONObject deal) {
		return deal.getIntValue("is_effect") != 1 && deal.getIntValue("is_edit") == 1;
	}

	/** The user's own, not deleted deal with the id sent as deal_id, or null. */
	static JSONObject ownDeal(Req r, JSONObject user) {
		JSONObject deal = r.state().byId("deals", r.str("deal_id", "").trim());
		if (deal == null || deal.getIntValue("is_delete") != 0 || !State.same(deal.get("user_id"), user.get("id"))) {
			return null;
		}
		return deal;
	}

	/** page: the user's reward projects, the latest made first, drafts and those under review included. */
	private static JSONObject list(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		List<JSONObject> deals = r.state().filter("deals", d -> State.same(d.get("user_id"), user.get("id"))
				&& d.getIntValue("type") == 0 && d.getIntValue("is_delete") == 0);
		deals.sort(Comparator.comparingInt((JSONObject d) -> d.getIntValue("id")).reversed());
		JSONObject o = Reply.ok();
		JSONArray rows = new JSONArray();
		for (JSONObject d : Reply.page(o, deals, r.page())) {
			JSONObject row = Deals.row(d);
			int status = ownerStatus(d);
			row.put("deal_status", status);
			row.put("deal_status_expression", ownerStatusText(d, status));
			row.put("is_edit", editable(d) ? 1 : 0);
			if (d.getIntValue("is_effect") != 1) {
				row.put("is_success", 0);
			}
			rows.add(row);
		}
		o.put("deal_list", rows);
		return o;
	}

	/** deal_id: deletes one of the user's drafts. */
	private static JSONObject delete(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject deal = ownDeal(r, user);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		if (!editable(deal)) {
			return Reply.fail("项目已提交审核，不能删除");
		}
		deal.put("is_delete", 1);
		return Reply.ok("删除成功");
	}

	/**
	 * Whether the user may start a project: user_investor_status (the user's certification; the app
	 * asks for the security info unless it is 1), status 2 when the site asks for a custody account the
	 * user has not bound (view_tg 2), else 1, and acct_url where to bind it (the gateway's page).
	 */
	private static JSONObject checkAdd(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		o.put("user_investor_status", user.getIntValue("user_investor_status"));
		o.put("status", user.getIntValue("view_tg") == 2 ? 2 : 1);
		String url = user.getString("acct_url");
		o.put("acct_url", url == null || url.isEmpty() ? MapiServer.UNPAID_URL : url);
		return o;
	}

	/**
	 * name, limit_price, deal_days, cate_id, province, city, brief, descript and the cover as file
	 * "images" (required for a new project): makes a draft, or with deal_id changes one of the
	 * user's drafts (the cover only when a new one is sent). Answers its deal_id.
	 */
	private static JSONObject saveProject(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = null;
		if (r.has("deal_id")) {
			deal = ownDeal(r, user);
			if (deal == null) {
				return Reply.fail("项目不存在");
			}
			if (!editable(deal)) {
				return Reply.fail("项目已提交审核，不能修改");
			}
		}
		String name = r.str("name", "").trim();
		double limit = r.doubleParam("limit_price", 0);
		int days = r.intParam("deal_days", 0);
		JSONObject cate = state.byId("cates", r.str("cate_id", "").trim());
		Req.Upload cover = r.files.get("images");
		if (name.isEmpty()) {
			return Reply.fail("请输入项目标题");
		}
		if (limit <= 0) {
			return Reply.fail("请输入正确的筹资金额");
		}
		if (days <= 0) {
			return Reply.fail("请输入正确的筹集天数");
		}
		if (cate == null) {
			return Reply.fail("请选择项目分类");
		}
		if (!r.has("province") || !r.has("city")) {
			return Reply.fail("请选择所在地");
		}
		if (deal == null && cover == null) {
			return Reply.fail("请上传项目封面");
		}
		if (!r.has("brief") || !r.has("descript")) {
			return Reply.fail("请填写简要说明和项目详情");
		}
		long now = State.now();
		if (deal == null) {
			deal = new JSONObject();
			deal.put("type", 0);
			deal.put("user_id", user.getIntValue("id"));
			deal.put("user_name", user.getString("user_name"));
			deal.put("tags", "");
			deal.put("support_amount", 0);
			deal.put("support_count", 0);
			deal.put("focus_count", 0);
			deal.put("comment_count", 0);
			deal.put("is_recommend", 0);
			deal.put("is_effect", 0);
			deal.put("is_delete", 0);
			deal.put("is_edit", 1);
			deal.put("create_time", now);
			state.insert("deals", deal);
		}
		deal.put("name", name);
		deal.put("limit_price", limit);
		deal.put("deal_days", days);
		deal.put("begin_time", now);
		deal.put("end_time", now + days * 86400L);
		deal.put("cate_id", cate.getIntValue("id"));
		deal.put("province", r.str("province").trim());
		deal.put("city", r.str("city").trim());
		deal.put("brief", r.str("brief").trim());
		deal.put("description", r.str("descript").trim());
		if (cover != null) {
			deal.put("image", state.saveUpload(cover));
		}
		JSONObject o = Reply.ok("保存成功");
		o.put("deal_id", deal.getIntValue("id"));
		return o;
	}

	/** deal_id: one of the user's drafts as the basic-info form shows it. */
	private static JSONObject edit(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject deal = ownDeal(r, user);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		if (!editable(deal)) {
			return Reply.fail("项目已提交审核，不能修改");
		}
		JSONObject d = new JSONObject();
		for (String f : new String[] { "id", "name", "cate_id", "province", "city", "image", "brief" }) {
			d.put(f, deal.get(f) == null ? "" : deal.getString(f));
		}
		d.put("limit_price", Fmt.num(deal.getDoubleValue("limit_price")));
		d.put("deal_days", String.valueOf(deal.getIntValue("deal_days")));
		d.put("content", deal.get("description") == null ? "" : deal.getString("description"));
		JSONObject o = Reply.ok();
		o.put("deal", d);
		return o;
	}

	/** deal_id: sends one of the user's drafts with at least one reward to the site's review. */
	private static JSONObject submit(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject deal = ownDeal(r, user);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		if (!editable(deal)) {
			return Reply.fail("项目已提交审核");
		}
		if (r.state().filter("deal_items", i -> State.same(i.get("deal_id"), deal.get("id"))).isEmpty()) {
			return Reply.fail("请先添加回报");
		}
		deal.put("is_edit", 0);
		return Reply.ok("提交成功，请等待审核");
	}

	/**
	 * deal_id, page: the rewards of one of the user's projects, cheapest first. The list always
	 * comes (empty when the project isn't the user's) with deal_id echoed: the app reads both
	 * without looking at response_code.
	 */
	private static JSONObject items(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return withEmptyItems(Reply.offline(), r);
		}
		JSONObject deal = ownDeal(r, user);
		if (deal == null) {
			return withEmptyItems(Reply.fail("项目不存在"), r);
		}
		List<JSONObject> items = r.state().filter("deal_items", i -> State.same(i.get("deal_id"), deal.get("id")));
		items.sort(Comparator.comparingDouble((JSONObject i) -> i.getDoubleValue("price"))
				.thenComparingInt(i -> i.getIntValue("id")));
		JSONObject o = Reply.ok();
		o.put("deal_id", deal.getIntValue("id"));
		JSONArray rows = new JSONArray();
		for (JSONObject i : Reply.page(o, items, r.page())) {
			rows.add(itemRow(i));
		}
		o.put("deal_item_list", rows);
		return o;
	}

	private static JSONObject withEmptyItems(JSONObject o, Req r) {
		o.put("deal_id", r.intParam("deal_id", 0));
		o.put("deal_item_list", new JSONArray());
		return o;
	}

	private static JSONObject itemRow(JSONObject i) {
		JSONObject row = new JSONObject();
		row.put("id", i.getString("id"));
		row.put("deal_id", i.getString("deal_id"));
		row.put("price", Fmt.num(i.getDoubleValue("price")));
		row.put("description", i.get("description") == null ? "" : i.getString("description"));
		row.put("repaid_day", String.valueOf(i.getIntValue("repaid_day")));
		row.put("is_delivery", i.getIntValue("is_delivery"));
		row.put("delivery_fee", Fmt.num(i.getDoubleValue("delivery_fee")));
		row.put("is_limit_user", i.getIntValue("is_limit_user"));
		row.put("limit_user", String.valueOf(i.getIntValue("limit_user")));
		row.put("is_share", i.getIntValue("is_share"));
		row.put("share_fee", Fmt.num(i.getDoubleValue("share_fee")));
		JSONArray images = i.getJSONArray("images");
		row.put("images_list", images == null ? new JSONArray() : images);
		return row;
	}

	/** The reward with the id sent as id, of a draft of the user's whose id is sent as deal_id. */
	private static JSONObject deleteItem(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject deal = ownDeal(r, user);
		JSONObject item = r.state().byId("deal_items", r.str("id", "").trim());
		if (deal == null || item == null || !State.same(item.get("deal_id"), deal.get("id"))) {
			return Reply.fail("回报不存在");
		}
		if (!editable(deal)) {
			return Reply.fail("项目已提交审核，不能修改回报");
		}
		r.state().remove("deal_items", item.get("id"));
		return Reply.ok("删除成功");
	}

	/**
	 * deal_id, price, content, repaid_day; is_delivery=1 with delivery_fee, is_limit_user=1 with
	 * limit_user, is_share=1 with share_fee (a flag not sent is 0); pictures as files images_1..4.
	 * With id it changes that reward: its pictures are those listed in images_save_ids ("3,7") and
	 * the new ones. At most 4 pictures.
	 */
	private static JSONObject saveItem(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject deal = ownDeal(r, user);
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		if (!editable(deal)) {
			return Reply.fail("项目已提交审核，不能修改回报");
		}
		JSONObject item = null;
		if (r.has("id")) {
			item = state.byId("deal_items", r.str("id").trim());
			if (item == null || !State.same(item.get("deal_id"), deal.get("id"))) {
				return Reply.fail("回报不存在");
			}
		}
		double price = r.doubleParam("price", 0);
		String content = r.str("content", "").trim();
		int repaidDay = r.intParam("repaid_day", -1);
		boolean delivery = r.intParam("is_delivery", 0) == 1;
		boolean limited = r.intParam("is_limit_user", 0) == 1;
		boolean share = r.intParam("is_share", 0) == 1;
		double deliveryFee = delivery ? r.doubleParam("delivery_fee", -1) : 0;
		int limitUser = limited ? r.intParam("limit_user", 0) : 0;
		double shareFee = share ? r.doubleParam("share_fee", -1) : 0;
		if (price <= 0) {
			return Reply.fail("请输入正确的回报金额");
		}
		if (content.isEmpty()) {
			return Reply.fail("请输入回报内容");
		}
		if (repaidDay < 0) {
			return Reply.fail("请输入正确的回报天数");
		}
		if (deliveryFee < 0) {
			return Reply.fail("请输入正确的运费");
		}
		if (limited && limitUser <= 0) {
			return Reply.fail("请输入正确的限购名额");
		}
		if (shareFee < 0) {
			return Reply.fail("请输入正确的分红金额");
		}

		List<JSONObject> kept = new ArrayList<JSONObject>();
		if (item != null && item.getJSONArray("images") != null) {
			Set<String> keep = new LinkedHashSet<String>();
			for (String id : r.str("images_save_ids", "").split(",")) {
				keep.add(id.trim());
			}
			for (Object image : item.getJSONArray("images")) {
				if (keep.contains(((JSONObject) image).getString("id"))) {
					kept.add((JSONObject) image);
				}
			}
		}
		List<Req.Upload> added = new ArrayList<Req.Upload>();
		for (int n = 1; r.files.containsKey("images_" + n); n++) {
			added.add(r.files.get("images_" + n));
		}
		if (kept.size() + added.size() > 4) {
			return Reply.fail("最多只能传4张");
		}

		if (item == null) {
			item = new JSONObject();
			item.put("deal_id", deal.getIntValue("id"));
			item.put("type", 0);
			item.put("support_count", 0);
			item.put("virtual_person", 0);
			item.put("support_amount", 0);
			state.insert("deal_items", item);
		}
		item.put("price", price);
		item.put("description", content);
		item.put("repaid_day", repaidDay);
		item.put("is_delivery", delivery ? 1 : 0);
		item.put("delivery_fee", deliveryFee);
		item.put("is_limit_user", limited ? 1 : 0);
		item.put("limit_user", limitUser);
		item.put("is_share", share ? 1 : 0);
		item.put("share_fee", shareFee);
		JSONArray images = new JSONArray();
		images.addAll(kept);
		int imageId = nextImageId(state);
		for (Req.Upload file : added) {
			JSONObject image = new JSONObject();
			image.put("id", imageId++);
			image.put("deal_id", deal.getIntValue("id"));
			image.put("deal_item_id", item.getIntValue("id"));
			image.put("image", state.saveUpload(file));
			images.add(image);
		}
		item.put("images", images);
		return Reply.ok("保存成功");
	}

	/** One more than the largest id of a reward picture. */
	private static int nextImageId(State state) {
		int max = 0;
		for (JSONObject i : state.table("deal_items")) {
			JSONArray images = i.getJSONArray("images");
			for (int k = 0; images != null && k < images.size(); k++) {
				max = Math.max(max, images.getJSONObject(k).getIntValue("id"));
			}
		}
		return max + 1;
	}

	/**
	 * user_name, tel (a mobile number) and content (may be empty): asks the site to launch a project
	 * for the sender; logged in or not.
	 */
	private static JSONObject userMessage(Req r) {
		String name = r.str("user_name", "").trim();
		String tel = r.str("tel", "").trim();
		if (name.isEmpty()) {
			return Reply.fail("请输入姓名");
		}
		if (!MOBILE.matcher(tel).matches()) {
			return Reply.fail("请输入正确的手机号");
		}
		JSONObject user = r.user();
		JSONObject m = new JSONObject();
		m.put("user_id", user == null ? 0 : user.getIntValue("id"));
		m.put("user_name", name);
		m.put("tel", tel);
		m.put("content", r.str("content", "").trim());
		m.put("create_time", State.now());
		r.state().insert(MESSAGES, m);
		return Reply.ok("提交成功，我们会尽快与您联系");
	}
}
