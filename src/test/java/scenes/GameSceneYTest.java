/*
 * Starts the device, switches to the DRAW scene and takes the frame layout's first child as the
 * GameSceneY. It then follows the scene's frame clock, which is SceneY's private ValueAnimator
 * read through fClock. The clock must be stopped once the down menu has opened. It must run after
 * the colour magic ends while mIsShapeRunning is set, and stop again when fAnimatorTryToStop is
 * called after that flag is cleared.
 */
package scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.View;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;
import dalleTia.ToolsMenuY;

import device.DeviceY;

import java.lang.reflect.Field;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneYTest {

    @Test
    public void frameClockRunsWhileSomethingMovesAndStopsWhenNothingDoes() throws Exception {
        DeviceY.fStart();
        GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.DRAW);
        DeviceY.fWait(500);
        GameSceneY scene = (GameSceneY) GameActivityY.fGetFrameLayout().getChildAt(0);

        // the down menu's up button opens the menu; when it rests the clock stops
        ViewY up = null;
        // Keeps the last child whose class is nested in ToolsMenuY. If none matches, up stays null
        // and the tap below throws a NullPointerException.
        for (int i = 0; i < GameActivityY.fGetFrameLayout().getChildCount(); i++) {
            View view = GameActivityY.fGetFrameLayout().getChildAt(i);
            if (view.getClass().getEnclosingClass() == ToolsMenuY.class) up = (ViewY) view;
        }
        // The x is raised to at least 2, so a centre at 0 or 1 is tapped at 2.
        DeviceY.fTap(Math.max(up.fGetGlobalCenterX(), 2), up.fGetGlobalCenterY());
        assertEquals(DownMenuY.DownMenuState.OPENED, scene.mDownMenuY.fGetState());
        assertFalse(fClock(scene).isRunning());

        // the colour roll closes the menu and runs the magic; a shape still flying holds the clock
        scene.mIsShapeRunning = true;
        DeviceY.fTap(SizeY.fGetPositionX(0.38f), SizeY.fGetPositionY(0.045f));
        assertTrue(scene.mIsMagicRunning);
        assertEquals(View.VISIBLE, scene.mPourColorMagicY.getVisibility());
        DeviceY.fWait(1500);
        assertFalse(scene.mIsMagicRunning);
        assertEquals(DownMenuY.DownMenuState.CLOSED, scene.mDownMenuY.fGetState());
        assertTrue(fClock(scene).isRunning());
        scene.mIsShapeRunning = false;
        scene.fAnimatorTryToStop();
        assertFalse(fClock(scene).isRunning());
    }

    /**
     * SceneY keeps the clock in the private field mAnimator. If that field is renamed,
     * getDeclaredField throws NoSuchFieldException.
     */
    private static ValueAnimator fClock(SceneY scene) throws Exception {
        Field field = SceneY.class.getDeclaredField("mAnimator");
        field.setAccessible(true);
        return (ValueAnimator) field.get(scene);
    }
}
