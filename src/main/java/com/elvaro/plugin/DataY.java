/*
 * Holds process-wide static settings for the ad code: display size and orientation, package and
 * version details, banner pixel size, and a synchronized request-tail string. fInit fills them
 * from an activity and must run before they are read. Inside it, DISPLAY_HEIGHT_DP has to be set
 * before fGetBannerDp is called, because the banner height depends on it.
 */
package com.elvaro.plugin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

public class DataY {	

	// Para pruebas
	public static final String TEST_BANNER_ID = "YOUR_TEST_BANNER_AD_UNIT_ID";
    public static final String TEST_INTER_ID = "YOUR_TEST_INTER_AD_UNIT_ID";


    /********************************????DOMAIN????********************************/

	public static final String DOMAIN = "http://v2.adserver.example/";


    /********************************????ENUM????********************************/

    public enum AdsNetworks {

    	NO_NETWORK,
    	VIP,
    	YOVO,
    	ADMOB,
    	FACEBOOK
    }

    public enum AdsType {

    	BANNER("banner"),
    	INTER("inter");

        /**
         * This is the lowercase label given to each ad type's constructor.
         */
        public String NAME;

        private AdsType(String name) {

            NAME = name;
        }
    }


    /********************************????public????********************************/

	public static String PACKAGE_NAME;
    public static String VERSION_NAME;
	public static String VERSION_CODE;

    public static final int BANNER_ALIGN_TOP = 0;
    public static final int BANNER_ALIGN_BOTTOM = 1;

    public static int SCREEN_ORIENTATION;
    public static int DISPLAY_WIDTH;
    public static int DISPLAY_HEIGHT;
    public static int DISPLAY_HEIGHT_DP;

    public static int BANNER_WIDTH_PX;
    public static int BANNER_HEIGHT_PX;


    /********************************????private????********************************/
    
    private static String REQUEST_TAIL;


    /********************************????public????********************************/

	synchronized public static String fGetRequestTail() {

		// The getter and setter are synchronized on the DataY class, so a value written on one
		// thread is seen by readers on another.
		return REQUEST_TAIL;
	}

	synchronized public static void fSetRequestTail(String aRequest) {

		REQUEST_TAIL = aRequest;
	}

	public static void fInit(Activity aActivity) {

		// DISPLAY
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// These are pixel sizes, taken in whatever orientation is current when fInit runs.
		aActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		DISPLAY_WIDTH = displaymetrics.widthPixels;
		DISPLAY_HEIGHT = displaymetrics.heightPixels;

		SCREEN_ORIENTATION = aActivity.getResources().getConfiguration().orientation;


		// PACKAGE_NAME
		PackageInfo packageInfo = fGetPackageInfo(aActivity);

		// Each field falls back to its own fixed string when fGetPackageInfo returned null.
		PACKAGE_NAME = packageInfo != null ? packageInfo.packageName : "com.YovoGames.carwash";
		VERSION_NAME = packageInfo != null ? packageInfo.versionName : "1.0.1";
		VERSION_CODE = packageInfo != null ? String.valueOf(packageInfo.versionCode) : "1";

		float density = aActivity.getResources().getDisplayMetrics().density;

		// BANNER_HEIGHT
		DISPLAY_HEIGHT_DP = (int)(DISPLAY_HEIGHT / density);
		BANNER_HEIGHT_PX = (int)(fGetBannerDp() * density);
		BANNER_WIDTH_PX = DISPLAY_WIDTH;
	}
	

	/********************************????private????********************************/

	private static PackageInfo fGetPackageInfo(Activity aActivity) {

		PackageManager packageManager = aActivity.getPackageManager();
		PackageInfo packageInfo = null;

		if (packageManager != null) {

			try {
				// Flag 0 asks for basic info only. NameNotFoundException is swallowed, so the
				// method returns null and fInit uses its fallbacks.
				packageInfo = packageManager.getPackageInfo(aActivity.getPackageName(), 0);

			} catch (PackageManager.NameNotFoundException e) {
	        }
		}

		return packageInfo;
	}

	private static int fGetBannerDp() {

		// Heights up to and including 720 dp get a 50 dp banner, and taller screens get 90 dp.
		return DISPLAY_HEIGHT_DP <= 720 ? 50 : 90;
	}

}
