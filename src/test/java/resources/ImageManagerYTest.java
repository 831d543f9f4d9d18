/*
 * Reads picture 0's entries through ImageManagerY after the game has started. There are seven
 * entries, and each path carries its x, y and hex colour in the file name, as entry 1's 460, 190
 * and 8C28BE show, matching its position and Color.rgb(0x8C, 0x28, 0xBE); entry 6 sits at 0, 0.
 */
package resources;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import device.DeviceY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerYTest {

    @Test
    public void readsThePictureEntriesInTheirOrder() throws Exception {
        DeviceY.fStart();
        ImageManagerY picture = new ImageManagerY(0);
        assertEquals(7, picture.fGetLenght());
        assertEquals(Color.rgb(0xCC, 0xEE, 0xFF), picture.fGetColor(0));
        assertEquals("gfx/game/pictures/0/1_460_190_8C28BE.png", picture.fGetPath(1));
        assertEquals(460, picture.fGetX(1));
        assertEquals(190, picture.fGetY(1));
        assertEquals(Color.rgb(0x8C, 0x28, 0xBE), picture.fGetColor(1));
        assertEquals("gfx/game/pictures/0/6_0_0_000000.png", picture.fGetPath(6));
    }
}
