/*
 * Keeps a process-wide list of live activities so a caller can close every screen except the index
 * page. BaseActivity and BaseIndexActivity add themselves in onCreate and remove themselves in
 * onDestroy.
 */
package com.zalroren.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.zalroren.shoppingguide.ui.activity.IndexActivity;
import com.zalroren.shoppingguide.util.log.StatLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity堆栈
 */
public class ActivityStack {

    public static List<Activity> activities = new ArrayList<Activity>(); //记录堆栈中的Activity

    /**
     * 关闭除IndexActivity以外的所有Activity
     */
    public static void finishAllExceptIndex() {
        for (Activity ac : activities) {
            // Activities already finishing are skipped; an IndexActivity is logged but left open,
            // and every other activity gets finish().
            if (!ac.isFinishing()) {
                StatLogger.debug("FI_AC", ac + "");
                if (!(ac instanceof IndexActivity)) {
                    ac.finish();
                }
            }
        }
    }

    public static void add(Activity activity) {
        activities.add(activity);
        StatLogger.debug("ADD_AC", activity + "");
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
        StatLogger.debug("RE_AC", activity + "");
    }
}
