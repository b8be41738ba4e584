/*
 * Part of the backend server's stand-in (see AppServer): the actions of the calendar and weather screens.
 * The calendar is local to the app; the weather screen's WeatherUtil asks appWeather_getWeather.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class WeatherEndpoints {
	static final String[] WEEK = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	static void register(AppServer server) {
		// WeatherUtil.getWeatherJsonStr: the weather of a city of weather_cities ("北京" or
		// "北京市"), in the weather service's shape: sk (now), today, and future (today and the
		// next six days, keyed "day_yyyyMMdd"), computed from the city's row and today's date.
		// An unknown city answers resultcode 202, which the app shows as a failure.
		server.on("appWeather_getWeather", req -> {
			String city = req.p("cityname").trim();
			if (city.endsWith("市")) {
				city = city.substring(0, city.length() - 1);
			}
			List<JSONObject> rows = req.store.where("weather_cities", "city", city);
			if (city.isEmpty() || rows.isEmpty()) {
				return Store.reply("202", "查询不到该城市的信息", null);
			}
			JSONObject row = rows.get(0);
			int temp = row.getIntValue("temp");
			JSONArray weathers = row.getJSONArray("weathers");
			Calendar day = Calendar.getInstance();
			Date now = day.getTime();

			JSONObject sk = new JSONObject(true);
			sk.put("temp", String.valueOf(temp));
			sk.put("wind_direction", row.getString("wind_direction"));
			sk.put("wind_strength", row.getString("wind_strength"));
			sk.put("humidity", row.getString("humidity"));
			sk.put("time", new SimpleDateFormat("HH:mm").format(now));

			JSONObject future = new JSONObject(true);
			for (int i = 0; i < 7; i++) {
				JSONObject f = new JSONObject(true);
				f.put("temperature", (temp - 6 + i % 3) + "℃~" + (temp + 2 + i % 3) + "℃");
				f.put("weather", weathers.getString(i % weathers.size()));
				f.put("wind", row.getString("wind"));
				f.put("week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
				f.put("date", new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
				future.put("day_" + f.getString("date"), f);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}

			JSONObject first = future.getJSONObject("day_" + new SimpleDateFormat("yyyyMMdd").format(now));
			JSONObject today = new JSONObject(true);
			today.put("city", city);
			today.put("date_y", new SimpleDateFormat("yyyy年MM月dd日").format(now));
			today.put("week", first.getString("week"));
			today.put("temperature", first.getString("temperature"));
			today.put("weather", first.getString("weather"));
			today.put("wind", first.getString("wind"));
			for (String index : new String[] { "dressing_index", "dressing_advice", "uv_index", "comfort_index",
					"wash_index", "travel_index", "exercise_index", "drying_index" }) {
				today.put(index, row.getString(index));
			}

			JSONObject result = new JSONObject(true);
			result.put("sk", sk);
			result.put("today", today);
			result.put("future", future);
			return Store.ok(result);
		});
	}
}
