package sceneFireWork;

import dalleTia.DownMenuY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SceneFireWorkY extends GameSceneY {

    public SceneFireWorkY() {
        // The fireworks need no sub menu; the first firework, multi, is chosen.
        fCreateViews(new ViewFieldFireWorkY(this), SceneManagerY.Scenes.FIRE_WORK, false,
                DownMenuY.DownMenuTools.FIREWORKS, 0);
    }
}
