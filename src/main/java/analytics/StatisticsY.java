/*
 * Reports an ad event by sending a GET request built from the event, the ad type, the action and a
 * request tail. The request runs on a background thread, and its response is ignored.
 */
package analytics;

import additional.UrlLoaderY;

import com.elvaro.plugin.DataY;

public class StatisticsY 
{
	// Constants
	public static final String EVENT_CLICK = "click";
	public static final String EVENT_SHOW = "show";
	
	public static final String ADTYPE_ADMOB = "admob";
	public static final String ADTYPE_VIP = "vip";
	public static final String ADTYPE_YOVO = "yovoads";
	
	public static final String ADMOBID_INTER = "inter";
	public static final String ADMOBID_BANNER = "banner";

	
	/**
	 * Any null argument, or a null request tail, makes the call return at once without a request.
	 * The thread is a daemon, so it does not keep the process alive.
	 */
	public static void fEvent(final String iEvent, final String iType, final String iAction)
	{
		// Check
		if (iEvent == null)
			return;
		if (iType == null)
			return;
		if (iAction == null)
			return;
		if (DataY.fGetRequestTail() == null)
			return;
		
		// Run
		Thread mythread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// String
				final String link = "http://v2.ads.example/" + iEvent + "/" + iType + "/" + iAction + DataY.fGetRequestTail();
				
				// Load
				new UrlLoaderY().fLoadJSONString(link);
			}
		});
		mythread.setDaemon(true);
		mythread.start();
	}
}
