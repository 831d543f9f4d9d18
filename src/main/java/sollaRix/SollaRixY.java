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
        this(SceneManagerY.Scenes.DRAW, DownMenuY.DownMenuTools.PENCILS);
    }

    /** DRAW_FREE and PAINT are built the same way, with their own first tools. */
    protected SollaRixY(SceneManagerY.Scenes scene, DownMenuY.DownMenuTools firstTools) {
        fCreateViews(scene, firstTools);
    }

    private void fCreateViews(SceneManagerY.Scenes scene, DownMenuY.DownMenuTools firstTools) {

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
        mUpMenuY = new UpMenuY(this, scene);
        fAddView(mUpMenuY);

        // SUBMENU
        mSubDownMenuY = new SubDownMenuY(this, scene);
        fAddView(mSubDownMenuY);

        // DOWN MENU
        mDownMenuY = new DownMenuY(this, scene);
        fAddView(mDownMenuY);
        // Runs after the down menu is added, so it starts with item 1 of its first tools selected.
        mDownMenuY.fChoosePencil(firstTools, 1);

        // AdMob FRONT
        ViewSingleY viewFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewFront);
        viewFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        // Same ad cover placement as on the image choice scene.
        viewFront.setY((SizeY.fGetPositionY(0.945F)) - GameActivityY.fGetViewHeight());
    }
}
