// Stand-in for GDT's (Tencent ads) GlobalSetting: logs the privacy and user settings.
package com.qq.e.comm.managers.setting;

import android.util.Log;

import java.util.Map;

/**
 * Each setter here only logs, unlike GDT's class, which keeps the setting for its SDK.
 */
public class GlobalSetting {
    private static final String TAG = "GDT";

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        Log.i(TAG, "setAgreeReadPrivacyInfo " + info);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        Log.i(TAG, "setEnableCollectAppInstallStatus " + enable);
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        Log.i(TAG, "setConvOptimizeInfo " + info);
    }

    public static void setExtraUserData(Map<String, String> data) {
        Log.i(TAG, "setExtraUserData " + data);
    }
}
