/*
 * Builds the gallery screen: a scrollable background that passes drags and taps to the image
 * button group, a top panel with a back-to-menu button, and a bottom row of previous and next page
 * arrows. The static page index and arrow flags are shared with GroupButtonsGalleryY. Its
 * constructor clamps the page and sets the flags, so the group must be built before the arrows
 * read them.
 */
package braneRen;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.AudioY;
import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewSingleY;

import evdaRen.SceneChooseImageY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

public class SceneGalleryY extends SceneY {
    public GroupButtonsGalleryY mGroupButtons;
    /**
     * Page index shared with GroupButtonsGalleryY. A value of -1 makes the next group open the
     * last page, and a value past the last page is pulled back to it.
     */
    public static int CURRENT_PAGE;
    public static boolean BUT_NEXT_VISIBLE, BUT_PREV_VISIBLE;
    public static SceneChooseImageY.ChooseImageFor FOR_SCENE;
    public static int CURRENT_IMAGE_NUM;

    public SceneGalleryY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
        fAnimatorRun();
    }

    private void fCreateViews() {
        // The background reads mGroupButtons only in its update and touch handlers, so it can be
        // created before the group is assigned.
        ViewSingleY back = new ViewChooseScrollGalleryY("gfx/chooseimage/back.png", this);
        fAddView(back);
        back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        // Building the group lists the image folder and sets CURRENT_PAGE and both arrow flags. If
        // the folder cannot be listed, the flags keep their values from the previous gallery.
        mGroupButtons = new GroupButtonsGalleryY();
        fAddView(mGroupButtons);

        ViewSingleY up_panel = new ViewSingleY("gfx/chooseimage/top_panel.png",
                false);
        fAddView(up_panel);
        up_panel.setY(0);
        up_panel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        ViewButtonMenuY but_back = new ViewButtonMenuY("gfx/up_panel/but_back.png") {
            @Override
            public void fAction() {
                GameActivityY.SELF.fShowInterstitional();
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
            }

        };
        fAddView(but_back);
        but_back.fSetXYCenter(SizeY.fGetPositionX(0.14f),
                SizeY.fGetPositionY(0.045f));

        ViewSingleY admob_front = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(admob_front);
        admob_front.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
        admob_front.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        ViewSingleY gallery_back = new ViewSingleY("gfx/gallery/back.png", false);
        fAddView(gallery_back);
        gallery_back.fSetXYCenter( SizeY.fGetPositionX(0.5f),
                SizeY.fGetPositionY(0.95f) - GameActivityY.fGetViewHeight());
        // The arrow backing shows when at least one arrow does, so it is hidden when all images
        // fit on one page of ten.
        gallery_back.fSetVisible(BUT_NEXT_VISIBLE || BUT_PREV_VISIBLE);

        ViewButtonScaleY but_left = new ViewButtonScaleY("gfx/gallery/left.png") {
            @Override
            public void fAction() {
                // The button group reads CURRENT_PAGE only when it is constructed, so the page on
                // screen changes only once a new group is built.
                CURRENT_PAGE--;
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
            }

            @Override
            protected void fActionTouchDown() {
                super.fActionTouchDown();
                AudioY.fPlayEffect(AudioY.AU_SLIDE);
            }
        };
        fAddView(but_left);
        but_left.fSetXYCenter(
                SizeY.fGetPositionX(0.5f) - SizeY.fGetCurrentSize(90),
                SizeY.fGetPositionY(0.95f) - GameActivityY.fGetViewHeight());
        but_left.fSetVisible(BUT_PREV_VISIBLE);

        ViewButtonScaleY but_right = new ViewButtonScaleY("gfx/gallery/right.png") {
            @Override
            public void fAction() {
                CURRENT_PAGE++;
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
            }

            @Override
            protected void fActionTouchDown() {
                super.fActionTouchDown();
                AudioY.fPlayEffect(AudioY.AU_SLIDE);
            }
        };
        fAddView(but_right);
        but_right.fSetXYCenter(
                SizeY.fGetPositionX(0.5f) + SizeY.fGetCurrentSize(90),
                SizeY.fGetPositionY(0.95f) - GameActivityY.fGetViewHeight());
        but_right.fSetVisible(BUT_NEXT_VISIBLE);
    }

}
