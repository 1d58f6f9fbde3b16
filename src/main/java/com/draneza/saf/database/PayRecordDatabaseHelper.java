/*
 * Opens the SQLite database mlife at version 1 and creates its payrecord table, which stores login
 * user, city, agent, account and service id per row under an autoincrement _id.
 */
package com.draneza.saf.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PayRecordDatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "mlife"; // 数据库名
	public static final String TABLE_NAME = "payrecord"; 
	private static final int DB_VERSION = 1; // 数据库版本
	/**
	 * If not exists lets this statement run again, as onUpgrade does, without touching an existing
	 * table or its rows.
	 */
	private static final String CREATE_TABLE_SQL = "CREATE TABLE if not exists "
			+ TABLE_NAME
			+ " ( _id Integer primary key autoincrement, "
			+ "recordLoginUser varchar(100), "
			+ "     \t\t recordCity varchar(100), "
			+ "     \t\t recordAgent varchar(100), "
			+ "          recordAccount varchar(100), "
			+ "     \t\t recordServiceId varchar(20));\t\t    ";

	public PayRecordDatabaseHelper(Context context) {
		this(context, DB_NAME, null, DB_VERSION);
	}

	public PayRecordDatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("创建数据库");
		db.execSQL(CREATE_TABLE_SQL);
	}

	/**
	 * On a version change, existing tables and columns stay as they are; only a missing table is
	 * created.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 表不存在时重新创建
		onCreate(db);
	}
}
