/*
 * Loads an interstitial ad from the local AdServer, stores it in ShareDataY, and calls fShowInter
 * on an InterManager built with 1 as its last argument. An activity starts on the first call and
 * none on an immediate second call. One starts again after 1.1 seconds.
 */
package rennoTec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import com.elvaro.plugin.DataY;
import com.elvaro.plugin.DataY.AdsType;
import loader.AdsLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sharedata.ShareDataY;

@RunWith(RobolectricTestRunner.class)
public class InterManagerTest {

    @Test
    public void anInterShowsOncePerInterval() throws Exception {
        AdServer.fStart();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataY.fInit(activity);
        AdsLoader ad = new AdsLoader(AdsType.INTER, 3, false);
        assertTrue(ad.fLoad(null));
        ShareDataY.fSetAdsLoader(AdsType.INTER, ad);
        InterManager manager = new InterManager(null, activity, new String[]{"inter"}, 1);
        manager.fShowInter();
        // getNextStartedActivity removes the intent it returns, so the next check sees only starts
        // made after this point.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        manager.fShowInter();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 1100 ms is enough to pass the interval of 1 given to the manager.
        Thread.sleep(1100);
        manager.fShowInter();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
