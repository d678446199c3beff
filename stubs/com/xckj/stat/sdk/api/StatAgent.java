// Stand-in for the page-statistics SDK (not the SDK itself): records page starts and ends by
// logging them under the tag "StatAgent"; nothing is sent anywhere.
package com.xckj.stat.sdk.api;

import android.util.Log;

public class StatAgent {

    public static final String TAG = "StatAgent";

    public static void onPageStart(String page) {
        Log.i(TAG, "page start: " + page);
    }

    public static void onPageEnd() {
        Log.i(TAG, "page end");
    }
}
