/*
 * Shows the current city's weather: the current temperature, today's forecast and the next three
 * days, each with icons, and opens a detail dialog when one of those areas is tapped. onCreate
 * sets the layout and inflater, then initViews binds the views and shows the device date and
 * weekday as placeholders. If the weather field is set, initViews renders it through showWeather;
 * if it is null, initViews hides the inner layout, adds a loading view and starts
 * WeatherLoadRunnable on a new thread. deliverWeather is how a loaded Weather reaches showWeather.
 * showWeather fills the sk, today and future fields that onClick reads, so a tap before that shows
 * a toast instead of a dialog.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.calendar.WeatherDialog;
import com.tordavia.app.yingyong.qicheapp.entity.weather.Future;
import com.tordavia.app.yingyong.qicheapp.entity.weather.Sk;
import com.tordavia.app.yingyong.qicheapp.entity.weather.Today;
import com.tordavia.app.yingyong.qicheapp.entity.weather.Weather;
import com.tordavia.app.yingyong.qicheapp.entity.weather.WeatherUtil;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.DateUtils;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 天气 Activity
 */
public class WeatherActivity extends Activity implements View.OnClickListener {
	/**
	 * When non-null at initViews time it is rendered directly; otherwise a background load is
	 * started.
	 */
	Weather weather;// 天气对象

	Handler handler = new WeatherHandler(this);

	/**
	 * initViews replaces this with a fresh instance before reading it, so the initial value only
	 * keeps the field non-null.
	 */
	private Calendar calendar = Calendar.getInstance();

	String cityName;// 城市名

	// 获取星期
	private String weekdayOf(Calendar calendar) {
		// Monday's name is the default, so a null calendar also returns it. Each DAY_OF_WEEK
		// constant maps to its Chinese weekday name; for example Calendar.FRIDAY (6) gives 星期五.
		String weekdayStr = "星期一";

		if (null == calendar)
			return weekdayStr;

		if (Calendar.MONDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
			weekdayStr = "星期一";
		} else if (Calendar.TUESDAY == calendar.get(Calendar.DAY_OF_WEEK))
			weekdayStr = "星期二";
		else if (Calendar.WEDNESDAY == calendar.get(Calendar.DAY_OF_WEEK))
			weekdayStr = "星期三";
		else if (Calendar.THURSDAY == calendar.get(Calendar.DAY_OF_WEEK))
			weekdayStr = "星期四";
		else if (Calendar.FRIDAY == calendar.get(Calendar.DAY_OF_WEEK))
			weekdayStr = "星期五";
		else if (Calendar.SATURDAY == calendar.get(Calendar.DAY_OF_WEEK))
			weekdayStr = "星期六";
		else if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK))
			weekdayStr = "星期日";

		return weekdayStr;
	}

	// 控件

	private TextView nowTempText;// 当前气温

	private TextView nowDateText;// 当前日期

	private TextView nowWeekText;// 当前星期

	private TextView todayTempText;// 今日气温

	private TextView todayWeatherText;// 今日天气

	private TextView secondTempText;// 明日气温

	private TextView secondWeatherText;// 明日天气

	private TextView thirdTempText;// 后日气温

	private TextView thirdWeatherText;// 后日天气

	private TextView fourthTempText;// 大后日气温

	private TextView fourthWeatherText;// 大后日天气

	private TextView cityText;// 城市

	private LinearLayout nowLayout;// 当前气温布局

	private LinearLayout todayPicLayout;// 今日天气图标布局

	private LinearLayout secondPicLayout;// 明日天气图标布局

	private LinearLayout thirdPicLayout;// 后日天气图标布局

	private LinearLayout fourthPicLayout;// 大后日天气图标布局

	private LinearLayout todayLayout;// 今日整体布局

	private LinearLayout secondLayout;// 明日布局

	private LinearLayout thirdLayout;// 后日布局

	private LinearLayout fourthLayout;// 大后日布局

	LinearLayout outLayout;// 外层布局

	LinearLayout inLayout;// 内层布局

	View loadingView;// 加载数据时显示的文字布局

	// 数据

	private HashMap<String, Integer> weatherPicMap;// 天气图片Map

	/**
	 * sk, today and futures stay null until showWeather runs; onClick checks sk and today for null
	 * before building their dialogs.
	 */
	private Sk sk;// 当前天气

	private Today today;// 当日天气

	private List<Future> futures;// 所有未来的天气

	/**
	 * These three are set by showWeather only when a future entry's date matches. With no match a
	 * field keeps its earlier value, which is null on first load.
	 */
	Future futureTomorrow;// 明日天气

	Future futureDayAfter;// 后日天气

	Future futureInThreeDays;// 大后日天气

	LayoutInflater inflater;

	// 根据当前日期设置天气显示

	@SuppressLint("SimpleDateFormat")
	private void showWeather(Weather weatherInfo) {
		// 当前天气、当日天气、未来天气
		sk = weatherInfo.sk;
		today = weatherInfo.today;
		futures = weatherInfo.futures;

		// 当前温度
		nowTempText.setText(sk.temp + "℃");

		// 今日气温、天气
		todayTempText.setText(today.temperature);
		todayWeatherText.setText(today.weather);

		// The icon map is kept in weatherPicMap so the three future forecasts below reuse it.
		// getWeatherPic turns a weather description into icon resources, and showWeatherPics
		// handles arrays of one or two.
		weatherPicMap = WeatherUtil.getweathersMap();
		int[] weatherPic = WeatherUtil
				.getWeatherPic(today.weather, weatherPicMap);

		// The same icons go to both the current-weather area and today's row. showWeatherPics
		// appends views and does not remove existing children.
		showWeatherPics(weatherPic, nowLayout);
		showWeatherPics(weatherPic, todayPicLayout);

		// yyyyMMdd is the format compared with each Future.date string, so a key built here must
		// match that text exactly to be found.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date dateTemp;
		// The displayed date and weekday come from today's date_y as parsed by DateUtils. They
		// replace the device-clock placeholders that initViews wrote.
		dateTemp = DateUtils.parseDate(today.date_y, 13);
		SimpleDateFormat sdfTemp = new SimpleDateFormat("dd/MM/yyyy");
		nowDateText.setText(sdfTemp.format(dateTemp));
		nowWeekText.setText(FormatUtil.getWeekdayName(dateTemp));

		// Each following day adds one day to the previous result, giving the keys for tomorrow,
		// the day after and three days out.
		Date tomorrowDate = FormatUtil.addOneDay(dateTemp);
		String tomorrowStr = sdf.format(tomorrowDate);

		Date dayAfterTomorrowDate = FormatUtil.addOneDay(tomorrowDate);
		String dayAfterTomorrowStr = sdf.format(dayAfterTomorrowDate);

		Date inThreeDaysDate = FormatUtil.addOneDay(dayAfterTomorrowDate);
		String inThreeDaysStr = sdf.format(inThreeDaysDate);

		// Each scan takes the first entry whose date equals the key and stops, so with duplicates
		// only the earliest counts. If futures lists consecutive days starting with tomorrow, the
		// three loops stop at indices 0, 1 and 2.
		for (int i = 0; i < futures.size(); i++) {
			if (tomorrowStr.equals(futures.get(i).date)) {
				futureTomorrow = futures.get(i);
				break;
			}
		}

		for (int i = 0; i < futures.size(); i++) {
			if (dayAfterTomorrowStr.equals(futures.get(i).date)) {
				futureDayAfter = futures.get(i);
				break;
			}
		}

		for (int i = 0; i < futures.size(); i++) {
			if (inThreeDaysStr.equals(futures.get(i).date)) {
				futureInThreeDays = futures.get(i);
				break;
			}
		}

		// The future rows and icons are filled only when all three matches exist. If any match is
		// missing, none of them change and a toast says the future weather could not be fetched.
		// The matched fields stay set either way, so the dialogs for the days that were found
		// still open.
		if (futureTomorrow != null && futureDayAfter != null
				&& futureInThreeDays != null) {
			secondTempText.setText(futureTomorrow.temperature);
			thirdTempText.setText(futureDayAfter.temperature);
			fourthTempText.setText(futureInThreeDays.temperature);

			secondWeatherText.setText(futureTomorrow.weather);
			thirdWeatherText.setText(futureDayAfter.weather);
			fourthWeatherText.setText(futureInThreeDays.weather);

			int[] secondWeatherPic = WeatherUtil.getWeatherPic(
					futureTomorrow.weather, weatherPicMap);
			int[] thirdWeatherPic = WeatherUtil.getWeatherPic(
					futureDayAfter.weather, weatherPicMap);
			int[] fourthWeatherPic = WeatherUtil.getWeatherPic(
					futureInThreeDays.weather, weatherPicMap);

			showWeatherPics(secondWeatherPic, secondPicLayout);
			showWeatherPics(thirdWeatherPic, thirdPicLayout);
			showWeatherPics(fourthWeatherPic, fourthPicLayout);
		} else {
			Toast.makeText(this, "获取未来天气失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Inflates a one-image layout for a single icon, or a two-image layout for a pair, and fills
	 * its ImageViews from pics in order; any other length adds nothing. Inflating with a null root
	 * lets the MATCH_PARENT params passed to addView size the child. inflater must already be set.
	 */
	private void showWeatherPics(int[] pics, LinearLayout layout) {
		switch (pics.length) {
		case 1:
			LinearLayout picLayout = (LinearLayout) inflater.inflate(
					R.layout.wea_pic, null);
			layout.addView(picLayout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			ImageView image = (ImageView) picLayout.findViewById(R.id.wea_one_iv);
			image.setImageResource(pics[0]);
			break;
		case 2:
			View picsView = inflater.inflate(R.layout.wea_tow_pic, null);
			layout.addView(picsView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			ImageView firstImage = (ImageView) picsView
					.findViewById(R.id.wea_fir_iv);
			firstImage.setImageResource(pics[0]);

			ImageView secondImage = (ImageView) picsView
					.findViewById(R.id.wea_sec_iv);
			secondImage.setImageResource(pics[1]);
			break;
		}
	}

	/**
	 * Must run after setContentView and after inflater is assigned, because it looks up views from
	 * the layout and may inflate the loading view. Taps on the four day rows and on the current
	 * temperature are routed to onClick. It then writes the device date and weekday as
	 * placeholders and shows the stored city name before rendering or loading the weather.
	 */
	private void initViews() {

		nowTempText = (TextView) findViewById(R.id.wea_nowtemp_tv);
		nowDateText = (TextView) findViewById(R.id.wea_now_date_tv);
		nowWeekText = (TextView) findViewById(R.id.wea_now_week_tv);
		todayTempText = (TextView) findViewById(R.id.wea_today_temp_tv);
		todayWeatherText = (TextView) findViewById(R.id.wea_today_wea_tv);
		secondTempText = (TextView) findViewById(R.id.wea_sec_temp_tv);
		secondWeatherText = (TextView) findViewById(R.id.wea_sec_wea_tv);
		thirdTempText = (TextView) findViewById(R.id.wea_thi_temp_tv);
		thirdWeatherText = (TextView) findViewById(R.id.wea_thi_wea_tv);
		fourthTempText = (TextView) findViewById(R.id.wea_fou_temp_tv);
		fourthWeatherText = (TextView) findViewById(R.id.wea_fou_wea_tv);
		cityText = (TextView) findViewById(R.id.conm_wea_city_tv);

		nowLayout = (LinearLayout) findViewById(R.id.wea_now_ll);
		todayPicLayout = (LinearLayout) findViewById(R.id.wea_today_pic_ll);
		secondPicLayout = (LinearLayout) findViewById(R.id.wea_sec_pic_ll);
		thirdPicLayout = (LinearLayout) findViewById(R.id.wea_thi_pic_ll);
		fourthPicLayout = (LinearLayout) findViewById(R.id.wea_fou_pic_ll);

		todayLayout = (LinearLayout) findViewById(R.id.wea_today_ll);
		secondLayout = (LinearLayout) findViewById(R.id.wea_sec_ll);
		thirdLayout = (LinearLayout) findViewById(R.id.wea_thi_ll);
		fourthLayout = (LinearLayout) findViewById(R.id.wea_fou_ll);

		outLayout = (LinearLayout) findViewById(R.id.wea_out_ll);
		inLayout = (LinearLayout) findViewById(R.id.wea_in_ll);

		todayLayout.setOnClickListener(this);
		secondLayout.setOnClickListener(this);
		thirdLayout.setOnClickListener(this);
		fourthLayout.setOnClickListener(this);
		nowTempText.setOnClickListener(this);

		// 默认加载今日天气

		SimpleDateFormat sdfTemp = new SimpleDateFormat("dd/MM/yyyy");
		// A fresh Calendar, so the placeholder shows the moment the screen opens.
		calendar = Calendar.getInstance();
		nowDateText.setText(sdfTemp.format(calendar.getTime()));
		nowWeekText.setText(weekdayOf(calendar));

		// 获取城市
		cityName = AppPrefs.getCurrentCity(this);
		cityText.setText(cityName);

		// With no data, the inner content is hidden and a loading text fills the outer layout.
		// WeatherLoadRunnable's work runs on its own thread, off the main thread.
		if (weather == null) {
			System.out.println("WeatherActivity:weaInfo == null");

			inLayout.setVisibility(View.GONE);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			loadingView = inflater.inflate(R.layout.wea_loading_text, null);
			outLayout.addView(loadingView, lp);

			new Thread(new WeatherLoadRunnable(this)).start();
		} else {
			showWeather(weather);
		}

	}

	// 供加载天气的 Handler 显示结果
	static void deliverWeather(WeatherActivity activity, Weather weather) {
		// Static, so code holding only the activity reference can reach the private showWeather.
		// Must be called on the main thread, because showWeather updates views.
		activity.showWeather(weather);
	}

	@Override
	public void onClick(View v) {
		// Each tap opens a WeatherDialog whose lines are a string-resource label followed by a
		// value. When the backing field is still null, because showWeather has not run or found no
		// match, a toast appears instead.
		Resources resources = getResources();

		switch (v.getId()) {
		case R.id.wea_nowtemp_tv:
			if (sk == null) {
				Toast.makeText(this, "没有当前天气信息", Toast.LENGTH_SHORT).show();
			} else {
				new WeatherDialog(
						this,
						resources.getString(R.string.wea_cur_wea),
						new String[] {
								resources.getString(R.string.wea_cur_temp)
										+ sk.temp + "℃",
								resources.getString(R.string.wea_cur_hum)
										+ sk.humidity,
								resources.getString(R.string.wea_cur_wind_dir)
										+ sk.wind_direction,
								resources
										.getString(R.string.wea_cur_wind_str)
										+ sk.wind_strength,
								resources.getString(R.string.wea_cur_time)
										+ sk.time }).show();
			}

			break;
		case R.id.wea_today_ll:
			if (today == null) {
				Toast.makeText(this, "没有天气信息", Toast.LENGTH_SHORT).show();
			} else {
				// Today's dialog has eleven lines: temperature, weather and wind, then the
				// washing, dressing index, dressing advice, UV, comfort, travel, exercise and
				// drying entries.
				WeatherDialog todayDialog = new WeatherDialog(
						this,
						"今天",
						new String[] {
								resources
										.getString(R.string.wea_today_temperature)
										+ today.temperature,
								resources
										.getString(R.string.wea_today_weather)
										+ today.weather,
								resources.getString(R.string.wea_today_wind)
										+ today.wind,
								resources
										.getString(R.string.wea_today_wash_index)
										+ today.wash_index,
								resources
										.getString(R.string.wea_today_dressing_index)
										+ today.dressing_index,
								resources
										.getString(R.string.wea_today_dressing_advice)
										+ today.dressing_advice,
								resources
										.getString(R.string.wea_today_uv_index)
										+ today.uv_index,
								resources
										.getString(R.string.wea_today_comfort_index)
										+ today.comfort_index,
								resources
										.getString(R.string.wea_today_travel_index)
										+ today.travel_index,
								resources
										.getString(R.string.wea_today_exercise_index)
										+ today.exercise_index,
								resources
										.getString(R.string.wea_today_drying_index)
										+ today.drying_index });
				todayDialog.show();
			}
			break;
		case R.id.wea_sec_ll:
			if (futureTomorrow == null) {
				Toast.makeText(this, "没有明天的天气信息", Toast.LENGTH_SHORT).show();
			} else {
				// The three future dialogs share one shape: the weekday text first, then
				// temperature, weather and wind.
				new WeatherDialog(this, "明天", new String[] {
						futureTomorrow.week,
						resources.getString(R.string.wea_future_temperature)
								+ futureTomorrow.temperature,
						resources.getString(R.string.wea_future_weather)
								+ futureTomorrow.weather,
						resources.getString(R.string.wea_future_wind)
								+ futureTomorrow.wind }).show();
			}

			break;
		case R.id.wea_thi_ll:

			if (futureDayAfter == null) {
				Toast.makeText(this, "没有后天的天气信息", Toast.LENGTH_SHORT).show();
			} else {
				new WeatherDialog(this, "后天", new String[] {
						futureDayAfter.week,
						resources.getString(R.string.wea_future_temperature)
								+ futureDayAfter.temperature,
						resources.getString(R.string.wea_future_weather)
								+ futureDayAfter.weather,
						resources.getString(R.string.wea_future_wind)
								+ futureDayAfter.wind }).show();
			}

			break;
		case R.id.wea_fou_ll:

			if (futureInThreeDays == null) {
				Toast.makeText(this, "没有大后天天气信息", Toast.LENGTH_SHORT).show();
			} else {
				new WeatherDialog(this, "大后天", new String[] {
						futureInThreeDays.week,
						resources.getString(R.string.wea_future_temperature)
								+ futureInThreeDays.temperature,
						resources.getString(R.string.wea_future_weather)
								+ futureInThreeDays.weather,
						resources.getString(R.string.wea_future_wind)
								+ futureInThreeDays.wind }).show();
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set and inflater created before initViews, which finds these views
		// and may inflate the loading text.
		setContentView(R.layout.conm_weather);

		inflater = LayoutInflater.from(this);

		initViews();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
