/*
 * Checks the car group-buy list and a car's detail page against TestServer, which is started fresh
 * for each test. The list fills asynchronously, so each step waits on the size of carGroups. It
 * holds five after the first page, seven after the footer asks for the next page, and five again
 * once a pull-down refresh replaces the list. Clicking a row stores its id through AppPrefs before
 * the detail activity starts. The URL that activity's WebView loads is then read directly, to
 * check that the server serves that car's page.
 */
package com.tordavia.app.yingyong.qicheapp.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.TestServer;

import static appserver.TestServer.waitFor;

/** Car group-buy list (paging, refresh) and a car's detail page. */
@RunWith(RobolectricTestRunner.class)
public class CarGroupTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	@After
	public void tearDown() {
		TestServer.stop();
	}

	static View row(ListView list, int position) {
		// A fresh row view is built each call. Positions count the list's header rows as well as
		// data rows.
		return list.getAdapter().getView(position, null, list);
	}

	static String rowText(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	@Test
	public void listPagesAndRefreshStartsAgainAtFirstPage() throws Exception {
		CarGroupActivity activity = Robolectric.buildActivity(CarGroupActivity.class).setup().get();
		// Both the five list rows and the two banner slides must arrive before any row is read.
		waitFor(() -> activity.carGroups.size() == 5 && activity.slidingPlayView.getCount() == 2);
		assertEquals("车友会团购", activity.slidingForms.get(0).getName());
		// rows start at position 2, after the pull header and the banner
		assertEquals("大众朗逸", rowText(activity.listView, 2, R.id.mingcheng));
		assertEquals("￥11.80万", rowText(activity.listView, 2, R.id.zhidaojia));
		assertEquals("￥13.99万", rowText(activity.listView, 2, R.id.cost_price_tv));
		assertEquals("10人参团", rowText(activity.listView, 2, R.id.yituan));

		// The footer click asks for the next page. Two more rows bring the total to seven.
		activity.listView.getFooterView().performClick();
		waitFor(() -> activity.carGroups.size() == 7);

		long t = SystemClock.uptimeMillis();
		// A down at y 10 followed 100 ms later by an up at y 210 is a 200-pixel drag from the top,
		// which the list takes as a pull-down refresh.
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 210, 0));
		waitFor(() -> activity.carGroups.size() == 5);
		assertEquals("大众朗逸", rowText(activity.listView, 2, R.id.mingcheng));
	}

	@Test
	public void rowOpensThatCarsPageAndItsJoinButton() throws Exception {
		CarGroupActivity activity = Robolectric.buildActivity(CarGroupActivity.class).setup().get();
		waitFor(() -> activity.carGroups.size() == 5);
		// Position 3 is the second data row after the two header rows, and the car id it stores is
		// 2.
		activity.listView.performItemClick(row(activity.listView, 3), 3, 3);
		assertEquals("2", AppPrefs.getTuanId(activity));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CarGroupDetailActivity.class.getName(), intent.getComponent().getClassName());

		CarGroupDetailActivity detail = Robolectric.buildActivity(CarGroupDetailActivity.class, intent).setup().get();
		String url = shadowOf((WebView) detail.findViewById(R.id.cargroup_wv)).getLastLoadedUrl();
		assertEquals(PageUtil.toAbsoluteUrl("app/appCarAppointment_toDetail?id=2"), url);
		// Reading the loaded URL over the network checks that TestServer answers that path with
		// the chosen car's page, decoded as UTF-8.
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("丰田卡罗拉"));
		}
		// The join button leads to the CarGroupActivity of the malm package, not to the list class
		// under test.
		detail.findViewById(R.id.tg_ib).performClick();
		assertEquals(com.tordavia.app.yingyong.qicheapp.activity.malm.CarGroupActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
