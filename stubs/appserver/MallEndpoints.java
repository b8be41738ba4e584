/*
 * Part of the backend server's stand-in (see AppServer): the actions of the mall's order screens
 * (addresses, store bookings and reservations, purchase history and order pages, car group-buy
 * sign-up). Tables (in "orders"): "addresses" (Address rows with userId), "reservations" (userid,
 * storeid, appointmentid, appointmentName, appointmentTime, status, appointmentKey), "orders"
 * (one row per bought item, BuyListBean fields plus type; orderGoodsId = id), "car_group_signups".
 * It reads "stores" (core), "sellers" (shops), "users" and "car_groups" (news, whose signNum a
 * sign-up raises), and adds a rating of a reservation to "store_reviews" (shops).
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class MallEndpoints {
	/** Rows per page of the lists here. */
	static final int PAGE = 5;
	static final String[] ADDRESS = { "receviceName", "telephone", "zipcode", "province", "city", "county",
			"addressDetail" };

	static void register(AppServer server) {
		// addresses: the default one ("0") first
		server.on("appAddress_tolist", req -> {
			List<JSONObject> rows = addresses(req.store, req.p("user_id"));
			return list(rows, req.i("pagerOffset", 0));
		});
		server.on("appAddress_addaddress", req -> {
			if (req.p("model.userId").isEmpty()) {
				return "false";
			}
			JSONObject row = new JSONObject(true);
			row.put("userId", req.p("model.userId"));
			for (String field : ADDRESS) {
				row.put(field, req.p("model." + field));
			}
			row.put("defult", addresses(req.store, req.p("model.userId")).isEmpty() ? "0" : "1");
			req.store.insert("addresses", row);
			return "true";
		});
		server.on("appAddress_updateaddress", req -> {
			JSONObject row = req.store.find("addresses", req.p("model.id"));
			if (row == null) {
				return "false";
			}
			for (String field : ADDRESS) {
				row.put(field, req.p("model." + field));
			}
			return "true";
		});
		server.on("appAddress_setdefualt", req -> {
			JSONObject row = req.store.find("addresses", req.p("model.id"));
			if (row == null || !row.getString("userId").equals(req.p("model.userId"))) {
				return "false";
			}
			for (JSONObject other : addresses(req.store, req.p("model.userId"))) {
				other.put("defult", "1");
			}
			row.put("defult", "0");
			return "true";
		});
		server.on("appAddress_deleteaddress", req -> String.valueOf(req.store.delete("addresses", req.p("id"))));
		// the user's default address (else the first; an empty one when there is none)
		server.on("appAddress_getdefualt", req -> {
			List<JSONObject> rows = addresses(req.store, req.p("id"));
			return rows.isEmpty() ? null : Store.ok(rows.get(0));
		});

		// booking a store service
		server.on("appyuyueAction_getitems", req -> {
			JSONObject washStore = req.store.find("stores", req.p("Storeid"));
			if (washStore == null) {
				washStore = new JSONObject();
				washStore.put("items", new ArrayList<Object>());
			}
			return Store.ok(washStore);
		});
		server.on("appyuyueAction_sendappointment", req -> {
			if (req.p("userid").isEmpty() || req.store.find("stores", req.p("storeId")) == null
					|| req.p("appointmentTime").isEmpty()) {
				return "false";
			}
			JSONObject row = new JSONObject(true);
			row.put("userid", req.p("userid"));
			row.put("storeid", req.p("storeId"));
			row.put("appointmentid", req.p("appointmentid"));
			row.put("appointmentName", req.p("appointmentName"));
			row.put("appointmentTime", req.p("appointmentTime"));
			row.put("status", "0");
			String id = req.store.insert("reservations", row);
			row.put("appointmentKey", String.format("%08d", Integer.parseInt(id) * 7919 % 100000000));
			return "true";
		});
		server.on("appyuyueAction_getappointmentdetail", req -> {
			JSONObject row = req.store.find("reservations", req.p("id"));
			JSONObject reply = new JSONObject(true);
			reply.put("form", row == null ? null : appointForm(req.store, row));
			return reply.toJSONString();
		});

		// my reservations, newest first, and what their rows offer
		server.on("appUser_getmyreservations", req -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject row : req.store.where("reservations", "userid", req.p("userid"))) {
				rows.add(0, appointForm(req.store, row));
			}
			return list(rows, req.i("pagerOffset", 0));
		});
		server.on("appUser_deletereservation",
				req -> String.valueOf(req.store.delete("reservations", req.p("appointmentid"))));
		server.on("appUser_cancelreservation", req -> setStatus(req.store, req.p("id"), "3"));
		server.on("appUser_completereservation", req -> setStatus(req.store, req.p("id"), "5"));
		server.on("appUser_updatereservation", req -> {
			JSONObject row = req.store.find("reservations", req.p("id"));
			if (row == null || req.p("dateTime").isEmpty()) {
				return "false";
			}
			row.put("appointmentTime", req.p("dateTime"));
			row.put("status", "0");
			return "true";
		});
		// a rating becomes a review of the store; the reservation is then rated ("6")
		server.on("appUser_evaluatereservation", req -> {
			JSONObject row = req.store.find("reservations", req.p("itemId"));
			if (row == null || req.p("content").isEmpty()) {
				return "false";
			}
			JSONObject user = req.store.find("users", req.p("userId"));
			JSONObject review = new JSONObject(true);
			review.put("storeId", row.getString("storeid"));
			review.put("userId", req.p("userId"));
			review.put("userName", user == null ? "" : user.getString("nickname"));
			review.put("itemId", row.getString("appointmentid"));
			review.put("appointItemName", row.getString("appointmentName"));
			review.put("content", req.p("content"));
			review.put("evaluationDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			req.store.insert("store_reviews", review);
			row.put("status", "6");
			return "true";
		});

		// purchase history: by order date, order_by asc or desc
		server.on("appOrder_getbuylist", req -> {
			List<JSONObject> rows = req.store.where("orders", "userId", req.p("user_id"));
			Comparator<JSONObject> byDate = Comparator.comparing(row -> row.getString("orderDate"));
			rows.sort("asc".equals(req.p("order_by")) ? byDate : Collections.reverseOrder(byDate));
			return list(rows, req.i("pagerOffset", 0));
		});
		server.on("appOrder_confirmreceive", req -> {
			JSONObject row = req.store.find("orders", req.p("id"));
			if (row == null) {
				return "false";
			}
			row.put("receviceStatus", "1");
			return "true";
		});
		// the page of one order (OrderDetailActivity)
		server.on("appOrder_detail", req -> orderPage(req.store.where("orders", "orderNum", req.p("orderNum"))));

		// car group-buy sign-up
		server.on("appCarAppointment_getTuangouDanTiao", req -> {
			JSONObject car = req.store.find("car_groups", req.p("id"));
			return car == null ? Store.reply("404", "没有这个团购", null) : Store.ok(car);
		});
		server.on("appCarAppointment_sendTuanGouYuYue", req -> {
			JSONObject car = req.store.find("car_groups", req.p("tMalmCarGroupid"));
			if (car == null) {
				return Store.reply("404", "没有这个团购", null);
			}
			JSONObject row = new JSONObject(true);
			for (String field : new String[] { "tMalmCarGroupid", "payment", "name", "sex", "mobilePhone", "qq",
					"remark", "carColor" }) {
				row.put(field, req.p(field));
			}
			String id = req.store.insert("car_group_signups", row);
			car.put("signNum", String.valueOf(Integer.parseInt(car.getString("signNum")) + 1));
			return Store.ok(id);
		});
	}

	/** The user's addresses, the default one first. */
	static List<JSONObject> addresses(Store store, String userId) {
		List<JSONObject> rows = store.where("addresses", "userId", userId);
		rows.sort(Comparator.comparing(row -> row.getString("defult")));
		return rows;
	}

	/** {dataSize: all rows, list: page pagerOffset (from 0)}. */
	static String list(List<JSONObject> rows, int page) {
		JSONObject reply = new JSONObject(true);
		reply.put("dataSize", rows.size());
		reply.put("list", Store.page(rows, page * PAGE, PAGE));
		return reply.toJSONString();
	}

	static String setStatus(Store store, String id, String status) {
		JSONObject row = store.find("reservations", id);
		if (row == null) {
			return "false";
		}
		row.put("status", status);
		return "true";
	}

	/** The reservation as the app reads it (AppointForm), with its store and seller. */
	static JSONObject appointForm(Store store, JSONObject row) {
		JSONObject form = new JSONObject(true);
		form.putAll(row);
		JSONObject washStore = store.find("stores", row.getString("storeid"));
		if (washStore != null) {
			form.put("storeName", washStore.getString("storeName"));
			form.put("imagePath", washStore.getString("imagePath"));
			form.put("storeAddress", washStore.getString("address"));
			form.put("storeTelephone", washStore.getString("telephone"));
			form.put("sellerId", washStore.getString("sellerId"));
			JSONObject seller = store.find("sellers", String.valueOf(washStore.getString("sellerId")));
			form.put("sellerName", seller == null ? washStore.getString("storeName") : seller.getString("name"));
			for (Object item : washStore.getJSONArray("items")) {
				if (((JSONObject) item).getString("id").equals(row.getString("appointmentid"))) {
					form.put("itemName", ((JSONObject) item).getString("itemName"));
				}
			}
		}
		return form;
	}

	static String orderPage(List<JSONObject> rows) {
		if (rows.isEmpty()) {
			return page("<p>没有这个订单</p>");
		}
		JSONObject first = rows.get(0);
		StringBuilder body = new StringBuilder("<h3>订单编号 " + first.getString("orderNum") + "</h3>");
		body.append("<p>").append(first.getString("sellerName")).append("　下单时间 ").append(first.getString("orderDate"))
				.append("</p>");
		for (JSONObject row : rows) {
			body.append("<p>").append(row.getString("itemName")).append(" × ").append(row.getString("size"))
					.append("　单价 ￥").append(row.getString("price")).append("</p>");
		}
		body.append("<p>合计 ￥").append(first.getString("tatolPrice")).append("　")
				.append("1".equals(first.getString("payStatus")) ? "已支付" : "未支付").append("　")
				.append("1".equals(first.getString("receviceStatus")) ? "已收货" : "未收货").append("</p>");
		return page(body.toString());
	}

	static String page(String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>订单详情</title></head><body>" + body
				+ "</body></html>";
	}
}
