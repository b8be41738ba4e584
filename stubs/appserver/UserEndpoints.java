/*
 * Part of the backend server's stand-in (see AppServer): the actions of the login and account screens.
 * Tables: "users" (the accounts; other screens read them by id), "user_sms" (each SMS the server
 * was asked to send), "user_headpics" (uploaded avatars, served under /upload/headpic_<id>.jpg).
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.List;
import java.util.Random;

class UserEndpoints {
	static final String[] DETAILS = { "nickname", "realName", "gender", "birthday", "email", "idCard", "phone",
			"password" };

	static void register(AppServer server) {
		server.server.createContext("/upload/", exchange -> headpic(server, exchange));
		server.on("appUser_login", req -> {
			JSONObject user = byName(req.store, req.p("username"));
			if (user == null) {
				return Store.reply("205", "账号错误", null);
			}
			if (!user.getString("password").equals(req.p("password"))) {
				return Store.reply("204", "密码错误", null);
			}
			return Store.reply("200", "登录成功", shown(user));
		});
		server.on("appUser_loginwithqq", req -> {
			if (req.p("QQ").isEmpty()) {
				return Store.reply("205", "账号错误", null);
			}
			List<JSONObject> found = req.store.where("users", "QQ", req.p("QQ"));
			JSONObject user;
			if (found.isEmpty()) {
				user = new JSONObject(true);
				user.put("username", "qq_" + req.p("QQ"));
				user.put("password", "");
				user.put("QQ", req.p("QQ"));
				user.put("touxiang", req.p("touxiang"));
				req.store.insert("users", user);
			} else {
				user = found.get(0);
			}
			user.put("nickname", req.p("nickname"));
			user.put("gender", req.p("gender"));
			return Store.reply("200", "登录成功", shown(user));
		});
		server.on("appUser_getheadpic", req -> {
			JSONObject user = req.store.find("users", req.p("id"));
			String path = user == null ? "" : user.getString("touxiang");
			return path == null || path.isEmpty() ? Store.reply("201", "没有头像", null) : Store.ok(path);
		});
		server.on("appUser_uploadheadpic", req -> {
			JSONObject user = req.store.find("users", req.p("id"));
			byte[] image = req.files.get("image");
			if (user == null || image == null || image.length == 0) {
				return "false";
			}
			JSONObject pic = new JSONObject(true);
			pic.put("userId", user.getString("id"));
			pic.put("data", Base64.getEncoder().encodeToString(image));
			user.put("touxiang", "upload/headpic_" + req.store.insert("user_headpics", pic) + ".jpg");
			return "true";
		});
		server.on("appUser_sendsms", req -> {
			if (req.p("mobile").isEmpty()) {
				return Store.reply("201", "请输入手机号码", null);
			}
			sms(req.store, req.p("mobile"), req.p("content"));
			return Store.reply("200", "验证码已发送", null);
		});
		server.on("appUser_registermobile", req -> {
			String mobile = req.p("mobile");
			if (mobile.isEmpty() || byName(req.store, mobile) != null
					|| !req.store.where("users", "telephone", mobile).isEmpty()) {
				return Store.reply("201", "用户名已存在", null);
			}
			JSONObject user = new JSONObject(true);
			user.put("username", mobile);
			user.put("password", req.p("password"));
			user.put("telephone", mobile);
			return Store.reply("200", "注册成功", req.store.insert("users", user));
		});
		server.on("appUser_findpassword", req -> {
			List<JSONObject> found = req.store.where("users", "telephone", req.p("mobile"));
			if (req.p("mobile").isEmpty() || found.isEmpty()) {
				return Store.reply("201", "该手机号没有注册", null);
			}
			String password = String.valueOf(100000 + new Random().nextInt(900000));
			found.get(0).put("password", password);
			sms(req.store, req.p("mobile"), "您的新密码是" + password);
			return Store.reply("200", "新密码已发送", null);
		});
		server.on("appUser_checkpassword", req -> {
			JSONObject user = req.store.find("users", req.p("id"));
			return String.valueOf(user != null && user.getString("password").equals(req.p("password")));
		});
		server.on("appUser_modifyuserinfo", req -> {
			JSONObject user = req.store.find("users", req.p("userInfo.id"));
			if (user == null) {
				return "false";
			}
			for (String field : DETAILS) {
				if (req.params.containsKey("userInfo." + field)) {
					user.put(field, req.p("userInfo." + field));
				}
			}
			return "true";
		});
	}

	/** Serves an uploaded avatar; any other path under /upload/ goes to the files as before. */
	static void headpic(AppServer server, HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		JSONObject pic;
		synchronized (server.store) {
			pic = path.matches("/upload/headpic_\\d+\\.jpg")
					? server.store.find("user_headpics", path.replaceAll("\\D", "")) : null;
		}
		if (pic == null) {
			server.serve(exchange);
			return;
		}
		byte[] body = Base64.getDecoder().decode(pic.getString("data"));
		exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static JSONObject byName(Store store, String username) {
		List<JSONObject> found = store.where("users", "username", username);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The user as the app is given it: all but the password. */
	static JSONObject shown(JSONObject user) {
		JSONObject shown = new JSONObject(true);
		shown.putAll(user);
		shown.remove("password");
		return shown;
	}

	static void sms(Store store, String mobile, String content) {
		JSONObject sms = new JSONObject(true);
		sms.put("mobile", mobile);
		sms.put("content", content);
		store.insert("user_sms", sms);
	}
}
