/*
 * Fetching and parsing are separate steps: getWeatherJsonStr blocks on the network and returns the
 * raw reply, then the caller checks isSuccess and pulls each part out of that same string. Each
 * getter parses the whole text again, so reading all three parts parses the reply three times. The
 * icon helpers turn Chinese weather words into drawable ids: getweathersMap builds the table and
 * getWeatherPic looks up each part of a weather text in it.
 */
package com.tordavia.app.yingyong.qicheapp.entity.weather;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.util.HttpUtils;
import com.tordavia.app.yingyong.qicheapp.util.JsonUtils;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the weather of a city and reads the reply:
 * {"resultcode":"200","result":{"sk":{..},"today":{..},"future":{"day_yyyyMMdd":{..},..}}}.
 */
public class WeatherUtil {

	/** The weather service's path on the app's server (host and port from HttpConfig). */
	static final String WEATHER_PATH = "app/appWeather_getWeather";

	/** The reply for the city, or "" when the request fails. Runs on a worker thread. */
	public static String getWeatherJsonStr(String cityName) {
		try {
			// The city name is percent-encoded as UTF-8, so Chinese city names survive the query
			// string.
			return HttpUtils.httpGet(PageUtil.toAbsoluteUrl(WEATHER_PATH) + "?dtype=json&cityname="
					+ URLEncoder.encode(cityName, "UTF-8"));
		} catch (Exception e) {
			// Any failure, whether in encoding or on the network, is swallowed here; the caller
			// sees only the empty result.
			return "";
		}
	}

	public static boolean isSuccess(String json) {
		// Calling equals on the constant means a missing or null resultcode simply gives false
		// instead of throwing.
		return HouTaiConstants.RESULTCODE_SUCCESS.equals(JsonUtils.getJsonString(json, "resultcode"));
	}

	public static Today getWeatherOfToday(String json) {
		// Reads the object at result.today; every call parses the whole string again.
		return JsonUtils.parseObject(json, Today.class, "result", "today");
	}

	public static Sk getWeatherOfCurrent(String json) {
		return JsonUtils.parseObject(json, Sk.class, "result", "sk");
	}

	public static List<Future> getWeatherOfFutures(String json) {
		// Reads the entries under result.future into Future objects, whose date field tells the
		// days apart.
		return JsonUtils.parseList(json, Future.class, "result", "future");
	}

	/** Weather word to its icon. */
	public static HashMap<String, Integer> getweathersMap() {
		// Builds a new map on each call, so build it once and reuse it across getWeatherPic calls.
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		map.put("晴", R.drawable.wea_qing);
		map.put("多云", R.drawable.wea_duoyun);
		map.put("阴", R.drawable.wea_yin);
		// Every rain word shares one icon, and every snow word below shares another, so "小雨转中雨"
		// yields the same icon twice.
		for (String rain : new String[] { "阵雨", "雷阵雨", "小雨", "中雨", "大雨", "暴雨" }) {
			map.put(rain, R.drawable.wea_yu);
		}
		for (String snow : new String[] { "雨夹雪", "小雪", "中雪", "大雪" }) {
			map.put(snow, R.drawable.wea_xue);
		}
		return map;
	}

	/** The icons of a weather text: one, or two for a change such as "晴转多云". */
	public static int[] getWeatherPic(String weather, HashMap<String, Integer> map) {
		List<Integer> found = new ArrayList<Integer>();
		// Example: "晴转多云" splits into 晴 and 多云 and gives their two icons in that order. A part
		// missing from the map is skipped, so an unknown text yields an empty array.
		for (String part : weather.split("转")) {
			if (map.get(part) != null) {
				found.add(map.get(part));
			}
		}
		// The array is sized by the parts that matched, not by the number of parts the text split
		// into.
		int[] pics = new int[found.size()];
		for (int i = 0; i < pics.length; i++) {
			pics[i] = found.get(i);
		}
		return pics;
	}
}
