/*
 * Turns touches on the background into scrolling of the scene's button grid and into taps on its
 * buttons. A drag moves the grid by each step of the finger. The target is -fGetLength() when
 * moving up and 0 when moving down. A release after little travel becomes a tap. Any other release
 * leaves mDeltaMoving set, and fUpdate keeps moving the grid with a decaying step.
 */
package evdaRen;

import android.view.MotionEvent;

import myLib.SizeY;
import myLib.ViewSingleY;

/** View для скролинга и нажатий по нему. */
public class ViewChooseScrollY extends ViewSingleY {

    private SceneChooseImageY mSceneChooseImageY;
    private float mPrevPositionY;
    private float mDeltaMoving;
    private float mSumDistanceY;
    private float mSpaceMovingForTouchAction;
    private boolean mIsSelfGoing;
    private float mDeltaTouchX;

    public ViewChooseScrollY(String assetPath,
                             SceneChooseImageY sceneChooseImageY) {
        super(assetPath, false);
        mSceneChooseImageY = sceneChooseImageY;
        // A gesture counts as a tap if its summed vertical travel stays under 1% of the display
        // height.
        mSpaceMovingForTouchAction = 0.01f*SizeY.DISPLAY_HEIGHT;
        // The scene centres this background horizontally, so its left edge sits this far off
        // screen. With width 1200 on a 1080 display it is 60, and a touch at view x 600 maps to
        // screen x 540.
        mDeltaTouchX = (mWidth - SizeY.DISPLAY_WIDTH) / 2;
    }
	
	@Override
    public void fUpdate(float deltaTime) {
        super.fUpdate(deltaTime);
        if (mIsSelfGoing) {
            if (Math.abs(mDeltaMoving) > 1f) {
                // The step shrinks by 1 - 3.5·dt per frame, about 0.944 at 16 ms. Frames of 0.286
                // s or longer leave the step unchanged. Coasting stops once the step is 1 pixel or
                // less.
                float deceleration = 1 - deltaTime * 3.5f;
                mDeltaMoving *= (deceleration > 0 ? deceleration : 1);
                if (mDeltaMoving < 0) {
                    mSceneChooseImageY.mGroupButtons.fMoveYTo(
                            -mSceneChooseImageY.mGroupButtons.fGetLength(), mDeltaMoving);
                } else {
                    mSceneChooseImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
                }
            } else {
                mIsSelfGoing = false;
            }
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Zeroing the step also ends any coasting, since the next fUpdate finds it at or
                // below 1.
                mDeltaMoving = 0;
                mSumDistanceY = 0;
            } break;
            case MotionEvent.ACTION_MOVE: {
                mDeltaMoving = (event.getY() - mPrevPositionY);
                mSumDistanceY += Math.abs(mDeltaMoving);
                if (mDeltaMoving < 0) {
                    mSceneChooseImageY.mGroupButtons.fMoveYTo(
                           -mSceneChooseImageY.mGroupButtons.fGetLength(), mDeltaMoving);
                } else {
                    mSceneChooseImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
                }
            } break;
            case MotionEvent.ACTION_UP: {
                // A tap returns before mPrevPositionY is saved. Any other release starts coasting
                // from the last move's step.
                if (mSumDistanceY < mSpaceMovingForTouchAction) {
                    mSceneChooseImageY.mGroupButtons.fCheckOnHitting(
                            event.getX()-mDeltaTouchX,
                            event.getY());
                    return true;
                }
                mIsSelfGoing = true;
            } return true;
            default:
                return true;
        }
        //сохраняет прошлые значения
        mPrevPositionY = event.getY();
        return true;
    }
	
}
