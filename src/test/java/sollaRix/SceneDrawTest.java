/*
 * Drives the app from its menu into a drawing scene and checks single pixels of the field bitmap
 * after taps and drags. fOpen and fAssertColor are shared: ScenePaintTest imports both. fPixel
 * reads one pixel of the bitmap that the scene's field returns at that moment.
 */
package sollaRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;
import device.DeviceY;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resources.ColorsY;
import resources.ImageManagerY;
import scenes.GameSceneY;
import scenes.SceneManagerY;
import scenes.ViewFieldY;

/** The draw field as a player reaches it: menu, chooser, picture. */
@RunWith(RobolectricTestRunner.class)
public class SceneDrawTest {

    /** From the menu, the Draw (or Paint) chooser, then the picture in that chooser slot. */
    public static GameSceneY fOpen(boolean paint, int slot) throws Exception {
        DeviceY.fStart();
        DeviceY.fTap(paint ? 530 : 190, 403);
        // Chooser slots run two to a row: even slots tap x 180 and odd slots x 540, at y 320 times
        // the row number counted from 1. Slot 0 taps 180,320 and slot 3 taps 540,640.
        DeviceY.fTap(slot % 2 == 0 ? 180 : 540, 320 * (slot / 2 + 1));
        FrameLayout layout = GameActivityY.fGetFrameLayout();
        // Returns the first GameSceneY among the frame layout's children right after the taps,
        // with no wait. If none is there, the AssertionError fails the test.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof GameSceneY) {
                return (GameSceneY) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no game scene on screen");
    }

    /** Equal colours, within what anti-aliasing and JPEG leave. */
    public static void fAssertColor(int expected, int actual) {
        // d adds the red, green and blue differences and ignores alpha. White against 250,240,255
        // gives 5+15+0 = 20, which passes. White against 190,255,255 gives 65, which fails.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        // The message masks off alpha and prints both colours as six hex digits.
        assertTrue(String.format("expected %06X, was %06X", expected & 0xFFFFFF, actual & 0xFFFFFF), d < 64);
    }

    private static int fPixel(GameSceneY scene, int x, int y) {
        return scene.mViewFieldY.fGetFieldBitmap().getPixel(x, y);
    }

    @Test
    public void freeDrawingStrokesEraserAndCloud() throws Exception {
        GameSceneY scene = fOpen(false, 0);
        assertEquals(SceneManagerY.Scenes.DRAW_FREE, DeviceY.fScene());
        scene.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.PENCILS, 2);
        DeviceY.fDrag(100, 400, 600, 400);
        scene.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.BRUSHES, 3);
        DeviceY.fDrag(100, 600, 600, 600);
        fAssertColor(ColorsY.ALL_COLORS[1], fPixel(scene, 350, 400));
        // One TOOL_SIZE_THIN below the pencil line must be white, while the same offset below the
        // brush line must still be palette colour 7. So the brush stroke reaches further than the
        // pencil stroke.
        fAssertColor(Color.WHITE, fPixel(scene, 350, 400 + ViewFieldY.TOOL_SIZE_THIN));
        fAssertColor(ColorsY.ALL_COLORS[7], fPixel(scene, 350, 600 + ViewFieldY.TOOL_SIZE_THIN));

        scene.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.BRUSHES, 0);
        // Brush 0 erases: the vertical drag crosses the pencil line at 200,400, which must then be
        // white.
        DeviceY.fDrag(200, 300, 200, 700);
        fAssertColor(Color.WHITE, fPixel(scene, 200, 400));
        // After the tap at 451,57 and a one-second wait, the brush line at 350,600 must read
        // white.
        DeviceY.fTap(451, 57);
        DeviceY.fWait(1000);
        fAssertColor(Color.WHITE, fPixel(scene, 350, 600));
        // The roll's yellow background: the eraser now paints yellow.
        DeviceY.fTap(273, 57);
        DeviceY.fDrag(200, 300, 200, 700);
        fAssertColor(Color.rgb(255, 240, 100), fPixel(scene, 200, 400));
    }

    @Test
    public void drawingScratchesTheWhiteLayerOffThePicture() throws Exception {
        GameSceneY scene = fOpen(false, 1);
        assertEquals(SceneManagerY.Scenes.DRAW, DeviceY.fScene());
        ImageManagerY picture = new ImageManagerY(0);
        // Slot 1 opens DRAW, where the field starts white. The drag along y 500 must show the
        // picture's colours 0 and 5, and black at 338,500.
        fAssertColor(Color.WHITE, fPixel(scene, 550, 500));
        DeviceY.fDrag(100, 500, 700, 500);
        fAssertColor(picture.fGetColor(0), fPixel(scene, 550, 500));
        fAssertColor(picture.fGetColor(5), fPixel(scene, 195, 500));
        fAssertColor(Color.BLACK, fPixel(scene, 338, 500));
    }

    @Test
    public void aShapeRisesIsDraggedAndDroppedInTheBin() throws Exception {
        GameSceneY scene = fOpen(false, 0);
        scene.mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.SHAPES, 0);
        DeviceY.fWait(500);
        // The y depends on the activity's view height. For example, a height of 800 gives a tap at
        // 135,136.
        DeviceY.fTap(135, 936 - GameActivityY.fGetViewHeight());
        DeviceY.fWait(1000);
        // The exact pixel value is kept and later compared with assertEquals, not fAssertColor. So
        // the dragged shape must keep that precise colour.
        int shape = fPixel(scene, 360, 512);
        assertTrue(shape != Color.WHITE);
        DeviceY.fDrag(360, 512, 360, 800);
        fAssertColor(Color.WHITE, fPixel(scene, 360, 512));
        assertEquals(shape, fPixel(scene, 360, 800));
        // A touch on it while the next shape rises leaves both where they are.
        scene.mViewFieldY.fSetShape(0);
        DeviceY.fDrag(360, 800, 360, 700);
        DeviceY.fWait(1000);
        assertEquals(shape, fPixel(scene, 360, 800));
        // The next shape has risen to 360,512, the spot the first one rose to.
        assertTrue(fPixel(scene, 360, 512) != Color.WHITE);
        // Dropping the shape at 60,105, where the test name puts the bin, leaves both that point
        // and its old spot white.
        DeviceY.fDrag(360, 800, 60, 105);
        fAssertColor(Color.WHITE, fPixel(scene, 360, 800));
        fAssertColor(Color.WHITE, fPixel(scene, 60, 105));
    }
}
