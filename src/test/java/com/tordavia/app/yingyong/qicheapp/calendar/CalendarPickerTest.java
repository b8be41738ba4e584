/*
 * Tests the shared date and time picker dialogs inside a started plain Activity by turning their
 * wheels directly and reading the result fields. WheelDateDialog keeps selectedDate empty until OK
 * is tapped and then holds a zero-padded date. DateWheelDialog updates its selectedDate and its
 * date label while the wheels turn, using unpadded month and day. Both dialogs shorten February to
 * 28 days when a non-leap year is chosen, and these tests check that.
 */
package com.tordavia.app.yingyong.qicheapp.calendar;

import android.app.Activity;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The shared pickers other screens (car services, mall, user details) open. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CalendarPickerTest {
	/**
	 * Read once when the class loads. The dialogs place their year wheels relative to the current
	 * year, so every year is turned into a wheel index through this value.
	 */
	static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);

	/**
	 * setup() runs the Activity through its start and resume steps, so the dialogs get a live
	 * window to show in.
	 */
	static Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void pickersGiveTheDateAndTimePickedOnOk() {
		Activity host = host();
		WheelDateDialog date = new WheelDateDialog(host, "1990-03-07");
		date.show();
		((WheelView) date.findViewById(R.id.month)).setCurrentItem(10);
		// Cancelling after turning the month wheel must not commit anything, so selectedDate stays
		// the empty string.
		date.cancel();
		assertEquals("", date.selectedDate);
		date = new WheelDateDialog(host, "1990-03-07");
		date.show();
		((WheelView) date.findViewById(R.id.month)).setCurrentItem(10);
		date.findViewById(R.id.cal_wheel_ok_tv).performClick();
		// Month index 10 is the eleventh month and the day keeps its 07, so OK gives 1990-11-07.
		assertEquals("1990-11-07", date.selectedDate);

		HourMinutePickerDialog time = new HourMinutePickerDialog(host);
		time.show();
		((WheelView) time.findViewById(R.id.hour)).setCurrentItem(8);
		((WheelView) time.findViewById(R.id.mins)).setCurrentItem(7);
		time.findViewById(R.id.cal_wheel_ok_tv).performClick();
		// Hour index 8 and minute index 7 give 8:07. The minutes are padded to two digits and the
		// hour is not.
		assertEquals("8:07", time.result.toString());
	}

	@Test
	public void februaryHasTheDaysOfTheYearPicked() {
		WheelDateDialog dialog = new WheelDateDialog(host(), "2024-02-29");
		dialog.show();
		WheelView year = (WheelView) dialog.findViewById(R.id.year);
		WheelView day = (WheelView) dialog.findViewById(R.id.day);
		for (int y = 2024; y <= 2033; y++) {
			// Index 60 of this dialog's year wheel is the current year, so year y sits at 60 + (y
			// - THIS_YEAR).
			year.setCurrentItem(y - THIS_YEAR + 60);
			day.setCurrentItem(28);
			// Day index 28 is the 29th. In a non-leap year the wheel clamps it to index 27. The y
			// % 4 test is enough here because 2024 to 2033 holds no century year.
			assertEquals(y + "", y % 4 == 0 ? 28 : 27, day.getCurrentItem());
		}
		dialog.findViewById(R.id.cal_wheel_ok_tv).performClick();
		// The loop ends on 2033, which is not a leap year, so OK commits the clamped day 28.
		assertEquals("2033-02-28", dialog.selectedDate);

		// the calendar form's picker (years from this year on)
		int leap = THIS_YEAR + 4 - THIS_YEAR % 4;
		// leap is the next multiple of four strictly after THIS_YEAR: 2026 gives 2028, and 2028
		// gives 2032. This dialog's year wheel starts at THIS_YEAR, so year Y sits at index Y -
		// THIS_YEAR.
		DateWheelDialog form = new DateWheelDialog(host(), leap + "-2-29");
		form.show();
		((WheelView) form.findViewById(R.id.year)).setCurrentItem(leap + 1 - THIS_YEAR);
		// The year after leap is not a leap year, so the 29th is clamped to the 28th. The label
		// shows the change at once, without OK.
		assertEquals((leap + 1) + "-2-28", ((TextView) form.findViewById(R.id.cal_wheel_date_tv)).getText().toString());
		((WheelView) form.findViewById(R.id.year)).setCurrentItem(leap + 4 - THIS_YEAR);
		((WheelView) form.findViewById(R.id.day)).setCurrentItem(28);
		// leap + 4 is again a leap year, so day index 28 gives the 29th again, and selectedDate
		// follows it without OK.
		assertEquals((leap + 4) + "-2-29", form.selectedDate);
	}
}
