/*
 * Drives the violation query flow against the local test server under a paused looper. open
 * reaches WeiZhangActivity through the plate screen's button, choose sets the province and then
 * the city spinner, and query types a plate, taps search and opens the result screen from the
 * intent it started. The server is started before and stopped after every test, so each test sees
 * fresh data; one test stops it early to take the failure path.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.idle;
import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.login;
import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.next;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3-J4: violations are queried for a plate and listed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarViolationTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** The query screen as the plate screen opens it, once cities and plate types are in. */
	WeiZhangActivity open() throws Exception {
		// The plate screen is built with a stored user and its query button is clicked, so the
		// query screen opens with whatever intent the plate screen supplies.
		login("1");
		CarNumActivity plates = Robolectric.buildActivity(CarNumActivity.class).setup().get();
		plates.findViewById(R.id.rl_weizhangchaxun).performClick();
		WeiZhangActivity activity = next(plates, WeiZhangActivity.class);
		// Both spinners fill from server replies, so a selection made before they have entries
		// would pick nothing.
		waitUntil(() -> activity.citySpinner.getCount() > 0 && activity.carTypeSpinner.getCount() > 0);
		return activity;
	}

	void choose(WeiZhangActivity activity, String province, String city) throws Exception {
		// Idling after each pick lets the selection listener run before the next lookup, so the
		// city index is taken from cityNames after the province change has been handled.
		activity.provinceSpinner.setSelection(Arrays.asList(activity.provinceNames).indexOf(province));
		idle();
		activity.citySpinner.setSelection(Arrays.asList(activity.cityNames).indexOf(city));
		idle();
	}

	WeiZhangJGActivity query(WeiZhangActivity activity, String plate) throws Exception {
		activity.plateNumberEdit.setText(plate);
		activity.findViewById(R.id.chaxun).performClick();
		// The search waits on a server reply, so the next activity is only peeked until it exists;
		// next then takes it.
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return next(activity, WeiZhangJGActivity.class);
	}

	@Test
	public void violationsOfAPlateAreListed() throws Exception {
		WeiZhangActivity activity = open();
		// Loading the query screen has also stored a city in AppPrefs; the failure test checks
		// that it stays empty without a server.
		assertFalse(AppPrefs.getCity(activity).isEmpty());
		choose(activity, "山西", "太原");
		WeiZhangJGActivity result = query(activity, "晋A12345");
		assertEquals("太原", result.cityEdit.getText().toString());
		assertEquals("晋A12345", result.plateEdit.getText().toString());
		ListView list = result.violationList;
		// Plate 晋A12345 has two violations in the server data: the first is unhandled and the
		// second handled.
		assertEquals(2, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("迎泽大街与并州路口", ((EditText) first.findViewById(R.id.wzdd)).getText().toString());
		assertEquals("未处理", ((EditText) first.findViewById(R.id.sfcl)).getText().toString());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("已处理", ((EditText) second.findViewById(R.id.sfcl)).getText().toString());

		// A second query from the same screen opens a fresh result screen; 晋A00000 has no
		// violations, so the list is empty but the plate is still echoed.
		WeiZhangJGActivity none = query(activity, "晋A00000");
		assertEquals("晋A00000", none.plateEdit.getText().toString());
		assertEquals(0, none.violationList.getCount());
	}

	@Test
	public void eachCityShowsTheNumbersItAsksFor() throws Exception {
		WeiZhangActivity activity = open();
		choose(activity, "山西", "太原");
		// 太原 shows only the fdjham_ll row, while 大同 hides it and shows djzham_ll and cjham_ll;
		// choosing again on the same screen must switch them.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fdjham_ll).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.djzham_ll).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.cjham_ll).getVisibility());
		choose(activity, "山西", "大同");
		assertEquals(View.GONE, activity.findViewById(R.id.fdjham_ll).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.djzham_ll).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.cjham_ll).getVisibility());
	}

	@Test
	public void withoutCitiesAndPlateTypesNoQueryIsSent() throws Exception {
		// The server is stopped before the screen is built, so both loads fail; the test waits on
		// the loaded flags, which are set on failure as well, then checks that the loading dialog
		// was dismissed.
		TestServer.stop();
		WeiZhangActivity activity = Robolectric.buildActivity(WeiZhangActivity.class).setup().get();
		waitUntil(() -> activity.provinceLoaded && activity.carTypeLoaded);
		assertFalse(activity.loadingDialog.isShowing());
		assertTrue(AppPrefs.getCity(RuntimeEnvironment.getApplication()).isEmpty());
		// With no city stored, the search shows the failure toast and starts nothing.
		activity.findViewById(R.id.chaxun).performClick();
		assertEquals("城市或车牌型号获取失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}
}
