package sollaRix;

import dalleTia.DownMenuY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SceneDrawY extends GameSceneY {

    public static int NUM_BUT = 1;

    public SceneDrawY() {
        this(SceneManagerY.Scenes.DRAW, DownMenuY.DownMenuTools.PENCILS);
    }

    /** DRAW_FREE and PAINT are built the same way, with their own first tools. */
    protected SceneDrawY(SceneManagerY.Scenes scene, DownMenuY.DownMenuTools firstTools) {
        fCreateViews(new ViewFieldDrawY(this), scene, true, firstTools, 1);
    }
}
