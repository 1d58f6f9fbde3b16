// Stand-in for xUtils 2.x, not the library: DbUtils, the members the app calls.
// It opens the app's SQLite database and keeps the two settings the app makes; nothing else is called.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbUtils {

	private final SQLiteDatabase database;
	private boolean debug;
	private boolean allowTransaction;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static DbUtils create(Context context, String dbName) {
		return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}
}
