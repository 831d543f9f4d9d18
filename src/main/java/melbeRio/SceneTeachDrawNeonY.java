/*
 * Builds the neon teach-to-draw scene: the shared GameSceneY layout with lazer tools and a
 * ViewFieldTeachDrawNeonY field, plus left and OK buttons that pass their taps to that field.
 */
package melbeRio;

import dalleTia.DownMenuY;

import myLib.SizeY;
import myLib.ViewButtonScaleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/** TEACH_DRAW_NEON: tracing the frames of level NUM_BUT with the lazers. */
public class SceneTeachDrawNeonY extends GameSceneY {

    /**
     * The field's constructor reads this to pick its frames, so set it before creating the scene.
     */
    public static int NUM_BUT = 0;

    public SceneTeachDrawNeonY() {
        fCreateViews(new ViewFieldTeachDrawNeonY(this), SceneManagerY.Scenes.TEACH_DRAW_NEON, false,
                DownMenuY.DownMenuTools.LAZERS, 1);

        // LEFT: back one frame; OK: tracing done, draw freely over the frames
        mButtonLeft = new ViewButtonScaleY("gfx/teach_to_draw/but_left.png") {
            @Override
            public void fAction() {
                mViewFieldY.fClickLeft();
            }
        };
        fAddView(mButtonLeft);
        mButtonLeft.fSetXYCenter(SizeY.fGetPositionX(0.12F), SizeY.fGetPositionY(0.72F));
        // Starts hidden. The field hides both buttons again once tracing is finished.
        mButtonLeft.fSetVisible(false);

        mButtonOk = new ViewButtonScaleY("gfx/teach_to_draw/but_ok.png") {
            @Override
            public void fAction() {
                mViewFieldY.fClickOk();
            }
        };
        fAddView(mButtonOk);
        mButtonOk.fSetXYCenter(SizeY.fGetPositionX(0.88F), SizeY.fGetPositionY(0.72F));
        mButtonOk.fSetVisible(false);
    }
}
