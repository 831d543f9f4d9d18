/*
 * Menu button that plays the button sound on every touch-down, after ViewButtonScaleY's own
 * handling.
 */
package sceneMenu;

import myLib.AudioY;
import myLib.ViewButtonScaleY;

public abstract class ViewButtonMenuY extends ViewButtonScaleY {
    public ViewButtonMenuY(String theFileName) {
        super(theFileName);
    }

    @Override
    protected void fActionTouchDown() {
        super.fActionTouchDown();
        AudioY.fPlayEffect(AudioY.AU_BUT);
    }
}
