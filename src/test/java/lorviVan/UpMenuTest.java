/*
 * Tests the done button at (626, 58) of a drawing scene opened through SceneDrawTest.fOpen. The
 * first tap saves the field as the next numbered JPEG in MY_IMAGES on external storage, and the
 * same spot then opens the gallery. A picture saved later takes number 1, and no third file
 * appears. When MY_IMAGES exists as a plain file, the folder cannot be made and the scene stays on
 * free drawing.
 */
package lorviVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static sollaRix.SceneDrawTest.fAssertColor;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import dalleTia.DownMenuY;
import device.DeviceY;
import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resources.ColorsY;
import scenes.GameSceneY;
import scenes.SceneManagerY;
import sollaRix.SceneDrawTest;

@RunWith(RobolectricTestRunner.class)
public class UpMenuTest {

    @Test
    public void doneSavesTheFieldAsTheNextNumberThenGalleryTakesItsPlace() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "MY_IMAGES");
        GameSceneY scene = SceneDrawTest.fOpen(false, 0);
        scene.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.BRUSHES, 2);
        DeviceY.fDrag(100, 400, 600, 400);
        DeviceY.fTap(626, 58);
        // The line dragged with brush 2 is found in 0.jpg at (350, 400) in ALL_COLORS[1].
        fAssertColor(ColorsY.ALL_COLORS[1], BitmapFactory.decodeFile(new File(dir, "0.jpg").getPath()).getPixel(350, 400));
        // The same place now opens the gallery.
        DeviceY.fTap(626, 58);
        assertEquals(SceneManagerY.Scenes.GALLERY, DeviceY.fScene());

        // After leaving the gallery and picking another picture, the untouched field is saved as
        // 1.jpg, white at the same point, and the folder then holds two files.
        DeviceY.fTap(101, 58);
        DeviceY.fTap(190, 403);
        DeviceY.fTap(180, 320);
        DeviceY.fTap(626, 58);
        assertEquals(2, dir.list().length);
        fAssertColor(Color.WHITE, BitmapFactory.decodeFile(new File(dir, "1.jpg").getPath()).getPixel(350, 400));
        assertFalse(new File(dir, "2.jpg").exists());
    }

    @Test
    public void doneStaysWhenThePictureCannotBeWritten() throws Exception {
        File notADir = new File(Environment.getExternalStorageDirectory(), "MY_IMAGES");
        notADir.getParentFile().mkdirs();
        notADir.createNewFile();
        SceneDrawTest.fOpen(false, 0);
        // A save that retried for ever would end once the folder can be made, and show the gallery.
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                notADir.delete();
            }
        }, 10000);
        DeviceY.fTap(626, 58);
        // This tap would open the gallery only if the first one had saved.
        DeviceY.fTap(626, 58);
        assertEquals(SceneManagerY.Scenes.DRAW_FREE, DeviceY.fScene());
    }
}
