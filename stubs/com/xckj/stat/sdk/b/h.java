// Stand-in for the page-statistics SDK's short entry points (not the SDK itself): an activity's
// page start and end, and events, go to StatAgent's log.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

import com.xckj.stat.sdk.api.StatAgent;

public class h {

    public static void a(String page) {
        StatAgent.onPageStart(page);
    }

    public static void c() {
        StatAgent.onPageEnd();
    }

    public static void a(Context context, String event, String label) {
        Log.i(StatAgent.TAG, "event: " + event + " " + label);
    }
}
