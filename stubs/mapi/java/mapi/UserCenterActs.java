/*
 * Registers the user-centre acts on a MapiServer and answers each from the user row that
 * Req.user() returns, replying offline when that is null. Writes go straight into that row:
 * profile fields, the mobile, the pay password and the login password. A mobile change or a new
 * pay password needs a code checked through LoginActs.useCode under kind uc_mobile. For a mobile
 * change, the code is tried first against the current number and then against the new one. The
 * settings act reports each is_* flag as 1 when the field holds non-empty text, because text()
 * turns a missing field into an empty string.
 */
package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The user centre: the user (uc_center), the trustee balance (tg_money), saving the profile
 * (uc_save_userinfo), the security overview (uc_settings), changing the mobile and setting the pay
 * password with a code sent to a mobile (uc_settings mobile_code, mobile_binding,
 * paypassword_binding) and changing the login password (uc_save_pwd). Every act needs the user
 * (email = user name or email, pwd).
 * <p>
 * Codes sent by mobile_code are kept in LoginActs' table verify_codes with kind "uc_mobile": the
 * change of a mobile accepts the code sent to the current number or to the new one, the pay
 * password the one sent to the user's own number.
 */
final class UserCenterActs {

	private static final String MOBILE_CODE = "uc_mobile";
	private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

	private UserCenterActs() {
	}

	static void register(MapiServer s) {
		s.act("uc_center", UserCenterActs::ucCenter);
		s.act("tg_money", UserCenterActs::tgMoney);
		s.act("uc_save_userinfo", UserCenterActs::saveUserInfo);
		s.act("uc_settings", UserCenterActs::settings);
		s.act("uc_settings", "mobile_code", UserCenterActs::mobileCode);
		s.act("uc_settings", "mobile_binding", UserCenterActs::mobileBinding);
		s.act("uc_settings", "paypassword_binding", UserCenterActs::payPasswordBinding);
		s.act("uc_save_pwd", UserCenterActs::savePwd);
	}

	private static JSONObject ucCenter(Req r) {
		JSONObject user = r.user();
		return user == null ? Reply.offline() : LoginActs.userReply(user);
	}

	/**
	 * The balance of the user's trustee account. The trustee gateway is not available, so it holds
	 * only what the user row records (ips_money, 0 when absent).
	 */
	private static JSONObject tgMoney(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		o.put("ips_money", String.format(Locale.US, "%.2f", user.getDoubleValue("ips_money")));
		return o;
	}

	/**
	 * Saves what the profile screen posts: province, city, sex, intro, weibo_url (answered as
	 * weibo_list), cates (up to 3 category ids, answered as cate_name [{id, name}]; absent = none),
	 * job and the avatar file image_1 (answered as image).
	 */
	private static JSONObject saveUserInfo(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONArray cates = new JSONArray();
		for (String id : r.str("cates", "").split(",")) {
			if (id.trim().isEmpty()) {
				continue;
			}
			JSONObject cate = r.state().byId("cates", id.trim());
			if (cate == null) {
				return Reply.fail("类别不存在");
			}
			JSONObject c = new JSONObject();
			c.put("id", cate.getString("id"));
			c.put("name", cate.getString("name"));
			cates.add(c);
		}
		if (cates.size() > 3) {
			return Reply.fail("亲!最多只能选3项哦!");
		}
		user.put("province", r.str("province", ""));
		user.put("city", r.str("city", ""));
		user.put("sex", r.intParam("sex", 0) == 1 ? 1 : 0);
		user.put("intro", r.str("intro", ""));
		user.put("weibo_list", r.str("weibo_url", ""));
		user.put("job", r.str("job", ""));
		user.put("cate_name", cates);
		Req.Upload image = r.files.get("image_1");
		if (image != null) {
			String url = r.state().saveUpload(image);
			user.put("image", url);
			user.put("user_avatar", url);
		}
		JSONObject o = LoginActs.userReply(user);
		o.put("info", "资料保存成功");
		return o;
	}

	/**
	 * What is set: is_* are 1 when set; is_identity is the certification state
	 * (user_investor_status: 0 none, 1 certified, 2 refused, 3 under review), is_investor 1 person, 2
	 * institution.
	 */
	private static JSONObject settings(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		o.put("user_anme", user.getString("user_name"));
		o.put("nickname", user.getString("user_name"));
		o.put("mobile", text(user, "mobile"));
		o.put("email", text(user, "email"));
		o.put("is_nickname", flag(user, "user_name"));
		o.put("is_user_pwd", flag(user, "user_pwd"));
		o.put("is_email", flag(user, "email"));
		o.put("is_mobile", flag(user, "mobile"));
		o.put("is_paypassword", flag(user, "paypassword"));
		o.put("is_identity", user.getIntValue("user_investor_status"));
		o.put("is_investor", user.getIntValue("is_investor"));
		return o;
	}

	/** Sends a code to code_mobile or, when absent, to the user's own mobile. */
	private static JSONObject mobileCode(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String mobile = r.str("code_mobile", text(user, "mobile")).trim();
		if (mobile.isEmpty()) {
			return Reply.fail("亲!请先绑定手机号码!");
		}
		if (!MOBILE.matcher(mobile).matches()) {
			return Reply.fail("请输入正确的手机号码");
		}
		JSONObject owner = r.state().find("users", "mobile", mobile);
		if (owner != null && owner != user) {
			return Reply.fail("该手机号已被其他账号绑定");
		}
		LoginActs.sendCode(r.state(), MOBILE_CODE, mobile);
		return Reply.ok("验证码已发送到您的手机");
	}

	/** new_mobile replaces the user's mobile; verify_coder was sent to the current or the new number. */
	private static JSONObject mobileBinding(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String mobile = r.str("new_mobile", "").trim();
		String current = text(user, "mobile");
		String code = r.str("verify_coder", "");
		if (!MOBILE.matcher(mobile).matches()) {
			return Reply.fail("请输入正确的手机号码");
		}
		if (mobile.equals(current)) {
			return Reply.fail("新手机号码与原手机号码相同");
		}
		if (r.state().find("users", "mobile", mobile) != null) {
			return Reply.fail("该手机号已被其他账号绑定");
		}
		if (!LoginActs.useCode(r.state(), MOBILE_CODE, current, code)
				&& !LoginActs.useCode(r.state(), MOBILE_CODE, mobile, code)) {
			return Reply.fail("验证码错误");
		}
		user.put("mobile", mobile);
		return Reply.ok("手机号码修改成功");
	}

	/** paypassword and confirm_pypassword must match; verify_coder was sent to the user's mobile. */
	private static JSONObject payPasswordBinding(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String pwd = r.str("paypassword", "");
		if (pwd.isEmpty()) {
			return Reply.fail("亲!请写支付密码!");
		}
		if (!pwd.equals(r.str("confirm_pypassword", ""))) {
			return Reply.fail("两次输入的支付密码不一致");
		}
		if (text(user, "mobile").isEmpty()) {
			return Reply.fail("亲!请先绑定手机号码!");
		}
		if (!LoginActs.useCode(r.state(), MOBILE_CODE, text(user, "mobile"), r.str("verify_coder", ""))) {
			return Reply.fail("验证码错误");
		}
		user.put("paypassword", pwd);
		return Reply.ok("支付密码设置成功");
	}

	/** pwd is the old password (it authenticates the user); user_pwd the new one, confirmed. */
	private static JSONObject savePwd(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String pwd = r.str("user_pwd", "");
		if (pwd.isEmpty()) {
			return Reply.fail("请输入新密码");
		}
		if (!pwd.equals(r.str("confirm_user_pwd", ""))) {
			return Reply.fail("两次新密码不一致");
		}
		user.put("user_pwd", pwd);
		return Reply.ok();
	}

	private static String text(JSONObject user, String field) {
		return user.getString(field) == null ? "" : user.getString(field);
	}

	private static int flag(JSONObject user, String field) {
		return text(user, field).isEmpty() ? 0 : 1;
	}
}
