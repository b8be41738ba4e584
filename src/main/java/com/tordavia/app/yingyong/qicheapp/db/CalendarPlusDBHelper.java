package com.tordavia.app.yingyong.qicheapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tordavia.app.yingyong.qicheapp.entity.CalendarAppoint;

import java.util.ArrayList;

/**
 * Simple Database for Internal Database, create the table, upadte the table etc.
 *
 */
public class CalendarPlusDBHelper extends SQLiteOpenHelper {
	
	// Database table name
	public static final String TB_NAME = "calendar_plus";
	
	/**
	 * name, factory and version go straight to SQLiteOpenHelper. A version above the stored one
	 * triggers onUpgrade when the database is next opened.
	 */
	public CalendarPlusDBHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/** The app's calendar database, version 1. */
	public CalendarPlusDBHelper(Context context) {
		this(context, TB_NAME + ".db", null, 1);
	}

	/**
	 * Stores the activity: a new row, or the stored one replaced when the activity has an id.
	 * dateTime is "yyyy-MM-dd H:mm", so year and month are read from it.
	 */
	public void save(CalendarAppoint appoint) {
		ContentValues values = new ContentValues();
		if (appoint.id != null) {
			values.put(CalendarAppoint.ID, appoint.id);
		}
		values.put(CalendarAppoint.DATETIME, appoint.dateTime);
		values.put(CalendarAppoint.YEAR, Integer.valueOf(appoint.dateTime.substring(0, 4)));
		values.put(CalendarAppoint.MONTH, Integer.valueOf(appoint.dateTime.substring(5, 7)));
		values.put(CalendarAppoint.ACTADDR, appoint.actAddr);
		values.put(CalendarAppoint.ACTNAME, appoint.actName);
		values.put(CalendarAppoint.MESSAGE, appoint.message);
		values.put(CalendarAppoint.REMIND, appoint.remind);
		values.put(CalendarAppoint.REPEAT, appoint.repeat);
		SQLiteDatabase db = getWritableDatabase();
		db.replace(TB_NAME, null, values);
		db.close();
	}

	/** The activities stored for one day ("yyyy-MM-dd"), in the order they were added. */
	public ArrayList<CalendarAppoint> queryByDate(String date) {
		ArrayList<CalendarAppoint> list = new ArrayList<CalendarAppoint>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TB_NAME, null, CalendarAppoint.DATETIME + " LIKE ?",
				new String[] { date + " %" }, null, null, CalendarAppoint.ID);
		while (cursor.moveToNext()) {
			CalendarAppoint appoint = new CalendarAppoint();
			appoint.id = cursor.getString(cursor.getColumnIndex(CalendarAppoint.ID));
			appoint.dateTime = cursor.getString(cursor.getColumnIndex(CalendarAppoint.DATETIME));
			appoint.actAddr = cursor.getString(cursor.getColumnIndex(CalendarAppoint.ACTADDR));
			appoint.actName = cursor.getString(cursor.getColumnIndex(CalendarAppoint.ACTNAME));
			appoint.message = cursor.getString(cursor.getColumnIndex(CalendarAppoint.MESSAGE));
			appoint.remind = cursor.getString(cursor.getColumnIndex(CalendarAppoint.REMIND));
			appoint.repeat = cursor.getString(cursor.getColumnIndex(CalendarAppoint.REPEAT));
			list.add(appoint);
		}
		cursor.close();
		db.close();
		return list;
	}

	public void delete(String id) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TB_NAME, CalendarAppoint.ID + " = ?", new String[] { id });
		db.close();
	}
	
	// create database
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes this a no-op when the table is already there. Column names must stay
		// in step with the constants in CalendarAppoint.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + CalendarPlusDBHelper.TB_NAME 
				+ "("
				+ "_id integer primary key autoincrement,"
				+ "datetime smalldatetime,"
				+ "month int,"
				+ "year int,"
				+ "actaddr varchar,"
				+ "actname varchar,"
				+ "message varchar,"
				+ "remind varchar,"
                + "repeat varchar" + ")");
		Log.e("Database", "onCreate");
	}

	// upgrade database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every version bump drops the table, so all stored rows are lost. onCreate then rebuilds
		// it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
		onCreate(db);
		Log.e("Database", "onUpgrade");
	}
	
	/**
	 * update the database table column, change the column name (SQL). SQLite renames a column
	 * but cannot change its type, so typeColumn is not applied.
	 * @param db
	 * @param oldColumn    old column name
	 * @param newColumn    new column name
	 * @param typeColumn   new column type
	 */
	public void updateColumn(SQLiteDatabase db, String oldColumn, String newColumn, String typeColumn) {
		try {
			// Any SQL error is caught and only printed. Callers get no signal whether the column
			// changed.
			String update = "ALTER TABLE " + TB_NAME + " RENAME COLUMN "
					+ oldColumn + " TO " + newColumn;
			db.execSQL(update);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
