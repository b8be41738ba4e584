/*
 * Tests the month calendar and its activity form, which store data in a local SQLite database
 * through CalendarPlusDBHelper and use no server. The main looper is paused, so each step that
 * shows or closes a dialog or redraws the pager is followed by idle(). Day cells are found by
 * walking the pager's view tree for the cell text id and matching the date in each cell's
 * CalendarDayCell tag. This lets tests pick today or a day relative to it. Forms are opened with a
 * date extra and filled through their wheels and list dialogs, and the results are read back with
 * queryByDate.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.conm.calendar.CalendarDayCell;
import com.tordavia.app.yingyong.qicheapp.db.CalendarPlusDBHelper;
import com.tordavia.app.yingyong.qicheapp.entity.CalendarAppoint;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CalendarTest {
	/**
	 * Formatted once when the class loads, in the default time zone, in the same yyyy-MM-dd form
	 * that the form and list show.
	 */
	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	static CalendarActivity openCalendar() {
		CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		idle();
		return activity;
	}

	static CalendarPlusActivity openForm(Intent intent) {
		CalendarPlusActivity form = Robolectric.buildActivity(CalendarPlusActivity.class, intent).setup().get();
		idle();
		return form;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(android.app.Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The day cells of the pages the pager holds (this month and its neighbours). */
	static List<TextView> cells(View view, List<TextView> found) {
		// Recurses depth-first and collects every view with the cell id. It therefore covers all
		// pages the pager has created, not only the one on screen.
		if (view.getId() == R.id.txtCellGregorian) {
			found.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				cells(((ViewGroup) view).getChildAt(i), found);
			}
		}
		return found;
	}

	static TextView cellOffsetDays(CalendarActivity activity, int days) {
		// Moves by whole 24-hour spans from now. For 2 or -2 this gives the local date two days
		// after or before today.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
		for (TextView cell : cells(activity.findViewById(R.id.pager), new ArrayList<TextView>())) {
			if (((CalendarDayCell) cell.getTag()).getDateString().equals(date)) {
				return cell;
			}
		}
		// Only the pages the pager holds are searched, so a day outside them fails the test here.
		throw new AssertionError("no cell for " + date);
	}

	/** Fills the form opened with intent and saves it with the confirm button. */
	static CalendarPlusActivity saveActivity(Intent intent, String name) {
		CalendarPlusActivity form = openForm(intent);
		((EditText) form.findViewById(R.id.cal_acname_et)).setText(name);
		form.findViewById(R.id.cal_ac_plusok_bt).performClick();
		return form;
	}

	@Test
	public void monthCalendarOpensOnThisMonthAndPages() {
		CalendarActivity activity = openCalendar();
		assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(activity, R.id.txtTitleGregorian));
		TextView today = cellOffsetDays(activity, 0);
		// Today's cell is painted with the org colour.
		assertEquals(activity.getResources().getColor(R.color.org), ((ColorDrawable) today.getBackground()).getColor());

		// Page p of the pager shows month p % 12 + 1 of the year getStartYear() + p / 12.
		int page = ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
		activity.findViewById(R.id.cal_next_month_ib).performClick();
		// For example, with page 5 and start year 2000 the next page is 6, giving 2000 + 0 and
		// month 7, so 2000-07.
		String next = (CalendarDayCell.getStartYear() + (page + 1) / 12) + "-" + String.format("%02d", (page + 1) % 12 + 1);
		assertEquals(next, text(activity, R.id.txtTitleGregorian));

		activity.findViewById(R.id.tv_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pastDayIsRefusedAndComingDayOpensFormOnIt() {
		CalendarActivity activity = openCalendar();
		TextView past = cellOffsetDays(activity, -2);
		// The first focus on a day only shows a toast. A past day gets the refusal and starts
		// nothing even when clicked.
		assertTrue(past.requestFocus());
		assertEquals("时间不能倒流", ShadowToast.getTextOfLatestToast());
		past.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		TextView coming = cellOffsetDays(activity, 2);
		// A coming day asks for a second tap. The click then starts the form with that day's date
		// string.
		assertTrue(coming.requestFocus());
		assertEquals("再点一次添加活动", ShadowToast.getTextOfLatestToast());
		coming.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		String date = ((CalendarDayCell) coming.getTag()).getDateString();
		assertEquals(date, started.getStringExtra("date"));
		assertEquals(date, text(openForm(started), R.id.cal_ac_date_tv));
	}

	@Test
	public void plusButtonOpensFormOnToday() {
		CalendarActivity activity = openCalendar();
		ImageButton plus = (ImageButton) activity.findViewById(R.id.calendar_plus_ib);
		// The plus button's tint must differ from the title background colour.
		assertNotEquals(activity.getColor(R.color.cal_title_bg), plus.getImageTintList().getDefaultColor());
		plus.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CalendarPlusActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(TODAY, text(openForm(started), R.id.cal_ac_date_tv));
	}

	@Test
	public void filledFormIsStored() {
		CalendarPlusActivity form = openForm(new Intent().putExtra("date", "2030-05-06"));
		((EditText) form.findViewById(R.id.cal_acname_et)).setText("年检");
		((EditText) form.findViewById(R.id.cal_acaddr_et)).setText("检测站");

		form.findViewById(R.id.cal_ac_date_rl).performClick();
		Dialog date = ShadowDialog.getLatestDialog();
		((WheelView) date.findViewById(R.id.month)).setCurrentItem(1);
		assertEquals("2030-2-06", text(date.getWindow().getDecorView(), R.id.cal_wheel_date_tv));
		date.findViewById(R.id.cal_wheel_ok_tv).performClick();
		idle();

		form.findViewById(R.id.cal_ac_time_rl).performClick();
		Dialog time = ShadowDialog.getLatestDialog();
		((WheelView) time.findViewById(R.id.hour)).setCurrentItem(9);
		((WheelView) time.findViewById(R.id.mins)).setCurrentItem(5);
		time.findViewById(R.id.cal_wheel_ok_tv).performClick();
		idle();

		// Picks repeat row 2 and remind row 5. Each dialog must close after its pick.
		pickRow(form, R.id.cal_ac_repeat_rl, 2);
		pickRow(form, R.id.cal_ac_remind_rl, 5);
		assertEquals("2030-2-06", text(form, R.id.cal_ac_date_tv));
		assertEquals("9:05", text(form, R.id.cal_ac_time_tv));
		assertEquals("2次性活动", text(form, R.id.cal_ac_repeat_tv));
		assertEquals("5分钟", text(form, R.id.cal_ac_remind_tv));

		// The date is stored zero-padded as 2030-02-06, even though the form shows 2030-2-06, so
		// the query must use the padded form.
		form.findViewById(R.id.cal_ac_plusok_ib).performClick();
		assertTrue(form.isFinishing());
		List<CalendarAppoint> stored = new CalendarPlusDBHelper(form).queryByDate("2030-02-06");
		assertEquals(1, stored.size());
		assertEquals("2030-02-06 9:05", stored.get(0).dateTime);
		assertEquals("年检", stored.get(0).actName);
		assertEquals("检测站", stored.get(0).actAddr);
		assertEquals("2次性活动", stored.get(0).repeat);
		assertEquals("5分钟", stored.get(0).remind);
	}

	@Test
	public void updateColumnRenamesTheColumn() {
		// A separate database file keeps this test apart from the one the activities use.
		CalendarPlusDBHelper helper = new CalendarPlusDBHelper(RuntimeEnvironment.getApplication(), "rename.db", null, 1);
		SQLiteDatabase db = helper.getWritableDatabase();
		// After the rename, the table's cursor must list the new name and no longer the old one.
		helper.updateColumn(db, CalendarAppoint.MESSAGE, "note", "varchar");
		Cursor cursor = db.query(CalendarPlusDBHelper.TB_NAME, null, null, null, null, null, null);
		assertTrue(cursor.getColumnIndex("note") >= 0);
		assertEquals(-1, cursor.getColumnIndex(CalendarAppoint.MESSAGE));
		cursor.close();
		db.close();
	}

	static void pickRow(CalendarPlusActivity form, int row, int position) {
		// Opens the row's list dialog, clicks the item at the given position, and idles so the
		// dialog's dismissal takes effect.
		form.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.cal_remind_dialog_lv);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void timeClosedWithoutConfirmKeepsTheTimeAndCancelStoresNothing() {
		CalendarPlusActivity form = openForm(new Intent().putExtra("date", "2030-05-06"));
		form.findViewById(R.id.cal_ac_time_rl).performClick();
		((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.hour)).setCurrentItem(14);
		ShadowDialog.getLatestDialog().findViewById(R.id.cal_wheel_ok_tv).performClick();
		idle();
		String picked = text(form, R.id.cal_ac_time_tv);
		assertTrue(picked.startsWith("14:"));
		form.findViewById(R.id.cal_ac_time_rl).performClick();
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertEquals(picked, text(form, R.id.cal_ac_time_tv));

		// Cancel finishes the form without writing, so the date holds no activity.
		form.findViewById(R.id.cal_ac_cancel_ib).performClick();
		assertTrue(form.isFinishing());
		assertEquals(0, new CalendarPlusDBHelper(form).queryByDate("2030-05-06").size());
	}

	@Test
	public void listShowsTheDaysActivitiesOpensAndDeletesThem() {
		CalendarActivity calendar = openCalendar();
		calendar.findViewById(R.id.calendar_plus_ib).performClick();
		// One activity goes on today through the plus button and another on a day two days ahead.
		saveActivity(shadowOf(calendar).getNextStartedActivity(), "保养");
		String other = ((CalendarDayCell) cellOffsetDays(calendar, 2).getTag()).getDateString();
		saveActivity(new Intent().putExtra("date", other), "别的日子");
		// A new calendar is opened so its list reloads from the database. At first it lists
		// today's activities only.
		calendar = openCalendar();
		ListView list = (ListView) calendar.findViewById(R.id.calendar_lv);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(TODAY, text(row, R.id.cal_lv_date_tv));
		assertEquals("保养", text(row, R.id.cal_lv_mess_tv));

		list.performItemClick(row, 0, 0);
		// A listed activity opens with its stored values. Confirming it again leaves today with
		// one activity, not two.
		CalendarPlusActivity opened = openForm(shadowOf(calendar).getNextStartedActivity());
		assertEquals("保养", text(opened, R.id.cal_acname_et));
		assertEquals(TODAY, text(opened, R.id.cal_ac_date_tv));
		opened.findViewById(R.id.cal_ac_plusok_bt).performClick();
		assertEquals(1, new CalendarPlusDBHelper(calendar).queryByDate(TODAY).size());

		// delete asks first: cancelling keeps it, confirming removes it from list and database
		row.findViewById(R.id.cal_lv_cancel_iv).performClick();
		Dialog warn = ShadowDialog.getLatestDialog();
		assertEquals("确定要删除该活动吗？", text(warn.getWindow().getDecorView(), R.id.cal_warn_dialog_tv));
		warn.findViewById(R.id.cal_warn_dialog_calbt).performClick();
		// Idling lets the dialog close, and the row is still listed.
		idle();
		assertEquals(1, list.getAdapter().getCount());
		row.findViewById(R.id.cal_lv_cancel_iv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cal_warn_dialog_okbt).performClick();
		idle();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, new CalendarPlusDBHelper(calendar).queryByDate(TODAY).size());

		// a focused day lists its own activities
		cellOffsetDays(calendar, 2).requestFocus();
		// Focusing the other day switches the list to that day's single activity.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("别的日子", text(list.getAdapter().getView(0, null, list), R.id.cal_lv_mess_tv));
	}
}
