package welbeVo;

import evdaRen.ViewButtonImageY;

import melbeRio.SceneTeachDrawNeonY;

import scenes.SceneManagerY;

/** A neon picture's thumbnail in the chooser; a hit opens its scene at that picture. */
public class ViewButtonNeonImageY extends ViewButtonImageY {

    public ViewButtonNeonImageY(int picture, SceneManagerY.Scenes scene) {
        super("gfx/chooseimage/neon/", picture, scene);
    }

    @Override
    protected void fSetPicture(int picture) {
        SceneTeachDrawNeonY.NUM_BUT = picture;
    }
}
