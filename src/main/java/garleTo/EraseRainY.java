/*
 * Shows a short overlay of 20 images at random positions, then erases the drawing field. fRun
 * resets the timer and opacity, scatters the images and makes the overlay visible. It also sets
 * the scene's mIsCloudEraseRunning flag and asks the scene's animator to restart. Each fUpdate
 * counts the timer down and fades the images. When the timer passes zero, the overlay hides,
 * fEraseByCloud runs and the flag is cleared.
 */
package garleTo;

import myLib.SizeY;
import myLib.ViewGroupY;

import scenes.GameSceneY;

public class EraseRainY extends ViewGroupY {

    /**
     * Seconds left in the effect, counted down by fUpdate.
     */
    private float mTime;
    public float mAlpha = 1f;
    private EraseRainItemY[] mItems;
    private GameSceneY mGameSceneY;


    public EraseRainY(GameSceneY gs) {
        mGameSceneY = gs;
        fCreateItems();
        fSetVisible(false);
    }

    private void fCreateItems() {
        mItems = new EraseRainItemY[20];
        for (int i = 0; i < mItems.length; i++) {
            // i / 5 uses 4 images, 0.png to 3.png, with five items each.
            mItems[i] = new EraseRainItemY("gfx/game/field_draw/rain/" + String.valueOf(i / 5) + ".png");

            fAddView(mItems[i]);
        }
    }

    private void fSetItemPositions() {
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].fSetXYCenter(SizeY.fNextInt(SizeY.DISPLAY_WIDTH), SizeY.fNextInt(SizeY.DISPLAY_HEIGHT));
        }
    }

    public void fRun() {
        // Fully opaque for 0.4 s, then a 0.5 s fade.
        mTime = 0.9f;
        mAlpha = 1f;
        for(int i = 0; i < mItems.length; i++) mItems[i].setAlpha(mAlpha);
        fSetItemPositions();
        fSetVisible(true);
        mGameSceneY.mIsCloudEraseRunning = true;
        mGameSceneY.fAnimatorTryToRestart();
    }

    @Override
    public void fUpdate(float dt) {
        mTime -= dt;
        if(mTime < 0) {
            fSetVisible(false);
            mGameSceneY.mViewFieldY.fEraseByCloud();
            mGameSceneY.mIsCloudEraseRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        } else if(mTime < 0.5f) {
            // Opacity falls at 2 per second, so it drops from 1 to about 0 over the last 0.5 s,
            // just as the timer runs out.
            mAlpha -= dt * 2f;
            // Once alpha is negative, the items keep their last opacity instead of receiving a
            // negative value.
            if (mAlpha < 0) return;
            for (int i = 0; i < mItems.length; i++) mItems[i].setAlpha(mAlpha);
        }
    }
}
