package com.brasanex.paintingwangwang;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: the day count SevenUtils.isBaiduAdShow keeps, and the unlock ("suo")
 * flags of the menu's lazer and firework buttons, which nothing sets yet.
 */
public class SPUtils {
    private static SharedPreferences fGetPrefs(Context context) {
        return context.getSharedPreferences("paintingwangwang", Context.MODE_PRIVATE);
    }

    public static String getHuaweiTime(Context context) {
        return fGetPrefs(context).getString("huawei_time", null);
    }

    public static void setHuaweiTime(Context context, String time) {
        fGetPrefs(context).edit().putString("huawei_time", time).apply();
    }

    public static int getHuaweiNum(Context context) {
        return fGetPrefs(context).getInt("huawei_num", 0);
    }

    public static void setHuaweiNum(Context context, int num) {
        fGetPrefs(context).edit().putInt("huawei_num", num).apply();
    }

    public static boolean getSuoOpen(Context context) {
        return fGetPrefs(context).getBoolean("suo_open", false);
    }

    public static boolean getSuoOpen2(Context context) {
        return fGetPrefs(context).getBoolean("suo_open2", false);
    }
}
