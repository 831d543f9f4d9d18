/*
 * Builds the row of tool choice buttons: a background image plus one ChooseToolY for each tool the
 * current scene offers, all wired to the same DownMenuY. The buttons are gathered in an enum map
 * and then spread evenly across the display width, so which tools appear depends only on the scene
 * passed in.
 */
package dalleTia;

import java.util.EnumMap;

import myLib.SizeY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import scenes.SceneManagerY;

public class ChooseToolsMenuY extends ViewGroupSingleY {
	/**
	 * Keyed by tool, so iteration follows the enum declaration order, not the order the buttons
	 * were put in.
	 */
	private EnumMap<DownMenuY.DownMenuTools, ChooseToolY> mChooseTools;


	public ChooseToolsMenuY(SceneManagerY.Scenes curScene, DownMenuY downMenuY) {
		mChooseTools = new EnumMap<>(DownMenuY.DownMenuTools.class);

		fCreateBack();
		fCreateChooseToolse(curScene, downMenuY);
	}

	private void fCreateBack() {
		ViewSingleY view = new ViewSingleY("gfx/game/down_menu/choosetools_menu/back.png",
				false);
		fAddView(view);
		view.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.fGetCurrentSize(65f));
	}

	/**
	 * A scene not matched by the switch adds no buttons, leaving only the background.
	 */
	private void fCreateChooseToolse(SceneManagerY.Scenes curScene, DownMenuY downMenuY) {
		switch (curScene) {
			case DRAW_FREE:
			case DRAW:
				mChooseTools.put(DownMenuY.DownMenuTools.PENCILS,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_pencil.png",
								DownMenuY.DownMenuTools.PENCILS));

				mChooseTools.put(DownMenuY.DownMenuTools.BRUSHES,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_brush.png",
								DownMenuY.DownMenuTools.BRUSHES));

				mChooseTools.put(DownMenuY.DownMenuTools.SHAPES,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_shape.png",
								DownMenuY.DownMenuTools.SHAPES));
				break;

			case PAINT:
				mChooseTools.put(DownMenuY.DownMenuTools.TUBES,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_tube.png",
								DownMenuY.DownMenuTools.TUBES));

				mChooseTools.put(DownMenuY.DownMenuTools.SHAPES,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_shape.png",
								DownMenuY.DownMenuTools.SHAPES));
				break;

			case LAZER:
				mChooseTools.put(DownMenuY.DownMenuTools.LAZERS,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_lazer.png",
								DownMenuY.DownMenuTools.LAZERS));

				mChooseTools.put(DownMenuY.DownMenuTools.NEON_SHAPES,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_neon_shapes.png",
								DownMenuY.DownMenuTools.NEON_SHAPES));
				break;

			case FIRE_WORK:
				mChooseTools.put(DownMenuY.DownMenuTools.FIREWORKS,
						new ChooseToolY(downMenuY,
								"gfx/game/down_menu/choosetools_menu/but_firework.png",
								DownMenuY.DownMenuTools.FIREWORKS));

				break;
		}
		fSetChooseToolsOnPositions();
	}

	/**
	 * Splits the width into size plus one equal gaps, so with three buttons their centres land at
	 * one, two and three quarters of the width. For DRAW the order is shapes, pencils, brushes,
	 * because the map iterates in enum order.
	 */
	private void fSetChooseToolsOnPositions() {
		int i = 0;
		for (ChooseToolY chooseToolY : mChooseTools.values()) {
			++i;
			chooseToolY
					.fSetXCenter(SizeY.DISPLAY_WIDTH / (mChooseTools.size() + 1) * i);
			fAddView(chooseToolY);
		}
	}
}
