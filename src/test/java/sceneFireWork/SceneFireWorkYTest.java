/*
 * Opens the fireworks scene from the menu and taps its tools and the field. A tap with the tool at
 * index 2 bursts in FIREWORKS_COLORS[1] and runs the scene's animator; after 1.5 seconds the
 * pieces are gone and the animator has stopped. The colour-roll button then sets the background,
 * and the back corner returns to the menu. With tool 0, every burst takes one of the fireworks
 * colours, and eight taps give more than one. fBurstColor reads the colour back from the field's
 * bitmap.
 */
package sceneFireWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.ToolY;

import device.DeviceY;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import myLib.SceneY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resources.ColorsY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

@RunWith(RobolectricTestRunner.class)
public class SceneFireWorkYTest {

    @Test
    public void aTapBurstsInTheChosenColourAndThePiecesEnd() throws Exception {
        GameSceneY scene = fOpen();
        fTapTool(2);
        DeviceY.fTap(360, 500);
        assertEquals(ColorsY.FIREWORKS_COLORS[1], fBurstColor(scene));
        assertTrue(fClock(scene).isRunning());

        // 1.5 seconds of 16 ms frames let every piece run out, so no pixel is lighter than black
        // and fBurstColor gives 0.
        DeviceY.fWait(1500);
        assertEquals(0, fBurstColor(scene));
        assertFalse(scene.mIsShapeRunning);
        assertFalse(fClock(scene).isRunning());

        // the colour roll's next colour becomes the background; back returns to the menu
        DeviceY.fTap(273, 57);
        assertEquals(Color.rgb(0, 30, 0), scene.mViewFieldY.fGetFieldBitmap().getPixel(0, 0));
        DeviceY.fTap(100, 57);
        assertEquals(SceneManagerY.Scenes.MENU, DeviceY.fScene());
    }

    @Test
    public void multiTakesEachBurstsColourFromTheFireworksColours() throws Exception {
        GameSceneY scene = fOpen();
        fTapTool(0);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            DeviceY.fTap(200 + 40 * i, 400);
            int colour = fBurstColor(scene);
            assertTrue(IntStream.of(ColorsY.FIREWORKS_COLORS).anyMatch(c -> c == colour));
            colours.add(colour);
            // Clearing the field after each tap keeps the next reading to the new burst alone.
            scene.mViewFieldY.fEraseByCloud();
        }
        // More than one colour over eight bursts shows that the colour is picked per burst.
        assertTrue(colours.size() > 1);
    }

    private static GameSceneY fOpen() throws Exception {
        DeviceY.fStart();
        DeviceY.fTap(530, 818);
        assertEquals(SceneManagerY.Scenes.FIRE_WORK, DeviceY.fScene());
        return (GameSceneY) GameActivityY.fGetFrameLayout().getChildAt(0);
    }

    private static void fTapTool(int number) {
        // Tools are collected in the frame layout's child order, so the number is the tool's place
        // among the ToolY children.
        List<ToolY> tools = new ArrayList<>();
        for (int i = 0; i < GameActivityY.fGetFrameLayout().getChildCount(); i++) {
            View view = GameActivityY.fGetFrameLayout().getChildAt(i);
            if (view instanceof ToolY) tools.add((ToolY) view);
        }
        DeviceY.fTap(tools.get(number).fGetGlobalCenterX(), tools.get(number).fGetGlobalCenterY());
    }

    /**
     * On the black field a piece keeps its colour's hue at any alpha: this gives the firework
     * colour of the field's brightest point, that point itself if it has no such hue, or 0 if the
     * field is plain.
     */
    private static int fBurstColor(GameSceneY scene) {
        // The field's pixels are copied into one array, row by row, so they can be scanned in a
        // single pass.
        Bitmap field = scene.mViewFieldY.fGetFieldBitmap();
        int[] pixels = new int[field.getWidth() * field.getHeight()];
        field.getPixels(pixels, 0, field.getWidth(), 0, 0, field.getWidth(), field.getHeight());
        int brightest = Color.BLACK;
        for (int pixel : pixels)
            if (fLight(pixel) > fLight(brightest)) brightest = pixel;
        // Nothing lighter than black means every pixel has zero red, green and blue.
        if (brightest == Color.BLACK) return 0;
        float[] hsv = new float[3], hsvColour = new float[3];
        Color.colorToHSV(brightest, hsv);
        for (int colour : ColorsY.FIREWORKS_COLORS) {
            Color.colorToHSV(colour, hsvColour);
            // Blending over black scales red, green and blue alike, which keeps hue and saturation
            // and lowers only the value; hence the match uses 3 degrees of hue and 0.05 of
            // saturation and ignores the value.
            if (Math.abs(hsv[0] - hsvColour[0]) < 3 && Math.abs(hsv[1] - hsvColour[1]) < 0.05f)
                return colour;
        }
        return brightest;
    }

    private static int fLight(int pixel) {
        // The channel sum runs from 0 to 765 and serves only to rank brightness; alpha is ignored.
        return Color.red(pixel) + Color.green(pixel) + Color.blue(pixel);
    }

    private static ValueAnimator fClock(SceneY scene) throws Exception {
        // mAnimator is private in SceneY, so it is read by reflection, and this name must match
        // that declaration.
        Field field = SceneY.class.getDeclaredField("mAnimator");
        field.setAccessible(true);
        return (ValueAnimator) field.get(scene);
    }
}
