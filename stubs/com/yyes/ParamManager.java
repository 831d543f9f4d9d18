// Stand-in for the publisher's SDK (com.yyes) ParamManager, the ad settings from its server: there is none, so getters give null.
package com.yyes;

import android.content.Context;
import android.util.Log;

public class ParamManager {
    private static ParamManager sInstance;

    public static synchronized ParamManager getInstance() {
        if (sInstance == null) {
            sInstance = new ParamManager();
        }
        return sInstance;
    }

    public void init(Context context, String type, String appName, int typeId) {
        Log.i("ParamManager", "init " + type + " " + appName + " " + typeId);
    }

    public void getSetAd(Context context, int typeId) {
        Log.i("ParamManager", "getSetAd " + typeId);
    }

    public String getChannelIsOpen() {
        return null;
    }

    public String getAdType(String name) {
        return null;
    }
}
