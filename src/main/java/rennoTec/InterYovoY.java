/*
 * Serves as the base activity for the inter ads drawn by InterYovoPortraitY and
 * InterYovoLandScapeY. It goes full screen without a title bar, logs a show event on create, and
 * logs a click event when the store page is opened. Its helpers turn fractions of the display into
 * pixels. On destroy it uses up one of the ad's remaining showings and, once none remain, clears
 * the ad and starts loading the next one.
 */
package rennoTec;

import analytics.StatisticsY;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.elvaro.plugin.DataY;
import com.elvaro.plugin.DataY.AdsType;

import loader.AdsLoader;
import loader.LoadManager;

import sharedata.ShareDataY;

public class InterYovoY extends Activity
{
	public InterYovoY(){
	}
		
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
    	// Window features must be requested before content is set, and subclasses set their
    	// content after super.onCreate.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        super.onCreate( savedInstanceState );        
        fShowEvent();
    }
    
    protected int fGetPositionX(float percentage){
    	// Truncates toward zero, e.g. 0.03 of 1280 gives 38.
    	return (int) (DataY.DISPLAY_WIDTH*percentage);
    }
    protected int fGetPositionY(float percentage){
    	return (int) (DataY.DISPLAY_HEIGHT*percentage);
    }
    
    @Override
    protected void onDestroy() {        
    	super.onDestroy();
    	AdsLoader adsLoader = ShareDataY.fGetAdsLoader(AdsType.INTER);
		// A count of 1 drops to 0, so the inter data is cleared and a fresh load begins; higher
		// counts let the same ad show again.
		adsLoader.fSetTimesForShowing(adsLoader.fGetTimesForShowing()- 1); // minus display time
		if(adsLoader.fGetTimesForShowing()<=0){
			ShareDataY.fClearData(AdsType.INTER); // clear data
			LoadManager.fStartAdsLoading(AdsType.INTER);
		}
    	
    }
    protected void fClickEvent(){
    	fEvent(StatisticsY.EVENT_CLICK);
    }
    protected void fLoadPlayMarket() {
		fClickEvent();
		String packageName = ShareDataY.fGetAdsLoader(AdsType.INTER).fGetPackageName();
		try {
			// Tries the market scheme first; if starting it throws, e.g. when no store app handles
			// it, it opens the web URL instead.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (Exception e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
    }
    protected void fShowEvent(){
    	fEvent(StatisticsY.EVENT_SHOW);
	}
    private void fEvent(String event){
    	AdsLoader adsLoader = ShareDataY.fGetAdsLoader(AdsType.INTER);
    	// Tags the event as VIP or ordinary and sends the game id as text.
    	StatisticsY.fEvent(event, adsLoader.fIsVIP() ? StatisticsY.ADTYPE_VIP : StatisticsY.ADTYPE_YOVO, String.valueOf(adsLoader.fGetGameId()));
    }

}
