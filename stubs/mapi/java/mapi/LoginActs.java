package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

/**
 * Logging in, registering, resetting a forgotten password and binding a mobile or an email.
 * <p>
 * Codes: an act that "sends" a code (send_register_code, send_reset_pwd_code, verify_phone,
 * uc_settings email_code) records it in table verify_codes (kind, target = the number or address,
 * code, create_time); only the latest code of a kind and target is kept, and the act that checks
 * it accepts only that one and uses it up. Kinds: register, reset_pwd, bind_mobile, bind_email.
 * <p>
 * {@link #userReply(JSONObject)} is the one conversion of a user row into the answer the app reads
 * as UcCenterActModel (login, register, verify_code; uc_center can use it too).
 */
final class LoginActs {

	static final String CODES = "verify_codes";
	private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	private static final String[] USER_TEXTS = { "user_name", "email", "mobile", "province", "city", "intro",
			"job", "weibo_list", "image", "user_avatar", "point", "acct_url", "ex_real_name", "identify_name",
			"identify_number", "identify_positive_image", "identify_nagative_image", "identify_business_name",
			"identify_business_licence", "identify_business_code", "identify_business_tax" };
	private static final String[] USER_INTS = { "id", "sex", "score", "status", "is_tg", "view_tg", "is_investor",
			"user_investor_status" };

	private LoginActs() {
	}

	static void register(MapiServer s) {
		s.act("login", LoginActs::login);
		s.act("send_register_code", LoginActs::sendRegisterCode);
		s.act("register", LoginActs::register);
		s.act("send_reset_pwd_code", LoginActs::sendResetPwdCode);
		s.act("save_reset_pwd", LoginActs::saveResetPwd);
		s.act("verify_phone", LoginActs::verifyPhone);
		s.act("verify_code", LoginActs::verifyCode);
		s.act("uc_settings", "email_code", LoginActs::emailCode);
		s.act("uc_settings", "email_binding", LoginActs::emailBinding);
	}

	/**
	 * The answer UcCenterActModel reads: the ok envelope and the user's fields (never the
	 * password), with money_format and create_time_format computed. The user's status replaces
	 * the envelope's.
	 */
	static JSONObject userReply(JSONObject user) {
		JSONObject o = Reply.ok();
		for (String f : USER_TEXTS) {
			o.put(f, user.get(f) == null ? "" : user.getString(f));
		}
		for (String f : USER_INTS) {
			o.put(f, user.getIntValue(f));
		}
		o.put("money", user.getDoubleValue("money"));
		o.put("money_format", Fmt.money(user.getDoubleValue("money")));
		o.put("create_time_format", Fmt.date(user.getLongValue("create_time")));
		JSONArray cates = user.getJSONArray("cate_name");
		o.put("cate_name", cates == null ? new JSONArray() : cates);
		return o;
	}

	/** email = user name or email, pwd; keeps the push device_token on the user. */
	private static JSONObject login(Req r) {
		String name = r.str("email", "").trim();
		if (name.isEmpty() || !r.has("pwd")) {
			return Reply.fail("请输入用户名和密码");
		}
		JSONObject user = byNameOrEmail(r.state(), name);
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		if (!r.str("pwd").equals(user.getString("user_pwd"))) {
			return Reply.fail("密码错误");
		}
		user.put("device_token", r.str("device_token", ""));
		JSONObject o = userReply(user);
		o.put("info", "登录成功");
		return o;
	}

	/** type 0: mobile, type 1: email; the number or address must not belong to a user yet. */
	private static JSONObject sendRegisterCode(Req r) {
		State state = r.state();
		if (r.intParam("type", 0) == 1) {
			String email = r.str("email", "").trim();
			if (!EMAIL.matcher(email).matches()) {
				return Reply.fail("请输入正确的邮箱");
			}
			if (byNameOrEmail(state, email) != null) {
				return Reply.fail("该邮箱已被注册");
			}
			sendCode(state, "register", email);
			return Reply.ok("验证码已发送到您的邮箱");
		}
		String mobile = r.str("mobile", "").trim();
		if (!MOBILE.matcher(mobile).matches()) {
			return Reply.fail("请输入正确的手机号码");
		}
		if (state.find("users", "mobile", mobile) != null) {
			return Reply.fail("该手机号已被注册");
		}
		sendCode(state, "register", mobile);
		return Reply.ok("验证码已发送到您的手机");
	}

	/**
	 * The fields site.user_verify asks for: 0 and 3 email, 1 email and its code, 2 mobile and its
	 * code, 4 all four. The new user comes back logged in.
	 */
	private static JSONObject register(Req r) {
		State state = r.state();
		String name = r.str("user_name", "").trim();
		String pwd = r.str("user_pwd", "");
		int verify = state.site().getIntValue("user_verify");
		boolean wantsEmail = verify != 2;
		boolean wantsEmailCode = verify == 1 || verify == 4;
		boolean wantsMobile = verify == 2 || verify == 4;
		String email = wantsEmail ? r.str("email", "").trim() : "";
		String mobile = wantsMobile ? r.str("mobile", "").trim() : "";
		if (name.isEmpty()) {
			return Reply.fail("请输入用户名");
		}
		if (pwd.isEmpty()) {
			return Reply.fail("请输入密码");
		}
		if (!pwd.equals(r.str("user_pwd_confirm", ""))) {
			return Reply.fail("两次输入密码不一致");
		}
		if (byNameOrEmail(state, name) != null) {
			return Reply.fail("用户名已被注册");
		}
		if (wantsEmail) {
			if (!EMAIL.matcher(email).matches()) {
				return Reply.fail("请输入正确的邮箱");
			}
			if (byNameOrEmail(state, email) != null) {
				return Reply.fail("该邮箱已被注册");
			}
		}
		if (wantsMobile) {
			if (!MOBILE.matcher(mobile).matches()) {
				return Reply.fail("请输入正确的手机号码");
			}
			if (state.find("users", "mobile", mobile) != null) {
				return Reply.fail("该手机号已被注册");
			}
		}
		if (wantsEmailCode && !useCode(state, "register", email, r.str("email_code", ""))) {
			return Reply.fail("邮箱验证码错误");
		}
		if (wantsMobile && !useCode(state, "register", mobile, r.str("mobile_code", ""))) {
			return Reply.fail("手机验证码错误");
		}
		JSONObject user = new JSONObject();
		user.put("id", state.nextId("users"));
		user.put("user_name", name);
		user.put("user_pwd", pwd);
		user.put("paypassword", "");
		user.put("email", email);
		user.put("mobile", mobile);
		user.put("money", 0);
		user.put("score", 0);
		user.put("point", "0");
		user.put("image", MapiServer.img("avatar_" + user.getString("id")));
		user.put("user_avatar", user.getString("image"));
		user.put("cate_name", new JSONArray());
		user.put("status", 1);
		user.put("is_effect", 1);
		user.put("create_time", State.now());
		state.insert("users", user);
		JSONObject o = userReply(user);
		o.put("info", "注册成功");
		return o;
	}

	/** The code goes to the mobile of an existing user. */
	private static JSONObject sendResetPwdCode(Req r) {
		String mobile = r.str("mobile", "").trim();
		if (!MOBILE.matcher(mobile).matches()) {
			return Reply.fail("请输入正确的手机号码");
		}
		if (r.state().find("users", "mobile", mobile) == null) {
			return Reply.fail("该手机号未注册");
		}
		sendCode(r.state(), "reset_pwd", mobile);
		return Reply.ok("验证码已发送到您的手机");
	}

	private static JSONObject saveResetPwd(Req r) {
		State state = r.state();
		String mobile = r.str("mobile", "").trim();
		String pwd = r.str("user_pwd", "");
		JSONObject user = mobile.isEmpty() ? null : state.find("users", "mobile", mobile);
		if (user == null) {
			return Reply.fail("该手机号未注册");
		}
		if (pwd.isEmpty()) {
			return Reply.fail("请输入新密码");
		}
		if (!pwd.equals(r.str("user_pwd_confirm", ""))) {
			return Reply.fail("两次输入密码不一致");
		}
		if (!useCode(state, "reset_pwd", mobile, r.str("mobile_code", ""))) {
			return Reply.fail("验证码错误");
		}
		user.put("user_pwd", pwd);
		return Reply.ok("密码已重置，请使用新密码登录");
	}

	/** Sends a code to the mobile the logged-in user wants to bind; no other user may have it. */
	private static JSONObject verifyPhone(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String mobile = r.str("mobile", "").trim();
		if (!MOBILE.matcher(mobile).matches()) {
			return Reply.fail("请输入正确的手机号码");
		}
		JSONObject owner = r.state().find("users", "mobile", mobile);
		if (owner != null && owner != user) {
			return Reply.fail("该手机号已被其他账号绑定");
		}
		sendCode(r.state(), "bind_mobile", mobile);
		return Reply.ok("验证码已发送到您的手机");
	}

	/** Binds the mobile when its code is right; answers the user, now with that mobile. */
	private static JSONObject verifyCode(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String mobile = r.str("mobile", "").trim();
		JSONObject owner = r.state().find("users", "mobile", mobile);
		if (owner != null && owner != user) {
			return Reply.fail("该手机号已被其他账号绑定");
		}
		if (!useCode(r.state(), "bind_mobile", mobile, r.str("mobile_code", ""))) {
			return Reply.fail("验证码错误");
		}
		user.put("mobile", mobile);
		JSONObject o = userReply(user);
		o.put("info", "手机绑定成功");
		return o;
	}

	/** uc_settings act_2 email_code: sends a code to code_email, which no other user may have. */
	private static JSONObject emailCode(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String email = r.str("code_email", "").trim();
		if (!EMAIL.matcher(email).matches()) {
			return Reply.fail("请输入正确的邮箱");
		}
		JSONObject owner = byNameOrEmail(r.state(), email);
		if (owner != null && owner != user) {
			return Reply.fail("该邮箱已被其他账号使用");
		}
		sendCode(r.state(), "bind_email", email);
		return Reply.ok("验证码已发送到您的邮箱");
	}

	/**
	 * uc_settings act_2 email_binding: new_email and its code verify_coder, sent to the new address
	 * or, when the user changes a bound email, to the current one.
	 */
	private static JSONObject emailBinding(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String email = r.str("new_email", "").trim();
		String current = user.getString("email") == null ? "" : user.getString("email");
		String code = r.str("verify_coder", "");
		if (!EMAIL.matcher(email).matches()) {
			return Reply.fail("请输入正确的邮箱");
		}
		JSONObject owner = byNameOrEmail(r.state(), email);
		if (owner != null && owner != user) {
			return Reply.fail("该邮箱已被其他账号使用");
		}
		if (!useCode(r.state(), "bind_email", email, code) && !useCode(r.state(), "bind_email", current, code)) {
			return Reply.fail("验证码错误");
		}
		user.put("email", email);
		return Reply.ok("邮箱绑定成功");
	}

	/** The user whose user_name or email is the given text, or null. */
	static JSONObject byNameOrEmail(State state, String nameOrEmail) {
		JSONObject user = state.find("users", "user_name", nameOrEmail);
		return user != null ? user : state.find("users", "email", nameOrEmail);
	}

	/** Records a new 6-digit code of this kind for the number or address (the previous one is dropped). */
	static String sendCode(State state, String kind, String target) {
		dropCodes(state, kind, target);
		JSONObject row = new JSONObject();
		row.put("kind", kind);
		row.put("target", target);
		row.put("code", String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
		row.put("create_time", State.now());
		state.insert(CODES, row);
		return row.getString("code");
	}

	/** True when code is the one last sent of this kind to target; it is then used up. */
	static boolean useCode(State state, String kind, String target, String code) {
		List<JSONObject> sent = state.filter(CODES, c -> kind.equals(c.getString("kind"))
				&& target.equals(c.getString("target")));
		if (target.isEmpty() || sent.isEmpty() || !sent.get(0).getString("code").equals(code.trim())) {
			return false;
		}
		dropCodes(state, kind, target);
		return true;
	}

	private static void dropCodes(State state, String kind, String target) {
		state.table(CODES).removeIf(c -> kind.equals(c.getString("kind")) && target.equals(c.getString("target")));
	}
}
