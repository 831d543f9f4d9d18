package gallaLor;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import lorviVan.UpMenuY;

import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/** LAZER: neon drawing on a dark field; its tools need no sub menu. */
public class GallaLorY extends GameSceneY {

    public GallaLorY() {
        fCreateViews();
    }

    private void fCreateViews() {

        // FIELD
        mViewFieldY = new ViewFieldLazerY(this);
        fAddView(mViewFieldY);

        // MAGIC GRAPHICS
        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);

        // ERASE RAIN
        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);

        // UP MENU
        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.LAZER);
        fAddView(mUpMenuY);

        // DOWN MENU
        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.LAZER);
        fAddView(mDownMenuY);
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.LAZERS, 1);

        // AdMob FRONT
        ViewSingleY viewFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewFront);
        viewFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        viewFront.setY((SizeY.fGetPositionY(0.945F)) - GameActivityY.fGetViewHeight());
    }
}
