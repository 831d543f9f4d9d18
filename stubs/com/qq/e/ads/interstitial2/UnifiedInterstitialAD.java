// Stand-in for GDT's (Tencent ads) interstitial ad: loading and showing are logged; no ad is made up.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.util.Log;

public class UnifiedInterstitialAD {
    private final String mPosId;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mPosId = posId;
    }

    public void loadAD() {
        Log.i("GDT", "interstitial loadAD " + mPosId);
    }

    public void show() {
        Log.i("GDT", "interstitial show " + mPosId);
    }
}
