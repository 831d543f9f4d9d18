/*
 * A black strip placed behind the banner on the activity content. It is shown or hidden by moving
 * it vertically rather than by changing its visibility. It is 1.4 times the display width and the
 * banner height divided by 0.96 tall; a 96 px banner gives a 100 px strip.
 */
package talsaTia;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.elvaro.plugin.DataY;

public class BlackBackY extends FrameLayout{

    private int mAlign;

    public BlackBackY(Activity activity, int Align) {
        super(activity);
        mAlign = Align;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int alignY = mAlign == DataY.BANNER_ALIGN_TOP ? Gravity.TOP : Gravity.BOTTOM;
        lp.gravity = alignY | Gravity.CENTER;
        lp.width = (int) (DataY.DISPLAY_WIDTH * 1.4f);
        lp.height = (int) (DataY.BANNER_HEIGHT_PX / .96f);
        setLayoutParams(lp);
        setBackgroundColor(Color.BLACK);
        activity.addContentView(this, getLayoutParams());
    }

    public void fSetVisible(boolean visible) {

        float positionY;
        // At the top, the strip sits at y 0 when shown and a full display height above the screen
        // when hidden. At the bottom, it sits so its lower edge meets the screen bottom when
        // shown, and at twice the display height when hidden. Any other align returns with the
        // position unchanged.
        if(mAlign == DataY.BANNER_ALIGN_TOP) positionY = visible ? 0 : -DataY.DISPLAY_HEIGHT;
        else if(mAlign == DataY.BANNER_ALIGN_BOTTOM) positionY = visible ? DataY.DISPLAY_HEIGHT - DataY.BANNER_HEIGHT_PX/.96f : DataY.DISPLAY_HEIGHT * 2;
        else return;

        this.setY(positionY);
    }
}
