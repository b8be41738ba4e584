package com.tordavia.app.yingyong.qicheapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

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
	 * update the database table column, change the column name and type (SQL)
	 * @param db
	 * @param oldColumn    old column name
	 * @param newColumn    new column name
	 * @param typeColumn   new column type
	 */
	public void updateColumn(SQLiteDatabase db, String oldColumn, String newColumn, String typeColumn) {
		try {
			// Any SQL error is caught and only printed. Callers get no signal whether the column
			// changed.
			String update = "ALTER TABLE " + TB_NAME + " CHANGE "
					+ oldColumn + " " + newColumn + " " + typeColumn;
			db.execSQL(update);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
