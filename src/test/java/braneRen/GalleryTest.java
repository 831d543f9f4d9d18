/*
 * Drives the gallery through taps on a Robolectric device. The test writes twelve solid-colour
 * 72x98 JPEGs named 0.jpg to 11.jpg, plus an empty notes.jpg, into MY_IMAGES on external storage.
 * It opens the draw scene, saves a picture, and enters the gallery. It then opens pictures on two
 * pages and checks the scene, CURRENT_PAGE, CURRENT_IMAGE_NUM and the colour shown at the screen
 * centre.
 */
package braneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sollaRix.SceneDrawTest.fAssertColor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;

import com.YovoGames.paintingdragons.GameActivityY;

import device.DeviceY;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scenes.SceneManagerY;
import sollaRix.SceneDrawTest;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Gives each index its own colour: red rises by 20 per step while blue falls by 20. For
     * example, num 3 gives rgb(60, 100, 180) and num 10 gives rgb(200, 100, 40). All values stay
     * within 0..255 for indexes 0 to 12.
     */
    private static int fColor(int num) {
        return Color.rgb(20 * num, 100, 240 - 20 * num);
    }

    /**
     * Draws the top activity's whole window into a 720x1280 bitmap and samples its middle pixel
     * (360, 640), where an opened picture covers the screen.
     */
    private static int fScreenCentre() {
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        DeviceY.fTop().getWindow().getDecorView().draw(new Canvas(screen));
        return screen.getPixel(360, 640);
    }

    @Test
    public void tenPicturesAPageNewestFirstAndATapShowsOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "MY_IMAGES");
        dir.mkdirs();
        for (int i = 0; i < 12; i++) {
            Bitmap bitmap = Bitmap.createBitmap(72, 98, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(fColor(i));
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // An empty file with a picture extension sits among the real ones. The next save is still
        // expected to be named 12.jpg.
        new File(dir, "notes.jpg").createNewFile();
        SceneDrawTest.fOpen(false, 0);
        // The first tap at (626, 58) saves the drawing as 12.jpg, the number after 0..11. The
        // repeated tap at the same spot then opens the gallery.
        DeviceY.fTap(626, 58);
        assertTrue(new File(dir, "12.jpg").exists());
        DeviceY.fTap(626, 58);
        assertEquals(SceneManagerY.Scenes.GALLERY, DeviceY.fScene());
        assertEquals(1, SceneGalleryY.CURRENT_PAGE);

        DeviceY.fTap(180, 384);
        assertEquals(SceneManagerY.Scenes.IMAGE_IN_GALLERY, DeviceY.fScene());
        fAssertColor(fColor(10), fScreenCentre());
        DeviceY.fTap(101, 58);
        assertEquals(SceneManagerY.Scenes.GALLERY, DeviceY.fScene());

        // The y coordinate is shifted up by GameActivityY.fGetViewHeight(), so the tap follows the
        // page button however tall that view is. The tap moves the gallery to page 0.
        DeviceY.fTap(270, 1216 - GameActivityY.fGetViewHeight());
        assertEquals(0, SceneGalleryY.CURRENT_PAGE);
        DeviceY.fTap(540, 768);
        assertEquals(3, SceneGalleryY.CURRENT_IMAGE_NUM);
        // The colour check confirms that the file shown is 3.jpg and not merely that the index
        // changed.
        fAssertColor(fColor(3), fScreenCentre());
        // The first back tap returns from the picture to the gallery, and the second returns from
        // the gallery to the menu.
        DeviceY.fTap(101, 58);
        DeviceY.fTap(101, 58);
        assertEquals(SceneManagerY.Scenes.MENU, DeviceY.fScene());
    }
}
