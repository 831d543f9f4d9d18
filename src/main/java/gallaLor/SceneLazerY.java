package gallaLor;

import dalleTia.DownMenuY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/** LAZER: neon drawing on a dark field; its tools need no sub menu. */
public class SceneLazerY extends GameSceneY {

    public SceneLazerY() {
        fCreateViews(new ViewFieldLazerY(this), SceneManagerY.Scenes.LAZER, false,
                DownMenuY.DownMenuTools.LAZERS, 1);
    }
}
