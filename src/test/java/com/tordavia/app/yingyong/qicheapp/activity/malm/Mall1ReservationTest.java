/*
 * Drives the reservation list of user 1 against the local test server, covering paging, opening a
 * detail and the actions in each row's options panel. Results are checked against toasts, started
 * intents, row labels and the reservations the server has stored. Every test opens
 * MyReservationActivity and waits for five rows, and option() expands a row's panel and picks a
 * shown button from it. The change-time flow runs through two dialogs, a date wheel and then an
 * hour-minute picker. Each dialog is closed with cancel() after its choice is set, and the main
 * looper is idled between the steps.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: my reservations, with the options each row's status offers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1200dp")
public class Mall1ReservationTest {
	AppServer server;
	MyReservationActivity activity;

	@Before
	public void open() throws Exception {
		server = TestServer.start();
		logIn("1");
		activity = Robolectric.buildActivity(MyReservationActivity.class).setup().get();
		waitUntil(() -> dataRows(activity.listView) == 5);
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/** Opens the options panel of data row i and gives the view with this id in it. */
	View option(int i, int id) {
		// find takes only a view that is shown, so a button hidden for the row's status is not
		// returned.
		row(activity.listView, i).findViewById(R.id._option_iv).performClick();
		return find(row(activity.listView, i), id);
	}

	@Test
	public void listPagesNewestFirstAndARowOpensItsDetail() throws Exception {
		assertEquals("2030-06-22 08:30:00", text(row(activity.listView, 0), R.id.shijian_tv));
		assertEquals("审核中", text(row(activity.listView, 0), R.id.zhuangtai_tv));
		assertEquals("服务未完成", text(row(activity.listView, 1), R.id.zhuangtai_tv));
		// The footer loads the last two reservations, seven in all, and sets isEnd.
		activity.listView.getFooterView().performClick();
		waitUntil(() -> activity.isEnd);
		assertEquals(7, dataRows(activity.listView));
		// Position 2 is data row 1 plus the one header row, and the detail intent gets the
		// reservation id and its yuyuema.
		activity.listView.performItemClick(row(activity.listView, 1), 2, 0);
		Intent detail = next(activity);
		assertEquals(AppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("6", detail.getStringExtra("id"));
		assertEquals("10023456", detail.getStringExtra("yuyuema"));
	}

	@Test
	public void cancelCompleteAndChangeTime() throws Exception {
		// Completing row 1 sets status 5 in the store and in its label, and cancelling row 0 sets
		// status 3.
		option(1, R.id.done_tv).performClick();
		assertEquals("服务完成了,去评价一下吧", toast());
		assertEquals("5", server.store.find("reservations", "6").getString("status"));
		assertEquals("服务已完成", text(row(activity.listView, 1), R.id.zhuangtai_tv));

		option(0, R.id.cancal_tv).performClick();
		assertEquals("您已取消该预约", toast());
		assertEquals("3", server.store.find("reservations", "7").getString("status"));
		assertEquals("已取消", text(row(activity.listView, 0), R.id.zhuangtai_tv));

		// Resets reservation 7 to status 0 in the store, and the refresh shows that state before
		// its time is changed.
		server.store.find("reservations", "7").put("status", "0");
		activity.onRefresh();
		waitUntil(() -> dataRows(activity.listView) == 5);
		option(0, R.id.change_time_tv).performClick();
		WheelDateDialog dateDialog = (WheelDateDialog) ShadowDialog.getLatestDialog();
		dateDialog.selectedDate = Mall1AppointmentTest.day(2);
		dateDialog.cancel();
		// Idling runs the work the closed date dialog posted, which opens the time picker.
		shadowOf(Looper.getMainLooper()).idle();
		HourMinutePickerDialog timeDialog = (HourMinutePickerDialog) ShadowDialog.getLatestDialog();
		timeDialog.result.append("09:15");
		timeDialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("修改成功", toast());
		// The stored time and the shown time both join the chosen day and time, with 00 seconds.
		String time = Mall1AppointmentTest.day(2) + " 09:15:00";
		assertEquals(time, server.store.find("reservations", "7").getString("appointmentTime"));
		assertEquals(time, text(row(activity.listView, 0), R.id.shijian_tv));
	}

	@Test
	public void deleteReAppointAndRate() throws Exception {
		// Deleting data row 4 removes reservation 3 from the store and from the list.
		option(4, R.id.delete_tv).performClick();
		assertEquals("删除成功", toast());
		assertNull(server.store.find("reservations", "3"));
		assertEquals(4, dataRows(activity.listView));

		// Re-appointing saves the row's store id, 3, in AppPrefs and then starts the booking
		// screen with request code 4.
		option(3, R.id.re_appoint_tv).performClick();
		ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(AnAppointmentActivity.class.getName(), again.intent.getComponent().getClassName());
		assertEquals(4, again.requestCode);
		assertEquals("3", AppPrefs.getYuYueStoreId(RuntimeEnvironment.getApplication()));

		option(2, R.id.commend_tv).performClick();
		ShadowActivity.IntentForResult rate = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(AppointmentCommendActivity.class.getName(), rate.intent.getComponent().getClassName());
		assertEquals(5, rate.requestCode);
		assertEquals("5", rate.intent.getStringExtra("id"));
		assertEquals("1", rate.intent.getStringExtra("storeid"));
		// Status 6 is set in the store before the OK result. The reload that result causes then
		// shows the row as rated and leaves no panel expanded, so the expanded position is -1.
		server.store.find("reservations", "5").put("status", "6");
		shadowOf(activity).receiveResult(rate.intent, android.app.Activity.RESULT_OK, new Intent());
		waitUntil(() -> dataRows(activity.listView) == 5 && "已评价".equals(text(row(activity.listView, 2), R.id.zhuangtai_tv)));
		assertEquals("已评价", text(row(activity.listView, 2), R.id.zhuangtai_tv));
		assertEquals(-1, activity.adapter.getExpandedPosition());
	}

	@Test
	public void aRefusedDeleteKeepsTheRowAndANoonTimeIsTaken() throws Exception {
		// With reservation 3 already gone, the server refuses the delete and the row stays.
		server.store.delete("reservations", "3");
		option(4, R.id.delete_tv).performClick();
		assertEquals("提交失败", toast());
		assertEquals(5, dataRows(activity.listView));

		// 12:30 today, where it is now about 6 in the morning
		TimeZone zone = TimeZone.getDefault();
		// hour is the current GMT hour, and the offset brings local time to 6. At 03 GMT the zone
		// is GMT+3, and at 20 GMT it is GMT+10, which is 06 the next day. The offset stays between
		// -12 and +11.
		int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", hour > 18 ? 30 - hour : 6 - hour)));
		try {
			option(0, R.id.change_time_tv).performClick();
			WheelDateDialog dateDialog = (WheelDateDialog) ShadowDialog.getLatestDialog();
			dateDialog.selectedDate = Mall1AppointmentTest.day(0);
			dateDialog.cancel();
			shadowOf(Looper.getMainLooper()).idle();
			HourMinutePickerDialog timeDialog = (HourMinutePickerDialog) ShadowDialog.getLatestDialog();
			timeDialog.result.append("12:30");
			timeDialog.cancel();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("修改成功", toast());
			assertEquals(Mall1AppointmentTest.day(0) + " 12:30:00", server.store.find("reservations", "7").getString("appointmentTime"));
		} finally {
			// The default zone is process-wide, so it is put back even when an assertion fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void anEmptyOrFailedListSaysSo() throws Exception {
		logIn("3");
		// a pull down, which shows the refresh indicator until the reply has come
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		activity.listView.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 210, 0));
		assertEquals("亲,您没有预约记录", toast());
		assertEquals(0, dataRows(activity.listView));
		assertEquals(View.GONE, activity.listView.getHeaderView().getChildAt(0).getVisibility());
		TestServer.stop();
		activity.onRefresh();
		assertEquals("获取失败", toast());
	}
}
