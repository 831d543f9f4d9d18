package loader;

import android.app.Activity;

import com.elvaro.plugin.DataY;

import org.json.JSONObject;

import sharedata.ShareDataY;

import talsaTia.BannerManager;

public class LoadManager {

    /**
     * The thread is a daemon, so it never keeps the process alive. Banner VIP ads are handled
     * before bannerManager.fLoad, and interstitial ones after it.
     */
    public static void fLoad(Activity activity, final BannerManager bannerManager) {
        Thread td = new Thread(new Runnable() {
            public void run() {
                fLoadAdvertisingId(activity);

                JSONObject jObj = fSignUpAndGetVipJSON(activity, 3, 200);

                fLoadVIPAds(jObj, DataY.AdsType.BANNER);
                bannerManager.fLoad();
                fLoadVIPAds(jObj, DataY.AdsType.INTER);
            }
        });

        td.setDaemon(true);
        td.start();
    }

    /**
     * Retries every 2 s with no limit until one ad loads fully. Only a fully loaded AdsLoader is
     * ever handed to ShareDataY.
     */
    public static void fStartAdsLoading(DataY.AdsType adsType) {
        Thread td = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    AdsLoader adsLoader = new AdsLoader(adsType, 1, false);
                    // Passing null makes AdsLoader fetch the ad JSON itself.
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
    }

    private static void fLoadVIPAds(JSONObject jObj, DataY.AdsType adsType) {
    }

    private static JSONObject fSignUpAndGetVipJSON(Activity activity, int times, long timeout) {
        return null;
    }
}
