/*
 * Tests the ad gate in SevenUtils under Robolectric. Before each test, SevenUtils.init runs with
 * the application context. The tests move CommonData.endTime some days into the past, save or
 * clear the agreement flag through SPUtils, and check the string isload returns. One test replaces
 * ParamManager's singleton by reflection to check that the server value comes first. Another
 * checks the once-a-day counter behind isBaiduAdShow.
 */
package com.brasanex.paintingwangwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yyes.CommonData;
import com.yyes.MyXieyiChickDialog;
import com.yyes.ParamManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import device.DeviceY;

/** The publisher's ad switch on the manifest's channel (xiaomi: 1 day for isload2, 30 for isEndDay). */
@RunWith(RobolectricTestRunner.class)
public class SevenUtilsTest {
    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        SevenUtils.init(mContext);
    }

    /**
     * Writes a time that lies the given number of days before now into CommonData.endTime, in
     * yyyy-MM-dd-HH-mm-ss form. The long literal 86400000L (milliseconds per day) keeps the
     * product from overflowing int. For example, 30 days gives 2,592,000,000 ms, which is above
     * Integer.MAX_VALUE.
     */
    private static void fSetEndTimeDaysAgo(int days) {
        CommonData.endTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                .format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Test
    public void protocolButtonShowsAgreementAndItsOkSavesTheFlag() throws Exception {
        DeviceY.fStart();
        com.yyes.utils.SPUtils.saveXieyi(mContext, true);
        // The flag was saved as true, yet the tap on the protocol button clears it. Only the OK
        // button of the dialog that appears sets it back.
        DeviceY.fTap(580, 198);
        assertFalse(com.yyes.utils.SPUtils.getXieyi(mContext));
        // The cast fails unless the latest dialog is a MyXieyiChickDialog, so the tap must have
        // shown that type.
        MyXieyiChickDialog theDialog = (MyXieyiChickDialog) ShadowDialog.getLatestDialog();
        assertTrue(theDialog.isShowing());
        theDialog.mTvOK.performClick();
        assertFalse(theDialog.isShowing());
        assertTrue(com.yyes.utils.SPUtils.getXieyi(mContext));
    }

    @Test
    public void isloadShowsAdsOnceTheEndDaysHavePassed() {
        // This test changes neither endTime nor the agreement flag, so it checks the result for
        // the state left by setUp.
        assertEquals("1", SevenUtils.isload(mContext));
    }

    @Test
    public void isloadHidesAdsBeforeTheChannelDaysPass() {
        com.yyes.utils.SPUtils.saveXieyi(mContext, true);
        // An end time of now is zero days past. Even with the agreement saved, isload still
        // returns "2".
        fSetEndTimeDaysAgo(0);
        assertEquals("2", SevenUtils.isload(mContext));
    }

    @Test
    public void isloadBetweenChannelAndEndDaysFollowsTheAgreement() {
        // At two days past, the same call flips from "2" to "1" once the flag is saved, so the
        // flag alone decides the result.
        fSetEndTimeDaysAgo(2);
        assertEquals("2", SevenUtils.isload(mContext));
        com.yyes.utils.SPUtils.saveXieyi(mContext, true);
        assertEquals("1", SevenUtils.isload(mContext));
    }

    @Test
    public void isloadGivesTheServerValueFirst() throws Exception {
        // Reflection swaps ParamManager's static sInstance for a subclass whose getChannelIsOpen
        // returns "3". The finally block resets it to null so that later tests do not see the
        // stub.
        Field theInstance = ParamManager.class.getDeclaredField("sInstance");
        theInstance.setAccessible(true);
        theInstance.set(null, new ParamManager() {
            @Override
            public String getChannelIsOpen() {
                return "3";
            }
        });
        try {
            assertEquals("3", SevenUtils.isload(mContext));
            // "3" shows ads without the interstitial, so the ad SDKs start.
            com.yyes.utils.SPUtils.saveXieyi(mContext, true);
            SevenUtils.init2(mContext);
            // A log entry under the "GDT" tag is taken as proof that init2 started an ad SDK.
            assertFalse(ShadowLog.getLogsForTag("GDT").isEmpty());
        } finally {
            theInstance.set(null, null);
        }
    }

    @Test
    public void isBaiduAdShowCountsOneUseADay() {
        // Two calls on the same day both return false, and the stored count is 1 afterwards.
        // Backdating the stored time by 86401 seconds, one second over a day, makes the next call
        // return true and raises the count to 2.
        assertFalse(SevenUtils.isBaiduAdShow(mContext));
        assertFalse(SevenUtils.isBaiduAdShow(mContext));
        assertEquals(1, SPUtils.getHuaweiNum(mContext));
        SPUtils.setHuaweiTime(mContext, (System.currentTimeMillis() / 1000 - 86401) + "");
        assertTrue(SevenUtils.isBaiduAdShow(mContext));
        assertEquals(2, SPUtils.getHuaweiNum(mContext));
    }
}
