/*
 * A particle that, once switched on at a point, spins and drifts from there, then fades out and
 * stops drawing itself. fTurnOn resets its matrix, alpha and fade delay, and fOnUpdate advances it
 * on each tick. fDrawSprite draws it only while it is moving and returns that flag, so callers can
 * tell live pieces from spent ones.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import myLib.SizeY;

public class SpritePieceTestY {
	protected Bitmap mBitmap;
	protected Matrix mMatrix;
	protected Paint mPaint;
	protected float mRotation;
	protected float mTimeToAlpha;
	protected float mAlpha;
	protected float mSpeedTranslate;
	private boolean mAnimationIsMoving;

	// конструктор, создающий спрайт
	public SpritePieceTestY(Bitmap pBitmap) {
		mBitmap = pBitmap;
		mMatrix = new Matrix();
		mPaint = new Paint();

		mSpeedTranslate = SizeY.DISPLAY_WIDTH / 12.0f;
	}

	// метод отрисовки частицы
	public boolean fDrawSprite(Canvas pCanvas) {
		if (mAnimationIsMoving)
			pCanvas.drawBitmap(mBitmap, mMatrix, mPaint);

		return mAnimationIsMoving;
	}

	public boolean fGetIsAnimationMoving() {
		return mAnimationIsMoving;
	}

	public void fOnStart() {
		fSetAnimationMovingIs(false);
	}

	public void fOnUpdate(float pTimeElaps) {
		if (mAnimationIsMoving) {
			mMatrix.preRotate(1.9f);

			// Rotation is applied before translation on each tick, so the step moves along the
			// piece's already rotated axes and the path curls as the 1.9 degrees per call add up.
			float lTranslate = mSpeedTranslate * pTimeElaps;
			mMatrix.preTranslate(lTranslate, lTranslate);

			mTimeToAlpha -= pTimeElaps;
			if (mTimeToAlpha < 0) {
				// Fading begins after the 0.5 delay set in fTurnOn and removes 450 alpha per unit
				// of elapsed time: starting from 200, alpha reaches zero about 0.44 units later,
				// and the piece then stops moving and drawing.
				int lAlpha = (int) (mAlpha -= pTimeElaps * 450);
				if (lAlpha > 0)
					mPaint.setAlpha(lAlpha);
				else
					fSetAnimationMovingIs(false);
			}
		}
	}

	public void fSetAnimationMovingIs(boolean pAnimationMovingIs) {
		mAnimationIsMoving = pAnimationMovingIs;
	}

	public void fTurnOn(float pX, float pY) {
		mRotation = 0;

		mMatrix.reset();
		mMatrix.preTranslate(pX, pY);
		mMatrix.preRotate(SizeY.fNextInt(360));

		mAlpha = 200;
		mTimeToAlpha = 0.5f;
		mPaint.setAlpha((int) mAlpha);

		fSetAnimationMovingIs(true);
	}
}
