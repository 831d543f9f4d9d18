/*
 * Gives a button an idle animation: after random pauses it wobbles its rotation and pulses its X
 * and Y scale. Each of the three runs as an independent task stepped from fUpdate. Every task
 * counts a random delay of 0 to 3.99 down by dTime, plays its motion, and then draws a new delay
 * and new parameters through its fSetDataForTask method. Scale tasks move toward fGetScaleUpIndex
 * or fGetScaleDownIndex and back to 1 through fScaleXTo and fScaleYTo. The code flips direction
 * when those return true.
 */
package myLib;

/**
 * Animate view. Set random duration and direction for animation
 */
public abstract class ViewButtonMovingY extends ViewButtonScaleY {
    /**
     * Remaining delay before each task starts moving, decreased by dTime every update.
     */
    protected float mTimeToAnimationX, mTimeToAnimationY, mTimeToAnimationRotation;
    /**
     * The animation fields hold ANI_UP or ANI_DOWN. mNumRotation counts how many times the
     * rotation has hit its limit.
     */
    protected int mCurrentAnimationX, mCurrentAnimationY, mNumRotation;
    /**
     * Signed speeds: the sign gives the current direction, and the magnitude is scale or degrees
     * per unit of dTime.
     */
    protected float mSpeedScaleX, mSpeedScaleY, mSpeedScaleRotation;
    protected float mMaxAngle;

    public ViewButtonMovingY(String fileName) {
        super(fileName);

        // Only the sign of this speed changes later, and it carries over from one wobble to the
        // next.
        mSpeedScaleRotation = 30;
        mMaxAngle = 4;

        fSetDataForTaskX();
        fSetDataForTaskY();
        fSetDataForTaskRotation();
    }

    protected float fGetMaxAngle() {
        return 4;
    }

    /**
     * Can override to change for other view
     */
    protected float fGetScaleDownIndex() {
        // Used as the ANI_DOWN target of both scale tasks, e.g. shrinking to 93%.
        return 0.93f;
    }

    /**
     * Can override to change for other view
     */
    protected float fGetScaleUpIndex() {
        return 1.07f;
    }

    protected float fGetSpeedRotation() {
        return 30;
    }

    protected void fSetDataForTaskRotation() {
        // fNextFloat(4) takes an int in [0, 400) and divides it by 100, giving 0.00 to 3.99.
        mTimeToAnimationRotation = SizeY.fNextFloat(4);
        // A new wobble swings between -2 and +2 degrees.
        mMaxAngle = 2;
        mNumRotation = 0;
        setRotation(0);
    }

    protected void fSetDataForTaskX() {
        mTimeToAnimationX = SizeY.fNextFloat(4);
        // fNextInt(2) returns 0 or 1, which are ANI_UP and ANI_DOWN.
        mCurrentAnimationX = SizeY.fNextInt(2);
        int dir = (mCurrentAnimationX == ANI_UP ? 1 : -1);
        // The magnitude is fNextInt(16, 32) / 100, so 0.16 to 0.31. It is positive when the pulse
        // starts upward and negative when it starts downward.
        mSpeedScaleX = dir * SizeY.fNextFloat(0.16f, 0.32f);
    }

    protected void fSetDataForTaskY() {
        mTimeToAnimationY = SizeY.fNextFloat(4);
        mCurrentAnimationY = SizeY.fNextInt(2);
        int dir = (mCurrentAnimationY == ANI_UP ? 1 : -1);
        mSpeedScaleY = dir * SizeY.fNextFloat(0.16f, 0.32f);
    }

    @Override
    public void fUpdate(float dTime) {
        // The parent's update runs first, then rotation, X scale and Y scale, each using the same
        // dTime.
        super.fUpdate(dTime);

        fUpdateTaskForRotation(dTime);
        fUpdateTaskScaleX(dTime);
        fUpdateTaskScaleY(dTime);
    }

    /**
     * These are compile-time constants, which lets the switch statements below use them as case
     * labels.
     */
    private final int ANI_UP = 0, ANI_DOWN = 1;

    /**
     * With speed 30 and dTime 0.05, the angle goes 0 → 1.5 → 3, which is clamped to 2. The speed
     * then flips and the count becomes 1. Each limit reached flips direction again, until 8 limits
     * end the wobble.
     */
    protected void fUpdateTaskForRotation(float dTime) {
        mTimeToAnimationRotation -= dTime;
        if (mTimeToAnimationRotation < 0) {
            if (mNumRotation < 8) {
                if (mSpeedScaleRotation < 0) {
                    float angle = getRotation() + mSpeedScaleRotation * dTime;
                    if (angle > -mMaxAngle) {
                        setRotation(angle);
                    } else {
                        setRotation(-mMaxAngle);
                        mSpeedScaleRotation *= -1;
                        mNumRotation++;
                        // After the seventh limit the bound becomes 0, so the eighth swing ends at
                        // rotation 0 and the view is upright before the reset.
                        if (mNumRotation == 7) {
                            mMaxAngle = 0;
                        }
                    }
                } else {
                    float angle = getRotation() + mSpeedScaleRotation * dTime;
                    if (angle < mMaxAngle) {
                        setRotation(angle);
                    } else {
                        setRotation(mMaxAngle);
                        mSpeedScaleRotation *= -1;
                        mNumRotation++;
                        if (mNumRotation == 7) {
                            mMaxAngle = 0;
                        }
                    }
                }
            } else {
                fSetDataForTaskRotation();
            }
        }
    }

    /**
     * For ANI_UP, a positive speed grows the scale to the up index. Reaching it flips the sign,
     * and the scale shrinks back to 1. Reaching 1 breaks out to draw a new task. ANI_DOWN mirrors
     * this with a negative speed and the down index.
     */
    protected void fUpdateTaskScaleX(float dTime) {
        mTimeToAnimationX -= dTime;
        if (mTimeToAnimationX < 0) {
            switch (mCurrentAnimationX) {
                case ANI_UP:
                    if (mSpeedScaleX > 0) {
                        if (fScaleXTo(fGetScaleUpIndex(), mSpeedScaleX * dTime)) {
                            mSpeedScaleX *= -1;
                        }
                        // While still heading out to the target, the task stays active.
                        return;
                    } else if (fScaleXTo(1, mSpeedScaleX * dTime) == false) {
                        return;
                    }
                    break;
                case ANI_DOWN:
                    if (mSpeedScaleX < 0) {
                        if (fScaleXTo(fGetScaleDownIndex(), mSpeedScaleX * dTime)) {
                            mSpeedScaleX *= -1;
                        }
                        return;
                    } else if (fScaleXTo(1, mSpeedScaleX * dTime) == false) {
                        return;
                    }
                    break;
                default:
                    return;
            }

            // Runs only after a full out-and-back pulse has returned to scale 1.
            fSetDataForTaskX();
        }
    }

    /**
     * Same scheme as the X task, applied to the vertical scale.
     */
    protected void fUpdateTaskScaleY(float dTime) {
        mTimeToAnimationY -= dTime;
        if (mTimeToAnimationY < 0) {
            switch (mCurrentAnimationY) {
                case ANI_UP:
                    if (mSpeedScaleY > 0) {
                        if (fScaleYTo(fGetScaleUpIndex(), mSpeedScaleY * dTime)) {
                            mSpeedScaleY *= -1;
                        }
                        return;
                    } else if (fScaleYTo(1, mSpeedScaleY * dTime) == false) {
                        return;
                    }
                    break;
                case ANI_DOWN:
                    if (mSpeedScaleY < 0) {
                        if (fScaleYTo(fGetScaleDownIndex(), mSpeedScaleY * dTime)) {
                            mSpeedScaleY *= -1;
                        }
                        return;
                    } else if (fScaleYTo(1, mSpeedScaleY * dTime) == false) {
                        return;
                    }
                    break;
                default:
                    return;
            }

            fSetDataForTaskY();
        }
    }
}
