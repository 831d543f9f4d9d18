package melbeRio;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import lorviVan.UpMenuY;

import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/** TEACH_DRAW_NEON: tracing the frames of level NUM_BUT with the lazers. */
public class SceneMelbeRioY extends GameSceneY {

    public static int NUM_BUT = 0;

    public SceneMelbeRioY() {
        fCreateViews();
    }

    private void fCreateViews() {

        // FIELD
        mViewFieldY = new ViewFieldMelbeRioY(this);
        fAddView(mViewFieldY);

        // MAGIC GRAPHICS
        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);

        // ERASE RAIN
        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);

        // UP MENU
        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.TEACH_DRAW_NEON);
        fAddView(mUpMenuY);

        // DOWN MENU
        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.TEACH_DRAW_NEON);
        fAddView(mDownMenuY);
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.LAZERS, 1);

        // LEFT: back one frame; OK: tracing done, draw freely over the frames
        mButtonLeft = new ViewButtonScaleY("gfx/teach_to_draw/but_left.png") {
            @Override
            public void fAction() {
                mViewFieldY.fClickLeft();
            }
        };
        fAddView(mButtonLeft);
        mButtonLeft.fSetXYCenter(SizeY.fGetPositionX(0.12F), SizeY.fGetPositionY(0.72F));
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

        // AdMob FRONT
        ViewSingleY viewFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewFront);
        viewFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        viewFront.setY((SizeY.fGetPositionY(0.945F)) - GameActivityY.fGetViewHeight());
    }
}
