package scenePaint;

import dalleTia.DownMenuY;

import scenes.SceneManagerY;

import sollaRix.SceneDrawY;

/** Colouring a picture: a tap fills the piece under it with the tube's colour, the multi tube first. */
public class ScenePaintY extends SceneDrawY {

    public ScenePaintY() {
        super(SceneManagerY.Scenes.PAINT, DownMenuY.DownMenuTools.TUBES);
    }
}
