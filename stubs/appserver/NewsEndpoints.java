/*
 * Part of the backend server's stand-in (see AppServer): the actions of the news, car group-buys and forum screens,
 * and the pages their WebViews load. Tables (in "news"): news_articles, news_replies, car_groups, bbs_sections,
 * bbs_cards, bbs_threads; posters are rows of the "users" table (in "user").
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class NewsEndpoints {
	/** Rows per page of every list here. */
	static final int PAGE = 5;

	static void register(AppServer server) {
		// news list: {dateSize, list}, pagerOffset = page index from 0
		server.on("appNews_getNewsList", req -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject news : Store.page(req.store.table("news_articles"), req.i("pagerOffset", 0) * PAGE, PAGE)) {
				JSONObject row = (JSONObject) news.clone();
				row.put("count", String.valueOf(req.store.where("news_replies", "newsId", news.getString("id")).size()));
				rows.add(row);
			}
			JSONObject reply = new JSONObject(true);
			reply.put("dateSize", req.store.table("news_articles").size());
			reply.put("list", rows);
			return reply.toJSONString();
		});
		server.on("appNews_getDetail", req -> {
			JSONObject news = req.store.find("news_articles", req.p("id"));
			if (news == null) {
				return page("资讯", "<p>没有这条资讯</p>");
			}
			return page(news.getString("title"), "<h3>" + text(news.getString("title")) + "</h3><p>"
					+ text(news.getString("createDate")) + "</p><p>" + text(news.getString("article")) + "</p>");
		});
		// replies of one news item, newest first, each with the reply it answers: {dataSize, list}
		server.on("appNews_getReplyList", req -> {
			List<JSONObject> all = req.store.where("news_replies", "newsId", req.p("news_id"));
			List<JSONObject> newest = new ArrayList<JSONObject>(all);
			Collections.reverse(newest);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject reply : Store.page(newest, req.i("pagerOffset", 0) * PAGE, PAGE)) {
				rows.add(replyForm(req.store, reply, true));
			}
			JSONObject result = new JSONObject(true);
			result.put("dataSize", all.size());
			result.put("list", rows);
			return result.toJSONString();
		});
		// a new reply (rf.parentId: the reply it answers): {replyForm}
		server.on("appNews_addReply", req -> {
			if (req.store.find("news_articles", req.p("rf.newsId")) == null) {
				return Store.reply("201", "没有这条资讯", null);
			}
			if (req.store.find("users", req.p("rf.userId")) == null) {
				return Store.reply("202", "没有登录", null);
			}
			if (req.p("rf.content").isEmpty()) {
				return Store.reply("203", "回复内容不能为空", null);
			}
			JSONObject reply = new JSONObject(true);
			reply.put("newsId", req.p("rf.newsId"));
			reply.put("parentId", req.p("rf.parentId"));
			reply.put("userId", req.p("rf.userId"));
			reply.put("content", req.p("rf.content"));
			reply.put("createdDate", now());
			req.store.insert("news_replies", reply);
			JSONObject result = new JSONObject(true);
			result.put("replyForm", replyForm(req.store, reply, true));
			return result.toJSONString();
		});

		// car group-buys: reason = number of pages, result = the page's rows
		server.on("appCarAppointment_getCheTuanGou", req -> {
			List<JSONObject> rows = req.store.table("car_groups");
			return Store.reply("200", String.valueOf(pages(rows.size())),
					Store.page(rows, req.i("pagerOffset", 0) * PAGE, PAGE));
		});
		server.on("appCarAppointment_toDetail", req -> {
			JSONObject car = req.store.find("car_groups", req.p("id"));
			if (car == null) {
				return page("汽车团购", "<p>没有这个团购</p>");
			}
			return page(car.getString("carName"), "<h3>" + text(car.getString("carName")) + "</h3><p>指导价 ￥"
					+ text(car.getString("guidePrice")) + "　原价 ￥" + text(car.getString("costPrice")) + "</p><p>颜色 "
					+ text(car.getString("carColors")) + "</p><p>" + text(car.getString("startDate")) + " 至 "
					+ text(car.getString("endDate")) + "　已有 " + text(car.getString("signNum")) + " 人参团</p><p>"
					+ text(car.getString("discription")) + "</p><p>" + text(car.getString("address")) + "　"
					+ text(car.getString("telephone")) + "</p>");
		});

		// forum boards with their topic counts
		server.on("appbbssection_tosections", req -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject section : req.store.table("bbs_sections")) {
				JSONObject row = new JSONObject(true);
				row.put("id", section.getString("id"));
				row.put("bbsName", section.getString("bbsName"));
				row.put("bbsNum", String.valueOf(req.store.where("bbs_cards", "sectionId", section.getString("id")).size()));
				rows.add(row);
			}
			return Store.ok(rows);
		});
		// one board's topics, newest first: {dataSize, sectionInfo, list}
		server.on("appbbscard_tosectionlist", req -> {
			JSONObject section = req.store.find("bbs_sections", req.p("sectionid"));
			if (section == null) {
				return Store.reply("201", "没有这个版块", null);
			}
			List<JSONObject> cards = new ArrayList<JSONObject>(req.store.where("bbs_cards", "sectionId", section.getString("id")));
			Collections.reverse(cards);
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject card : Store.page(cards, req.i("pagerOffset", 0) * PAGE, PAGE)) {
				JSONObject row = (JSONObject) card.clone();
				row.put("userName", userName(req.store, card.getString("userId")));
				row.put("replyCount", req.store.where("bbs_threads", "cardId", card.getString("id")).size());
				rows.add(row);
			}
			JSONObject info = new JSONObject(true);
			// the app hands this path to its image loader as it is
			info.put("imagePath", "http://127.0.0.1:" + server.port() + "/" + section.getString("imagePath"));
			info.put("sectionName", section.getString("bbsName"));
			JSONObject result = new JSONObject(true);
			result.put("dataSize", cards.size());
			result.put("sectionInfo", info);
			result.put("list", rows);
			return result.toJSONString();
		});
		server.on("appbbscard_getbbsdetail", req -> {
			JSONObject card = req.store.find("bbs_cards", req.p("id"));
			if (card == null) {
				return page("帖子", "<p>没有这个帖子</p>");
			}
			return page(card.getString("cardTitle"), "<h3>" + text(card.getString("cardTitle")) + "</h3><p>"
					+ text(userName(req.store, card.getString("userId"))) + "　" + text(card.getString("cardTime"))
					+ "</p><p>" + text(card.getString("cardContent")) + "</p>");
		});
		// floors of a topic: pagerOffset = page from 1, reason = number of pages
		server.on("appThreadAction_GetThread", req -> {
			List<JSONObject> floors = req.store.where("bbs_threads", "cardId", req.p("topicid"));
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject floor : Store.page(floors, (req.i("pagerOffset", 1) - 1) * PAGE, PAGE)) {
				JSONObject row = (JSONObject) floor.clone();
				JSONObject user = find(req.store, "users", floor.getString("userId"));
				row.put("username", user == null ? "" : user.getString("username"));
				row.put("imagepath", user == null ? "" : user.getString("touxiang"));
				rows.add(row);
			}
			return Store.reply("200", String.valueOf(Math.max(1, pages(floors.size()))), rows);
		});
		// a new floor of a topic; floorNumber names the floor it answers ("" = the topic)
		server.on("appThreadAction_addthreads", req -> {
			if (req.store.find("bbs_cards", req.p("carid")) == null) {
				return Store.reply("201", "没有这个帖子", null);
			}
			if (req.store.find("users", req.p("userid")) == null) {
				return Store.reply("202", "没有登录", null);
			}
			List<JSONObject> floors = req.store.where("bbs_threads", "cardId", req.p("carid"));
			String father = "";
			int last = 0;
			for (JSONObject floor : floors) {
				last = Math.max(last, floor.getIntValue("floorNumber"));
				if (floor.getString("floorNumber").equals(req.p("floorNumber"))) {
					father = floor.getString("id");
				}
			}
			JSONObject floor = new JSONObject(true);
			floor.put("cardId", req.p("carid"));
			floor.put("userId", req.p("userid"));
			floor.put("threadsTime", now());
			floor.put("threadsContent", req.p("content"));
			floor.put("floorNumber", String.valueOf(last + 1));
			floor.put("fatherThreadsId", father);
			return Store.ok(req.store.insert("bbs_threads", floor));
		});
	}

	/** A reply as the app reads it: poster's name and picture, floor (its place among the item's replies). */
	static JSONObject replyForm(Store store, JSONObject reply, boolean withParent) {
		JSONObject form = new JSONObject(true);
		form.put("id", reply.getString("id"));
		form.put("userName", userName(store, reply.getString("userId")));
		JSONObject user = find(store, "users", reply.getString("userId"));
		form.put("userImage", user == null ? "" : user.getString("touxiang"));
		form.put("floorNum", String.valueOf(store.where("news_replies", "newsId", reply.getString("newsId")).indexOf(reply) + 1));
		form.put("createdDate", reply.getString("createdDate"));
		form.put("content", reply.getString("content"));
		JSONObject parent = withParent ? find(store, "news_replies", reply.getString("parentId")) : null;
		if (parent != null) {
			form.put("parentForm", replyForm(store, parent, false));
		}
		return form;
	}

	static JSONObject find(Store store, String table, String id) {
		return id == null ? null : store.find(table, id);
	}

	static String userName(Store store, String id) {
		JSONObject user = find(store, "users", id);
		return user == null ? "" : user.getString("username");
	}

	static int pages(int rows) {
		return (rows + PAGE - 1) / PAGE;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	static String text(String value) {
		return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + text(title) + "</title></head><body>"
				+ body + "</body></html>";
	}
}
