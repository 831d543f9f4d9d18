// Stand-in for the publisher's SDK (com.yyes) GDT ads: holds the ad ids; showing an ad is logged, none is made up.
package com.yyes.gdt;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

public class YYUtils {
    public static String APPID, SplashPosID, PicID, BannerPosID2, InterteristalPosID2, RewardVideo;

    public static void showBanner2(Activity context, ViewGroup viewGroup) {
        Log.i("gdt.YYUtils", "showBanner2 " + BannerPosID2);
    }

    public static void showNativeExpressAd(Activity context, ViewGroup viewGroup) {
        Log.i("gdt.YYUtils", "showNativeExpressAd " + PicID);
    }

    public static UnifiedInterstitialAD showInerstitial2(Activity context, UnifiedInterstitialADListener listener, Object option) {
        Log.i("gdt.YYUtils", "showInerstitial2 " + InterteristalPosID2 + " " + option);
        return new UnifiedInterstitialAD(context, InterteristalPosID2, listener);
    }
}
