package com.elvaro.plugin;

import android.app.Activity;

import rennoTec.InterManager;

public class YovoSDK 
{
	
	/********************************????private????********************************/

    private final InterManager mInterManager;
	
    private boolean mIsOnPause;

    /********************************????contructor????********************************/

	public YovoSDK(Activity aActivity, String[] aInterIds, int aInterMaxOffs, String[] aBannerIds, int aBannerMaxOffs) {

		// Must run first, so that display and banner sizes are set before InterManager is built.
		DataY.fInit(aActivity);

		// Inter
		aInterIds = fReverseArray(aInterIds);
		mInterManager = new InterManager(this, aActivity, aInterIds, aInterMaxOffs);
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
	public void fAdsInterHide(boolean aVisible) {

		mInterManager.fHide(aVisible);
	}

	// banner
	public void fAdsBannerHide(boolean aVisible) {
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
	}

	/********************************????private????********************************/

	private String[] fReverseArray(String[] aOriginalArray) {

		String[] ReversedArray = new String[aOriginalArray.length];

		for (int Index = 0; Index < aOriginalArray.length; ++Index) {

			ReversedArray[aOriginalArray.length - 1 - Index] = aOriginalArray[Index];
		}

		return ReversedArray;
	}

}
