// Stand-in for Google Analytics' Tracker: keeps the values it is given and logs each hit with them.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> mValues = new HashMap<>();

    private void set(String key, Object value) {
        mValues.put(key, String.valueOf(value));
    }

    /**
     * Only stores the flag in this stub, unlike Google Analytics, which installs a handler that
     * reports uncaught exceptions.
     */
    public void enableExceptionReporting(boolean enable) {
        set("exceptionReporting", enable);
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        set("advertisingIdCollection", enable);
    }

    public void enableAutoActivityTracking(boolean enable) {
        set("autoActivityTracking", enable);
    }

    public void setClientId(String clientId) {
        set("clientId", clientId);
    }

    public void setSessionTimeout(long seconds) {
        set("sessionTimeout", seconds);
    }

    public void setAppVersion(String version) {
        set("appVersion", version);
    }

    public void setAppName(String name) {
        set("appName", name);
    }

    public void setScreenName(String name) {
        set("screenName", name);
    }

    public void setLanguage(String language) {
        set("language", language);
    }

    public void setLocation(String location) {
        set("location", location);
    }

    public void setScreenResolution(int width, int height) {
        set("screenResolution", width + "x" + height);
    }

    public void setViewportSize(String size) {
        set("viewportSize", size);
    }

    /**
     * Only logs the stored values merged with the hit, where hit keys win, unlike Google
     * Analytics, which dispatches the hit.
     */
    public void send(Map<String, String> hit) {
        Map<String, String> theHit = new HashMap<>(mValues);
        theHit.putAll(hit);
        Log.i(GoogleAnalytics.TAG, "hit " + theHit);
    }
}
