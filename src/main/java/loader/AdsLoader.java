/*
 * Gets one ad's data, either by parsing JSON text it is given or by fetching it from the ad
 * server, and then downloads the ad's icon and image bitmaps for the getters to return. fLoad runs
 * three retry loops in a fixed order. fLoadKeys fills the id and text fields, and fLoadIcon and
 * fLoadImage then fetch bitmaps from the URLs those fields hold, so the bitmap steps depend on the
 * keys being loaded first. Each loop makes up to the given number of attempts and sleeps through
 * fSleep after every miss. The chain stops at the first loop that gives up.
 */
package loader;

import additional.UrlLoaderY;

import android.graphics.Bitmap;

import com.elvaro.plugin.DataY;

import org.json.JSONObject;

public class AdsLoader {

    private int mTimesForShowing;
    private boolean mIsVIP;
    private String mDescription, mIconUrl, mImageUrl, mTitle, mPackageName;
    private Integer mGameId;
    private Bitmap mIconBitmap, mImageBitmap;
    /**
     * Its NAME is inserted into the request path when the ad is fetched from the server.
     */
    private final DataY.AdsType mAdsType;

    public AdsLoader(DataY.AdsType adsType, int times, boolean isVIP) {
        mAdsType = adsType;
        mTimesForShowing = times;
        mIsVIP = isVIP;
    }

    /**
     * With times 3 and timeout 200, up to three downloads are made, with a 200 ms sleep after each
     * miss, including the last one. A complete failure therefore costs about 600 ms plus download
     * time.
     */
    private boolean fLoadIcon(int times, long timeout) {
        while (times > 0) {
            times--;
            mIconBitmap = new UrlLoaderY().fLoadBitmap(fGetIconUrl());
            if (mIconBitmap != null) {
                return true;
            } else {
                fSleep(timeout);
            }
        }

        return false;
    }

    private boolean fLoadImage(int times, long timeout) {
        while (times > 0) {
            times--;
            mImageBitmap = new UrlLoaderY().fLoadBitmap(fGetImageUrl());
            if (mImageBitmap != null) {
                return true;
            } else {
                fSleep(timeout);
            }
        }

        return false;
    }

    /**
     * A null text means fetch from the server. A non-null text, such as a VIP block, is parsed
     * without any download.
     */
    private boolean fLoadKeys(int times, long timeout, String text) {
        while (times > 0) {
            times--;

            // Once loaded, the same text is parsed again on later attempts
            if (text == null) {
                // The ad now comes from the ordinary request rather than the caller's text, so it
                // no longer counts as VIP.
                mIsVIP = false;
                text = new UrlLoaderY().fLoadJSONString("https://v2.ads-server.example/banner/" + mAdsType.NAME + DataY.fGetRequestTail());
            }

            try {
                // Bad JSON or a missing key throws. Fields assigned before the failing key keep
                // their new values, and the rest keep what they had, which is null on the first
                // attempt.
                JSONObject jObj = new JSONObject(text);

                mGameId = jObj.getInt("id");
                mPackageName = jObj.getString("appid");
                mTitle = jObj.getString("title");
                mDescription = jObj.getString("desc");
                mIconUrl = jObj.getString("icon");
                mImageUrl = jObj.getString("image");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Success needs all six key fields set, which only happens once some attempt has
            // parsed every key.
            if (fIsKeysNoNull()) {
                return true;
            } else {
                fSleep(timeout);
            }
        }

        return false;
    }

    /**
     * A zero or negative time skips the sleep. An interruption is printed and swallowed, so the
     * caller's retry loop carries on.
     */
    private void fSleep(long time) {
        try {
            if (time > 0) {
                Thread.sleep(time);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public String fGetDescription() {
        return mDescription;
    }

    public Integer fGetGameId() {
        return mGameId;
    }

    public Bitmap fGetIconBitmap() {
        return mIconBitmap;
    }

    public String fGetIconUrl() {
        return mIconUrl;
    }

    public Bitmap fGetImageBitmap() {
        return mImageBitmap;
    }

    public String fGetImageUrl() {
        return mImageUrl;
    }

    public String fGetPackageName() {
        return mPackageName;
    }

    public int fGetTimesForShowing() {
        return mTimesForShowing;
    }

    public String fGetTitle() {
        return mTitle;
    }

    /**
     * The icon and image bitmaps are not part of this check.
     */
    public boolean fIsKeysNoNull() {
        return mGameId != null
                && mPackageName != null
                && mTitle != null
                && mDescription != null
                && mIconUrl != null
                && mImageUrl != null;
    }

    public boolean fIsVIP() {
        return mIsVIP;
    }

    /**
     * The && chain short-circuits: the icon is not fetched if the keys fail, and the image is not
     * fetched if the icon fails. True means all three steps succeeded, each allowed three tries
     * with 200 ms between them.
     */
    public boolean fLoad(String text) {
        return fLoadKeys(3, 200, text) && fLoadIcon(3, 200) && fLoadImage(3, 200);
    }

    public void fSetTimesForShowing(int times) {
        mTimesForShowing = times;
    }
}
