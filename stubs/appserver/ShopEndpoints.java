/*
 * Part of the backend server's stand-in (see AppServer): the actions of the mall's shop screens
 * (coupons, group buys, stores, store reviews and images, special offers, search) and the detail
 * pages their WebViews load. Coupons, stores and commodities live in the "core" tables; team
 * buys, sellers, store images, store reviews and special offers in the "shops" tables.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class ShopEndpoints {
	/** Rows per page of every list here. */
	static final int PAGE = 4;

	static void register(AppServer server) {
		// coupons of a kind (CouponListFragment): {dataSize, list}
		server.on("appcouponsAction_tolist", req -> list(pick(req.store.table("coupons"), "type", req.p("type")),
				req.i("pagerOffset", 0)));
		// the coupons of one seller (OtherCouponActivity)
		server.on("appcouponsAction_tostorelist", req -> list(req.store.where("coupons", "sellerId", req.p("id")),
				req.i("pagerOffset", 0)));
		server.on("appcouponsAction_getcoupon", req -> Store.ok(req.store.find("coupons", req.p("id"))));
		server.on("appcouponsAction_search",
				req -> pages(search(req.store.table("coupons"), "couponName", req.p("searchkey")), req.i("offset", 0)));
		server.on("appTeamBuyAction_getteambuy", req -> Store.ok(req.store.find("teambuys", req.p("id"))));
		server.on("appTeamBuyAction_search",
				req -> pages(search(req.store.table("teambuys"), "shop_name", req.p("searchkey")), req.i("offset", 0)));
		server.on("AppCommodityAction_search",
				req -> pages(search(req.store.table("commodities"), "commName", req.p("searchkey")), req.i("offset", 0)));
		// group buys of a kind (all kinds without one)
		server.on("appUser_getdailygroupbuy",
				req -> pages(pick(req.store.table("teambuys"), "type", req.p("type")), req.i("pagerOffset", 0)));
		server.on("AppCommodityAction_tehuilist", req -> pages(specialOffers(req.store), req.i("pagerOffset", 0)));
		// one store (name, place) for its info screen and its map
		server.on("appyuyueAction_getstore", req -> Store.ok(req.store.find("stores", req.p("Storeid"))));
		server.on("appCardAction_getcgwimages", req -> Store.ok(req.store.where("store_images", "cwgId", req.p("cgwid"))));
		server.on("appyuyueAction_getcomments", req -> list(req.store.where("store_reviews", "storeId", req.p("storeId")),
				req.i("pagerOffset", 0)));
		server.on("appcouponsAction_detail", req -> couponPage(req.store, req.store.find("coupons", req.p("id"))));
		server.on("appTeamBuyAction_detail", req -> teamBuyPage(req.store, req.store.find("teambuys", req.p("id"))));
		server.on("appyuyueAction_getdetail", req -> storePage(req.store, req.store.find("stores", req.p("id"))));
	}

	/** The rows whose field equals value; all rows when no value was sent. */
	static List<JSONObject> pick(List<JSONObject> rows, String field, String value) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : rows) {
			if (value.isEmpty() || value.equals(row.getString(field))) {
				found.add(row);
			}
		}
		return found;
	}

	/** The rows whose field holds the key. */
	static List<JSONObject> search(List<JSONObject> rows, String field, String key) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : rows) {
			if (row.getString(field) != null && row.getString(field).contains(key)) {
				found.add(row);
			}
		}
		return found;
	}

	/** {dataSize: all rows, list: page pagerOffset (from 0)}. */
	static String list(List<JSONObject> rows, int page) {
		JSONObject reply = new JSONObject(true);
		reply.put("dataSize", rows.size());
		reply.put("list", Store.page(rows, page * PAGE, PAGE));
		return reply.toJSONString();
	}

	/**
	 * Envelope whose reason is the page count (no rows make one empty page) and whose result is
	 * page page (from 0).
	 */
	static String pages(List<JSONObject> rows, int page) {
		return Store.reply("200", String.valueOf(Math.max(1, (rows.size() + PAGE - 1) / PAGE)),
				Store.page(rows, page * PAGE, PAGE));
	}

	/** Each special offer as its coupon (type 1) or product (type 2), at the offer's price. */
	static List<JSONObject> specialOffers(Store store) {
		List<JSONObject> offers = new ArrayList<JSONObject>();
		for (JSONObject offer : store.table("special_offers")) {
			boolean coupon = "1".equals(offer.getString("type"));
			JSONObject item = store.find(coupon ? "coupons" : "commodities", offer.getString("itemId"));
			if (item == null) {
				continue;
			}
			JSONObject row = new JSONObject(true);
			row.put("id", item.getString("id"));
			row.put("type", offer.getString("type"));
			row.put("newName", item.getString(coupon ? "couponName" : "commName"));
			row.put("imagePath", item.getString("imagePath"));
			row.put("nowprice", item.getString(coupon ? "couponTotal" : "price"));
			row.put("discountprice", offer.getString("discountprice"));
			row.put("hassales", item.getString(coupon ? "couponHasUse" : "hasSales"));
			row.put("sellerid", item.getString("sellerId"));
			offers.add(row);
		}
		return offers;
	}

	static String couponPage(Store store, JSONObject coupon) {
		if (coupon == null) {
			return page("优惠券", "<p>没有这张优惠券</p>");
		}
		StringBuilder body = new StringBuilder();
		body.append("<h3>").append(coupon.getString("couponName")).append("</h3>");
		body.append("<p>").append(text(coupon.getString("couponDiscribe"))).append("</p>");
		body.append("<p>有效期 ").append(text(coupon.getString("couponStartDate"))).append(" 至 ")
				.append(text(coupon.getString("couponEndDate"))).append("</p>");
		body.append(link("comment", coupon.getString("id"), "查看评价"));
		sellerPart(store, coupon.getString("sellerId"), body);
		for (JSONObject other : store.where("coupons", "sellerId", String.valueOf(coupon.getString("sellerId")))) {
			if (!other.getString("id").equals(coupon.getString("id"))) {
				body.append(link("clickOnAndroid", other.getString("id"), other.getString("couponName")));
			}
		}
		return page(coupon.getString("couponName"), body.toString());
	}

	static String teamBuyPage(Store store, JSONObject teamBuy) {
		if (teamBuy == null) {
			return page("团购", "<p>没有这个团购</p>");
		}
		StringBuilder body = new StringBuilder();
		body.append("<h3>").append(teamBuy.getString("shop_name")).append("</h3>");
		body.append("<p>").append(text(teamBuy.getString("discription"))).append("</p>");
		body.append("<p>").append(teamBuy.getString("group_start_time")).append(" 至 ")
				.append(teamBuy.getString("group_end_time")).append("，已售 ").append(teamBuy.getString("group_people_num"))
				.append("</p>");
		body.append(link("comment", teamBuy.getString("id"), "查看评价"));
		sellerPart(store, teamBuy.getString("userid"), body);
		for (JSONObject other : store.where("teambuys", "userid", teamBuy.getString("userid"))) {
			if (!other.getString("id").equals(teamBuy.getString("id"))) {
				body.append(link("clickOnAndroid", other.getString("id"), other.getString("shop_name")));
			}
		}
		return page(teamBuy.getString("shop_name"), body.toString());
	}

	static String storePage(Store store, JSONObject washStore) {
		if (washStore == null) {
			return page("商家", "<p>没有这个商家</p>");
		}
		String id = washStore.getString("id");
		StringBuilder body = new StringBuilder();
		body.append("<h3>").append(washStore.getString("storeName")).append("</h3>");
		body.append(link("dituOnAndroid", id, text(washStore.getString("address"))));
		body.append(link("telOnAndroid", washStore.getString("telephone"), "电话 " + text(washStore.getString("telephone"))));
		body.append(link("comment", id, "商家评价（" + store.where("store_reviews", "storeId", id).size() + "）"));
		body.append(link("yhqOnAndroid", washStore.getString("sellerId"), "本店优惠券"));
		for (JSONObject other : store.where("stores", "sellerId", String.valueOf(washStore.getString("sellerId")))) {
			if (!other.getString("id").equals(id)) {
				body.append(link("xgyyOnAndroid", other.getString("id"), other.getString("storeName")));
			}
		}
		return page(washStore.getString("storeName"), body.toString());
	}

	/** The seller's address (to the map), phone and name. */
	static void sellerPart(Store store, String sellerId, StringBuilder body) {
		JSONObject seller = store.find("sellers", String.valueOf(sellerId));
		if (seller != null) {
			body.append("<p>").append(seller.getString("name")).append("</p>");
			body.append(link("dituOnAndroid", sellerId, text(seller.getString("address"))));
			body.append(link("telOnAndroid", seller.getString("telphone"), "电话 " + seller.getString("telphone")));
		}
	}

	/** A line the page's script hands to window.demo.method(argument). */
	static String link(String method, String argument, String label) {
		return "<p><a href=\"javascript:void(0)\" onclick=\"window.demo." + method + "('" + argument + "')\">" + label
				+ "</a></p>";
	}

	static String text(String value) {
		return value == null ? "" : value;
	}

	static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body>" + body
				+ "</body></html>";
	}
}
