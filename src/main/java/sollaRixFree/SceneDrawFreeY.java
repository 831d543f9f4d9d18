package sollaRixFree;

import dalleTia.DownMenuY;

import scenes.SceneManagerY;

import sollaRix.SceneDrawY;

/** Free drawing on a blank field: pencils, brushes and shapes, the multi pencil first. */
public class SceneDrawFreeY extends SceneDrawY {

    public SceneDrawFreeY() {
        super(SceneManagerY.Scenes.DRAW_FREE, DownMenuY.DownMenuTools.PENCILS);
    }
}
