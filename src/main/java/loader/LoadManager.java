/*
 * Starts ad loading on background daemon threads. fLoad first builds the shared request tail from
 * the device id and app data, then signs up to get JSON that may describe VIP ads. It then loads
 * the banner ad, asks the banner manager to load, and loads the interstitial ad. Any ad type
 * without a usable VIP ad falls back to fStartAdsLoading, which keeps retrying ordinary ads every
 * 2 seconds until one loads and is stored in ShareDataY. fLoadAdvertisingId must run first,
 * because both the signup URL and AdsLoader's request append the tail it sets.
 */
package loader;

import additional.UrlLoaderY;

import android.app.Activity;
import android.provider.Settings;

import com.elvaro.plugin.DataY;

import org.json.JSONObject;

import sharedata.ShareDataY;

import talsaTia.BannerManager;

public class LoadManager {

    public static void fLoad(Activity activity, final BannerManager bannerManager) {
        Thread td = new Thread(new Runnable() {
            public void run() {
                fLoadAdvertisingId(activity);

                // jObj is null when all three signup tries fail, and fLoadVIPAds then falls back
                // to ordinary loading for each type.
                JSONObject jObj = fSignUpAndGetVipJSON(activity, 3, 200);

                fLoadVIPAds(jObj, DataY.AdsType.BANNER);
                // Called on this background thread after the banner ad is stored or its fallback
                // thread has been started.
                bannerManager.fLoad();
                fLoadVIPAds(jObj, DataY.AdsType.INTER);
            }
        });

        // As a daemon, the thread does not keep the process alive if it is still retrying.
        td.setDaemon(true);
        td.start();
    }

    public static void fStartAdsLoading(DataY.AdsType adsType) {
        Thread td = new Thread(new Runnable() {
            public void run() {
                // There is no attempt limit. Each pass builds a fresh non-VIP loader whose own
                // steps already retry three times, and the loop ends only once an ad is stored.
                while (true) {
                    AdsLoader adsLoader = new AdsLoader(adsType, 1, false);
                    if (adsLoader.fLoad(null) == true) {
                        ShareDataY.fSetAdsLoader(adsType, adsLoader);
                        break;
                    } else {
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e) {
                        }
                    }
                }

            }
        });

        td.setDaemon(true);
        td.start();
    }

    private static void fLoadAdvertisingId(Activity activity) {
        // The ANDROID_ID value, per app and device, becomes the device parameter on every request.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        DataY.fSetRequestTail("?device=" + deviceId + "&package=" + DataY.PACKAGE_NAME + "&version=" + DataY.VERSION_NAME);
    }

    /**
     * The answer may hold a VIP ad for the type, with its "times"; without one, or when it fails to
     * load, ordinary ads are loaded instead.
     */
    private static void fLoadVIPAds(JSONObject jObj, DataY.AdsType adsType) {
        JSONObject vip = (jObj != null) ? jObj.optJSONObject(adsType.NAME) : null;
        // The show count comes from the VIP block's "times" and defaults to 1. The loader starts
        // as VIP, and fLoadKeys keeps that flag because it is given text.
        AdsLoader adsLoader = new AdsLoader(adsType, (vip != null) ? vip.optInt("times", 1) : 1, true);
        // If vip is null, fLoad is never called, and ordinary loading starts straight away.
        if (vip != null && adsLoader.fLoad(vip.toString())) {
            ShareDataY.fSetAdsLoader(adsType, adsLoader);
        } else {
            fStartAdsLoading(adsType);
        }
    }

    /**
     * Tries up to times sign-ups, sleeping timeout ms after every miss; null when none answered JSON.
     */
    private static JSONObject fSignUpAndGetVipJSON(Activity activity, int times, long timeout) {
        // Any exception from the download or the parse counts as a miss. With times 3 and timeout
        // 200, that gives at most three requests and about 600 ms of sleep before null is
        // returned.
        while (times > 0) {
            times--;
            try {
                return new JSONObject(new UrlLoaderY().fLoadJSONString(DataY.DOMAIN + "signup" + DataY.fGetRequestTail()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
            }
        }
        return null;
    }
}
