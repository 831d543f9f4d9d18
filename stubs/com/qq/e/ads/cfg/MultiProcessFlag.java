// Stand-in for GDT's (Tencent ads) MultiProcessFlag: logs the setting.
package com.qq.e.ads.cfg;

import android.util.Log;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean multiProcess) {
        Log.i("GDT", "setMultiProcess " + multiProcess);
    }
}
