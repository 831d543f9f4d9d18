// Stand-in for Pangle's (ByteDance ads) SDK start-up: logs what it is given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init " + config);
    }

    public static void start(Callback callback) {
        Log.i("TTAdSdk", "start");
    }
}
