/*
 * Exercises the mall's address screens against the test server with user "1" logged in.
 * ChoiceAddressActivity lists and manages addresses, AddAddressActivity adds or edits one, and
 * AreaChoiceActivity picks the region. Screens are chained as the app chains them: a started
 * intent is captured, the next activity is built from it, and its result is handed back with
 * receiveResult. Each change is checked both on screen and in server.store, the server's data,
 * which is fresh for every test.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.function.Supplier;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.dataRows;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.find;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.row;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5: pick, manage, add and edit addresses, choose a region; the form's field checks. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall1AddressTest {
	/**
	 * Set by startServer so that tests can read and seed the server's rows.
	 */
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
		logIn("1");
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** The address list as the order screen opens it (request 0), loaded. */
	ChoiceAddressActivity openList(int rows) throws Exception {
		ChoiceAddressActivity activity = Robolectric.buildActivity(ChoiceAddressActivity.class).setup().get();
		// The wait is for an exact count, so rows must equal the number of addresses the server
		// holds for user "1".
		waitUntil(() -> dataRows(activity.addressListView) == rows);
		return activity;
	}

	AddAddressActivity openForm(Intent intent) {
		return Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
	}

	/**
	 * Sets the four text fields; an empty string clears one, which the field-check test relies on.
	 */
	void fill(AddAddressActivity form, String name, String tel, String zipcode, String detail) {
		((EditText) form.findViewById(R.id.baa_name_et)).setText(name);
		((EditText) form.findViewById(R.id.baa_tel_et)).setText(tel);
		((EditText) form.findViewById(R.id.baa_youbian_et)).setText(zipcode);
		((EditText) form.findViewById(R.id.baa_detail_et)).setText(detail);
	}

	/** Opens the region picker and hands back its answer, as AreaChoiceActivity gives it. */
	void region(AddAddressActivity form, String province, String city, String county) {
		// Tapping the region row starts the picker; instead of running it, the test feeds back the
		// three extras AreaChoiceActivity returns, under the keys province, city and county.
		form.findViewById(R.id.baa_suozaiq_ll).performClick();
		shadowOf(form).receiveResult(next(form), Activity.RESULT_OK,
				new Intent().putExtra("province", province).putExtra("city", city).putExtra("county", county));
	}

	@Test
	public void tappingAnAddressReturnsIt() throws Exception {
		ChoiceAddressActivity activity = openList(2);
		View first = row(activity.addressListView, 0);
		assertEquals("中关村大街1号", text(first, R.id._detail_tv));
		// Only the first address shows the _iv marker.
		assertEquals(View.VISIBLE, first.findViewById(R.id._iv).getVisibility());
		assertEquals(View.GONE, row(activity.addressListView, 1).findViewById(R.id._iv).getVisibility());
		// The click passes position 1 with the first address's row. The screen answers with result
		// code 6 and the chosen Address in the "address" extra, whose id "1" shows that the first
		// address was returned, then finishes.
		activity.addressListView.performItemClick(first, 1, 0);
		assertEquals(6, shadowOf(activity).getResultCode());
		assertEquals("1", ((Address) shadowOf(activity).getResultIntent().getSerializableExtra("address")).getId());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void longPressMenuSetsDefaultDeletesAndBackHidesIt() throws Exception {
		ChoiceAddressActivity activity = openList(2);
		// Setting address 2 as the default moves it to the front of addressList and flips the
		// store flags: "0" now marks address 2 and "1" marks address 1.
		row(activity.addressListView, 1).performLongClick();
		find(row(activity.addressListView, 1), R.id._setdefualt).performClick();
		assertEquals("修改成功", toast());
		assertEquals("朝阳区", activity.addressList.get(0).county);
		assertEquals("0", server.store.find("addresses", "2").getString("defult"));
		assertEquals("1", server.store.find("addresses", "1").getString("defult"));

		row(activity.addressListView, 1).performLongClick();
		// Row 1 is now address 1, so deleting it leaves only address 2.
		find(row(activity.addressListView, 1), R.id._delete).performClick();
		// the list binds its first row again before the reply comes
		activity.addressListView.getAdapter().getView(1, null, activity.addressListView);
		assertEquals("删除成功", toast());
		assertEquals(1, activity.addressList.size());
		assertEquals(null, server.store.find("addresses", "1"));
		assertEquals("2", activity.addressList.get(0).getId());

		row(activity.addressListView, 0).performLongClick();
		// A further long press shows the menu again; back must close the menu rather than finish
		// the screen.
		assertTrue(find(row(activity.addressListView, 0), R.id._back) != null);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(null, find(row(activity.addressListView, 0), R.id._back));

		// a long list scrolled on before the delete's reply comes: the list still learns of it
		for (int i = 0; i < 4; i++) {
			// Four more rows for user "1", none of them the default, make a list of five.
			server.store.insert("addresses", JSONObject.parseObject("{\"userId\":\"1\",\"defult\":\"1\"}"));
		}
		ListView list = openList(5).addressListView;
		row(list, 0).performLongClick();
		find(row(list, 0), R.id._delete).performClick();
		// Scrolling by 2000 px moves the menu row off screen before the reply arrives.
		list.scrollListBy(2000);
		assertEquals("删除成功", toast());
		// A tap is built by hand, a down and an up 10 ms apart on the second visible row, so the
		// list runs its own touch handling; afterwards it must show four rows.
		float rowY = list.getChildAt(1).getY() + 5;
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, rowY, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, rowY, 0));
		assertEquals(4, dataRows(list));
	}

	@Test
	public void addingAnAddressSendsItAndTheListReloads() throws Exception {
		ChoiceAddressActivity list = openList(2);
		list.findViewById(R.id.bca_plus_iv).performClick();
		// The plus icon starts the form for a result with request code 1, which the list later
		// receives back.
		ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		AddAddressActivity form = openForm(started.intent);
		fill(form, "王小二", "18612345678", "518000", "深南大道100号");
		region(form, "广东省", "深圳市", "福田区");
		// The region text joins province, city and county with single spaces.
		assertEquals("广东省 深圳市 福田区", text(form.getWindow().getDecorView(), R.id.baa_suozaiqy_tv));
		form.findViewById(R.id.baa_ok_iv).performClick();
		waitUntil(form::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		// The server stored the new row under the logged-in user's id.
		List<JSONObject> rows = server.store.where("addresses", "receviceName", "王小二");
		assertEquals("福田区", rows.get(0).getString("county"));
		assertEquals("1", rows.get(0).getString("userId"));
		// Handing the form's result back makes the list reload from the server, so its row count
		// grows to 3.
		shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
		waitUntil(() -> dataRows(list.addressListView) == 3);
	}

	@Test
	public void editingFromTheMenuSendsTheChangeAndReplacesTheRow() throws Exception {
		ChoiceAddressActivity list = openList(2);
		row(list.addressListView, 0).performLongClick();
		find(row(list.addressListView, 0), R.id._edit).performClick();
		// The menu's edit item starts the form with address 1, so the form opens in edit mode with
		// its title and region filled from that address.
		Intent started = next(list);
		AddAddressActivity form = openForm(started);
		assertEquals("编辑收货地址", text(form.getWindow().getDecorView(), R.id._title));
		assertEquals("北京市 北京市 海淀区", text(form.getWindow().getDecorView(), R.id.baa_suozaiqy_tv));
		((EditText) form.findViewById(R.id.baa_name_et)).setText("张三丰");
		// Only the name changed, so the server keeps the old county.
		form.findViewById(R.id.baa_ok_iv).performClick();
		waitUntil(form::isFinishing);
		assertEquals("张三丰", server.store.find("addresses", "1").getString("receviceName"));
		assertEquals("海淀区", server.store.find("addresses", "1").getString("county"));
		// Unlike adding, the edited row is replaced from the result at once, with no wait for a
		// reload.
		shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
		assertEquals("张三丰", list.addressList.get(0).receviceName);
		assertTrue(text(row(list.addressListView, 0), R.id._ntc_tv).startsWith("张三丰"));
	}

	@Test
	public void regionIsChosenWithThreeSpinners() throws Exception {
		AddAddressActivity form = openForm(new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
		form.findViewById(R.id.baa_suozaiq_ll).performClick();
		Intent started = next(form);
		AreaChoiceActivity area = Robolectric.buildActivity(AreaChoiceActivity.class, started).setup().get();
		// Each pick waits until the screen has stored the name; switching the province afterwards
		// must reload the city and county spinners with the 香港特别行政区 entries.
		choose(area, R.id.province_spinner, "广东省", () -> area.provinceName);
		choose(area, R.id.city_spinner, "深圳市", () -> area.cityName);
		choose(area, R.id.county_spinner, "南山区", () -> area.districtName);
		choose(area, R.id.province_spinner, "香港特别行政区", () -> area.provinceName);
		choose(area, R.id.city_spinner, "香港特别行政区", () -> area.cityName);
		choose(area, R.id.county_spinner, "沙田區", () -> area.districtName);
		area.findViewById(R.id.area_ok_bt).performClick();
		assertTrue(area.isFinishing());
		// The picker's own result code and intent are forwarded to the form, as the system would
		// do.
		shadowOf(form).receiveResult(started, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
		assertEquals("香港特别行政区 香港特别行政区 沙田區", text(form.getWindow().getDecorView(), R.id.baa_suozaiqy_tv));
	}

	/** Picks name in the spinner and waits until its listener has stored it. */
	void choose(AreaChoiceActivity area, int id, String name, Supplier<String> stored) throws Exception {
		Spinner spinner = (Spinner) area.findViewById(id);
		// Every item is compared, so when names repeat, the last match stays selected.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (name.equals(spinner.getItemAtPosition(i).toString())) {
				spinner.setSelection(i);
			}
		}
		waitUntil(() -> name.equals(stored.get()));
		assertEquals(name, spinner.getSelectedItem().toString());
	}

	@Test
	public void formChecksEachFieldInTurn() throws Exception {
		AddAddressActivity form = openForm(new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
		View ok = form.findViewById(R.id.baa_ok_iv);
		// Each case is name, phone, zip code, detail and the expected toast. Checks run in the
		// order name, phone, zip code, region, detail, and each attempt stops at the first
		// failure. For example, "王" fails the 2~4 length, "1861234567" has ten digits,
		// "18,12345678" holds a comma, "18112345678" passes and stops at the empty zip code, and
		// "10008" is one digit short.
		String[][] cases = { { "", "", "", "", "收货人姓名不能为空" }, { "王", "", "", "", "姓名长度 2~4" },
				{ "王小二五", "", "", "", "手机号码不能为空" }, { "王小二", "15412345678", "", "", "手机号格式不正确" },
				{ "王小二", "1861234567", "", "", "手机号格式不正确" }, { "王小二", "18,12345678", "", "", "手机号格式不正确" },
				{ "王小二", "18112345678", "", "", "邮政编码不能为空" },
				{ "王小二", "18612345678", "", "", "邮政编码不能为空" }, { "王小二", "13812345678", "012345", "", "邮政编码格式不正确" },
				{ "王小二", "15012345678", "10008", "", "邮政编码格式不正确" }, { "王小二", "15012345678", "100080", "", "请选择所在区域" } };
		for (String[] c : cases) {
			fill(form, c[0], c[1], c[2], c[3]);
			ok.performClick();
			// The assertion message names the case that failed.
			assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[4], toast());
		}
		// With a region chosen, only the detail is missing, so the form stays open.
		region(form, "北京市", "北京市", "海淀区");
		ok.performClick();
		assertEquals("请填写详细地址", toast());
		assertFalse(form.isFinishing());
	}

	@Test
	public void failedRequestsSayTheyFailed() throws Exception {
		// Stopping the server first makes both the list load and the save fail; the toasts come
		// without any waiting, and the form does not finish.
		TestServer.stop();
		ChoiceAddressActivity list = Robolectric.buildActivity(ChoiceAddressActivity.class).setup().get();
		assertEquals("获取失败", toast());
		assertEquals(0, dataRows(list.addressListView));
		AddAddressActivity form = openForm(new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
		fill(form, "王小二", "18612345678", "518000", "深南大道100号");
		region(form, "广东省", "深圳市", "福田区");
		form.findViewById(R.id.baa_ok_iv).performClick();
		assertEquals("保存失败", toast());
		assertFalse(form.isFinishing());
	}
}
