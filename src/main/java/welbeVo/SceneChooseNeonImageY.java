/*
 * Builds the full-screen picture chooser. The constructor adds views in this order: a scrolling
 * background, the group of picture buttons, a top panel pinned to the top edge, a back button and
 * an ad cover. It then starts the scene's animator. The static FOR_SCENE field and its enum record
 * which kind of scene the chooser serves, but this class neither sets nor reads that field.
 */
package welbeVo;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

public class SceneChooseNeonImageY extends SceneY {

    /**
     * Because it is static, one value is shared by every instance of this scene and stays after
     * the scene is replaced.
     */
    public static ChooseImageFor FOR_SCENE;

    public enum ChooseImageFor {
        DRAW_DRAWFREE,
        PAINT;
    }

    /**
     * It is public so that other code can reach the buttons. It is assigned only once, inside
     * fCreateViews, during construction.
     */
    public GroupButtonsNeonImageY mGroupButtons;

    public SceneChooseNeonImageY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
        fAnimatorRun();
    }

    private void fCreateViews() {
        // CHOOSE SCROLL BACKGROUND
        final ViewChooseScrollNeonImageY viewBack = new ViewChooseScrollNeonImageY("gfx/chooseimage/back.png", this);
        // The background receives this scene as well as its image path, so the scroll view is tied
        // to the scene that holds the buttons.
        fAddView(viewBack);
        viewBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        // GROUP BUTTONS
        mGroupButtons = new GroupButtonsNeonImageY();
        fAddView(mGroupButtons);

        // TOP PANEL
        ViewSingleY viewTopPanel = new ViewSingleY("gfx/chooseimage/top_panel.png", false);
        fAddView(viewTopPanel);
        // The top panel's top edge is set to y = 0 and only its x is centred, so the panel stays
        // flush with the top of the display whatever its height.
        viewTopPanel.setY(0);
        viewTopPanel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        // BACK BUTTON
        ViewButtonMenuY back = new ViewButtonMenuY("gfx/up_panel/but_back.png") {
            @Override
            public void fAction() {
                // The back button leaves through the shared scene manager. It always returns to
                // the menu, whatever FOR_SCENE holds.
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
            }
        };
        fAddView(back);
        // Back button sits at 14% of the width and 4.5% of the height.
        back.fSetXYCenter(SizeY.fGetPositionX(0.14F), SizeY.fGetPositionY(0.045F));

        // AdMob FRONT
        ViewSingleY viewAdmobFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(viewAdmobFront);
        // Puts the cover's top one GameActivityY.fGetViewHeight() above the 0.945 height mark.
        viewAdmobFront.setY((SizeY.fGetPositionY(0.945F)) - GameActivityY.fGetViewHeight());
        viewAdmobFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
    }
}
