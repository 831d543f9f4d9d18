/*
 * Exposes static entry points for Unity. fInit creates one stored instance holding a YovoSDK, and
 * each static method forwards to it under the class lock. fInit must be called before any other
 * static method, because they dereference YOVO_SDK_UNITY directly and would throw
 * NullPointerException while it is unset.
 */
package com.elvaro.plugin;

import android.app.Activity;

public class YovoSDKUnity
{
    public YovoSDK mYovoSdk;

	/**************************************públicas**************************************/

	// banner
	synchronized public static void fAdsBannerHide(boolean aHidden){

		// All static synchronized methods share the class lock, so forwarded calls never overlap
		// one another or fInit.
		YOVO_SDK_UNITY.mYovoSdk.fAdsBannerHide(aHidden);
	}

	// inter
	synchronized public static void fAdsInterHide(boolean aHidden){

		YOVO_SDK_UNITY.mYovoSdk.fAdsInterHide(aHidden);
	}

	// inter
	synchronized public static void fShowInter(){

		YOVO_SDK_UNITY.mYovoSdk.fShowInter();
	}


	// banner
	synchronized public static int fGetBannerHeight(){

		return YOVO_SDK_UNITY.mYovoSdk.fGetBannerHeight();
	}



	synchronized public static void fFinish() {

		YOVO_SDK_UNITY.mYovoSdk.fFinish();
	}

	synchronized public static void fOnPause(boolean aIsOnPause){

		YOVO_SDK_UNITY.mYovoSdk.fOnPause(aIsOnPause);
	}

	synchronized public static boolean fIsOnPause(){

		return YOVO_SDK_UNITY.mYovoSdk.fIsOnPause();
	}

	/********************************????contructor????********************************/

	private static YovoSDKUnity YOVO_SDK_UNITY;

	/**
	 * Calling this again replaces the stored instance with a new YovoSDK, and nothing here
	 * finishes the previous one.
	 */
	synchronized public static YovoSDKUnity fInit(Activity aActivity, String[] aInterIds, int aInterBehaviorMaxOff, String[] aBannerIds, int aBannerBehaviorMaxOff) {

		YOVO_SDK_UNITY = new YovoSDKUnity(aActivity, aInterIds,  aInterBehaviorMaxOff, aBannerIds, aBannerBehaviorMaxOff);
		return YOVO_SDK_UNITY;
	}

	public YovoSDKUnity(Activity aActivity, String[] aInterIds, int aInterMaxOffs, String[] aBannerIds, int aBannerMaxOffs) {

		// Building YovoSDK also initializes DataY and creates the ad managers for this activity.
		mYovoSdk = new YovoSDK(aActivity, aInterIds,  aInterMaxOffs, aBannerIds, aBannerMaxOffs);
	}
}
