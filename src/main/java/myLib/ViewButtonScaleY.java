/*
 * Button view that shrinks slightly while pressed and calls fAction when the finger lifts inside
 * it. onTouchEvent tracks a single press in mIsClicked. A down shrinks the view. Moving out of
 * bounds or a cancel restores the size without acting. An up restores the size and then acts.
 * Every scale change multiplies by the mirror factors, so a mirrored button keeps its flip through
 * press and release.
 */
package myLib;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * View Button. Listens onTouch and run "fAction" when pressed
 */
public abstract class ViewButtonScaleY extends ViewSingleY {
    private boolean mIsClicked;
    /**
     * Either 1 or -1, multiplied into every scale this class sets.
     */
    private float mMirrorScaleX = 1, mMirrorScaleY = 1;

    public ViewButtonScaleY(Bitmap bitmap) {
        super(bitmap);
    }

    public ViewButtonScaleY(String fileName) {
        super(fileName, false);
    }

    public abstract void fAction();

    protected void fActionTouchDown() {
        // A button mirrored on X gets scaleX -0.97 while pressed.
        setScaleX(mMirrorScaleX * 0.97f);
        setScaleY(mMirrorScaleY * 0.97f);
    }

    protected void fActionTouchDragged() {
        setScaleX(mMirrorScaleX * 1);
        setScaleY(mMirrorScaleY * 1);
    }

    protected void fActionTouchUp() {
        setScaleX(mMirrorScaleX * 1);
        setScaleY(mMirrorScaleY * 1);

        // fAction runs only after the size is restored.
        fAction();
    }

    /**
     * Set horizontal mirror for this element
     *
     * @param isMirror - is need horizontal mirror
     */
    public void fSetMirrorScaleX(boolean isMirror) {
        mMirrorScaleX = (isMirror ? -1 : 1);
        // Math.abs keeps the current magnitude and applies only the sign, so a pressed 0.97
        // becomes -0.97 when mirrored.
        setScaleX(Math.abs(getScaleX()) * mMirrorScaleX);
    }

    /**
     * Set vertical mirror for this element
     *
     * @param isMirror - is need vertical mirror
     */
    public void fSetMirrorScaleY(boolean isMirror) {
        mMirrorScaleY = (isMirror ? -1 : 1);
        setScaleY(Math.abs(getScaleY()) * mMirrorScaleY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsClicked = true;
                fActionTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to this view. Leaving clears the press, so the later up
                // does not act.
                if (event.getX() > getWidth() || event.getX() < 0 || event.getY() > getHeight() || event.getY() < 0) {
                    if (mIsClicked) {
                        mIsClicked = false;
                        fActionTouchDragged();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsClicked) {
                    mIsClicked = false;
                    fActionTouchUp();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A parent took the gesture: the press ends as if dragged out.
                if (mIsClicked) {
                    mIsClicked = false;
                    fActionTouchDragged();
                }
                break;
        }
        // Returning true on every event, including the down, keeps the rest of the gesture coming
        // to this view.
        return true;
    }
}
