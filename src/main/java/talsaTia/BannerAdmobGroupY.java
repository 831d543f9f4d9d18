/*
 * Keeps one banner slot per id and shows at most one of them, namely the first slot whose load
 * state is LOADED when the group is made visible. The constructor builds every slot hidden, and
 * only then starts loading each one. fIsLoaded and fIsWaited tell the caller whether any slot is
 * ready or still pending. fSetVisible picks the slot to show and hides the rest.
 */
package talsaTia;

import android.app.Activity;

public class BannerAdmobGroupY {

    private boolean mIsVisible;
    /**
     * Acts as an index that matches no slot while there are fewer than 100 ids, so passing it to
     * fSetVisibleNum hides them all.
     */
    private final int NUM_INVISIBLE = 100;
    private int mNumOfCurrAdView = NUM_INVISIBLE;
    private BannerAdmobY[] mAdViews;
    private BannerManager mBannerManager;

    public BannerAdmobGroupY(BannerManager bannerManager, Activity activity, int align, String[] id) {
        mBannerManager = bannerManager;
        mAdViews = new BannerAdmobY[id.length];
        for (int i = 0; i < id.length; i++) mAdViews[i] = fInitAdView(activity, i, id[i], align);
        for (int i = 0; i < id.length; i++) mAdViews[i].fLoadAd();
    }

    private int fGetCountLoadedAds() {
        int countLoadedAds = 0;
        for (int i = 0; i < mAdViews.length; i++)
            if (mAdViews[i].fGetLoadState() == BannerAdmobY.BannerAdmobLoadState.LOADED)
                countLoadedAds++;
        return countLoadedAds;
    }

    /**
     * Returns the index of the first LOADED slot, or NUM_INVISIBLE when none is loaded; for
     * example, states [WAIT, LOADED, LOADED] give 1.
     */
    private int fGetNumLoadedAd() {
        for (int i = 0; i < mAdViews.length; i++)
            if (mAdViews[i].fGetLoadState() == BannerAdmobY.BannerAdmobLoadState.LOADED)
                return i;
        return NUM_INVISIBLE;
    }

    private BannerAdmobY fInitAdView(Activity activity, int i, String id, int align) {
        BannerAdmobY adView = new BannerAdmobY(activity, id, align);
        adView.fSetVisible(false);
        return adView;
    }

    private void fSetVisibleNum(int numOfNeedAdView) {
        // Only the slot whose index equals the argument is shown, so at most one slot is visible
        // at a time.
        for (int i = 0; i < mAdViews.length; i++) mAdViews[i].fSetVisible(i == numOfNeedAdView);
        mNumOfCurrAdView = numOfNeedAdView;
    }

    public boolean fIsLoaded() {
        for (int i = 0; i < mAdViews.length; i++)
            if (mAdViews[i].fGetLoadState() == BannerAdmobY.BannerAdmobLoadState.LOADED)
                return true;
        return false;
    }

    public boolean fIsWaited() {
        for (int i = 0; i < mAdViews.length; i++)
            if (mAdViews[i].fGetLoadState() == BannerAdmobY.BannerAdmobLoadState.WAIT)
                return true;
        return false;
    }

    public void fSetVisible(boolean visible) {
        mIsVisible = visible;
        fSetVisibleNum((mIsVisible) ? fGetNumLoadedAd() : NUM_INVISIBLE);
    }
}
