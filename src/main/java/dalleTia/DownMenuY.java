/*
 * Slides the bottom panel, which holds the tools menu and the tool choice row, between a closed y
 * and an opened y. Callers start a move with fSetState. fUpdate then steps y each frame and
 * switches to the resting state once the border is reached. Every state change keeps the game
 * scene's running flag and animator in step.
 */
package dalleTia;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class DownMenuY extends ViewGroupSingleY {
	private ToolsMenuY mToolsMenu;
	private ChooseToolsMenuY mChooseToolsMenu;
	private DownMenuState mState;
	private GameSceneY mGameScene;
	private final float BORDER_OPENED;
	private final float BORDER_CLOSED;


	public DownMenuY(GameSceneY gameScene, SceneManagerY.Scenes curScene) {
		// Set directly rather than through fSetState, because the choice menu that fSetState
		// touches is not built yet.
		mState = DownMenuState.CLOSED;

		mGameScene = gameScene;

		fSetY(SizeY.fGetPositionY(1.115f) - GameActivityY.fGetViewHeight());
		mSpeedY = SizeY.fGetCurrentSize(1300);
		// The closed border is the starting y, and the opened one is 143 scaled units less than
		// it.
		BORDER_OPENED = fGetY() + SizeY.fGetCurrentSize(-143f);
		BORDER_CLOSED = fGetY();

		fCreateToolsMenu(gameScene, curScene);
		fCreateChooseToolsMenu(curScene);
	}

	private void fCreateChooseToolsMenu(SceneManagerY.Scenes curScene) {
		mChooseToolsMenu = new ChooseToolsMenuY(curScene, this);
		mChooseToolsMenu.fSetY(SizeY.fGetPositionY(-0.113f));

		fAddView(mChooseToolsMenu);
	}

	private void fCreateToolsMenu(GameSceneY gameScene, SceneManagerY.Scenes curScene) {
		mToolsMenu = new ToolsMenuY(gameScene, curScene);
		mToolsMenu.fSetY(SizeY.fGetPositionY(-0.238f));
		fAddView(mToolsMenu);
	}

	public void fChoosePencil(DownMenuTools tool, int state) { // -1 shapes; 0 neon_shapes; 1 tools
		mToolsMenu.fChoosePencil(tool, state);
	}



	public DownMenuState fGetState() {
		return mState;
	}

	/**
	 * Resting states clear the running flag and stop the scene's animator, and closing also hides
	 * the choice row. Moving states set the flag and restart the animator, and the row is shown as
	 * soon as opening begins.
	 */
	public void fSetState(DownMenuState state) {
		mState = state;
		if (state == DownMenuState.CLOSED || state == DownMenuState.OPENED) {
			mGameScene.mIsDownMenuRunning = false;
			mGameScene.fAnimatorTryToStop();
			if (state == DownMenuState.CLOSED) {
				mChooseToolsMenu.fSetVisible(false);
			}
		} else {
			if (state == DownMenuState.MOVING_FROM_CLOSE_TO_OPENED) {
				mChooseToolsMenu.fSetVisible(true);
			}
			mGameScene.mIsDownMenuRunning = true;
			mGameScene.fAnimatorTryToRestart();
		}
	}

	@Override
	public void fUpdate(float tm) {
		super.fUpdate(tm);
		DownMenuState state;
		switch (mState) {
			case MOVING_FROM_CLOSE_TO_OPENED:
				if (fMoveYTo(BORDER_OPENED, -mSpeedY * tm))
					state = DownMenuState.OPENED;
				else
					return;
				break;

			case MOVING_FROM_OPEN_TO_CLOSE:
				if (fMoveYTo(BORDER_CLOSED, mSpeedY * tm))
					state = DownMenuState.CLOSED;
				else
					return;
				break;

			default:
				return;
		}
		fSetState(state);
	}

	public enum DownMenuTools {
		TUBES, SHAPES, PENCILS, BRUSHES, LAZERS, FIREWORKS, NEON_SHAPES

	}

	public enum DownMenuState {
		OPENED, CLOSED, MOVING_FROM_OPEN_TO_CLOSE, MOVING_FROM_CLOSE_TO_OPENED
	}
}
