/*
 * Assembles the choose-image screen from a full-screen scroll background that takes touches, the
 * button grid, a top panel, a back button to the menu and a banner area. It calls fAnimatorRun
 * after every view is added.
 */
package evdaRen;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

/** Сцена для выбора рисунка трафарета, для рисования, или раскрашивания. */
public class SceneChooseImageY extends SceneY{

    /**
     * Public so the scroll background can move the grid and pass taps to it.
     */
    public GroupButtonsY mGroupButtons;
    /**
     * Read by the GroupButtonsY constructor, so it has to be set before this scene is built.
     */
    public static ChooseImageFor FOR_SCENE;

    public SceneChooseImageY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
        fAnimatorRun();
    }

    private void fCreateViews(){
        // The background gets this scene so it can reach mGroupButtons, which is assigned just
        // below. It only reads that field in onTouchEvent and fUpdate.
        ViewChooseScrollY back = new ViewChooseScrollY(
                "gfx/chooseimage/back.png", this);
        fAddView(back);
        back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        mGroupButtons = new GroupButtonsY();
        fAddView(mGroupButtons);

        ViewSingleY upPanel = new ViewSingleY("gfx/chooseimage/top_panel.png", false);
        fAddView(upPanel);
        upPanel.setY(0);
        upPanel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        ViewButtonMenuY butBack = new ViewButtonMenuY("gfx/up_panel/but_back.png"){
            @Override
            public void fAction() {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
            }
        };
        fAddView(butBack);
        butBack.fSetXYCenter(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));

        //ADMOB-banner
        ViewSingleY adMobUIView = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(adMobUIView);
        // The banner's top is SizeY.fGetPositionY(0.945) raised by GameActivityY.fGetViewHeight().
        adMobUIView.setY(SizeY.fGetPositionY(0.945f)-GameActivityY.fGetViewHeight());
        adMobUIView.fSetXCenter(SizeY.DISPLAY_WIDTH/2);
    }

    public enum ChooseImageFor{
        DRAW_DRAWFREE,
        PAINT
    }
	
}
