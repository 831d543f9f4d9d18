package scenes;

import dalleTia.DownMenuY;

import garleTo.EraseRainY;

import garroNor.SubDownMenuY;

import lorviVan.UpMenuY;

import myLib.SceneY;
import myLib.SizeY;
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

    public void fAnimatorTryToStop() {
        if (!mIsDownMenuRunning && !mIsSubDownMenuRunning && !mIsCloudEraseRunning
                && !mIsMagicRunning && !mIsShapeRunning) {
            fAnimatorStop();
        }
    }
}
