/*
 * Shows a white full-screen background with a centred logo for 900 ms, then asks the scene manager
 * for the menu. The animator's 0 to 100 values are not read here; it serves only as a timer whose
 * end listener makes the switch.
 */
package talnoRex;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.animation.LinearInterpolator;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.SceneManagerY;

public class ScenePreloadY extends SceneY {
	private float mTime;

	public ScenePreloadY() {
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

		{
			Bitmap lBmpBG = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH,
					SizeY.DISPLAY_HEIGHT, Bitmap.Config.ARGB_8888);
			Canvas lCanvas = new Canvas(lBmpBG);
			// The background bitmap is filled opaque white and centred on the display, so it
			// covers the whole screen beneath the logo.
			lCanvas.drawColor(0xFFFFFFFF);

			ViewSingleY lBG = new ViewSingleY(lBmpBG);
			fAddView(lBG);
			lBG.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
		}

		ViewSingleY lLogo = new ViewSingleY("gfx/preload/pr_logo.png", false);
		fAddView(lLogo);
		lLogo.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

		fAnimatorRun();
	}

	@Override
	public void fAnimatorCreate() {
		mAnimator = ValueAnimator.ofFloat(0.0f, 100.0f);
		mAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator tAnimation) {
			}

			@Override
			public void onAnimationRepeat(Animator tAnimation) {
			}

			@Override
			public void onAnimationEnd(Animator tAnimation) {
				// Android also calls onAnimationEnd after a cancel, so a cancelled preload still
				// moves on to the menu; fSetScene then calls this scene's empty fFinilize.
				GameActivityY.fGetSceneManagerY().fSetScene(
						SceneManagerY.Scenes.MENU);
			}

			@Override
			public void onAnimationCancel(Animator tAnimation) {
			}
		});
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setDuration(900);
	}

	@Override
	public void fFinilize() {
	}

	@Override
	public void fUpdate(float pTimeElaps) {
		super.fUpdate(pTimeElaps);

	}

}
