/*
 * Turns touches on a full-screen view into vertical scrolling of the scene's button group, or into
 * a tap passed to that group. onTouchEvent follows the drag and sets mIsSelfGoing when a release
 * follows real movement. fUpdate then keeps moving the group by a shrinking step until the step's
 * magnitude drops to 1.
 */
package welbeVo;

import android.view.MotionEvent;

import myLib.SizeY;
import myLib.ViewSingleY;

public class ViewChooseScrollNeonImageY extends ViewSingleY {

    private float mDeltaTouchX;
    private float mSpaceMovingForTouchAction;
    private SceneChooseNeonImageY mSceneChooseNeonImageY;
    private float mPrevPositionY;
    private float mDeltaMoving;
    private float mSumDistanceY;
    private boolean mIsSelfGoing;

    public ViewChooseScrollNeonImageY(String fileName, SceneChooseNeonImageY sceneChooseNeonImageY) {
        super(fileName, false);
        mSceneChooseNeonImageY = sceneChooseNeonImageY;
        mSpaceMovingForTouchAction = SizeY.DISPLAY_HEIGHT * 0.01F;
        // Half of how much wider the view is than the display. It is taken off a tap's X so the
        // tap lines up with the buttons' coordinates.
        mDeltaTouchX = (mWidth - SizeY.DISPLAY_WIDTH) / 2;
    }

    @Override
    public void fUpdate(float timeSpan) {
        super.fUpdate(timeSpan);
        if (mIsSelfGoing) {
            if (Math.abs(mDeltaMoving) > 1) {
                // slow the scrolling down; keep the speed if the factor would not be positive
                float factor = 1.0F - 3.5F * timeSpan;
                // For a 0.016 s frame the factor is 0.944, so a step of 10 becomes 9.44.
                mDeltaMoving *= factor > 0 ? factor : 1.0F;
                if (mDeltaMoving < 0) {
                    mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(-mSceneChooseNeonImageY.mGroupButtons.fGetLength(), mDeltaMoving);
                } else {
                    mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
                }
            } else {
                mIsSelfGoing = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A zero step also ends any running inertia on the next fUpdate, because its
                // magnitude is not above 1.
                mDeltaMoving = 0;
                mSumDistanceY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mDeltaMoving = (motionEvent.getY() - mPrevPositionY);
                mSumDistanceY += Math.abs(mDeltaMoving);
                if (mDeltaMoving < 0) {
                    mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(-mSceneChooseNeonImageY.mGroupButtons.fGetLength(), mDeltaMoving);
                } else {
                    mSceneChooseNeonImageY.mGroupButtons.fMoveYTo(0, mDeltaMoving);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Total movement under 1% of the screen height counts as a tap, not a drag.
                if (mSumDistanceY < mSpaceMovingForTouchAction) {
                    float touchX = motionEvent.getX() - mDeltaTouchX;
                    float touchY = motionEvent.getY();
                    mSceneChooseNeonImageY.mGroupButtons.fCheckOnHitting(touchX, touchY);
                } else {
                    mIsSelfGoing = true;
                }
                return true;
            default:
                return true;
        }
        // Only DOWN and MOVE reach this line, so each move is measured from the previous event.
        mPrevPositionY = motionEvent.getY();
        return true;
    }
}
