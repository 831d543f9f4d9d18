/*
 * Shows one pickable choice in the sub-menu and applies it when pressed. fSetItem takes a tool and
 * an index, loads a shape image or a colour-blob image, and stores an action. For shapes, the
 * action sets that shape on the scene's drawing field. For colour tools, it sets that tool's
 * colour. Either way, the action then starts closing the sub-menu. Touch-down plays a sound that
 * depends on the tool. Each update rocks the item back and forth between rotation targets 3 and
 * -3.
 */
package garroNor;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;

import resources.ColorsY;

import scenes.GameSceneY;

public class SDMenuItemY extends ViewButtonScaleY {
	/**
	 * Per-frame rotation step. Its sign flips together with mRotateDestination, so the item swings
	 * toward 3, then toward -3, and so on.
	 */
	private float mRotateSpeed = 0.1f;
	private float mRotateDestination = 3.0f;
	private SDMenuItemAction mSDMenuItemAction;
	/**
	 * Set only by fSetItem. fActionTouchDown switches on it, so fSetItem has to run before the
	 * item can be touched.
	 */
	private DownMenuY.DownMenuTools mTool;

	public SDMenuItemY(String fPathOfImage) {
		super(fPathOfImage);
	}

	@Override
	public void fAction() {
		// An item that never went through fSetItem has no action, so pressing it does nothing.
		if (mSDMenuItemAction != null)
			mSDMenuItemAction.fAction();
	}

	@Override
	protected void fActionTouchDown() {
		super.fActionTouchDown();
		int iSound;
		// Shape items take their sound id from SizeY.fNextInt(3, 6); every other tool plays
		// AU_BUT.
		switch (mTool) {
		case SHAPES:
			iSound = SizeY.fNextInt(3, 6);
			break;
		default:
			iSound = AudioY.AU_BUT;
		}
		AudioY.fPlayEffect(iSound);
	}

	public void fSetItem(final GameSceneY gameSceneY, final DownMenuY.DownMenuTools tool, final int num) {
		mTool = tool;
		// num picks both the image file and, for colour tools, the ColorsY.ALL_COLORS entry. For
		// example, PENCILS with num 7 loads blurs/7.png and applies ALL_COLORS[7] to the pencil.
		switch (tool) {
		case SHAPES:
			this.fSetImageBitmapInCenter(GameActivityY.fGetAssetManager().fGetBitmap("gfx/game/subdown_menu/shapes/" + String.valueOf(num) + ".png", false));
			mSDMenuItemAction = new SDMenuItemAction() {
				public void fAction() {
					gameSceneY.mViewFieldY.fSetShape(num);
					gameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}
			};
			break;
		default:
			this.fSetImageBitmapInCenter(GameActivityY.fGetAssetManager().fGetBitmap("gfx/game/subdown_menu/blurs/" + String.valueOf(num) + ".png", false));
			mSDMenuItemAction = new SDMenuItemAction() {
				public void fAction() {
					// A tool without a case here sets no colour but still starts closing the
					// sub-menu.
					switch (tool) {
					case PENCILS:
						gameSceneY.mViewFieldY.fSetColorForPencil(ColorsY.ALL_COLORS[num]);
						break;
					case BRUSHES:
						gameSceneY.mViewFieldY.fSetColorForBrush(ColorsY.ALL_COLORS[num]);
						break;
					case TUBES:
						gameSceneY.mViewFieldY.fSetColorForTube(ColorsY.ALL_COLORS[num]);
						break;
					case LAZERS:
						gameSceneY.mViewFieldY.fSetColorForLazer(ColorsY.ALL_COLORS[num]);
						break;
					default:
					}
					gameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				}
			};
			break;
		}
	}

	@Override
	public void fUpdate(float fDeltaTime) {
		super.fUpdate(fDeltaTime);
		// When fRotateTo reports the target reached, both the target and the step are negated, so
		// the next frames rotate the item back the other way.
		if (fRotateTo(mRotateDestination, mRotateSpeed)) {
			mRotateDestination = -mRotateDestination;
			mRotateSpeed = -mRotateSpeed;
		}
	}

	private abstract class SDMenuItemAction {
		public abstract void fAction();
	}
}
