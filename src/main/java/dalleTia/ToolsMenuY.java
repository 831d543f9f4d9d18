/*
 * Builds the tool strip under the drawing screen: a background, an optional button that opens and
 * closes the down menu, and one row of ToolY buttons per tool category for the current scene. The
 * constructor fills mPencils with arrays built by the fLoad* methods, then fSetPencilsOnPositions
 * centres each array across the screen and adds it as a child view. fChoosePencil is then called
 * with a category and index; it hides every other category's row and opens only the chosen entry
 * in the selected row.
 */
package dalleTia;

import garroNor.SubDownMenuY;

import java.util.EnumMap;

import myLib.AudioY;
import myLib.GoogleAnalyticsY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class ToolsMenuY extends ViewGroupSingleY {

    /**
     * Maps each tool category to its row of buttons, in left-to-right order; only categories used
     * by the current scene are keys.
     */
    private EnumMap<DownMenuY.DownMenuTools, ToolY[]> mPencils;

    /**
     * Slot indices shared by the eraser-first rows (pencils, tubes, lasers); colour slots start at
     * TOOL_POS_ELSE_COLOR, and their image files are numbered from 0.
     */
    public static final int TOOL_POS_ERASER = 0;
    public static final int TOOL_POS_MULTI_COLOR = 1;
    public static final int TOOL_POS_ELSE_COLOR = 2;

    /**
     * The background is added before the button and the tool rows; tools can only be laid out
     * after fCreatePencils has filled mPencils.
     */
    public ToolsMenuY(final GameSceneY gameScene, SceneManagerY.Scenes scene) {
        mPencils = new EnumMap<DownMenuY.DownMenuTools, ToolY[]>(DownMenuY.DownMenuTools.class);
        fCreateBack();
        // The fireworks and neon-teaching scenes get no toggle button.
        if(scene != SceneManagerY.Scenes.FIRE_WORK
                && scene != SceneManagerY.Scenes.TEACH_DRAW_NEON)
            fCreateButtonUp(gameScene, scene);
        fCreatePencils(gameScene, scene);
    }

    private void fCreateBack() {
        ViewSingleY back = new ViewSingleY("gfx/game/down_menu/tools_menu/back.png", false);
        fAddView(back);
        back.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);

    }

    private void fCreateButtonUp(final GameSceneY gameScene, SceneManagerY.Scenes scene) {
        ViewButtonScaleY buttonUp = new ViewButtonScaleY("gfx/game/down_menu/but_up.png") {

            @Override
            public void fAction() {
                // The sub menu is told to close on every press, whichever way the down menu is
                // about to move.
                GoogleAnalyticsY.f_SendEventsScene("BUT_UP");
                if(gameScene.mSubDownMenuY != null)
                    gameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                DownMenuY.DownMenuState downMenuState = gameScene.mDownMenuY.fGetState();
                // An opened or opening menu starts closing; a closed or closing one starts
                // opening, so a press during an animation reverses it.
                if(downMenuState == DownMenuY.DownMenuState.OPENED
                        || downMenuState == DownMenuY.DownMenuState.MOVING_FROM_CLOSE_TO_OPENED) {
                    gameScene.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                } else {
                    gameScene.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
                }
            }


            @Override
            protected void fActionTouchDown() {
                // The base touch-down handling runs first, then the click sound plays.
                super.fActionTouchDown();
                AudioY.fPlayEffect(AudioY.AU_BUT);
            }
        };
        buttonUp.fSetY(SizeY.fGetPositionY(-0.0653f));
        // The laser scene shifts the button 7 scaled units to the right of its position in other
        // scenes.
        if(scene == SceneManagerY.Scenes.LAZER)
            buttonUp.fSetX(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(418f));
        else buttonUp.fSetX(SizeY.DISPLAY_WIDTH / 2 - SizeY.fGetCurrentSize(425f));
        fAddView(buttonUp);
    }

    private void fCreatePencils(final GameSceneY gameScene, SceneManagerY.Scenes scene) {
        // A scene not listed here adds no category, so mPencils stays empty, nothing is laid out
        // and fChoosePencil does nothing.
        switch (scene) {
            // DRAW falls through to DRAW_FREE, so both scenes get the same three categories.
            case DRAW:
            case DRAW_FREE:{
                mPencils.put(DownMenuY.DownMenuTools.PENCILS, fLoadPencils(gameScene));
                mPencils.put(DownMenuY.DownMenuTools.BRUSHES, fLoadBrushes(gameScene));
                mPencils.put(DownMenuY.DownMenuTools.SHAPES, fLoadShapes(gameScene));

            }break;
            case LAZER:{
                mPencils.put(DownMenuY.DownMenuTools.LAZERS, fLoadLazers(gameScene));
                mPencils.put(DownMenuY.DownMenuTools.NEON_SHAPES, fLoadNeonShapes(gameScene));
            }break;
            case PAINT:{
                mPencils.put(DownMenuY.DownMenuTools.TUBES, fLoadTubes(gameScene));
                mPencils.put(DownMenuY.DownMenuTools.SHAPES, fLoadShapes(gameScene));
            }break;
            case FIRE_WORK:{
                mPencils.put(DownMenuY.DownMenuTools.FIREWORKS, fLoadFireWorks(gameScene));
            }break;
            case TEACH_DRAW_NEON:{
                mPencils.put(DownMenuY.DownMenuTools.LAZERS, fLoadLazers(gameScene));
            }break;
        }
        fSetPencilsOnPositions();
    }

    /**
     * Selects entry posInList of the given category; the category's other entries that are opened
     * or opening start closing, and all of its entries become visible.
     */
    public void fChoosePencil(DownMenuY.DownMenuTools tool, int posInList) {
        // EnumMap iterates in enum declaration order; if tool is not a key, every row is hidden
        // and nothing is opened.
        for(DownMenuY.DownMenuTools mapTool : mPencils.keySet()) {
            if(mapTool != tool) {
                ToolY[] pencilsArray = mPencils.get(mapTool);
                for(int i = 0; i < pencilsArray.length; i++) {
                    pencilsArray[i].fSetVisible(false);
                }
                continue;
            }
            ToolY[] pencilsArray = mPencils.get(mapTool);
            for(int i = 0; i < pencilsArray.length; i++) {
                ToolY pencil = pencilsArray[i];
                // A posInList outside the array matches no index, so the row becomes visible with
                // every entry closing and none opened.
                if(i != posInList) {
                    if(pencil.fGetState() == ToolY.ViewButtonDownMenuState.OPENED
                            || pencil.fGetState() == ToolY.ViewButtonDownMenuState.MOVING_FROM_CLOSE_TO_OPENED) {
                        pencil.fSetState(ToolY.ViewButtonDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                    }
                } else {
                    // The tool's action runs before its opening animation starts.
                    pencil.fDo();
                    pencil.fSetState(ToolY.ViewButtonDownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
                }
                pencil.fSetVisible(true);
            }
        }
    }

    private void fSetPencilsOnPositions() {
        for(ToolY[]pencils : mPencils.values()) {
            // Each row shares 720 scaled units equally. With a scale of 1 and 9 tools, space is 80
            // and startPos is DISPLAY_WIDTH/2 − 360 + 40, so centres run from W/2 − 320 to W/2 +
            // 320, symmetric about the screen centre.
            float space = (float) SizeY.fGetCurrentSize(720f) / pencils.length;
            float startPos = SizeY.DISPLAY_WIDTH / 2 - pencils.length / 2f * space + space / 2f;
            for(int i = 0; i < pencils.length; i++) {
                pencils[i].fSetXCenter(startPos + i * space);
                // All rows occupy the same horizontal band; fChoosePencil's visibility changes
                // decide which row shows.
                fAddView(pencils[i]);
            }
        }
    }

    /**
     * Nine entries: the eraser at index 0, multicolour at 1, and seven plain colours at indices 2
     * to 8.
     */
    private ToolY[] fLoadPencils(GameSceneY gameScene) {
        ToolY[] pencilsY = new ToolY[9];
        String lastNum;
        for (int i = 0; i < 9; i++) {
            if(i == TOOL_POS_ERASER) {
                pencilsY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/pencils/eraser.png", DownMenuY.DownMenuTools.PENCILS, i);
            } else if(i == TOOL_POS_MULTI_COLOR) {
                pencilsY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/pencils/multi.png", DownMenuY.DownMenuTools.PENCILS, i);
            } else {
                // Index 2 loads "0.png" and index 8 loads "6.png".
                lastNum = String.valueOf(i - TOOL_POS_ELSE_COLOR);
                pencilsY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/pencils/" + lastNum + ".png", DownMenuY.DownMenuTools.PENCILS, i);
            }
        }
        return pencilsY;
    }

    /**
     * Same layout as the pencil row, loading images from the tubes folder under the TUBES
     * category.
     */
    private ToolY[] fLoadTubes(GameSceneY gameScene) {
        ToolY[] tubesY = new ToolY[9];
        String lastNum;
        for (int i = 0; i < 9; i++) {
            if(i == TOOL_POS_ERASER) {
                tubesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/tubes/eraser.png", DownMenuY.DownMenuTools.TUBES, i);
            } else if(i == TOOL_POS_MULTI_COLOR) {
                tubesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/tubes/multi.png", DownMenuY.DownMenuTools.TUBES, i);
            } else {
                lastNum = String.valueOf(i - TOOL_POS_ELSE_COLOR);
                tubesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/tubes/" + lastNum + ".png", DownMenuY.DownMenuTools.TUBES, i);
            }
        }
        return tubesY;
    }

    private ToolY[] fLoadLazers(GameSceneY gameScene) {
        // Eight entries, so the laser colour files run from 0.png to 5.png.
        ToolY[] lasersY = new ToolY[8];
        String lastNum;
        for (int i = 0; i < 8; i++) {
            if(i == TOOL_POS_ERASER) {
                lasersY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/lazers/eraser.png", DownMenuY.DownMenuTools.LAZERS, i);
            } else if (i == TOOL_POS_MULTI_COLOR) {
                lasersY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/lazers/multi.png", DownMenuY.DownMenuTools.LAZERS, i);
            } else {
                lastNum = String.valueOf(i - TOOL_POS_ELSE_COLOR);
                lasersY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/lazers/" + lastNum + ".png", DownMenuY.DownMenuTools.LAZERS, i);
            }
        }
        return lasersY;
    }

    private ToolY[] fLoadBrushes(GameSceneY gameScene) {
        ToolY[] brushesY = new ToolY[9];
        String lastNum;
        for (int i = 0; i < 9; i++) {
            if(i == TOOL_POS_ERASER) {
                brushesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/brushes/eraser.png", DownMenuY.DownMenuTools.BRUSHES, i);
            } else if(i == TOOL_POS_MULTI_COLOR) {
                brushesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/brushes/multi.png", DownMenuY.DownMenuTools.BRUSHES, i);
            } else {
                lastNum = String.valueOf(i - TOOL_POS_ELSE_COLOR);
                brushesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/brushes/" + lastNum + ".png", DownMenuY.DownMenuTools.BRUSHES, i);
            }
        }
        return brushesY;
    }

    /**
     * Shape, neon-shape and firework rows have no eraser or multicolour slot, so each index i
     * loads i.png directly.
     */
    private ToolY[] fLoadShapes(GameSceneY gameScene) {
        ToolY[] shapesY = new ToolY[5];
        String lastNum;
        for (int i = 0; i < 5; i++) {
            lastNum = String.valueOf(i);
            shapesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/shapes/" + lastNum + ".png", DownMenuY.DownMenuTools.SHAPES, i);
        }
        return shapesY;
    }

    private ToolY[] fLoadNeonShapes(GameSceneY gameScene) {
        ToolY[] neonShapesY = new ToolY[6];
        String lastNum;
        for (int i = 0; i < 6; i++) {
            lastNum = String.valueOf(i);
            neonShapesY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/neon_shapes/" + lastNum + ".png", DownMenuY.DownMenuTools.NEON_SHAPES, i);
        }
        return neonShapesY;
    }

    private ToolY[] fLoadFireWorks(GameSceneY gameScene) {
        ToolY[] fireworksY = new ToolY[7];
        String lastNum;
        for (int i = 0; i < 7; i++) {
            lastNum = String.valueOf(i);
            fireworksY[i] = new ToolY(gameScene, "gfx/game/down_menu/tools_menu/fireworks/" + lastNum + ".png", DownMenuY.DownMenuTools.FIREWORKS, i);
        }
        return fireworksY;
    }
}
