// Stand-in for Google Analytics (Play Services): makes trackers; no hit leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics sInstance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        Log.i(TAG, "setLocalDispatchPeriod " + seconds);
    }

    public void setDryRun(boolean dryRun) {
        Log.i(TAG, "setDryRun " + dryRun);
    }

    /**
     * Unlike Google Analytics, the Tracker gets no tracking id here; the id is only logged.
     */
    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "newTracker " + trackingId);
        return new Tracker();
    }
}
