/*
 * Part of the backend server's stand-in (see AppServer): the actions of the car services screens
 * (owner info, plates, insurance and yearly check dates, violations, insurance agencies, store
 * search over core's "stores").
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class CarEndpoints {
	static final int STORE_PAGE = 10;

	static void register(AppServer server) {
		server.on("appCarOwnerInfo_getCarOwnerInfoList",
				req -> Store.ok(req.store.where("car_owners", "userid", req.p("userid"))));
		server.on("appCarOwnerInfo_sendCarOwnerInfo", req -> {
			if (req.p("userid").isEmpty()) {
				return Store.reply("201", "请先登录", null);
			}
			JSONObject row = first(req.store, "car_owners", req.p("userid"));
			for (String field : new String[] { "name", "sex", "age", "telphone", "license_type" }) {
				row.put(field, req.p(field));
			}
			return Store.ok("提交成功");
		});
		server.on("appConmCarAutoInfo_getCarAutoInfo", req -> {
			List<JSONObject> cars = req.store.where("car_autos", "userid", req.p("userid"));
			return Store.reply("200", String.valueOf(cars.size()), cars);
		});
		server.on("appConmCarAutoInfo_sendCarAutoInfo", req -> {
			if (req.p("userid").isEmpty()) {
				return Store.reply("201", "请先登录", null);
			}
			JSONObject car = first(req.store, "car_autos", req.p("userid"));
			car.put("plate", req.p("plate"));
			car.put("city_id", req.p("city_id"));
			car.put("engine_number", req.p("engine_number"));
			car.put("frame_number", req.p("frame_number"));
			return Store.ok("提交成功");
		});
		dates(server, "BaoXian", "volid_date");
		dates(server, "CheJian", "annual_volid_date");
		server.on("appViolation_getcities", req -> {
			JSONObject provinces = new JSONObject(true);
			for (JSONObject row : req.store.table("weizhang_provinces")) {
				JSONObject province = new JSONObject(true);
				province.put("province", row.getString("province"));
				province.put("citys", row.getJSONArray("citys"));
				provinces.put(row.getString("code"), province);
			}
			return Store.ok(provinces);
		});
		server.on("appViolation_getplatetypes", req -> Store.ok(req.store.table("weizhang_car_types")));
		server.on("appViolation_queryviolation", req -> {
			JSONObject city = null;
			JSONObject province = null;
			for (JSONObject row : req.store.table("weizhang_provinces")) {
				for (int i = 0; i < row.getJSONArray("citys").size(); i++) {
					if (req.p("city").equals(row.getJSONArray("citys").getJSONObject(i).getString("city_code"))) {
						city = row.getJSONArray("citys").getJSONObject(i);
						province = row;
					}
				}
			}
			if (city == null) {
				return Store.reply("203", "城市代码错误", null);
			}
			if (req.p("hphm").trim().isEmpty()) {
				return Store.reply("201", "车牌号码不能为空", null);
			}
			List<JSONObject> lists = new ArrayList<JSONObject>();
			for (JSONObject row : req.store.where("weizhang_violations", "hphm", req.p("hphm").trim())) {
				if (req.p("city").equals(row.getString("city")) && req.p("hpzl").equals(row.getString("hpzl"))) {
					lists.add(row);
				}
			}
			JSONObject result = new JSONObject(true);
			result.put("province", province.getString("province"));
			result.put("city", city.getString("city_name"));
			result.put("hphm", req.p("hphm").trim());
			result.put("hpzl", req.p("hpzl"));
			result.put("lists", lists);
			return Store.ok(result);
		});
		server.on("appBianMinAction_GetBaoXian", req -> Store.ok(req.store.table("car_insurance_agencies")));
		server.on("appStore_searchstores", req -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject store : req.store.table("stores")) {
				if (String.valueOf(store.getString("storeName")).contains(req.p("storekey"))) {
					found.add(store);
				}
			}
			JSONObject reply = new JSONObject(true);
			reply.put("reason", found.size());
			reply.put("resultCode", "200");
			reply.put("result", Store.page(found, req.i("pagerOffset", 0) * STORE_PAGE, STORE_PAGE));
			return JSON.toJSONString(reply);
		});
	}

	/** get<Name> answers the user's date ("" when none), xiuGai<Name> stores a non-empty one. */
	static void dates(AppServer server, String name, String field) {
		server.on("appConmCarAutoInfo_get" + name, req -> {
			List<JSONObject> rows = req.store.where("car_dates", "userid", req.p("userid"));
			return Store.ok(rows.isEmpty() ? "" : rows.get(0).getString(field));
		});
		server.on("appConmCarAutoInfo_xiuGai" + name, req -> {
			if (req.p("userid").isEmpty() || req.p("date").isEmpty()) {
				return Store.reply("201", "请先登录并选择日期", "请先登录并选择日期");
			}
			first(req.store, "car_dates", req.p("userid")).put(field, req.p("date"));
			return Store.ok("修改成功");
		});
	}

	/** The user's first row of the table, added when there is none. */
	static JSONObject first(Store store, String table, String userid) {
		List<JSONObject> rows = store.where(table, "userid", userid);
		if (!rows.isEmpty()) {
			return rows.get(0);
		}
		JSONObject row = new JSONObject(true);
		row.put("userid", userid);
		store.insert(table, row);
		return row;
	}
}
