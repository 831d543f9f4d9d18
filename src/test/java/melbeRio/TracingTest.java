/*
 * Tests neon tracing level 0, opened by Neon and then the second tile of the row. Strokes cover
 * frame 0's grid. Only when both its lower and upper halves are covered does the left button show
 * and frame 1 appear, seen as the TIP point leaving the background colour. Tapping left hides the
 * button and returns to frame 0. fPixel draws the scene's field view into a bitmap and reads one
 * point; fScene finds the scene among the frame layout's children.
 */
package melbeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import com.YovoGames.paintingdragons.GameActivityY;
import device.DeviceY;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TracingTest {
    // Level 0: frame 0 a triangle up (its grid 2x2 meets at 360, 360), frame 1 a triangle down
    // whose tip holds this point.
    private static final int TIP_X = 360, TIP_Y = 640;

    @Test
    public void nextFrameComesOnlyOnceTheGridIsCoveredAndLeftStepsBack() throws Exception {
        DeviceY.fStart();
        DeviceY.fTap(190, 811); // Neon
        DeviceY.fTap(540, 320); // level 0
        SceneTeachDrawNeonY scene = fScene();
        // Sampled before any stroke, as the reference that the tip point is compared with.
        int background = fPixel(scene, 360, 900);

        // One half alone is not enough: the button stays hidden and the tip still shows the
        // background.
        DeviceY.fDrag(250, 450, 470, 450); // the grid's lower half
        assertEquals(View.INVISIBLE, scene.mButtonLeft.getVisibility());
        assertEquals(background, fPixel(scene, TIP_X, TIP_Y));

        DeviceY.fDrag(330, 300, 390, 300); // its upper half
        assertEquals(View.VISIBLE, scene.mButtonLeft.getVisibility());
        assertNotEquals(background, fPixel(scene, TIP_X, TIP_Y));

        DeviceY.fTap(86, 922); // left
        assertEquals(View.INVISIBLE, scene.mButtonLeft.getVisibility());
        assertEquals(background, fPixel(scene, TIP_X, TIP_Y));
    }

    private static int fPixel(SceneTeachDrawNeonY scene, int x, int y) {
        // A 720x1000 bitmap is tall enough for both the tip at y 640 and the sample at y 900.
        Bitmap bitmap = Bitmap.createBitmap(720, 1000, Bitmap.Config.ARGB_8888);
        scene.mViewFieldY.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static SceneTeachDrawNeonY fScene() {
        FrameLayout layout = GameActivityY.fGetFrameLayout();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof SceneTeachDrawNeonY) return (SceneTeachDrawNeonY) layout.getChildAt(i);
        }
        return null;
    }
}
