/*
 * Polls a BannerManager every two seconds from a daemon thread, posting fLoadCurrentAd to the UI
 * thread each time. fRun starts the loop. fStop clears the flag, and the thread then exits at its
 * next check of it.
 */
package talsaTia;

import android.app.Activity;

public class BannerCheckManager {

    /**
     * Volatile, so the loop thread sees the write that fStop makes from another thread.
     */
    private volatile boolean mIsOnChecking = true;
    private final BannerManager mBannerManager;
    private final Activity mActivity;
    private Thread mCheckThread;

    public BannerCheckManager(BannerManager bannerManager, Activity activity) {
        mBannerManager = bannerManager;
        mActivity = activity;
    }

    public void fRun(){
        mCheckThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while(mIsOnChecking){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBannerManager.fLoadCurrentAd();
                        }
                    });
                    try {Thread.sleep(2000);} catch (InterruptedException e) {e.printStackTrace();}
                }
            }
        });
        // A daemon thread does not keep the process alive on its own.
        mCheckThread.setDaemon(true);
        mCheckThread.start();
    }

    public void fStop(){
        mIsOnChecking = false;
    }
}
