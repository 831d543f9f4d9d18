/*
 * Wires up the ad managers for one activity. The constructor fills DataY, builds an interstitial
 * manager and a bottom-aligned banner manager from reversed id lists, and starts loading through
 * LoadManager. The public methods forward hide, show and finish calls to the managers and keep a
 * synchronized pause flag. Both managers receive this instance.
 */
package com.elvaro.plugin;

import android.app.Activity;

import loader.LoadManager;
import rennoTec.InterManager;
import talsaTia.BannerManager;

public class YovoSDK 
{
	
	/********************************????private????********************************/

    private final InterManager mInterManager;
    private final BannerManager mBannerManager;
	
    private boolean mIsOnPause;

    /********************************????contructor????********************************/

	public YovoSDK(Activity aActivity, String[] aInterIds, int aInterMaxOffs, String[] aBannerIds, int aBannerMaxOffs) {

		// This runs first so the display and banner fields in DataY are set before any manager is
		// created.
		DataY.fInit(aActivity);

		// Inter
		aInterIds = fReverseArray(aInterIds);
		mInterManager = new InterManager(this, aActivity, aInterIds, aInterMaxOffs);

		// Banner
		mBannerManager = new BannerManager(this, aActivity, fReverseArray(aBannerIds), DataY.BANNER_ALIGN_BOTTOM);
		LoadManager.fLoad(aActivity, mBannerManager);
    }


	/********************************????public????********************************/

	// sync
	synchronized public void fOnPause(boolean aIsOnPause) {

		mIsOnPause = aIsOnPause;
	}

	// sync

	synchronized public boolean fIsOnPause() {

		return mIsOnPause;
	}

	// inter
	public void fAdsInterHide(boolean aHidden) {

		mInterManager.fHide(aHidden);
	}

	// banner
	public void fAdsBannerHide(boolean aHidden) {

		mBannerManager.fHide(aHidden);
	}

	// inter
	public void fShowInter() {

		mInterManager.fShowInter();
	}

	// banner
	public int fGetBannerHeight() {

		return DataY.BANNER_HEIGHT_PX;
	}

	public void fFinish() {

		// The banner manager is finished before the interstitial manager is destroyed.
		mBannerManager.fFinish();
		mInterManager.fDestroy();
	}

	/********************************????private????********************************/

	private String[] fReverseArray(String[] aOriginalArray) {

		// For example, {"a","b","c"} becomes {"c","b","a"} and an empty array gives an empty
		// array. A null array throws NullPointerException when its length is read.
		String[] ReversedArray = new String[aOriginalArray.length];

		for (int Index = 0; Index < aOriginalArray.length; ++Index) {

			ReversedArray[aOriginalArray.length - 1 - Index] = aOriginalArray[Index];
		}

		return ReversedArray;
	}

}
