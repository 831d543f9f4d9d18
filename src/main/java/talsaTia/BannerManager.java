/*
 * Chooses which banner source is on screen: the promo banner, the group of ad slots, or none. It
 * switches their views to match. fLoad must run first, on the UI thread. It builds the black
 * backing, the slot group and the promo banner, then starts a daemon loop. Every two seconds,
 * unless the banner is hidden or the SDK is paused, that loop posts fLoadCurrentAd to the UI
 * thread. mAdOnScene records the current choice, so the views are toggled only when the choice
 * changes.
 */
package talsaTia;

import android.app.Activity;

import com.elvaro.plugin.DataY;
import com.elvaro.plugin.YovoSDK;

import sharedata.ShareDataY;

public class BannerManager{

    /**
     * Starts at NO_NETWORK, so an early fShowBanner(NO_NETWORK) changes nothing.
     */
    private DataY.AdsNetworks mAdOnScene = DataY.AdsNetworks.NO_NETWORK;
    private BannerYovoY mBannerYovo;
    private BannerAdmobGroupY mBannerAdmobGroup;
    private final Activity mActivity;
    private final String[] mId;
    private final int mAlign;
    private boolean mIsBannerHidden;
    private BlackBackY mBlackBack;
    /**
     * Volatile because fFinish writes it while the loop thread reads it.
     */
    private volatile boolean mIsOnChecking;
    private Thread mCheckThread;
    private final YovoSDK mYovoSDK;

    public BannerManager(YovoSDK yovoSDK, Activity activity, String[] id, int align) {
        mYovoSDK = yovoSDK;
        mActivity = activity;
        mId = id;
        mAlign = align;
    }

    private void fCheckThread() {
        mIsOnChecking = true;
        mCheckThread = new Thread(new Runnable(){
            @Override
            public void run() {
                while(mIsOnChecking){
                    if(!mIsBannerHidden && !mYovoSDK.fIsOnPause()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fLoadCurrentAd();
                            }
                        });}
                    try{Thread.sleep(2000);}catch(InterruptedException e){e.printStackTrace();}
                }
            }
        });
        mCheckThread.setDaemon(true);
        mCheckThread.start();
    }

    private void fShowBanner(DataY.AdsNetworks adsNetwork) {
        // The loop calls this every two seconds, so this check skips the toggling when the choice
        // is unchanged.
        if (mAdOnScene != adsNetwork) {
            mAdOnScene = adsNetwork;
            mBannerYovo.fSetVisible(DataY.AdsNetworks.YOVO == mAdOnScene);
            mBannerAdmobGroup.fSetVisible(DataY.AdsNetworks.ADMOB == mAdOnScene);
        }
    }

    public void fFinish(){
        mIsOnChecking = false;
    }

    /**
     * Needs fLoad to have run first, because mBlackBack is created there. The flag and views are
     * updated on the UI thread, the same thread that runs fLoadCurrentAd.
     */
    public void fHide(final boolean isHidden){
        mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
                mIsBannerHidden = isHidden;
                mBlackBack.fSetVisible(!isHidden);
                if(isHidden)fShowBanner(DataY.AdsNetworks.NO_NETWORK);
                else fLoadCurrentAd();
            }
        });
    }

    public void fLoad(){
        mActivity.runOnUiThread(new Runnable() {
            @Override public void run() {
                mBlackBack = new BlackBackY(mActivity, mAlign);
                mBannerAdmobGroup = new BannerAdmobGroupY(BannerManager.this, mActivity, mAlign, mId);
                mBannerYovo = new BannerYovoY(BannerManager.this, mActivity, mAlign);
                fCheckThread();
            }
        });}

    /**
     * The checks run in priority order: hidden gives none; a promo still within its show time
     * keeps the promo; a ready VIP promo is taken next; any slot still waiting gives none; a
     * loaded slot gives the slots; any other ready promo is taken last. If no branch matches, the
     * current choice stays. For example, with every slot FAILED_TO_LOAD and a non-VIP banner
     * ready, only the final branch applies.
     */
    public void fLoadCurrentAd() {
        if (mIsBannerHidden) fShowBanner(DataY.AdsNetworks.NO_NETWORK);
        else if (mBannerYovo.fIsLoaded()) fShowBanner(DataY.AdsNetworks.YOVO);
        else if (ShareDataY.fIsLoaded(DataY.AdsType.BANNER) && ShareDataY.fGetAdsLoader(DataY.AdsType.BANNER).fIsVIP()) {
            fShowBanner(DataY.AdsNetworks.YOVO);
            // Copies the ready data into the view and marks it loaded, so later polls stop at the
            // second branch until its show time runs out.
            mBannerYovo.fLoadNextBanner();
        } else if (mBannerAdmobGroup.fIsWaited()) fShowBanner(DataY.AdsNetworks.NO_NETWORK);
        else if (mBannerAdmobGroup.fIsLoaded()) fShowBanner(DataY.AdsNetworks.ADMOB);
        else if (ShareDataY.fIsLoaded(DataY.AdsType.BANNER)) {
            fShowBanner(DataY.AdsNetworks.YOVO);
            mBannerYovo.fLoadNextBanner();
        }
    }
}
