/*
 * Sends a message either to a long Toast or to an info-level log line, depending on level. Null
 * messages and levels other than LEVEL_TOAST and LEVEL_LOG are dropped.
 */
package com.draneza.saf.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogHelper {	
	
	private static boolean enabled=true;
	public static final int LEVEL_TOAST=0;
	public static final int LEVEL_LOG=1;
	
	public static void logOrToast(Context context,int level,String logTag, String msg)
	{			
		// Output happens only while the static enabled flag is true.
		if(enabled&&msg!=null) {
			if (level==LEVEL_TOAST) {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			} 
			else if(LEVEL_LOG==level){
				Log.i(logTag, msg);
			}
		}
	}

}
