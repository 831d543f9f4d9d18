/*
 * Holds one banner slot's load state, which starts at WAIT, and layout params that place it at the
 * top or bottom according to align. Its visibility setter has no effect.
 */
package talsaTia;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.elvaro.plugin.DataY;

public class BannerAdmobY {

    public enum BannerAdmobLoadState {FAILED_TO_LOAD, LOADED, WAIT}

    /**
     * Twice the display height, for example 3840 for a height of 1920, or 10000 while the height
     * is still 0.
     */
    private final int AD_DISTANCE_DELTA_Y = (DataY.DISPLAY_HEIGHT != 0) ? (2 * DataY.DISPLAY_HEIGHT) : 10000;
    private BannerAdmobLoadState mState = BannerAdmobLoadState.WAIT;
    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    public BannerAdmobY(Activity activity, String id, int align) {
        int gravityY = (align == DataY.BANNER_ALIGN_TOP) ? Gravity.TOP : Gravity.BOTTOM;
        // Combines the chosen edge with centring, so the slot sits at the top or bottom edge and
        // is centred across.
        frameLayoutParams.gravity = gravityY | Gravity.CENTER;
        fSetVisible(false);
    }

    public BannerAdmobLoadState fGetLoadState() {
        return mState;
    }

    public void fSetLoadState(BannerAdmobLoadState loadState) {
        mState = loadState;
    }

    public void fSetVisible(boolean visible) {
    }

    /**
     * There is no AdMob here, so every load fails at once.
     */
    public void fLoadAd() {
        fSetLoadState(BannerAdmobLoadState.FAILED_TO_LOAD);
    }
}
