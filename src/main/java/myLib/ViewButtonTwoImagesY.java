/*
 * Toggle button made of two child views, with fSetButton keeping only the view at the given index
 * visible. It starts on BUT_UP. Each completed tap inside the bounds switches to the other view
 * and then calls fAction. Dragging outside the bounds drops the tap and leaves the current view
 * shown.
 */
package myLib;

import android.view.MotionEvent;

/**
 * View Button. Listens onTouch and run "fAction" when pressed
 */
public abstract class ViewButtonTwoImagesY extends ViewGroupSingleY {
    public static final int BUT_DOWN = 0, BUT_UP = 1;

    /**
     * Indexed by BUT_DOWN and BUT_UP.
     */
    private ViewY[] mViews;
    private boolean mIsClicked;
    private int mCurrentButton;

    public ViewButtonTwoImagesY(ViewSingleY viewDown, ViewSingleY viewUp) {
        fCreateImages(viewDown, viewUp);
    }

    private void fCreateImages(ViewSingleY viewDown, ViewSingleY viewUp) {
        mViews = new ViewY[2];
        mViews[BUT_DOWN] = viewDown;
        mViews[BUT_UP] = viewUp;

        fAddView(mViews[BUT_DOWN]);
        fAddView(mViews[BUT_UP]);
        // The button starts with the BUT_UP view shown.
        fSetButton(BUT_UP);
    }

    private void fSetButton(int buttonIndex) {
        mCurrentButton = buttonIndex;

        // An index of 1 shows viewUp and hides viewDown.
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].fSetVisible(i == buttonIndex);
        }
    }

    public abstract void fAction();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsClicked = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() > getWidth() || event.getX() < 0 || event.getY() > getHeight() || event.getY() < 0) {
                    if (mIsClicked) {
                        mIsClicked = false;
                        // Dragging out cancels the tap and keeps the state shown.
                        fSetButton(mCurrentButton);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsClicked) {
                    mIsClicked = false;
                    // The state is switched before fAction runs.
                    fSetButton(mCurrentButton == BUT_DOWN ? BUT_UP : BUT_DOWN);
                    fAction();
                }
                break;
        }
        // Returning true keeps the move and up events coming after the down.
        return true;
    }
}
