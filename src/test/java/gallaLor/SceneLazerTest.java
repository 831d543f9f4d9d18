/*
 * Opens free neon drawing from the menu and drags a horizontal line across the field, then reads
 * the field's bitmap. The line's centre is white, a point 14 pixels below it is a glow that is
 * neither black nor white, and a point far away stays black. The eraser then drags along the same
 * line, and the field returns to black there.
 */
package gallaLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.YovoGames.paintingdragons.GameActivityY;
import device.DeviceY;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneLazerTest {
    @Test
    public void lazerStrokeIsCommittedWithWhiteCoreAndEraserPaintsBackground() throws Exception {
        DeviceY.fStart();
        DeviceY.fTap(190, 811); // Neon
        DeviceY.fTap(180, 320); // free neon drawing
        DeviceY.fDrag(100, 500, 600, 500);
        Bitmap field = fField().fGetFieldBitmap();
        assertEquals(Color.WHITE, field.getPixel(350, 500));
        // Fourteen pixels off the stroke falls in the glow around its white core.
        int glow = field.getPixel(350, 500 + 14);
        assertNotEquals(Color.BLACK, glow);
        assertNotEquals(Color.WHITE, glow);
        assertEquals(Color.BLACK, field.getPixel(350, 700));

        DeviceY.fTap(45, 1090); // the eraser tool
        DeviceY.fDrag(100, 500, 600, 500);
        field = fField().fGetFieldBitmap();
        assertEquals(Color.BLACK, field.getPixel(350, 500));
    }

    /**
     * Finds the field among the frame layout's children in order, or returns null when there is
     * none.
     */
    private static ViewFieldLazerY fField() {
        FrameLayout layout = GameActivityY.fGetFrameLayout();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ViewFieldLazerY) return (ViewFieldLazerY) layout.getChildAt(i);
        }
        return null;
    }
}
