/*
 * Nests a ViewSingleY leaf in two ViewGroupSingleY groups and checks placement, scene insertion,
 * updates and visibility. Global coordinates add up each parent's offset. Adding the outer group
 * to the scene places all three views in the frame layout, parents first. Moving outer shifts
 * where the leaf is drawn but not its local x. Updates and visibility pass down the tree, while a
 * hidden inner group keeps its leaf hidden and unupdated.
 */
package myLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.YovoGames.paintingdragons.GameActivityY;

import device.DeviceY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewGroupYTest {
    /**
     * Kept in a field because the anonymous leaf cannot assign a captured local.
     */
    private int mUpdates;

    @Test
    public void nestedChildrenFollowPlaceVisibilityUpdatesAndLayout() throws Exception {
        DeviceY.fStart();
        ViewGroupSingleY outer = new ViewGroupSingleY();
        ViewGroupSingleY inner = new ViewGroupSingleY();
        ViewSingleY leaf = new ViewSingleY(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void fUpdate(float deltaTimeInSeconds) {
                mUpdates++;
            }
        };
        outer.fSetXY(100, 200);
        inner.fSetXY(10, 20);
        inner.fAddView(leaf);
        leaf.fSetXY(1, 2);
        outer.fAddView(inner);
        // 100 + 10 + 1 = 111 and 200 + 20 + 2 = 222, even though the leaf's own offset was set
        // after it joined inner.
        assertEquals(111, leaf.fGetGlobalX(), 0);
        assertEquals(222, leaf.fGetGlobalY(), 0);

        // a group built off the layout brings its children along, in order, when it is added
        FrameLayout layout = GameActivityY.fGetFrameLayout();
        assertEquals(null, leaf.getParent());
        outer.fSelfAddOnScene();
        assertTrue(layout.indexOfChild(outer) < layout.indexOfChild(inner));
        assertTrue(layout.indexOfChild(inner) < layout.indexOfChild(leaf));

        outer.fSetX(300);
        // With outer at 300, the leaf is drawn at 300 + 10 + 1 = 311, while its own x stays 1.
        assertEquals(311, leaf.getTranslationX() + leaf.getLeft(), 0);
        assertEquals(1, leaf.fGetX(), 0);

        outer.fOnUpdate(0.1f);
        assertEquals(1, mUpdates);

        inner.fSetVisible(false);
        // Hiding inner first, then turning outer off and on, shows that outer's visibility does
        // not override inner's own hidden state.
        outer.fSetVisible(false);
        outer.fSetVisible(true);
        assertEquals(View.INVISIBLE, leaf.getVisibility());
        outer.fOnUpdate(0.1f);
        // The hidden leaf received no update, so the count stays 1.
        assertEquals(1, mUpdates);
        inner.fSetVisible(true);
        assertEquals(View.VISIBLE, leaf.getVisibility());
        outer.fSetVisible(false);
        assertEquals(View.INVISIBLE, leaf.getVisibility());
    }
}
