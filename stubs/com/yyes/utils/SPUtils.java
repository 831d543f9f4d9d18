// Stand-in for the publisher's SDK (com.yyes) SPUtils: the privacy-agreement flag in SharedPreferences.
package com.yyes.utils;

import android.content.Context;

public class SPUtils {
    private static final String NAME = "yyes", XIEYI = "xieyi";

    public static boolean getXieyi(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(XIEYI, false);
    }

    public static void saveXieyi(Context context, boolean agreed) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(XIEYI, agreed).apply();
    }
}
