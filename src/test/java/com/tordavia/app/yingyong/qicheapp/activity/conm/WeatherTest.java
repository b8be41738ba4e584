/*
 * Tests WeatherActivity against the test server. open stores the city in AppPrefs, builds the
 * screen and runs the main looper until the loading view is hidden. Tests then read the shown
 * texts, open each detail dialog through dialogLines to read its lines, and check the failure view
 * for an unknown city and for a stopped server.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import appserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WeatherTest {

	@Before
	public void startServer() throws Exception {
		TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** Opens the weather screen for the city and waits until the load view is gone. */
	static WeatherActivity open(String city) throws Exception {
		AppPrefs.saveCurrentCity(RuntimeEnvironment.getApplication(), city);
		WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		// Real time is polled here, with a 10 second limit and a 20 ms sleep per turn, since the
		// reply comes from another thread; on timeout the activity is returned as it is and the
		// asserts fail.
		long end = System.currentTimeMillis() + 10000;
		while (activity.loadingView.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return activity;
	}

	static String text(View root, int id) {
		// Both text helpers assume the id names a TextView in the given view tree.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String[] dialogLines(View clicked) {
		// Taps the view, reads every list item of the newest dialog as a string, then closes that
		// dialog with its button so the next tap opens a fresh one.
		clicked.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.wea_dialog_lv);
		String[] lines = new String[list.getAdapter().getCount()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = (String) list.getAdapter().getItem(i);
		}
		dialog.findViewById(R.id.wea_dialog_bt).performClick();
		return lines;
	}

	@Test
	public void showsTheWeatherOfTheCurrentCity() throws Exception {
		WeatherActivity activity = open("北京市");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.wea_in_ll).getVisibility());
		assertEquals("北京市", text(activity, R.id.conm_wea_city_tv));
		assertEquals("12℃", text(activity, R.id.wea_nowtemp_tv));
		// The date is formatted in the JVM default zone, so the expected value is today's local
		// date in day/month/year order.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(activity, R.id.wea_now_date_tv));
		assertEquals("6℃~14℃", text(activity, R.id.wea_today_temp_tv));
		assertEquals("晴", text(activity, R.id.wea_today_wea_tv));
		assertEquals("多云", text(activity, R.id.wea_sec_wea_tv));
		assertEquals("晴转多云", text(activity, R.id.wea_thi_wea_tv));
		assertEquals("8℃~16℃", text(activity, R.id.wea_thi_temp_tv));
		assertEquals("阴", text(activity, R.id.wea_fou_wea_tv));
		// one icon for "晴", two for "晴转多云"
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.wea_today_pic_ll)).getChildCount());
		// The third day's icon row holds one nested LinearLayout, whose two children are the icons
		// for the two parts of 晴转多云.
		LinearLayout two = (LinearLayout) ((LinearLayout) activity.findViewById(R.id.wea_thi_pic_ll)).getChildAt(0);
		assertEquals(2, two.getChildCount());
	}

	@Test
	public void detailPopupsListTheFields() throws Exception {
		WeatherActivity activity = open("上海");
		String[] now = dialogLines(activity.findViewById(R.id.wea_nowtemp_tv));
		// For 上海 the current dialog has 5 lines, today's has 11 with the clothing tip at index 5,
		// and the fourth day's has 4.
		assertEquals(5, now.length);
		assertEquals("温度：18℃", now[0]);
		assertEquals("湿度：65%", now[1]);
		String[] today = dialogLines(activity.findViewById(R.id.wea_today_ll));
		assertEquals(11, today.length);
		assertEquals("穿衣建议：建议着薄外套或牛仔衫裤等服装。", today[5]);
		String[] tomorrow = dialogLines(activity.findViewById(R.id.wea_sec_ll));
		assertEquals("天气：小雨", tomorrow[2]);
		assertEquals(4, dialogLines(activity.findViewById(R.id.wea_fou_ll)).length);
		// The last dialog's button must have closed it.
		assertTrue(ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unknownCityOrNoServerShowsTheFailureAndATapCloses() throws Exception {
		WeatherActivity activity = open("火星");
		assertEquals("获取天气信息失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.wea_in_ll).getVisibility());
		LinearLayout out = (LinearLayout) activity.findViewById(R.id.wea_out_ll);
		// The failure view holds three children, and a tap on it finishes the screen.
		assertEquals(3, out.getChildCount());
		out.performClick();
		assertTrue(activity.isFinishing());

		// With the server down, the next open fails the same way, even for a city the server
		// knows.
		TestServer.stop();
		activity = open("北京");
		assertEquals(View.GONE, activity.findViewById(R.id.wea_in_ll).getVisibility());
		assertEquals("获取天气信息失败", ShadowToast.getTextOfLatestToast());
	}
}
