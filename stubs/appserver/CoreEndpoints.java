/*
 * Part of the backend server's stand-in (see AppServer): the actions of the home screen and the
 * product tab. Tables (in "core", shared with the mall screens): "banners" (SlidingForm;
 * lunboType 0 home, 1 products and today's group buys, 2 news, 3 car group buys), "coupons"
 * (CouponsForm), "stores" (WashStore with its bookable items) and "commodities" (Commodity, plus
 * "category": washcar, baoyang or car, the product kinds of the product tab).
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class CoreEndpoints {
	/** Products per page of the recommended list. */
	static final int PAGE = 5;

	static void register(AppServer server) {
		// banners of one kind; the home screen sends no type and gets the home ones
		server.on("appCarousel_getbanners", req -> Store.ok(req.store.where("banners", "lunboType",
				req.p("type").isEmpty() ? "0" : req.p("type"))));
		// the first number recommended coupons
		server.on("appcouponsAction_getmainrecommendedcoupons", req -> {
			List<JSONObject> rows = req.store.where("coupons", "recommenFlg", "1");
			return Store.ok(Store.page(rows, 0, req.i("number", rows.size())));
		});
		// the first number stores
		server.on("appStore_getstorerecommendations", req -> {
			List<JSONObject> rows = req.store.table("stores");
			return Store.ok(Store.page(rows, 0, req.i("number", rows.size())));
		});
		// all products, page pagerOffset (from 0): {dataSize, list}
		server.on("AppCommodityAction_getrecommendlist", req -> {
			List<JSONObject> rows = req.store.table("commodities");
			JSONObject reply = new JSONObject(true);
			reply.put("dataSize", rows.size());
			reply.put("list", Store.page(rows, req.i("pagerOffset", 0) * PAGE, PAGE));
			return reply.toJSONString();
		});
	}
}
