/*
 * Reports which transport carries the current connection, checking Wi-Fi before mobile through
 * ConnectivityManager. The public entry turns into a per-type check. That check uses the older
 * per-type lookup below Lollipop and otherwise scans every network the manager returns.
 */
package additional;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils
{
	// Internet
	public static int fGetConnectionType(final Activity iActivity)
	{
		// ========== 0 is Mobile connection, 1 is Wifi
		int result = -1;
		if (NetworkUtils.fIsWifiConnected(iActivity))
			result = ConnectivityManager.TYPE_WIFI;
		else
		if (NetworkUtils.fIsMobileConnected(iActivity))
			result = ConnectivityManager.TYPE_MOBILE;
		return result;
	}
	private static boolean fIsConnected(final Context iContext)
	{
		boolean result = false;
		final ConnectivityManager connectivityManager = (ConnectivityManager)iContext.getSystemService( Context.CONNECTIVITY_SERVICE );
		final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null)
		if (networkInfo.isConnected())
			result = true;
		return result;
	}
	private static boolean fIsConnected(final Context iContext, final int type)
	{
		boolean result = false;
		final ConnectivityManager connectivityManager = (ConnectivityManager)iContext.getSystemService( Context.CONNECTIVITY_SERVICE );
		// getNetworkInfo(int) serves releases before Lollipop; from Lollipop on, the loop over
		// getAllNetworks is used instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(type);
			if (networkInfo != null)
			if (networkInfo.isConnected())
				result = true;
		}
		else
		{
			result = NetworkUtils.fIsConnected(connectivityManager, type);
		}
		return result;
	}
	private static boolean fIsConnected(final ConnectivityManager iConnectivity, final int type)
	{
		boolean result = false;
		// Stops at the first network whose info is non-null, matches the type and is connected; an
		// empty network list yields false.
		for (final Network network : iConnectivity.getAllNetworks())
		{
			final NetworkInfo networkInfo = iConnectivity.getNetworkInfo(network);
			if (networkInfo != null)
			if (networkInfo.getType() == type)
			if (networkInfo.isConnected())
			{
				result = true;
				break;
			}
		}
		return result;
	}
	private static boolean fIsMobileConnected(final Context iContext)
	{
		return NetworkUtils.fIsConnected(iContext, ConnectivityManager.TYPE_MOBILE);
	}
	private static boolean fIsWifiConnected(final Context iContext)
	{
		return NetworkUtils.fIsConnected(iContext, ConnectivityManager.TYPE_WIFI);
	}
}
