/*
 * A single-bitmap view, built from a Bitmap or a PNG asset, with an empty fUpdate.
 */
package myLib;

import android.graphics.Bitmap;

public class ViewSingleY extends ViewY {

    public ViewSingleY(Bitmap bitmap) {
        super(bitmap);
    }

    public ViewSingleY(String pathPNG, boolean isMutable) {
        super(pathPNG, isMutable);
    }

    @Override
    public void fUpdate(float deltaTimeInSeconds) {
    }
}
