/*
 * Chooses and launches an interstitial on the UI thread when fShowInter is called, unless
 * fHide(true) was set or no more than SHOW_TIME milliseconds have passed since the last show. A
 * loaded VIP ad from ShareDataY goes first, then a loaded InterAdmobY, then any loaded ShareDataY
 * inter ad. The ShareDataY path starts InterYovoPortraitY or InterYovoLandScapeY according to
 * DataY.SCREEN_ORIENTATION. mInterTimeShowing is the shared timestamp that throttles every path.
 */
package rennoTec;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.elvaro.plugin.DataY;
import com.elvaro.plugin.DataY.AdsType;
import com.elvaro.plugin.YovoSDK;

import sharedata.ShareDataY;

public class InterManager {
	private final YovoSDK mYovoSDK;

	private Activity mActivity;
	private InterAdmobY mInterstitialAdmob;

	private volatile boolean mIsInterHidden;
	private volatile long mInterTimeShowing;

	private final long SHOW_TIME;

	public InterManager(YovoSDK yovoSDK,final Activity activity,final String[] arrAdUnit, int timeShow) {
		this.mYovoSDK = yovoSDK;
		this.mActivity = activity;
		// Converts seconds to milliseconds, e.g. timeShow 30 gives 30000; the long literal keeps
		// large values from overflowing int.
		SHOW_TIME = timeShow * 1000L;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Built later on the UI thread, so the field can still be null when fShowInter
				// runs, which is why that path checks for null.
				InterManager.this.mInterstitialAdmob = new InterAdmobY(activity, arrAdUnit);
			}
		});

	}
	private void fShowInterYovo(long curTime){
		synchronized (this) {
			// Only portrait and landscape start an activity; any other orientation shows nothing
			// and leaves mInterTimeShowing unchanged, so the next call may try again at once.
			switch(DataY.SCREEN_ORIENTATION){
			case Configuration.ORIENTATION_PORTRAIT:
				mInterTimeShowing = curTime;
				Intent itPortrait = new Intent( mActivity.getApplicationContext(), InterYovoPortraitY.class);
				mActivity.startActivity(itPortrait);
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				mInterTimeShowing = curTime;
				Intent itLandscape = new Intent( mActivity.getApplicationContext(), InterYovoLandScapeY.class);
				mActivity.startActivity(itLandscape);
				break;
			}
		}
	}
	public void fHide(boolean isInterHidden){
		this.mIsInterHidden = isInterHidden;
	}
	public void fShowInter(){
		{
			if(mIsInterHidden == false){
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {	
						long curTime = System.currentTimeMillis();
						// mInterTimeShowing starts at 0, so the first call passes; with SHOW_TIME
						// 30000, a call 20 s after a show is dropped and one 31 s after goes on.
						if((curTime - mInterTimeShowing)>SHOW_TIME){
							if(ShareDataY.fIsLoaded(AdsType.INTER) && ShareDataY.fGetAdsLoader(AdsType.INTER).fIsVIP()){ // is vip show yovo inter anyway
								fShowInterYovo(curTime);
							}else if(mInterstitialAdmob!=null && mInterstitialAdmob.fIsLoaded()){
								mInterTimeShowing = curTime;
								mInterstitialAdmob.fShow();
							}else{
								if(ShareDataY.fIsLoaded(AdsType.INTER)){
									fShowInterYovo(curTime);
								}
								
							}
						}		
					}
				});
				
			}
		}
	}
	public void fDestroy(){
	}
	

}
