/*
 * Part of the backend server's stand-in (see AppServer): the actions of the mall's product screens
 * (collections, product comments, the discount card and its stores, product lists and pages,
 * placing and reading orders). Tables (in "products"): "collections" (userId, itemId, type: 0
 * product, 1 group buy, 2 coupon, 3 store), "item_comments" (goodsId, level 1 good / 2 middling /
 * 3 bad, content, ...), "card_images" (cardId, path). It reads "commodities", "coupons", "stores"
 * (core), "teambuys", "sellers" (shops; the sellers are the stores taking the card) and adds the
 * orders placed to "orders" (one row per bought item, orderGoodsId = id).
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ProductEndpoints {
	/** Rows per page of every list here. */
	static final int PAGE = 5;
	/** The goods table of each collection / order goods type. */
	static final String[] GOODS = { "commodities", "teambuys", "coupons", "stores" };

	static void register(AppServer server) {
		// collections: add once per user and item, delete by record id, list one type
		server.on("appUserCollection_addcollection", req -> {
			String userId = req.p("c.userId");
			int type = req.i("c.type", -1);
			if (userId.isEmpty() || type < 0 || type > 3 || req.store.find(GOODS[type], req.p("c.itemId")) == null) {
				return "false";
			}
			for (JSONObject row : req.store.where("collections", "userId", userId)) {
				if (row.getString("itemId").equals(req.p("c.itemId")) && row.getString("type").equals(req.p("c.type"))) {
					return "false";
				}
			}
			JSONObject row = new JSONObject(true);
			row.put("userId", userId);
			row.put("itemId", req.p("c.itemId"));
			row.put("type", req.p("c.type"));
			row.put("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			req.store.insert("collections", row);
			return "true";
		});
		server.on("appUserCollection_dodelete",
				req -> String.valueOf(req.store.delete("collections", req.p("idtodelete"))));
		server.on("appUserCollection_tocommoditycolls", req -> collections(req, "0"));
		server.on("appUserCollection_togroupbuycolls", req -> collections(req, "1"));
		server.on("appUserCollection_tocouponcolls", req -> collections(req, "2"));
		server.on("appUserCollection_tosellercolls", req -> collections(req, "3"));

		// comments of an item: the counts "good@mid@bad", a page of them, adding one
		server.on("appItemComment_getCounts", req -> {
			int[] counts = new int[3];
			for (JSONObject row : req.store.where("item_comments", "goodsId", req.p("item_id"))) {
				int level = row.getIntValue("level");
				if (level >= 1 && level <= 3) {
					counts[level - 1]++;
				}
			}
			return JSON.toJSONString(counts[0] + "@" + counts[1] + "@" + counts[2]);
		});
		server.on("appItemComment_getComments", req -> commentPage(req.store, req.p("from.goodsId"), req.p("from.level")));
		server.on("appItemComment_addComment", req -> {
			if (req.p("from.goodsId").isEmpty() || req.p("from.content").isEmpty()) {
				return "false";
			}
			JSONObject row = new JSONObject(true);
			for (String field : new String[] { "userId", "userName", "goodsId", "orderId", "goodsName", "level",
					"content", "buyDate" }) {
				row.put(field, req.p("from." + field));
			}
			row.put("createdDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			req.store.insert("item_comments", row);
			return "true";
		});

		// the discount card: the stores taking it, one of them, the card's pictures
		server.on("appCardAction_gethyksj", req -> list(cardSellers(req.store), req.i("pagerOffset", 0)));
		server.on("appCardAction_gethykxx", req -> {
			JSONObject seller = req.store.find("sellers", req.p("id"));
			return seller == null ? Store.reply("404", "没有这个商家", null) : Store.ok(seller);
		});
		server.on("appCardAction_getCardImages", req -> {
			List<String> paths = new ArrayList<String>();
			for (JSONObject row : req.store.where("card_images", "cardId", req.p("discount_id"))) {
				paths.add("http://127.0.0.1:" + server.port() + "/" + row.getString("path"));
			}
			JSONObject reply = new JSONObject(true);
			reply.put("imagePaths", paths);
			return reply.toJSONString();
		});

		// products: a category page, one product, its pages
		server.on("AppCommodityAction_towashcarlist", req -> list(req.store.where("commodities", "category", "washcar"),
				req.i("pagerOffset", 0)));
		server.on("AppCommodityAction_tobaoyanglist", req -> list(req.store.where("commodities", "category", "baoyang"),
				req.i("pagerOffset", 0)));
		server.on("AppCommodityAction_tocarlist", req -> list(req.store.where("commodities", "category", "car"),
				req.i("pagerOffset", 0)));
		server.on("AppCommodityAction_getcommodity", req -> {
			JSONObject commodity = req.store.find("commodities", req.p("id"));
			return commodity == null ? Store.reply("404", "没有这个商品", null) : Store.ok(commodity);
		});
		server.on("AppCommodityAction_detail", req -> productPage(req.store, req.store.find("commodities", req.p("id"))));
		server.on("AppCommodityAction_detailtwo", req -> {
			JSONObject commodity = req.store.find("commodities", req.p("id"));
			return commodity == null ? page("商品", "<p>没有这个商品</p>")
					: page(commodity.getString("commName"), "<h3>" + commodity.getString("commName") + "</h3><p>型号 "
							+ commodity.getString("commModels") + "　规格 " + commodity.getString("standard") + "</p><p>"
							+ commodity.getString("commDiscribe") + "</p><p>售后 " + commodity.getString("afterSales") + "</p>");
		});

		// orders: place one (a row per item, its number is the reply), read it, mark it commented
		server.on("appOrder_addorder", req -> {
			int type = req.i("ofg.type", -1);
			JSONObject goods = type >= 0 && type <= 2 ? req.store.find(GOODS[type], req.p("ofg.goodsId")) : null;
			if (req.p("of.userId").isEmpty() || goods == null || req.i("ofg.size", 0) < 1) {
				return Store.reply("400", "订单不完整", null);
			}
			JSONObject seller = req.store.find("sellers", req.p("of.sallerId"));
			JSONObject row = new JSONObject(true);
			row.put("userId", req.p("of.userId"));
			row.put("sellerId", req.p("of.sallerId"));
			row.put("sellerName", seller == null ? "" : seller.getString("name"));
			row.put("orderDate", req.p("ofg.CreatedDate"));
			row.put("itemId", goods.getString("id"));
			row.put("itemName", goods.getString(new String[] { "commName", "shop_name", "couponName" }[type]));
			row.put("imagePath", goods.getString(type == 1 ? "imagepath" : "imagePath"));
			row.put("size", req.p("ofg.size"));
			row.put("price", goods.getString(new String[] { "discount", "group_price", "couponMoney" }[type]));
			row.put("tatolPrice", req.p("of.tatolPrice"));
			for (String field : new String[] { "payStatus", "sendMethod", "sendStatus", "receviceStatus", "outTradeNo",
					"receviceAddress" }) {
				row.put(field, req.p("of." + field));
			}
			row.put("isCommended", "0");
			row.put("verificationCode", "");
			row.put("type", req.p("ofg.type"));
			String id = req.store.insert("orders", row);
			row.put("orderGoodsId", id);
			row.put("orderNum", new SimpleDateFormat("yyyyMMddHH").format(new Date()) + String.format("%06d", Integer.parseInt(id)));
			return Store.ok(row.getString("orderNum"));
		});
		server.on("appOrder_getorders", req -> {
			List<JSONObject> rows = req.store.where("orders", "orderNum", req.p("id"));
			return rows.isEmpty() ? Store.reply("404", "没有这个订单", null) : Store.ok(orderForm(rows));
		});
		server.on("appOrder_changecommendedstatus", req -> {
			List<JSONObject> rows = req.store.where("orders", "orderGoodsId", req.p("id"));
			for (JSONObject row : rows) {
				row.put("isCommended", "1");
			}
			return String.valueOf(!rows.isEmpty());
		});
	}

	/** {dataSize: all rows, list: page pagerOffset (from 0)}. */
	static String list(List<JSONObject> rows, int page) {
		JSONObject reply = new JSONObject(true);
		reply.put("dataSize", rows.size());
		reply.put("list", Store.page(rows, page * PAGE, PAGE));
		return reply.toJSONString();
	}

	/** The user's collections of one type, each with the fields of its item the tab shows. */
	static String collections(Req req, String type) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject c : req.store.where("collections", "userId", req.p("userId"))) {
			JSONObject item = type.equals(c.getString("type")) ? req.store.find(GOODS[Integer.parseInt(type)], c.getString("itemId")) : null;
			if (item == null) {
				continue;
			}
			JSONObject row = new JSONObject(true);
			row.put("id", c.getString("id"));
			row.put("itemId", item.getString("id"));
			row.put("imagePath", item.getString("1".equals(type) ? "imagepath" : "imagePath"));
			JSONObject seller = req.store.find("sellers", item.getString("1".equals(type) ? "userid" : "sellerId"));
			row.put("telphone", seller == null ? "" : seller.getString("telphone"));
			row.put("address", seller == null ? "" : seller.getString("address"));
			if ("0".equals(type)) {
				copy(item, row, "commDiscribe:commDisc", "commName", "createdDate", "coupon", "discount",
						"groupBuying:groupBuy", "hasSales:hasSale", "price", "sellerId", "sellerName:storeName");
			} else if ("1".equals(type)) {
				copy(item, row, "userid:sellerId", "addr:address", "company_name:storeName", "cost_price:costPrice",
						"group_end_time:endTime", "group_people_num:groupPeopleNum", "group_price:groupPrice",
						"group_start_time:startTime", "shop_name:shopName");
			} else if ("2".equals(type)) {
				copy(item, row, "address", "couponDiscribe:discribe", "couponMoney:couponPrice", "couponEndDate:endDate",
						"couponHasUse:hasUse", "couponName", "couponStartDate:startDate", "sellerId", "couponTotal", "type");
			} else {
				copy(item, row, "id:storeId", "storeName", "telephone:telphone", "address");
				row.put("itemId", item.getString("sellerId"));
				row.put("sellerName", seller == null ? "" : seller.getString("name"));
			}
			rows.add(row);
		}
		return list(rows, req.i("pagerOffset", 0));
	}

	/** Copies each "from:to" (or same-named) field of item into row. */
	static void copy(JSONObject item, JSONObject row, String... fields) {
		for (String field : fields) {
			String[] names = field.split(":");
			row.put(names[names.length - 1], item.getString(names[0]));
		}
	}

	/** The sellers whose shops take the discount card (those with card terms). */
	static List<JSONObject> cardSellers(Store store) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject seller : store.table("sellers")) {
			if (seller.getString("hycardContent") != null && !seller.getString("hycardContent").isEmpty()) {
				rows.add(seller);
			}
		}
		return rows;
	}

	/** The order as the app reads it (OrderForm), from its rows. */
	static JSONObject orderForm(List<JSONObject> rows) {
		JSONObject first = rows.get(0);
		JSONObject form = new JSONObject(true);
		form.put("id", first.getString("id"));
		form.put("orderNum", first.getString("orderNum"));
		form.put("orderDate", first.getString("orderDate"));
		form.put("orderType", "1");
		form.put("userId", first.getString("userId"));
		form.put("sallerId", first.getString("sellerId"));
		form.put("sallername", first.getString("sellerName"));
		form.put("tatolPrice", first.getString("tatolPrice"));
		form.put("payStatus", first.getString("payStatus"));
		form.put("sendMethod", first.getString("sendMethod"));
		form.put("receviceAddress", first.getString("receviceAddress"));
		form.put("outTradeNo", first.getString("outTradeNo"));
		List<JSONObject> goods = new ArrayList<JSONObject>();
		for (JSONObject row : rows) {
			JSONObject good = new JSONObject(true);
			good.put("size", row.getString("size"));
			good.put("type", row.getString("type"));
			goods.add(good);
		}
		form.put("goodlist", goods);
		return form;
	}

	static String commentPage(Store store, String goodsId, String level) {
		StringBuilder body = new StringBuilder();
		for (JSONObject row : store.where("item_comments", "goodsId", goodsId)) {
			if (level.isEmpty() || level.equals(row.getString("level"))) {
				body.append("<p><b>").append(row.getString("userName")).append("</b>　")
						.append(new String[] { "", "好评", "中评", "差评" }[Math.max(0, Math.min(3, row.getIntValue("level")))])
						.append("　").append(row.getString("createdDate")).append("</p><p>").append(row.getString("content"))
						.append("</p>");
			}
		}
		return page("评价", body.length() == 0 ? "<p>暂无评价</p>" : body.toString());
	}

	/** The product page: its text, its second page (dituOnAndroid), its comments and the seller's group buys. */
	static String productPage(Store store, JSONObject commodity) {
		if (commodity == null) {
			return page("商品", "<p>没有这个商品</p>");
		}
		String id = commodity.getString("id");
		StringBuilder body = new StringBuilder();
		body.append("<h3>").append(commodity.getString("commName")).append("</h3>");
		body.append("<p>").append(commodity.getString("commDiscribe")).append("</p>");
		body.append("<p>").append(commodity.getString("sellerName")).append("　已售 ").append(commodity.getString("hasSales"))
				.append("</p>");
		body.append(ShopEndpoints.link("dituOnAndroid", id, "图文详情"));
		body.append(ShopEndpoints.link("comment", id, "查看评价（" + store.where("item_comments", "goodsId", id).size() + "）"));
		for (JSONObject teamBuy : store.where("teambuys", "userid", String.valueOf(commodity.getString("sellerId")))) {
			body.append(ShopEndpoints.link("clickOnAndroid", teamBuy.getString("id"), "团购：" + teamBuy.getString("shop_name")));
		}
		return page(commodity.getString("commName"), body.toString());
	}

	static String page(String title, String body) {
		return ShopEndpoints.page(title, body);
	}
}
