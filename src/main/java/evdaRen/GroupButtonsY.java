/*
 * Builds the grid of image buttons for the choose-image screen, two per row, and records how far
 * the grid can scroll. The constructor reads SceneChooseImageY.FOR_SCENE to pick a button set and
 * then lays the buttons out, so FOR_SCENE must already be DRAW_DRAWFREE or PAINT.
 */
package evdaRen;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

import scenes.SceneManagerY;

public class GroupButtonsY extends ViewGroupSingleY {

    public static final int IMAGES_ACCOUNT = 20;

    private ViewButtonImageY[] mButtons;
    private float mLength;

    public GroupButtonsY() {
        if(SceneChooseImageY.FOR_SCENE == SceneChooseImageY.ChooseImageFor.DRAW_DRAWFREE){
            fCreateButtonsForDrawDrawFree();
        }else if(SceneChooseImageY.FOR_SCENE == SceneChooseImageY.ChooseImageFor.PAINT){
            fCreateButtonsForPaint();
        }
        fSetButtonsOnPositions();
    }

    private void fCreateButtonsForDrawDrawFree() {
        mButtons = new ViewButtonImageY[IMAGES_ACCOUNT];
        for (int i = 0; i < mButtons.length; i++) {
            ViewButtonImageY button;
            if(i==0){
                // Slot 0 holds image 19 for free drawing, and slots 1 to 19 hold images 0 to 18
                // for DRAW, so the images sit one slot later than in the PAINT set.
                button = new ViewButtonImageY(19, SceneManagerY.Scenes.DRAW_FREE);
            }
            else{
                button = new ViewButtonImageY(i-1, SceneManagerY.Scenes.DRAW);
            }
            fAddView(button);
            mButtons[i] = button;
        }
    }

    private void fCreateButtonsForPaint() {
        mButtons = new ViewButtonImageY[IMAGES_ACCOUNT-1];
        for (int i = 0; i < mButtons.length; i++) {
            ViewButtonImageY button = new ViewButtonImageY(i, SceneManagerY.Scenes.PAINT);
            fAddView(button);
            mButtons[i] = button;
        }
    }

    private void fSetButtonsOnPositions() {
        float xLeft = SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(180);
        float xRight = SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(180);
        float yButtonPosition = 0;
        for (int i = 0; i < mButtons.length; i++) {
            float currentX;
            // Even indices start a new row on the left. 20 buttons give ten rows with row values
            // 0.25 up to 2.5. 19 buttons also give ten rows, and the last button sits alone.
            if (i % 2 == 0) {
                yButtonPosition += 0.25f;
                currentX = xLeft;
                mLength+= SizeY.DISPLAY_HEIGHT*0.25f;
            } else {
                currentX = xRight;
            }
            mButtons[i].fSetXYCenter(currentX, SizeY.fGetPositionY(yButtonPosition));
        }
        // Each row adds a quarter of the display height, and 0.7 of it is then taken off. Ten rows
        // give 2.5H - 0.7H = 1.8H.
        mLength-= SizeY.DISPLAY_HEIGHT*(0.7f);
    }

    public void fCheckOnHitting(float x, float y) {
        for (ViewButtonImageY button : mButtons) {
            // Stops at the first button that reports a hit.
            if (button.fCheckOnHitting(x, y)) {
                break;
            }
        }
    }

    public float fGetLength() {
        return mLength;
    }

}
