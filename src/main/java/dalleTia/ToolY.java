/*
 * A button in the tools menu bound to one tool and its index in that tool's row. Touch up passes
 * the tool and index to DownMenuY.fChoosePencil and starts closing the down menu. fDo applies the
 * choice to the drawing field, picking a multi colour, the eraser or a palette colour, or opening
 * the sub menu. Its y switches between two borders per tool, set at construction and driven by the
 * state that fUpdate consumes.
 */
package dalleTia;

import garroNor.SubDownMenuY;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;

import resources.ColorsY;

import scenes.GameSceneY;

public class ToolY extends ViewButtonScaleY {
	private ViewButtonDownMenuState mState;
	private DownMenuY.DownMenuTools mTool;
	private int mToolsNum;
	private GameSceneY mGameScene;
	protected float mDownBorderMoveY;
	protected float mUpBorderMoveY;
	protected float mTimeForMoveY;
	public float BORDER_OPENED;
	public float BORDER_CLOSED;
	/**
	 * Offset of 1 for FIREWORKS, added to the index when it is compared with the ToolsMenuY slot
	 * positions and when the palette position is derived.
	 */
	private int delta = 0;


	public ToolY(GameSceneY gameScene, String nameTexture, DownMenuY.DownMenuTools tool, int toolsNum) {
		super(nameTexture);

		mGameScene = gameScene;
		mTool = tool;
		mToolsNum = toolsNum;

		// Borders must be computed before setY, which places the button at its closed y.
		fSetBorders(tool, toolsNum);
		setY(BORDER_CLOSED);
		mSpeedY = SizeY.fGetCurrentSize(450);

		fSetTimeForMovingInClose();
		fSetState(ViewButtonDownMenuState.CLOSED);

		// Centres the horizontal pivot so the smaller scale set in fSetBorders shrinks the button
		// about its middle.
		setPivotX(fGetWidth() / 2);

		if (tool == DownMenuY.DownMenuTools.FIREWORKS)
			delta = 1;
	}

	public void fAction() {
		mGameScene.mDownMenuY.fChoosePencil(mTool, mToolsNum);
		mGameScene.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
	}

	/**
	 * Only SHAPES buttons get the inherited touch response, while every tool plays the sound.
	 */
	@Override
	protected void fActionTouchDown() {
		switch (mTool) {
			case SHAPES:
				super.fActionTouchDown();
		}
		AudioY.fPlayEffect(AudioY.AU_BUT);
	}

	@Override
	protected void fActionTouchUp() {
		switch (mTool) {
			case SHAPES:
				super.fActionTouchUp();
		}
		fAction();
	}

	public void fDo() {
		// SHAPES opens the sub menu for this index and NEON_SHAPES selects its shape, and neither
		// reaches the colour logic below.
		switch (mTool) {
			case SHAPES:
				mGameScene.mSubDownMenuY.fSetItems(mTool, mToolsNum);
				mGameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
				return;

			case NEON_SHAPES:
				mGameScene.mViewFieldY.fSetNeonShape(mToolsNum);
				return;
		}

		// Indices below TOOL_POS_ELSE_COLOR are special slots. The multi colour and eraser slots
		// set the field's colour and then close the sub menu when one exists, and any other such
		// slot does nothing.
		if (mToolsNum + delta < ToolsMenuY.TOOL_POS_ELSE_COLOR) {
			if (mToolsNum + delta == ToolsMenuY.TOOL_POS_MULTI_COLOR) {
				switch (mTool) {
					case PENCILS:
						mGameScene.mViewFieldY.fSetColorForMultiPencil();
						break;
					case BRUSHES:
						mGameScene.mViewFieldY.fSetColorForMultiBrush();
						break;
					case TUBES:
						mGameScene.mViewFieldY.fSetColorForMultiTube();
						break;

					case LAZERS:
						mGameScene.mViewFieldY.fSetColorForMultiLazer();
						break;
					case FIREWORKS:
						mGameScene.mViewFieldY.fSetColorForMultiFireWork();
						break;
				}
				if (mGameScene.mSubDownMenuY == null)
					return;
			} else if (mToolsNum + delta == ToolsMenuY.TOOL_POS_ERASER) {
				mGameScene.mViewFieldY.fSetColorForErase();
				if (mGameScene.mSubDownMenuY == null)
					return;
			} else
				return;
			mGameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
		} else {
			int color;
			// Palette position counted from the first colour slot. For example, an index of
			// TOOL_POS_ELSE_COLOR + 2 gives 2 for most tools and 3 for FIREWORKS.
			int colorsNum = mToolsNum - ToolsMenuY.TOOL_POS_ELSE_COLOR + delta;

			if (mTool == DownMenuY.DownMenuTools.LAZERS)
				color = ColorsY.LAZER_COLORS[colorsNum];
			else if (mTool == DownMenuY.DownMenuTools.FIREWORKS)
				color = ColorsY.FIREWORKS_COLORS[colorsNum];
			else {
				// For the other tools the palette position picks one of seven ALL_COLORS entries,
				// so position 2 reads ALL_COLORS[14]; positions above 6 fall outside this table.
				int index = new int[]{1, 7, 14, 17, 22, 27, 30}[colorsNum];
				color = ColorsY.ALL_COLORS[index];
			}

			switch (mTool) {
				case PENCILS:
					mGameScene.mViewFieldY.fSetColorForPencil(color);
					break;
				case BRUSHES:
					mGameScene.mViewFieldY.fSetColorForBrush(color);
					break;
				case LAZERS:
					mGameScene.mViewFieldY.fSetColorForLazer(color);
					break;
				case TUBES:
					mGameScene.mViewFieldY.fSetColorForTube(color);
					break;
				case FIREWORKS:
					mGameScene.mViewFieldY.fSetColorForFireWork(color, mToolsNum);
					break;
			}
			// Lasers and fireworks apply the colour directly, while the other tools also open the
			// sub menu with items for this palette position.
			if (mTool == DownMenuY.DownMenuTools.LAZERS || mTool == DownMenuY.DownMenuTools.FIREWORKS || mTool == DownMenuY.DownMenuTools.NEON_SHAPES)
				return;

			mGameScene.mSubDownMenuY.fSetItems(mTool, colorsNum);
			mGameScene.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
		}
	}

	public ViewButtonDownMenuState fGetState() {
		return mState;
	}

	/**
	 * Index 0 gets its own pair of borders and the other indices share a second pair. For example,
	 * PENCILS index 0 opens at 20 and closes at 45 scaled units, while the others use -20 and 19
	 * and shrink to 0.92. SHAPES uses 26 for both borders, so it stays put.
	 */
	public void fSetBorders(DownMenuY.DownMenuTools tool, int toolsNum) {
		switch (tool) {
			case PENCILS:
				BORDER_OPENED = SizeY.fGetCurrentSize(toolsNum == 0 ? 20f : -20f);
				BORDER_CLOSED = SizeY.fGetCurrentSize(toolsNum == 0 ? 45f : 19f);

				if (toolsNum != 0) {
					setScaleX(0.92f);
					setScaleY(0.92f);
				}
				break;

			case BRUSHES:
				BORDER_OPENED = SizeY.fGetCurrentSize(toolsNum == 0 ? 20f : -20f);
				BORDER_CLOSED = SizeY.fGetCurrentSize(toolsNum == 0 ? 45f : 10f);

				if (toolsNum != 0) {
					setScaleX(0.96f);
					setScaleY(0.96f);
				}
				break;

			case TUBES:
				BORDER_OPENED = SizeY.fGetCurrentSize(toolsNum == 0 ? 20f : -20f);
				BORDER_CLOSED = SizeY.fGetCurrentSize(toolsNum == 0 ? 45f : 20f);

				break;

			case LAZERS:
				BORDER_OPENED = SizeY.fGetCurrentSize(toolsNum == 0 ? 20f : -30f);
				BORDER_CLOSED = SizeY.fGetCurrentSize(toolsNum == 0 ? 45f : 6f);

				if (toolsNum != 0) {
					setScaleX(0.93f);
					setScaleY(0.93f);
				}
				break;

			case FIREWORKS:
				BORDER_OPENED = SizeY.fGetCurrentSize(-13f);
				BORDER_CLOSED = SizeY.fGetCurrentSize(20f);

				break;

			case NEON_SHAPES:
				BORDER_OPENED = SizeY.fGetCurrentSize(20f);
				BORDER_CLOSED = SizeY.fGetCurrentSize(30f);

				break;

			case SHAPES:
				BORDER_OPENED = SizeY.fGetCurrentSize(26f);
				BORDER_CLOSED = SizeY.fGetCurrentSize(26f);

				break;
		}
	}

	public void fSetState(ViewButtonDownMenuState state) {
		mState = state;
	}

	public void fSetTimeForMovingInClose() {
		mTimeForMoveY = SizeY.fNextFloat(3, 3.7f);
	}

	/**
	 * Moving states jump straight to their border in one frame and settle in the matching resting
	 * state, and all other states leave the button untouched.
	 */
	@Override
	public void fUpdate(float tm) {
		super.fUpdate(tm);
		ViewButtonDownMenuState state;
		switch (mState) {
			case MOVING_FROM_CLOSE_TO_OPENED:
				fSetY(BORDER_OPENED);
				state = ToolY.ViewButtonDownMenuState.OPENED;
				break;

			case MOVING_FROM_OPEN_TO_CLOSE:
				fSetY(BORDER_CLOSED);
				state = ToolY.ViewButtonDownMenuState.CLOSED;
				break;

			default:
				return;
		}

		fSetState(state);
	}

	public enum ViewButtonDownMenuState {
		OPENED, CLOSED, MOVING_FROM_OPEN_TO_CLOSE, MOVING_FROM_CLOSE_TO_OPENED, IN_CLOSE_MOVING_UP, IN_CLOSE_MOVING_DOWN
	}
}
