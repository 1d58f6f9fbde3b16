// Stand-in for xUtils 2.x, not the library: DbUtils under the name the app's code uses (c).
// It opens the app's SQLite database and keeps the two settings the app makes; nothing else is called.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class c {

	private final SQLiteDatabase database;
	private boolean debug;
	private boolean allowTransaction;

	private c(SQLiteDatabase database) {
		this.database = database;
	}

	/** DbUtils.create(Context, String dbName) */
	public static c a(Context context, String dbName) {
		return new c(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	/** DbUtils.configDebug(boolean) */
	public c b(boolean debug) {
		this.debug = debug;
		return this;
	}

	/** DbUtils.configAllowTransaction(boolean) */
	public c a(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}
}
