/*
 * Base for full-screen scenes that attach themselves to the activity's frame layout and drive
 * per-frame updates from a ValueAnimator. The animator runs linearly from 0 to 600 over
 * ANIMATOR_TIME (600000 ms), so its value is elapsed seconds and the deltas passed to fOnUpdate
 * are in seconds. fAnimatorTryToRestart restarts it after 500 s of play or whenever it is not
 * running, so updates keep flowing past the animator's 600 s end.
 */
package myLib;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.YovoGames.paintingdragons.GameActivityY;

public abstract class SceneY extends ViewGroupY {
    public static long ANIMATOR_TIME = 600000, ANIMATOR_RESTART_TIME = 500000;
    protected float mPrevTimeUpdate;
    protected ValueAnimator mAnimator;

    public SceneY(int sizeX, int sizeY) {
        super(sizeX, sizeY);

        // The scene is attached at its own mWidth by mHeight.
        if (getParent() == null) {
            GameActivityY.fGetFrameLayout().addView(this, mWidth, mHeight);
        }

        fAnimatorCreate();
    }

    public void fAnimatorCreate() {
        mAnimator = ValueAnimator.ofFloat(0, 600);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float time = (float) animation.getAnimatedValue();
                // Frames at values 0.016 and 0.033 give a dTime of 0.017 seconds.
                float dTime = time - mPrevTimeUpdate;
                // The first frame after a start has value 0 against mPrevTimeUpdate 0, so it is
                // skipped rather than sending a zero delta.
                if (dTime > 0) {
                    fOnUpdate(dTime);
                    mPrevTimeUpdate = time;
                }
            }
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(ANIMATOR_TIME);
    }

    public void fAnimatorRun() {
        fAnimatorStop();
        mAnimator.start();
    }

    public void fAnimatorStop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }

        // Resetting to 0 makes the next run's deltas count from the animator's fresh start value.
        mPrevTimeUpdate = 0;
    }

    public void fAnimatorTryToRestart() {
        if (mAnimator.getCurrentPlayTime() > ANIMATOR_RESTART_TIME || mAnimator.isRunning() == false) {
            fAnimatorRun();
        }
    }

    public void fFinilize() {
        fAnimatorStop();
    }

    @Override
    public void fUpdate(float dTime) {
    }
}
