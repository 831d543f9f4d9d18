package sollaRix;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import garroNor.SubDownMenuY;

import lorviVan.UpMenuY;

import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SollaRixY extends GameSceneY {

    public static int NUM_BUT = 1;

    public SollaRixY() {
        fCreateViews();
    }

    private void fCreateViews() {

        // FIELD
        mViewFieldY = new ViewFieldDrawY(this);
        fAddView(mViewFieldY);

        // MAGIC GRAPHICS
        mPourColorMagicY = new PourColorMagicY(this);
        fAddView(mPourColorMagicY);

        // ERASE RAIN
        mEraseRainY = new EraseRainY(this);
        fAddView(mEraseRainY);

        // UP MENU
        mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.DRAW);
        fAddView(mUpMenuY);

        // SUBMENU
        mSubDownMenuY = new SubDownMenuY(this, SceneManagerY.Scenes.DRAW);
        fAddView(mSubDownMenuY);

        // DOWN MENU
        mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.DRAW);
        fAddView(mDownMenuY);
        // Runs after the down menu is added, so it starts with PENCILS item 1 selected.
        mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.PENCILS, 1);

        // AdMob FRONT
        ViewSingleY viewFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewFront);
        viewFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        // Same ad cover placement as on the image choice scene.
        viewFront.setY((SizeY.fGetPositionY(0.945F)) - GameActivityY.fGetViewHeight());
    }
}
