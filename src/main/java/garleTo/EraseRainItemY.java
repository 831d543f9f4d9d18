package garleTo;

import myLib.SizeY;
import myLib.ViewSingleY;

/**
 * One drop of the erase rain. It falls while the rain is shown.
 */
public class EraseRainItemY extends ViewSingleY {

    public EraseRainItemY(String assetPath) {
        super(assetPath, false);
        mSpeedY = SizeY.fGetCurrentSize(SizeY.fNextInt(600, 900));
    }

    @Override
    public void fUpdate(float dt) {
        fSetY(fGetY() + mSpeedY * dt);
    }
}
