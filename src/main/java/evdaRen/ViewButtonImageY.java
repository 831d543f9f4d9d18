/*
 * A thumbnail button. When a screen point falls inside its bounds, it plays the tap sound, stores
 * its picture number and switches to its scene.
 */
package evdaRen;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.AudioY;
import myLib.ViewSingleY;

import scenes.SceneManagerY;

import sollaRix.SceneDrawY;

/** Thumbnail of a picture on the chooser; a tap opens the picture in its scene. */
public class ViewButtonImageY extends ViewSingleY {
    private int mPicture;
    private SceneManagerY.Scenes mScene;

    public ViewButtonImageY(int picture, SceneManagerY.Scenes scene) {
        this("gfx/chooseimage/images/", picture, scene);
    }

    /**
     * Lets subclasses use another folder. The asset is folder + number + ".png", so picture 3
     * loads "gfx/chooseimage/images/3.png".
     */
    protected ViewButtonImageY(String folder, int picture, SceneManagerY.Scenes scene) {
        super(folder + picture + ".png", false);
        mPicture = picture;
        mScene = scene;
    }

    /** x and y are screen coordinates. */
    public boolean fCheckOnHitting(float x, float y) {
        if (x < fGetGlobalX() || x > fGetGlobalX() + mWidth
                || y < fGetGlobalY() || y > fGetGlobalY() + mHeight) {
            return false;
        }
        AudioY.fPlayEffect(AudioY.AU_BUT);
        // The number is stored before the scene switch, so the new scene can read it.
        fSetPicture(mPicture);
        GameActivityY.fGetSceneManagerY().fSetScene(mScene);
        return true;
    }

    /**
     * Subclasses can override this to store the number elsewhere.
     */
    protected void fSetPicture(int picture) {
        SceneDrawY.NUM_BUT = picture;
    }
}
