// Stand-in for the publisher's SDK (com.yyes) CommonUtils: manifest meta-data, and the exit and agreement dialogs, shown.
package com.yyes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.yyes.MyBackDialog;
import com.yyes.MyXieyiChickDialog;

public class CommonUtils {
    public static String getMetaDataFromAppication(Context context, String name) {
        try {
            Bundle theMeta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object theValue = theMeta == null ? null : theMeta.get(name);
            return theValue == null ? null : theValue.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void initMyBackDialog(Context context, String type) {
        Log.i("CommonUtils", "initMyBackDialog " + type);
    }

    public static MyBackDialog getMyBackDialog(Activity context, String type, boolean showAd) {
        MyBackDialog theDialog = new MyBackDialog(context, "Exit the game?", "Exit", showAd);
        theDialog.show();
        return theDialog;
    }

    public static MyXieyiChickDialog getMyXieyiChickDialog(Activity context, String type, boolean showAd) {
        MyXieyiChickDialog theDialog = new MyXieyiChickDialog(context, showAd);
        theDialog.show();
        return theDialog;
    }
}
