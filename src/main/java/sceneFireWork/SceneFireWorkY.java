package sceneFireWork;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import lorviVan.UpMenuY;

import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SceneFireWorkY extends GameSceneY {

    public SceneFireWorkY() {
        fCreateViews();
    }

    private void fCreateViews() {

        // FIELD
        mViewFieldY = new ViewFieldFireWorkY(this);
        fAddView(mViewFieldY);

        // MAGIC GRAPHICS
        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);

        // ERASE RAIN
        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);

        // UP MENU
        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.FIRE_WORK);
        fAddView(mUpMenuY);

        // DOWN MENU (the fireworks need no sub menu)
        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.FIRE_WORK);
        fAddView(mDownMenuY);
        // The first firework, multi, is chosen.
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.FIREWORKS, 0);

        // AdMob FRONT
        ViewSingleY viewFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewFront);
        viewFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        viewFront.setY((SizeY.fGetPositionY(0.945F)) - GameActivityY.fGetViewHeight());
    }
}
