package sollaRixFree;

import dalleTia.DownMenuY;

import scenes.SceneManagerY;

import sollaRix.SollaRixY;

/** Free drawing on a blank field: pencils, brushes and shapes, the multi pencil first. */
public class SollaRixFreeY extends SollaRixY {

    public SollaRixFreeY() {
        super(SceneManagerY.Scenes.DRAW_FREE, DownMenuY.DownMenuTools.PENCILS);
    }
}
