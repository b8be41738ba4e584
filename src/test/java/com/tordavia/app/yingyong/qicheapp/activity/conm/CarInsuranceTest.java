/*
 * Tests the insurance expiry screen for user 1, whose stored date the server returns as
 * 2025-06-30. The first test picks a day on the wheel dialog, saves it and checks both the server
 * row and the local preference, then confirms that dismissing the dialog with Back keeps the date.
 * The second test switches the reminder on and off through the same view. It checks the alarms
 * that were scheduled, the notification that firing one of them posts, and that switching off
 * clears both the preference and the alarms.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import appserver.AppServer;
import appserver.TestServer;

import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.idle;
import static com.tordavia.app.yingyong.qicheapp.activity.conm.CarTestSupport.login;
import static appserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the insurance expiry date is chosen and saved, and its reminder set and cancelled. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarInsuranceTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	/**
	 * Logging in first makes the screen request user 1's date. The wait is needed because the date
	 * text is filled only when the reply arrives.
	 */
	CarInsuranceActivity open() throws Exception {
		login("1");
		CarInsuranceActivity activity = Robolectric.buildActivity(CarInsuranceActivity.class).setup().get();
		waitUntil(() -> activity.expireTime.getText().length() > 0);
		return activity;
	}

	@Test
	public void chosenDateIsShownAndSaved() throws Exception {
		CarInsuranceActivity activity = open();
		assertEquals("2025-06-30", activity.expireTime.getText().toString());
		activity.findViewById(R.id.ll_shijiantips).performClick();
		Dialog wheel = ShadowDialog.getLatestDialog();
		((WheelView) wheel.findViewById(R.id.day)).setCurrentItem(9);
		wheel.findViewById(R.id.cal_wheel_ok_tv).performClick();
		// Runs the tasks posted to the paused main looper so that the text view takes the picked
		// date.
		idle();
		assertEquals("2025-06-10", activity.expireTime.getText().toString());

		activity.findViewById(R.id.queding).performClick();
		// The save is asynchronous. Once the success toast appears, the new date must be in both
		// the server's car_dates row and the default preferences under "baoxian".
		waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2025-06-10", server.store.where("car_dates", "userid", "1").get(0).getString("volid_date"));
		assertEquals("2025-06-10", PreferenceManager.getDefaultSharedPreferences(activity).getString("baoxian", ""));

		// closed with Back: the date stays
		activity.findViewById(R.id.ll_shijiantips).performClick();
		// cancel() is what Back does, so the picked value must not be applied.
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertEquals("2025-06-10", activity.expireTime.getText().toString());
	}

	@Test
	public void reminderIsSetForTheDateShowsItAndIsCancelled() throws Exception {
		CarInsuranceActivity activity = open();
		// The shadow records every alarm the screen sets, so the test can read trigger times and
		// fire one directly.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		activity.findViewById(R.id.location_onoff_iv).performClick();
		assertTrue(AppPrefs.isCarInsurance(activity));
		// the day's alarm and the yearly one, each at that 17:30
		assertEquals(2, alarms.getScheduledAlarms().size());
		// Index 1 is the second alarm scheduled, while getNextScheduledAlarm returns the earliest.
		// Equal trigger times mean both alarms are set for the same moment.
		ShadowAlarmManager.ScheduledAlarm yearly = alarms.getScheduledAlarms().get(1);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(alarm.getTriggerAtMs(), yearly.getTriggerAtMs());
		// Converted in the default time zone, the trigger must fall on 2025-06-30 at hour 17, the
		// stored expiry day.
		Calendar due = Calendar.getInstance();
		due.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(2025, due.get(Calendar.YEAR));
		assertEquals(Calendar.JUNE, due.get(Calendar.MONTH));
		assertEquals(30, due.get(Calendar.DAY_OF_MONTH));
		assertEquals(17, due.get(Calendar.HOUR_OF_DAY));

		// Sending the pending intent stands in for the alarm going off, and idle lets the receiver
		// post the notification.
		alarm.operation.send();
		idle();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("您的车辆保险到期日：2025-06-30", shadowOf(shown).getContentText().toString());

		// A second click on the same view turns the reminder off, which clears the preference and
		// leaves no scheduled alarm.
		activity.findViewById(R.id.location_onoff_iv).performClick();
		assertFalse(AppPrefs.isCarInsurance(activity));
		assertNull(alarms.getNextScheduledAlarm());
	}
}
