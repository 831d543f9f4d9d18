/*
 * Opens the Paint scene on the picture in chooser slot 0 through SceneDrawTest.fOpen. It then taps
 * pieces of the field with tube tools and checks single pixels of the field bitmap. The expected
 * colours come from the picture's own colours, from the ColorsY palette or are white.
 */
package scenePaint;

import static org.junit.Assert.assertEquals;
import static sollaRix.SceneDrawTest.fAssertColor;

import android.graphics.Bitmap;
import android.graphics.Color;

import dalleTia.DownMenuY;
import device.DeviceY;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resources.ColorsY;
import resources.ImageManagerY;
import scenes.GameSceneY;
import scenes.SceneManagerY;
import sollaRix.SceneDrawTest;

@RunWith(RobolectricTestRunner.class)
public class ScenePaintTest {

    @Test
    public void tapsFillThePieceUnderThemOrTheBackground() throws Exception {
        GameSceneY scene = SceneDrawTest.fOpen(true, 0);
        assertEquals(SceneManagerY.Scenes.PAINT, DeviceY.fScene());
        ImageManagerY picture = new ImageManagerY(0);
        // The multi tube gives the piece its own colour.
        DeviceY.fTap(195, 500);
        scene.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.TUBES, 2);
        DeviceY.fTap(550, 500);
        Bitmap field = scene.mViewFieldY.fGetFieldBitmap();
        // The tap made before any tube was chosen gives the piece at 195,500 the picture's colour
        // 5. Tube 2 fills at 550,500 with palette entry 1. The point 544,269 must still be white
        // after both taps.
        fAssertColor(picture.fGetColor(5), field.getPixel(195, 500));
        fAssertColor(ColorsY.ALL_COLORS[1], field.getPixel(550, 500));
        fAssertColor(Color.WHITE, field.getPixel(544, 269));

        // Tube 0 must turn the piece filled first back to white, and the field bitmap is fetched
        // again for that check.
        scene.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.TUBES, 0);
        DeviceY.fTap(195, 500);
        fAssertColor(Color.WHITE, scene.mViewFieldY.fGetFieldBitmap().getPixel(195, 500));
    }
}
