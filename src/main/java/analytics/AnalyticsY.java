/*
 * Drives one shared Google Analytics tracker held in static fields and sends screen views, events
 * and ecommerce hits through it. fInit must run first: it creates the tracker, fills in app,
 * device and locale details and sends the first screen view. Every other send dereferences the
 * tracker, so calling one before fInit throws NullPointerException. Each public method locks on
 * the class, so hits from different threads go out one at a time.
 */
package analytics;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class AnalyticsY 
{
	private static Tracker m_tracker;
	private static GoogleAnalytics m_analytics;



	/**
	 * Reads versionName from the package manager and falls back to "1.0.1" if the package is not
	 * found; a null versionName becomes the string "null" through String.valueOf.
	 */
	private static String GetVersionName (final Activity iActivity)
	{
		String result = "1.0.1";
		synchronized (AnalyticsY.class)
		{
			try 
			{
				final PackageInfo info = iActivity.getPackageManager().getPackageInfo(iActivity.getPackageName(), 0);
				result = String.valueOf(info.versionName);
			} 
			catch (final PackageManager.NameNotFoundException e) 
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	
	
	
	private static PackageInfo fGetPackageInfo(final Activity iActivity)
	{
		PackageInfo result = null;
		final PackageManager pm = iActivity.getPackageManager();
		if (pm != null)
		{
			try 
			{
				result = pm.getPackageInfo(iActivity.getPackageName(), 0);
			}
			catch (final PackageManager.NameNotFoundException e) 
			{
			}
		}
		return result;
	}

	
	
	
	public static void fInit(final Activity iActivity, final String iMainId, final boolean iDryRun, final boolean iAdvertising, final String iDebug, final long iTime)
	{
		synchronized (AnalyticsY.class)
		{
			// GoogleAnalytics
			AnalyticsY.m_analytics = GoogleAnalytics.getInstance(iActivity);
			// Both values are in seconds: queued hits are dispatched every 3 minutes, and 30 idle
			// minutes end a session.
			AnalyticsY.m_analytics.setLocalDispatchPeriod(180);
			AnalyticsY.m_analytics.setDryRun(iDryRun);
			
			// Tracker
			AnalyticsY.m_tracker = AnalyticsY.m_analytics.newTracker(iMainId);
			AnalyticsY.m_tracker.enableExceptionReporting(true);
			AnalyticsY.m_tracker.enableAdvertisingIdCollection(iAdvertising);
			AnalyticsY.m_tracker.enableAutoActivityTracking(true);
			// The device's ANDROID_ID serves as the client id, so all hits from one device share a
			// client.
			AnalyticsY.m_tracker.setClientId( Settings.Secure.getString(iActivity.getContentResolver(), Settings.Secure.ANDROID_ID) );
			AnalyticsY.m_tracker.setSessionTimeout(1800);
			// Joins the given prefix, the package name and the version name with underscores;
			// prefix d, package p and version 2.0 give "d_p_2.0".
			AnalyticsY.m_tracker.setAppVersion(iDebug + "_" + iActivity.getPackageName() + "_" + AnalyticsY.GetVersionName(iActivity));
			AnalyticsY.m_tracker.setAppName( iActivity.getPackageName() );
			AnalyticsY.m_tracker.setScreenName(iActivity.getPackageName() + " >>> " + AnalyticsY.GetVersionName(iActivity));
			AnalyticsY.m_tracker.setLanguage(Locale.getDefault().getDisplayLanguage());
			AnalyticsY.m_tracker.setLocation(Locale.getDefault().getDisplayCountry());
			
			// Screen size comes from the default display's pixel metrics and is sent both as a
			// resolution and as a "width-height" viewport string, for example "1080-1920".
			final DisplayMetrics dm = new DisplayMetrics();
			iActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			AnalyticsY.m_tracker.setScreenResolution(dm.widthPixels, dm.heightPixels);
			AnalyticsY.m_tracker.setViewportSize( dm.widthPixels + "-" + dm.heightPixels );
			
			// Первый просмотр
			AnalyticsY.m_tracker.send(new HitBuilders.ScreenViewBuilder().setNewSession().build());
		}  
	}

	
	
	
	/**
	 * Sends an item hit keyed by iItemId as its transaction id, which matches the order id given
	 * to fTransaction. iQuantity is unboxed, so a null quantity throws NullPointerException.
	 */
	public static void fItem(final String iItemId, final String iName, final String iCategory, final double iPrice, final Long iQuantity, final String iCurrency)
	{
		synchronized (AnalyticsY.class)
		{
			AnalyticsY.m_tracker.send(new HitBuilders.ItemBuilder()
			.setTransactionId(iItemId)
			.setName(iName)
			.setCategory(iCategory)
			.setPrice(iPrice)
			.setQuantity(iQuantity)
			.setCurrencyCode(iCurrency)
			.build());
		}
	}




	private static void fRunAnalytic(final Activity iActivity, final long iTime)
	{
	}










	public static void fScreenCur(final String iScreen)
	{
		synchronized (AnalyticsY.class)
		{
			// The screen name stays set on the shared tracker, so later hits also carry it until
			// it is changed.
			AnalyticsY.m_tracker.setScreenName(iScreen);
			AnalyticsY.m_tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}
	
	
	
	
	public static void fSendEvent(final String iCategory, final String iAction)
	{
		synchronized (AnalyticsY.class)
		{
			AnalyticsY.m_tracker.send(new HitBuilders.EventBuilder()
			.setCategory(iCategory)
			.setAction(iAction)
			.build());
		}
	}
	
	
	
	
	
	public static void fSendEvent(final String iCategory, final String iAction, final String iLabel)
	{
		synchronized (AnalyticsY.class)
		{
			AnalyticsY.m_tracker.send(new HitBuilders.EventBuilder()
			.setCategory(iCategory)
			.setAction(iAction)
			.setLabel(iLabel)
			.build());
		}
	}







	/**
	 * iValue must be a decimal integer string: Long.parseLong turns "5" into 5 and throws
	 * NumberFormatException otherwise, before any hit is sent.
	 */
	public static void fSendEvent(final String iCategory, final String iAction, final String iLabel, final String iValue)
	{
		synchronized (AnalyticsY.class)
		{
			AnalyticsY.m_tracker.send(new HitBuilders.EventBuilder()
			.setCategory(iCategory)
			.setAction(iAction)
			.setLabel(iLabel)
			.setValue( Long.parseLong(iValue) )
			.build());
		}
	}








	public static void fSendEventGoogleBilling()
	{
		synchronized (AnalyticsY.class)
		{
			// The class lock is reentrant, so calling fSendEvent while already holding it does not
			// block.
			AnalyticsY.fSendEvent("Buy", "admob");
		}
	}
	public static void fSendEventGoogleRate()
	{
		synchronized (AnalyticsY.class)
		{
			AnalyticsY.fSendEvent("GoTo", "Google");
		}
	}
	public static void fSendEventYovoSite()
	{
		synchronized (AnalyticsY.class)
		{
			AnalyticsY.fSendEvent("GoTo", "StudioSite");
		}
	}







	public static void fTransaction(final String iOrderId, final String iStore, final double iTotal, final double iTax, final double iShip, final String iCurrency)
	{
		synchronized (AnalyticsY.class)
		{
			// Sends one transaction hit with revenue, tax, shipping and currency; item hits for it
			// go through fItem under the same id.
			AnalyticsY.m_tracker.send(new HitBuilders.TransactionBuilder()
			.setTransactionId(iOrderId)
			.setAffiliation(iStore)
			.setRevenue(iTotal)
			.setTax(iTax)
			.setShipping(iShip)
			.setCurrencyCode(iCurrency)
			.build());
		}
	}
}
