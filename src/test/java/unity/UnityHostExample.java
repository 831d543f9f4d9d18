/*
 * Makes the calls Unity would make, in order, against a plain activity set as
 * UnityPlayer.currentActivity. It prints results instead of asserting. It covers init and the wait
 * for ads, the inter ad and a touch on it, hiding and showing the banner, pause, finish, and then
 * the three dialogs. fRun drains the main looper before sleeping, so posted work runs between
 * steps. fStarted and fPress report what each step opened or sent.
 */
package unity;

import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.elvaro.plugin.C_Popups;
import com.elvaro.plugin.DataY;
import com.elvaro.plugin.DataY.AdsType;
import com.elvaro.plugin.YovoSDKUnity;
import com.unity3d.player.UnityPlayer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import rennoTec.InterYovoPortraitY;
import sharedata.ShareDataY;
import talsaTia.BannerYovoY;

/**
 * Unity's part, and no more: a plain activity stands for the Unity player, the ad server stand-in
 * serves the ads. Prints what Unity would receive and saves the screens in target/unity/.
 * Run: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        AdServer.fStart();
        Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fixed Android ID is written before init, so any read of it during init gets the same
        // value on each run.
        Settings.Secure.putString(unity.getContentResolver(), Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11");
        UnityPlayer.currentActivity = unity;
        YovoSDKUnity.fInit(unity, new String[]{DataY.TEST_INTER_ID}, 30, new String[]{DataY.TEST_BANNER_ID}, 30);
        // Polls up to 300 times, each time draining the looper and sleeping 100 ms, until the
        // inter ad is loaded and a visible BannerYovoY sits in the content view. If that never
        // happens, it goes on without failing.
        for (int i = 0; i < 300 && !(ShareDataY.fIsLoaded(AdsType.INTER) && fBannerShown(unity)); i++) fRun(100);
        System.out.println("ads loaded; fGetBannerHeight() = " + YovoSDKUnity.fGetBannerHeight());
        fSave(unity.getWindow().getDecorView(), "1-banner");

        YovoSDKUnity.fShowInter();
        // The Intent that fShowInter started builds the inter activity below. If nothing was
        // started, intent is null.
        Intent intent = fStarted("fShowInter()");
        ActivityController<InterYovoPortraitY> controller = Robolectric.buildActivity(InterYovoPortraitY.class, intent).setup();
        InterYovoPortraitY inter = controller.get();
        fSave(inter.getWindow().getDecorView(), "2-inter");
        // A lone ACTION_DOWN with no matching up. Under the w360dp-h640dp xhdpi config the screen
        // is 720 by 1280 pixels, so 360,640 is its middle.
        inter.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360, 640, 0));
        fStarted("touch on the inter ad");
        // The inter activity runs through pause, stop and destroy before the second fShowInter,
        // whose started activity is printed.
        controller.pause().stop().destroy();
        YovoSDKUnity.fShowInter();
        fStarted("fShowInter() again");

        YovoSDKUnity.fAdsBannerHide(true);
        fRun(100);
        System.out.println("fAdsBannerHide(true): banner shown " + fBannerShown(unity));
        fSave(unity.getWindow().getDecorView(), "3-hidden");
        YovoSDKUnity.fAdsBannerHide(false);
        fRun(100);
        System.out.println("fAdsBannerHide(false): banner shown " + fBannerShown(unity));
        YovoSDKUnity.fOnPause(true);
        System.out.println("fOnPause(true): fIsOnPause() = " + YovoSDKUnity.fIsOnPause());
        YovoSDKUnity.fOnPause(false);
        YovoSDKUnity.fFinish();
        System.out.println("fFinish()");

        C_Popups.fShowDialog("Exit", "Leave the game?", "Yes", "No");
        fPress("fShowDialog, No", DialogInterface.BUTTON_NEGATIVE);
        C_Popups.fShowDialogRate("Rate us", "Do you like the game?", "Rate", "Never", "Later");
        fRun(0);
        fSave(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "4-rate");
        fPress("fShowDialogRate, Never", DialogInterface.BUTTON_NEGATIVE);
        C_Popups.fShowMessage("Hello", "Welcome to the game", "OK");
        fPress("fShowMessage, OK", DialogInterface.BUTTON_POSITIVE);
        fRun(500);
    }

    /**
     * Looks only at the first BannerYovoY among the content view's direct children, and gives
     * false when there is none.
     */
    private static boolean fBannerShown(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof BannerYovoY) return content.getChildAt(i).getVisibility() == View.VISIBLE;
        return false;
    }

    /**
     * getNextStartedActivity takes each started intent off the queue once. The print shows the
     * intent's data URI if it has one, else its component class name.
     */
    private static Intent fStarted(String what) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println(what + ": opens " + (intent == null ? "nothing" : intent.getData() != null ? intent.getDataString() : intent.getComponent().getClassName()));
        return intent;
    }

    /**
     * Clicks a button of the latest alert dialog, drains the looper, and prints the last message
     * logged under tag UnityPlayer. If nothing was logged, logs.get(-1) throws.
     */
    private static void fPress(String what, int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        fRun(0);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityPlayer");
        System.out.println(what + ": Unity receives " + logs.get(logs.size() - 1).msg);
    }

    /**
     * The interrupt is ignored, so an interrupted sleep just ends early.
     */
    private static void fRun(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    /**
     * The bitmap takes the view's current size. createBitmap throws for a view whose width or
     * height is still 0.
     */
    private static void fSave(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/unity").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/unity/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen saved: target/unity/" + name + ".png");
    }
}
