/*
 * Part of the backend server's stand-in (see AppServer): the actions of the settings screens.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class SetEndpoints {
	static void register(AppServer server) {
		// UserApi.addFeedback: stores the text with its sender and the sender's city (dqcs).
		server.on("appUser_addfeedback", req -> {
			String content = req.p("form.content").trim();
			if (content.isEmpty()) {
				return Store.reply("400", "内容不能为空", "false");
			}
			JSONObject row = new JSONObject(true);
			row.put("content", content);
			row.put("userName", req.p("form.userName"));
			row.put("city", req.p("dqcs"));
			row.put("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			req.store.insert("feedbacks", row);
			return Store.ok("true");
		});
		// The update check's version file (R.string.ver_url): the newest release, as the XML
		// CheckUpdateActivity.parseUpdateInfo reads; its APK is served from files/.
		server.on("appVersion_getVersionInfo", req -> {
			List<JSONObject> versions = req.store.table("app_versions");
			if (versions.isEmpty()) {
				return "<info></info>";
			}
			JSONObject latest = versions.get(versions.size() - 1);
			return "<info><version>" + latest.getString("version") + "</version><url>http://127.0.0.1:"
					+ server.port() + "/" + latest.getString("apk") + "</url></info>";
		});
	}
}
