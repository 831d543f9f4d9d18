/*
 * Walks from the menu's Neon button into the chooser. The first picture opens LAZER, and the tap
 * at 100,57 leads from there straight to MENU. The third picture opens TEACH_DRAW_NEON with
 * SceneTeachDrawNeonY.NUM_BUT set to 1. The same tap at 100,57 leads from there to the chooser,
 * and from the chooser to MENU.
 */
package welbeVo;

import static org.junit.Assert.assertEquals;

import device.DeviceY;
import melbeRio.SceneTeachDrawNeonY;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scenes.SceneManagerY.Scenes;

@RunWith(RobolectricTestRunner.class)
public class NeonChooserTest {
    @Test
    public void menuNeonButtonOpensChooserWhosePicturesOpenLazerAndTracingLevels() throws Exception {
        DeviceY.fStart();
        DeviceY.fTap(190, 811); // menu: Neon
        assertEquals(Scenes.CHOOSE_NEON_IMAGE, DeviceY.fScene());
        DeviceY.fTap(180, 320); // first picture
        assertEquals(Scenes.LAZER, DeviceY.fScene());
        DeviceY.fTap(100, 57); // up menu: back
        assertEquals(Scenes.MENU, DeviceY.fScene());
        DeviceY.fTap(190, 811);
        DeviceY.fTap(180, 640); // third picture: level 1
        assertEquals(Scenes.TEACH_DRAW_NEON, DeviceY.fScene());
        assertEquals(1, SceneTeachDrawNeonY.NUM_BUT);
        DeviceY.fTap(100, 57);
        assertEquals(Scenes.CHOOSE_NEON_IMAGE, DeviceY.fScene());
        DeviceY.fTap(100, 57); // chooser: back
        assertEquals(Scenes.MENU, DeviceY.fScene());
    }
}
