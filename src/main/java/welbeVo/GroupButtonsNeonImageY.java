/*
 * Lays out seven neon image buttons in two columns, works out how far the group may scroll, and
 * passes taps to the buttons. Creation must come before placement, because placement reads the
 * filled array and sets mLength.
 */
package welbeVo;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

import scenes.SceneManagerY;

public class GroupButtonsNeonImageY extends ViewGroupSingleY {

    public static final int IMAGES_ACCOUNT = 7;
    private ViewButtonNeonImageY[] mButtons;
    private float mLength;

    public GroupButtonsNeonImageY() {
        fCreateButtons();
        fSetButtonsOnPositions();
    }

    private void fCreateButtons() {
        mButtons = new ViewButtonNeonImageY[IMAGES_ACCOUNT];
        for (int i = 0; i < mButtons.length; i++) {
            ViewButtonNeonImageY button;
            // Slot 0 opens LAZER with index 6, and slots 1 to 6 open TEACH_DRAW_NEON with indices
            // 0 to 5.
            if (i == 0) {
                button = new ViewButtonNeonImageY(mButtons.length - 1, SceneManagerY.Scenes.LAZER);
            } else {
                button = new ViewButtonNeonImageY(i - 1, SceneManagerY.Scenes.TEACH_DRAW_NEON);
            }
            fAddView(button);
            mButtons[i] = button;
        }
    }

    private void fSetButtonsOnPositions() {
        float fPositionLeft = SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(180);
        float fPositionRight = SizeY.DISPLAY_WIDTH / 2 + SizeY.fGetCurrentSize(180);
        float fPositionY = 0;
        for (int i = 0; i < mButtons.length; i++) {
            float fPositionX;
            // Each even index starts a new left-hand row a quarter step lower and adds a quarter
            // of the screen height to mLength.
            if (i % 2 == 0) {
                fPositionX = fPositionLeft;
                fPositionY += 0.25F;
                mLength += SizeY.DISPLAY_HEIGHT * 0.25F;
            } else {
                fPositionX = fPositionRight;
            }
            mButtons[i].fSetXYCenter(fPositionX, SizeY.fGetPositionY(fPositionY));
        }

        // Seven buttons make four rows, so mLength ends at 0.4 of the height and is held at no
        // less than a twentieth.
        mLength -= SizeY.DISPLAY_HEIGHT * 0.6F;
        if (mLength < (SizeY.DISPLAY_HEIGHT / 20.0F)) {
            mLength = SizeY.DISPLAY_HEIGHT / 20.0F;
        }
    }

    public void fCheckOnHitting(float x, float y) {
        for (ViewButtonNeonImageY button : mButtons) {
            // Stops at the first hit.
            if (button.fCheckOnHitting(x, y)) {
                break;
            }
        }
    }

    public float fGetLength() {
        return mLength;
    }
}
