package scenes;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import garroNor.SubDownMenuY;

import lorviVan.UpMenuY;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;
import myLib.ViewY;

import prilaVel.PourColorMagicY;

/**
 * Base of the scenes with a drawing field. The frame clock runs while one of the flags is set.
 */
public abstract class GameSceneY extends SceneY {
    public ViewFieldY mViewFieldY;
    public PourColorMagicY mPourColorMagicY;
    public EraseRainY mEraseRainY;
    public UpMenuY mUpMenuY;
    public SubDownMenuY mSubDownMenuY;
    public DownMenuY mDownMenuY;
    public ViewY mButtonLeft, mButtonOk;

    public boolean mIsDownMenuRunning, mIsSubDownMenuRunning, mIsCloudEraseRunning,
            mIsMagicRunning, mIsShapeRunning;

    public GameSceneY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        // The first frames bring the chosen tool up.
        fAnimatorRun();
    }

    /**
     * Adds the field and the parts over it: magic, rain, the up menu, the sub menu where the tools
     * use one, the down menu with item num of its first tools chosen, and the ad cover.
     */
    protected void fCreateViews(ViewFieldY field, SceneManagerY.Scenes scene, boolean hasSubMenu,
                                DownMenuY.DownMenuTools firstTools, int num) {

        // FIELD
        mViewFieldY = field;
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
        if (hasSubMenu) {
            mSubDownMenuY = new SubDownMenuY(this, scene);
            fAddView(mSubDownMenuY);
        }

        // DOWN MENU
        mDownMenuY = new DownMenuY(this, scene);
        fAddView(mDownMenuY);
        // Runs after the down menu is added, so it starts with the given item selected.
        mDownMenuY.fChoosePencil(firstTools, num);

        // AdMob FRONT
        ViewSingleY viewFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewFront);
        viewFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
        // Same ad cover placement as on the image choice scene.
        viewFront.setY((SizeY.fGetPositionY(0.945F)) - GameActivityY.fGetViewHeight());
    }

    public void fAnimatorTryToStop() {
        if (!mIsDownMenuRunning && !mIsSubDownMenuRunning && !mIsCloudEraseRunning
                && !mIsMagicRunning && !mIsShapeRunning) {
            fAnimatorStop();
        }
    }
}
