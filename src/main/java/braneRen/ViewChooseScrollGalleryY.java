/*
 * Background view that turns touches into vertical scrolling of the gallery's button group. It
 * tells taps from drags by total travel, and continues a released drag as a decaying glide in
 * fUpdate.
 */
package braneRen;

import android.view.MotionEvent;

import myLib.SizeY;
import myLib.ViewSingleY;

public class ViewChooseScrollGalleryY extends ViewSingleY {
    private SceneGalleryY mSceneGalleryY;
    private float mDeltaMoving, mPrevPositionY;
    private boolean mIsSelfGoing;
    private float mDeltaTouchX, mSumDistanceY;
    private float mSpaceMovingForTouchAction;

    public ViewChooseScrollGalleryY(String path, SceneGalleryY sceneGalleryY) {
        super(path, false);
        mSceneGalleryY = sceneGalleryY;
        mSpaceMovingForTouchAction = SizeY.DISPLAY_HEIGHT * 0.01f;
        mDeltaTouchX = (mWidth - SizeY.DISPLAY_WIDTH) / 2;
    }

    @Override
    public void fUpdate(float second) {
        super.fUpdate(second);
        if (mIsSelfGoing) {
            // Each frame scales the step by 1 - 3.5·second, about 0.94 at 60 fps, so a 20-pixel
            // step becomes 18.8. The glide stops once the step is at most 1. A frame of about 0.29
            // s or longer leaves the step undecayed.
            if (Math.abs(mDeltaMoving) > 1) {
                float factor = 1 - 3.5f * second;
                if (factor > 0)
                    mDeltaMoving *= factor;
                if (mDeltaMoving < 0)
                    mSceneGalleryY.mGroupButtons.fMoveYTo(
                            -mSceneGalleryY.mGroupButtons.fGetLength(),
                            mDeltaMoving);
                else mSceneGalleryY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
            } else
                mIsSelfGoing = false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Zeroing the step also stops a running glide, because fUpdate ends the glide once
                // the step is 1 or less.
                mDeltaMoving = 0;
                mSumDistanceY = 0;
                break;
            case MotionEvent.ACTION_UP:
                // Travel sums absolute moves, so dragging back to the start still counts as a
                // drag. Under 1% of display height it is a tap, and x is shifted by half the
                // view's extra width, e.g. 60 for 1200 wide on 1080.
                if (mSumDistanceY < mSpaceMovingForTouchAction)
                    mSceneGalleryY.mGroupButtons.fCheckOnHitting(event.getX()-mDeltaTouchX, event.getY());
                else
                    mIsSelfGoing = true;

                return true;
            case MotionEvent.ACTION_MOVE:
                mDeltaMoving = event.getY() - mPrevPositionY;
                mSumDistanceY += Math.abs(mDeltaMoving);
                if (mDeltaMoving < 0)
                    mSceneGalleryY.mGroupButtons.fMoveYTo(
                            -mSceneGalleryY.mGroupButtons.fGetLength(),
                            mDeltaMoving);
                else mSceneGalleryY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
                break;
            default:
                return true;
        }
        mPrevPositionY = event.getY();
        return true;
    }
}
