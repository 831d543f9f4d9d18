/*
 * Shows one saved picture over a full-display backdrop: the JPEG is read from the MY_IMAGES folder
 * of external storage under the number held in SceneGalleryY.CURRENT_IMAGE_NUM. Views are added
 * back to front (backdrop, picture, top panel, back button, ad cover), so each one is drawn over
 * the ones before it. The frame clock starts as soon as the views exist, and the back button only
 * switches the scene manager to the gallery.
 */
package sceneImageInGallery;

import android.graphics.BitmapFactory;
import android.os.Environment;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import braneRen.SceneGalleryY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

/** One saved picture, shown whole; back returns to the gallery. */
public class SceneImageInGalleryY extends SceneY {

    public SceneImageInGalleryY() {
        super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
        fCreateViews();
        fAnimatorRun();
    }

    private void fCreateViews() {
        ViewSingleY back = new ViewSingleY("gfx/chooseimage/back.png", false);
        fAddView(back);
        back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        // The picture has the field's size, so it fits between the panels.
        ViewSingleY image = new ViewSingleY(BitmapFactory.decodeFile(
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/MY_IMAGES/" + SceneGalleryY.CURRENT_IMAGE_NUM + ".jpg"));
        // Added after the backdrop and before the panel, so the panel and button stay on top of
        // the picture.
        fAddView(image);
        image.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

        ViewSingleY upPanel = new ViewSingleY("gfx/chooseimage/top_panel.png", false);
        fAddView(upPanel);
        // The panel's top is pinned to the display's top edge, and only its x is centred.
        upPanel.setY(0);
        upPanel.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

        ViewButtonMenuY butBack = new ViewButtonMenuY("gfx/up_panel/but_back.png") {
            @Override
            public void fAction() {
                GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.GALLERY);
            }
        };
        fAddView(butBack);
        butBack.fSetXYCenter(SizeY.fGetPositionX(0.14f), SizeY.fGetPositionY(0.045f));

        ViewSingleY adMobFront = new ViewSingleY("gfx/admob_front.png", false);
        fAddView(adMobFront);
        // The cover's top sits GameActivityY.fGetViewHeight() above the point at 94.5% of the
        // display height, the same placement the game scenes use.
        adMobFront.setY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight());
        adMobFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
    }
}
