/*
 * Plays a short sparkle effect over the screen. fRun shows the fifteen stars, raises the scene's
 * mIsMagicRunning flag and asks for the animator. fUpdate then moves every star to a new spot
 * every 0.065 s until the counter runs out. At that point it hides the stars, lowers the flag and
 * tries to stop the animator.
 */
package prilaVel;

import myLib.SizeY;
import myLib.ViewGroupY;
import myLib.ViewSingleY;

import scenes.GameSceneY;

public class PourColorMagicY extends ViewGroupY {
	private ViewSingleY mItems[] = new ViewSingleY[15];
	private GameSceneY mGameSceneY;

	private float mTime;
	private int mCounter;

	public PourColorMagicY(GameSceneY gameSceneY) {
		mGameSceneY = gameSceneY;
		fCreateItems();
		fSetVisible(false);
	}

	private void fCreateItems() {
		for (int i = 0; i < mItems.length; i++) {
			// i / 3 maps the 15 items onto star images 0 to 4, three stars per image.
			mItems[i] = new ViewSingleY("gfx/game/field_draw/stars/" + String.valueOf(i / 3) + ".png", false);
			fAddView(mItems[i]);
		}
	}

	private void fSetItemPositions() {
		for (int i = 0; i < mItems.length; i++)
			mItems[i].fSetXYCenter(SizeY.fNextInt(SizeY.DISPLAY_WIDTH), SizeY.fNextInt(SizeY.DISPLAY_HEIGHT));
	}

	public void fRun() {
		// Stars keep their old spots until the first 0.065 s tick moves them.
		mCounter = mItems.length;
		mTime = 0.065f;
		fSetVisible(true);
		mGameSceneY.mIsMagicRunning = true;
		mGameSceneY.fAnimatorTryToRestart();
	}

	@Override
	public void fUpdate(float fDeltaTime) {
		mTime -= fDeltaTime;
		if (mTime < 0) {
			// Starting from 15, the counter allows 14 relayouts, and the fifteenth tick hides the
			// effect, about 15 × 0.065 ≈ 0.98 s after fRun.
			mCounter--;
			if (mCounter > 0) {
				fSetItemPositions();
				mTime = 0.065f;
			} else {
				fSetVisible(false);
				mGameSceneY.mIsMagicRunning = false;
				mGameSceneY.fAnimatorTryToStop();
			}
		}
	}
}
