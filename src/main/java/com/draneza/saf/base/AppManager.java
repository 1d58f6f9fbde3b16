/*
 * Keeps a static registry of live activities keyed by simple class name and provides app-wide exit
 * flows that work over it. BaseActivity registers each instance on creation and drops it on
 * destruction. One exit path is a confirmation dialog whose confirm button calls logoutAll. The
 * other is a two-press back gesture whose pending flag a timer clears.
 */
package com.draneza.saf.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.saf.utils.DialogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

/**
 * Activity 管理器
 * 
 */
public class AppManager {

    private static Map<String, BaseActivity> activities = new HashMap<String, BaseActivity>();
    /**
     * 再按一次退出的等待标志
     */
    public static Boolean exitPending = false;
    
    public static int activityCount() {
        return activities.size();
    }
    
    public static void confirmExit(Context context) {
    	DialogUtils.showCustomDialog(context, "退出应用程序？", "确定", "取消", new ExitConfirmListener(), new CancelClickListener());
    }

    /**
     * Finishes and drops the entry keyed by clz's simple name, skipping one already finishing. The
     * iterator's remove keeps the loop valid while deleting.
     */
    public static void finishActivities(Class<? extends BaseActivity> clz) {
        Iterator<Map.Entry<String, BaseActivity>> iterator = activities.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BaseActivity> entry = iterator.next();
            if (clz.getSimpleName().equals(entry.getKey())
                    && !entry.getValue().isFinishing()) {
                entry.getValue().finish();
                iterator.remove();
            }
        }
    }

    public static void register(String name, BaseActivity activity) {
        // Runs before put, so an older live instance of the same class is finished first and the
        // new one takes its key.
        finishActivities(activity.getClass());
        activities.put(name, activity);
    }

    public static void finishAllButMain() {
        Iterator<Map.Entry<String, BaseActivity>> iterator = activities.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BaseActivity> entry = iterator.next();
            if (!entry.getKey().equals(MainActivity.class.getSimpleName())
                    && !entry.getValue().isFinishing()) {
                entry.getValue().finish();
                iterator.remove();
            }
        }
    }

    public static void exitOnDoubleBack(Context context) {
        // The first press arms the flag and a 2000 ms timer. A second press inside that window
        // finishes the activity and ends the process. context must be an Activity for the cast
        // below.
        if (!exitPending) {
        	exitPending = true;
        	Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            new Timer().schedule(new ExitResetTask(), 2000L);
        } else {
        	((Activity) context).finish();
            System.exit(0);
        }
    }

    public static void logoutAll() {
        AppBean app = null;
        for (Iterator<Map.Entry<String, BaseActivity>> it = activities.entrySet().iterator(); 
        		it.hasNext();) {
        	Map.Entry<String, BaseActivity> entry = it.next();
        	BaseActivity activity = entry.getValue();
        	
            // The AppBean comes from the first entry. With no registered activities it stays null
            // and the request cache is left as it is.
            if (app == null) {
                app = (AppBean) activity.getApplicationContext();
            }
            activity.finish();
            it.remove();
        }
        
        Session sessionManager = Session.getInstance();
        if (sessionManager != null) {
            sessionManager.reset();
        }
        if (app != null) {
            app.clearCachedRequests();
        }
    }
}
