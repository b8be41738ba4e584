/*
 * Tests the store booking screen, the reservation detail and the rating screen against the test
 * server with user "1" logged in. Booking reads the store id from AppPrefs and its items from the
 * server, and pick sets the date and time through the screen's own dialogs. Results are checked in
 * server.store, where reservations and store_reviews rows appear. The detail screen is built from
 * a reservation's id and appointmentKey, and its rating flow is followed by building the comment
 * screen from the captured intent and handing its result back.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.calendar.HourMinutePickerDialog;
import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.logIn;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.next;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.text;
import static com.tordavia.app.yingyong.qicheapp.activity.malm.Mall1TestSupport.toast;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6 (book a store service) and its date rules; jobs 8 (reservation detail) and 9 (rate it). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Mall1AppointmentTest {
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

	AnAppointmentActivity openBooking(String storeId) throws Exception {
		// The screen takes its store from AppPrefs, so the id is saved before it is built; the
		// wait ends once the screen holds as many items as the store's items array.
		AppPrefs.saveYuYueStoreId(RuntimeEnvironment.getApplication(), storeId);
		AnAppointmentActivity activity = Robolectric.buildActivity(AnAppointmentActivity.class).setup().get();
		int items = server.store.find("stores", storeId).getJSONArray("items").size();
		waitUntil(() -> activity.items.size() == items);
		return activity;
	}

	static String day(int fromToday) {
		// Offsets today's local date by fromToday days, so day(1) is tomorrow as yyyy-MM-dd and
		// the tests never depend on a fixed date.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, fromToday);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** Picks a date and a time with the screen's two dialogs. */
	static void pick(AnAppointmentActivity activity, String date, String time) {
		activity.findViewById(R.id._date).performClick();
		WheelDateDialog dateDialog = (WheelDateDialog) ShadowDialog.getLatestDialog();
		// The dialog wheels are skipped: the value is written into the dialog and the dialog is
		// cancelled, the screen takes the value as the dialog closes, and idling runs what that
		// posts.
		dateDialog.selectedDate = date;
		dateDialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id._time).performClick();
		HourMinutePickerDialog timeDialog = (HourMinutePickerDialog) ShadowDialog.getLatestDialog();
		timeDialog.result.append(time);
		timeDialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bookingSendsTheChosenItemsAndTime() throws Exception {
		AnAppointmentActivity activity = openBooking("1");
		// The item buttons carry ids 0, 1 and 2; 0 and 2 are 普通洗车 and 打蜡, which are sent joined by
		// a comma.
		activity.findViewById(0).performClick();
		activity.findViewById(2).performClick();
		pick(activity, day(1), "10:30");
		assertEquals(day(1), ((TextView) activity.findViewById(R.id._date)).getText().toString());
		assertEquals("10:30", ((TextView) activity.findViewById(R.id._time)).getText().toString());
		activity.findViewById(R.id.bt_appointment_save).performClick();
		assertEquals("添加成功", toast());
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertFalse(activity.dialog.isShowing());
		// The time is sent with seconds appended, with status "0", appointmentid set to the store
		// id and userid set to the logged-in user.
		JSONObject row = server.store.where("reservations", "appointmentTime", day(1) + " 10:30:00").get(0);
		assertEquals("普通洗车,打蜡", row.getString("appointmentName"));
		assertEquals("1", row.getString("appointmentid"));
		assertEquals("1", row.getString("userid"));
		assertEquals("0", row.getString("status"));
	}

	@Test
	public void bookingRulesRefuseMissingItemsMissingTimePastAndFarDates() throws Exception {
		AnAppointmentActivity activity = openBooking("1");
		View save = activity.findViewById(R.id.bt_appointment_save);
		save.performClick();
		// Checks run in order: items, then time, then past dates, then dates beyond a month.
		assertEquals("请选择预约项目", toast());
		activity.findViewById(1).performClick();
		save.performClick();
		assertEquals("请选择时间", toast());
		// Yesterday at 23:59 is already in the past.
		pick(activity, day(-1), "23:59");
		save.performClick();
		assertEquals("抱歉,不能设置以前的时间", toast());
		pick(activity, day(40), "10:00");
		save.performClick();
		// The expected toast ends with a space, as the screen shows it.
		assertEquals("抱歉,您只能预约一个月内的服务 ", toast());
		// Tapping item 1 again deselects it, so the items check fires once more.
		activity.findViewById(1).performClick();
		save.performClick();
		assertEquals("请选择预约项目", toast());
		activity.findViewById(0).performClick();
		// Exactly 30 days ahead at midnight is still accepted.
		pick(activity, day(30), "00:00");
		save.performClick();
		assertEquals("添加成功", toast());
		List<JSONObject> rows = server.store.where("reservations", "appointmentTime", day(30) + " 00:00:00");
		assertEquals("普通洗车", rows.get(0).getString("appointmentName"));
	}

	@Test
	public void theDefaultDateIsTodayInTheLocalZone() throws Exception {
		TimeZone before = TimeZone.getDefault();
		// a zone whose date differs from Greenwich's at this hour
		int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(hour >= 12 ? "GMT+14:00" : "GMT-12:00"));
		try {
			AnAppointmentActivity activity = openBooking("1");
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd");
			gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
			assertNotEquals(gmt.format(new Date()), today);
			assertEquals(today, ((TextView) activity.findViewById(R.id._date)).getText().toString());
			assertEquals(today, activity.date);
		} finally {
			// The default zone is JVM-wide, so it is restored even when an assertion fails.
			TimeZone.setDefault(before);
		}
	}

	@Test
	public void itemsThatFailToLoadSayIt() throws Exception {
		// With the server stopped, the items load fails at once with a toast and an empty item
		// list.
		TestServer.stop();
		AppPrefs.saveYuYueStoreId(RuntimeEnvironment.getApplication(), "1");
		AnAppointmentActivity activity = Robolectric.buildActivity(AnAppointmentActivity.class).setup().get();
		assertEquals("获取失败", toast());
		assertEquals(0, activity.items.size());
	}

	AppointmentDetailActivity openDetail(String id) throws Exception {
		JSONObject row = server.store.find("reservations", id);
		// The detail screen needs both the id and the reservation's appointmentKey, which is
		// passed as yuyuema.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentDetailActivity.class)
				.putExtra("id", id).putExtra("yuyuema", row.getString("appointmentKey"));
		AppointmentDetailActivity activity = Robolectric.buildActivity(AppointmentDetailActivity.class, intent).setup()
				.get();
		// The store name is filled from a reply, so waiting for it marks the screen as loaded.
		waitUntil(() -> activity.storeNameText.getText().length() > 0);
		return activity;
	}

	@Test
	public void detailShowsTheReservationAndLinksPhoneMapAndRating() throws Exception {
		AppointmentDetailActivity activity = openDetail("5");
		JSONObject store = server.store.find("stores", "1");
		View root = activity.getWindow().getDecorView();
		assertEquals("10023455", text(root, R.id.yuyuema_tv));
		assertEquals(store.getString("storeName"), text(root, R.id.storename_tv));
		assertEquals("打蜡", text(root, R.id.xiangmu_tv));
		assertEquals("2024-06-20 16:30:00", text(root, R.id.shijian_tv));
		assertEquals("服务已完成", text(root, R.id.status_tv));
		assertEquals("去评价", text(root, R.id.pingjia_status_tv));
		activity.findViewById(R.id.tel_tv).performClick();
		// Tapping the phone starts a tel: intent with the store's telephone, and tapping the
		// address starts ShanJiaDiTuActivity with the store's sellerId.
		assertEquals("tel:" + store.getString("telephone"), next(activity).getData().toString());
		activity.findViewById(R.id.addr_tv).performClick();
		Intent map = next(activity);
		assertEquals(ShanJiaDiTuActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(store.getString("sellerId"), map.getStringExtra("id"));
		activity.findViewById(R.id.pingjia_rl).performClick();
		ShadowActivity.IntentForResult rate = shadowOf(activity).getNextStartedActivityForResult();
		// Rating is started for a result with request code 0, passing the reservation id and the
		// store id.
		assertEquals(0, rate.requestCode);
		assertEquals("5", rate.intent.getStringExtra("id"));
		assertEquals("1", rate.intent.getStringExtra("storeid"));

		AppointmentCommendActivity comment = Robolectric.buildActivity(AppointmentCommendActivity.class, rate.intent)
				.setup().get();
		comment.findViewById(R.id.ok_iv).performClick();
		// An empty comment is refused on the spot.
		assertEquals("评论内容不能为空", toast());
		((EditText) comment.findViewById(R.id.write_et)).setText("服务周到");
		comment.findViewById(R.id.ok_iv).performClick();
		waitUntil(comment::isFinishing);
		assertEquals("评论成功", toast());
		// A posted comment sets the reservation's status to "6" and adds a store_reviews row for
		// store 1.
		assertEquals("6", server.store.find("reservations", "5").getString("status"));
		List<JSONObject> reviews = server.store.where("store_reviews", "content", "服务周到");
		assertEquals("1", reviews.get(0).getString("storeId"));
		// Handing the result back switches the label to 已评价 and makes the rating row unclickable.
		shadowOf(activity).receiveResult(rate.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		assertEquals("已评价", text(root, R.id.pingjia_status_tv));
		assertFalse(activity.ratingRow.isClickable());

		// a reservation deleted meanwhile: the server refuses the comment
		server.store.delete("reservations", "5");
		AppointmentCommendActivity refused = Robolectric.buildActivity(AppointmentCommendActivity.class, rate.intent)
				.setup().get();
		((EditText) refused.findViewById(R.id.write_et)).setText("服务周到");
		refused.findViewById(R.id.ok_iv).performClick();
		assertEquals("提交失败", toast());
		assertFalse(refused.isFinishing());
	}

	@Test
	public void detailLabelsEachStatus() throws Exception {
		// Each pair is a seeded reservation id and the status label its detail screen must show;
		// only reservation 1 shows the rating layout.
		String[][] cases = { { "7", "审核中" }, { "6", "服务未完成" }, { "4", "审核未通过" }, { "3", "已取消" }, { "2", "已过期" },
				{ "1", "服务已完成" } };
		for (String[] c : cases) {
			AppointmentDetailActivity activity = openDetail(c[0]);
			assertEquals(c[0], c[1], text(activity.getWindow().getDecorView(), R.id.status_tv));
			assertEquals(c[0], "1".equals(c[0]) ? View.VISIBLE : View.GONE, activity.ratingLayout.getVisibility());
		}
	}
}
