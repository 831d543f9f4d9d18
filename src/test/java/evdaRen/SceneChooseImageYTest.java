/*
 * Drives the picture chooser on the simulated phone of DeviceY. The first menu tile opens a
 * chooser whose back corner returns to the menu. The second tile opens a scrolling chooser, read
 * directly through its button group: drags pin the group at y 0 at the top and at minus its length
 * at the bottom, and a fling glides past -400. A tap on the last row then opens the paint scene on
 * picture 18.
 */
package evdaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.YovoGames.paintingdragons.GameActivityY;

import device.DeviceY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scenes.SceneManagerY;
import sollaRix.SceneDrawY;

@RunWith(RobolectricTestRunner.class)
public class SceneChooseImageYTest {

    @Test
    public void chooserScrollsBetweenItsEndsAndATapOpensThePicture() throws Exception {
        DeviceY.fStart();
        DeviceY.fTap(190, 403);
        assertEquals(SceneManagerY.Scenes.CHOOSE_IMAGE, DeviceY.fScene());
        DeviceY.fTap(100, 57);
        assertEquals(SceneManagerY.Scenes.MENU, DeviceY.fScene());

        DeviceY.fTap(530, 403);
        GroupButtonsY buttons = ((SceneChooseImageY) GameActivityY.fGetFrameLayout().getChildAt(0)).mGroupButtons;
        // A downward drag at the top cannot scroll above the start, so the group stays exactly at
        // y 0.
        DeviceY.fDrag(360, 300, 360, 1100);
        assertEquals(0, buttons.fGetY(), 0);
        // a fling glides on after the finger leaves
        DeviceY.fDrag(360, 1000, 360, 600);
        DeviceY.fWait(1000);
        assertTrue(buttons.fGetY() < -400);
        // Three long upward drags overshoot the end; once the glide settles, the group rests at
        // exactly minus its length.
        for (int i = 0; i < 3; i++) DeviceY.fDrag(360, 1100, 360, 300);
        DeviceY.fWait(1000);
        assertEquals(-buttons.fGetLength(), buttons.fGetY(), 0);

        // the last row, scrolled into view, holds only paint picture 18
        DeviceY.fTap(180, 0.25f * 1280 * 10 - buttons.fGetLength());
        DeviceY.fWait(500);
        assertEquals(SceneManagerY.Scenes.PAINT, DeviceY.fScene());
        assertEquals(18, SceneDrawY.NUM_BUT);
    }
}
