/*
 * Checks which banner the house banner view BannerYovoY shows, depending on the admob state. After
 * starting AdServer and clearing the stored banner and inter data, a YovoSDK is built. The banner
 * loader stored once the inter ad has loaded is kept as the VIP one, and a plain loader is built
 * by hand. Two BannerManagers get their admob state forced to WAIT or FAILED_TO_LOAD by
 * reflection, and each is fed one loader at a time through ShareDataY.
 */
package talsaTia;

import static org.junit.Assert.*;

import adserver.AdServer;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.elvaro.plugin.DataY;
import com.elvaro.plugin.DataY.AdsType;
import com.elvaro.plugin.YovoSDK;
import java.lang.reflect.Field;
import loader.AdsLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sharedata.ShareDataY;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

    @Test
    public void aVipBannerGoesBeforeAWaitingAdmobAndAPlainOneAfterIt() throws Exception {
        AdServer.fStart();
        ShareDataY.fClearData(AdsType.BANNER);
        ShareDataY.fClearData(AdsType.INTER);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YovoSDK sdk = new YovoSDK(activity, new String[]{"inter"}, 30, new String[]{"banner"}, 30);
        // once the inter ad is in, the plug-in's own loading is done with the banner (VIP "Baby Zoo")
        for (int i = 0; i < 400 && !ShareDataY.fIsLoaded(AdsType.INTER); i++) Thread.sleep(50);
        AdsLoader vip = ShareDataY.fGetAdsLoader(AdsType.BANNER);
        AdsLoader plain = new AdsLoader(AdsType.BANNER, 1, false);
        assertTrue(plain.fLoad(null));

        BannerManager waiting = fManager(sdk, activity, BannerAdmobY.BannerAdmobLoadState.WAIT);
        ShareDataY.fSetAdsLoader(AdsType.BANNER, plain);
        waiting.fLoadCurrentAd();
        assertNotEquals(View.VISIBLE, fBanner(waiting).getVisibility());
        ShareDataY.fSetAdsLoader(AdsType.BANNER, vip);
        waiting.fLoadCurrentAd();
        assertEquals(View.VISIBLE, fBanner(waiting).getVisibility());
        // The title is read from the banner's third child, cast to TextView.
        assertEquals("Baby Zoo", ((TextView) fBanner(waiting).getChildAt(2)).getText().toString());

        // With admob failed, even the plain loader makes the house banner visible, showing that
        // loader's own title.
        BannerManager failed = fManager(sdk, activity, BannerAdmobY.BannerAdmobLoadState.FAILED_TO_LOAD);
        ShareDataY.fSetAdsLoader(AdsType.BANNER, plain);
        failed.fLoadCurrentAd();
        assertEquals(View.VISIBLE, fBanner(failed).getVisibility());
        assertEquals(plain.fGetTitle(), ((TextView) fBanner(failed).getChildAt(2)).getText().toString());
        waiting.fFinish();
        failed.fFinish();
        sdk.fFinish();
    }

    /**
     * Each manager runs fLoad first. Then the first BannerAdmobY in its mBannerAdmobGroup's
     * mAdViews array gets the chosen state.
     */
    private static BannerManager fManager(YovoSDK sdk, Activity activity, BannerAdmobY.BannerAdmobLoadState admob) throws Exception {
        BannerManager manager = new BannerManager(sdk, activity, new String[]{"banner"}, DataY.BANNER_ALIGN_BOTTOM);
        manager.fLoad();
        ((BannerAdmobY[]) fField(fField(manager, "mBannerAdmobGroup"), "mAdViews"))[0].fSetLoadState(admob);
        return manager;
    }

    private static BannerYovoY fBanner(BannerManager manager) throws Exception {
        return (BannerYovoY) fField(manager, "mBannerYovo");
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private static Object fField(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
