/*
 * Keeps one process-wide ad loader per ad type, with every access locked on the class object so
 * loaders can be stored and read from different threads.
 */
package sharedata;

import com.elvaro.plugin.DataY;

import java.util.HashMap;

import loader.AdsLoader;

public class ShareDataY
{
    private static HashMap<DataY.AdsType, AdsLoader> mLoaders = new HashMap<DataY.AdsType, AdsLoader>(2);

    public static void fClearData(DataY.AdsType type)
    {
        synchronized (ShareDataY.class)
        {
            mLoaders.remove(type);
        }
    }

    public static AdsLoader fGetAdsLoader(DataY.AdsType type)
    {
        synchronized (ShareDataY.class)
        {
            return mLoaders.get(type);
        }
    }

    public static boolean fIsLoaded(DataY.AdsType type)
    {
        synchronized (ShareDataY.class)
        {
            // A type stored with a null loader also counts as not loaded.
            return (mLoaders.get(type) != null);
        }
    }

    public static void fSetAdsLoader(DataY.AdsType type, AdsLoader adsLoader)
    {
        synchronized (ShareDataY.class)
        {
            mLoaders.put(type, adsLoader);
        }
    }
}
