// Stand-in for the publisher's SDK (com.yyes) Pangle ads: holds the ad ids; showing an ad is logged, none is made up.
package com.yyes.csj;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class YYUtils {
    public static String APPID, SplashPosID, PicID, BannerPosID2, InterteristalPosID2, PicXiaohuaID, PicOrWorldID;

    public static void showBanner2(Activity context, ViewGroup viewGroup) {
        Log.i("csj.YYUtils", "showBanner2 " + BannerPosID2);
    }

    public static void showPicXiaoHua(Activity context, ViewGroup viewGroup) {
        Log.i("csj.YYUtils", "showPicXiaoHua " + PicXiaohuaID);
    }
}
