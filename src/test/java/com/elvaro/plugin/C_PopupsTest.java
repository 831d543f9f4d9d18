/*
 * Checks that each C_Popups dialog reports the pressed button back to Unity as a number. The tests
 * read the last message logged under the UnityPlayer tag, which has the form
 * objOnPopUps.f_OnResultPopUps(N). The plain dialog gives 0 for positive and 1 for negative. The
 * rate dialog gives 0 for positive, 1 for neutral and 2 for negative. The message dialog's single
 * button gives 0. Pressing back on the rate dialog sends 1 and closes it.
 */
package com.elvaro.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import com.unity3d.player.UnityPlayer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class C_PopupsTest {

    @Test
    public void eachDialogSendsItsButtonsAndBackSendsOne() {
        // The dialogs are shown on UnityPlayer.currentActivity, so a fully set-up activity is
        // placed there before any dialog opens.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Runnable dialog = () -> C_Popups.fShowDialog("Exit", "Leave the game?", "Yes", "No");
        Runnable rate = () -> C_Popups.fShowDialogRate("Rate", "Do you like it?", "Rate", "Never", "Later");
        Runnable message = () -> C_Popups.fShowMessage("Hello", "Welcome", "OK");
        assertEquals("0", fPress(dialog, DialogInterface.BUTTON_POSITIVE));
        assertEquals("1", fPress(dialog, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("0", fPress(rate, DialogInterface.BUTTON_POSITIVE));
        assertEquals("1", fPress(rate, DialogInterface.BUTTON_NEUTRAL));
        assertEquals("2", fPress(rate, DialogInterface.BUTTON_NEGATIVE));
        assertEquals("0", fPress(message, DialogInterface.BUTTON_POSITIVE));
        // A fresh rate dialog is opened for the back-key check. A back key then yields the same 1
        // as its neutral button.
        rate.run();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("objOnPopUps.f_OnResultPopUps(1)", fLastMessage());
        assertFalse(shown.isShowing());
    }

    /**
     * Opens a new dialog, clicks the given button and idles the main looper so that posted work
     * runs. It then returns the text between the first '(' and the last character. For example,
     * objOnPopUps.f_OnResultPopUps(2) gives "2".
     */
    private static String fPress(Runnable show, int button) {
        show.run();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String message = fLastMessage();
        return message.substring(message.indexOf('(') + 1, message.length() - 1);
    }

    private static String fLastMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityPlayer");
        // Only the newest entry counts. An empty log for the tag would throw
        // IndexOutOfBoundsException here.
        return logs.get(logs.size() - 1).msg;
    }
}
