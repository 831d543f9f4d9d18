/*
 * Slides a five-item panel in Y between a closed border and an opened border. A four-value state
 * machine, stepped in fUpdate, drives the movement. fSetItems fills the items for a tool and page,
 * then lays them out in a row. fSetState can be called from here, from SDMenuItemY and from
 * UpMenuY. It toggles the panel's visibility and the scene's mIsSubDownMenuRunning flag, and asks
 * the scene to restart or stop its animator. Opening begins when a caller sets
 * MOVING_FROM_CLOSE_TO_OPENED. Reaching either border switches the state to OPENED or CLOSED.
 */
package garroNor;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import myLib.SizeY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SubDownMenuY extends ViewGroupSingleY {
	/**
	 * Five slots. Shape pages fill the first four and park the fifth.
	 */
	private SDMenuItemY mItems[] = new SDMenuItemY[5];
	private SubDownMenuState mState = SubDownMenuState.CLOSED;

	private final float BORDER_OPENED;
	private final float BORDER_CLOSED;

	private GameSceneY mGameSceneY;

	public SubDownMenuY(GameSceneY gameSceneY, SceneManagerY.Scenes scenes) {
		mGameSceneY = gameSceneY;
		// The starting Y is the closed position, so BORDER_CLOSED copies it. BORDER_OPENED is 520
		// scaled units lower in Y, which is why opening steps with a negative speed.
		this.fSetY(SizeY.fGetPositionY(1.095f)-GameActivityY.fGetViewHeight());
		// Scaled units per second; fUpdate multiplies it by the frame delta.
		mSpeedY = SizeY.fGetCurrentSize(2100);
		BORDER_OPENED = this.fGetY() + SizeY.fGetCurrentSize(-520);
		BORDER_CLOSED = this.fGetY();
		fCreateBack();
		fCreateButtons();
	}

	private void fCreateBack() {
		ViewSingleY viewBack = new ViewSingleY(
				"gfx/game/subdown_menu/back.png", false);
		fAddView(viewBack);
		viewBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2,
				SizeY.fGetCurrentSize(64));
	}

	private void fCreateButtons() {
		for (int i = 0; i < mItems.length; i++) {
			SDMenuItemY item = new SDMenuItemY(
					"gfx/game/subdown_menu/shapes/0.png");
			fAddView(item);
			mItems[i] = item;
		}
	}

	private void fSetViewsOnPositions(DownMenuY.DownMenuTools tool) {
		if (tool == DownMenuY.DownMenuTools.SHAPES) {
			// Four shape items, spaced a quarter of 600 scaled units apart. If fGetCurrentSize
			// returned its input and the display were 1280 wide: fDistance is 150, fLeft is 640 -
			// 300 = 340, and the centres are 415, 565, 715 and 865.
			float fDistance = (float) SizeY.fGetCurrentSize(600)
					/ (mItems.length - 1);
			float fLeft = SizeY.DISPLAY_WIDTH / 2 - fDistance
					* ((mItems.length - 1) / 2f);
			for (int i = 0; i < mItems.length; i++)
				if (i == mItems.length - 1)
					mItems[i].setX(SizeY.fGetPositionX(1.2f));
				else
					mItems[i].fSetXCenter(fLeft + fDistance * 0.5f + i
							* fDistance);
		} else {
			// All five colour items share 630 scaled units. With the same assumption, fDistance is
			// 126 and fLeft is 640 - 315 = 325, so the first centre is 325 + 75.6 = 400.6 and each
			// next one is 126 further.
			float fDistance = (float) SizeY.fGetCurrentSize(630) / mItems.length;
			float fLeft = SizeY.DISPLAY_WIDTH / 2 - fDistance
					* (mItems.length / 2f);
			for (int i = 0; i < mItems.length; i++)
				mItems[i].fSetXCenter(fLeft + fDistance * 0.6f + i * fDistance);
		}
	}

	public void fSetItems(DownMenuY.DownMenuTools tool, int page) {
		// Shape pages hold 4 entries and colour pages 5, so page 2 maps to shapes 8–11 or colours
		// 10–14.
		if (tool == DownMenuY.DownMenuTools.SHAPES)
			for (int i = 0; i < mItems.length - 1; i++)
				mItems[i].fSetItem(mGameSceneY, tool, i + page * 4);
		else
			for (int i = 0; i < mItems.length; i++) {
				mItems[i].fSetItem(mGameSceneY, tool, i + page * 5);
			}
		fSetViewsOnPositions(tool);
	}

	public void fSetState(SubDownMenuState state) {
		// Both resting states clear the running flag and try to stop the animator, but only CLOSED
		// hides the panel. The moving states show it and restart the animator so fUpdate keeps
		// being driven.
		if (state == SubDownMenuState.CLOSED || state == SubDownMenuState.OPENED) {
			mGameSceneY.mIsSubDownMenuRunning = false;
			mGameSceneY.fAnimatorTryToStop();
			if (state == SubDownMenuState.CLOSED)
				fSetVisible(false);
		} else {
			fSetVisible(true);
			mGameSceneY.mIsSubDownMenuRunning = true;
			mGameSceneY.fAnimatorTryToRestart();
		}
		mState = state;
	}

	@Override
	public void fUpdate(float fDeltaTime) {
		super.fUpdate(fDeltaTime);
		switch (mState) {
		case MOVING_FROM_CLOSE_TO_OPENED:
			// Once fMoveYTo reports BORDER_OPENED reached, the state becomes OPENED. That releases
			// the animator request while the panel stays visible.
			if (fMoveYTo(BORDER_OPENED, -mSpeedY * fDeltaTime))
				fSetState(SubDownMenuState.OPENED);
			break;
		case MOVING_FROM_OPEN_TO_CLOSE:
			if (fMoveYTo(BORDER_CLOSED, mSpeedY * fDeltaTime))
				fSetState(SubDownMenuState.CLOSED);
			break;
		// OPENED and CLOSED need no per-frame movement.
		default:
		}
	}

	public enum SubDownMenuState {
		OPENED, CLOSED, MOVING_FROM_OPEN_TO_CLOSE, MOVING_FROM_CLOSE_TO_OPENED
	}
}
