/*
 * Checks the menu after DeviceY.fStart, which runs before each test. The splash has passed to
 * MENU, and the sound button at (520, 83) toggles both AudioY's flag and the music. The feedback
 * button asks for AbouteActivity, whose content's first child shows the expected two-line text.
 * The rate button sends a view intent for the store page. Started activities are read from the
 * application's shadow, not followed by the device.
 */
package sceneMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanex.paintingwangwang.AbouteActivity;

import device.DeviceY;

import myLib.AudioY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scenes.SceneManagerY.Scenes;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Before
    public void start() throws Exception {
        DeviceY.fStart();
    }

    @Test
    public void splashPassesToTheMenu() {
        assertEquals(Scenes.MENU, DeviceY.fScene());
    }

    @Test
    public void soundButtonTurnsMusicOffAndOn() {
        // Music is already playing once the menu is up, so the first tap must turn it off.
        assertTrue(AudioY.mMediaPlayer.isPlaying());
        DeviceY.fTap(520, 83);
        assertFalse(AudioY.mSoundIsTurnedOn);
        assertFalse(AudioY.mMediaPlayer.isPlaying());
        // A second tap on the same spot restores both the flag and playback.
        DeviceY.fTap(520, 83);
        assertTrue(AudioY.mSoundIsTurnedOn);
        assertTrue(AudioY.mMediaPlayer.isPlaying());
    }

    @Test
    public void feedbackOpensTheAboutScreen() {
        DeviceY.fTap(140, 198);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AbouteActivity.class.getName(), intent.getComponent().getClassName());
        // The start is only recorded, so the about activity is built here from the recorded intent
        // to read its text.
        AbouteActivity about = Robolectric.buildActivity(AbouteActivity.class, intent).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        assertEquals("Painting for Kids\n1.0", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void rateAsksForTheStorePage() {
        // The tap only records an intent; its action and data string tell which page was asked
        // for.
        DeviceY.fTap(200, 83);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brasanex.paintingwangwang", intent.getDataString());
    }
}
