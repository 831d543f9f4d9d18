// Stand-in for GDT's (Tencent ads) SDK start-up: logs what it is given.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        Log.i("GDT", "initWithoutStart " + appId);
    }

    public static void start(OnStartListener listener) {
        Log.i("GDT", "start");
    }
}
