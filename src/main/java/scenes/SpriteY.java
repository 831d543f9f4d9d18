/*
 * A drawable bitmap with a top-left position and a visibility flag, serving as a base sprite whose
 * fOnUpdate does nothing. Position can be set in pixels or through SizeY's relative converters,
 * either as the top-left corner or centred on the given point. Hit tests and all draw methods do
 * nothing for a hidden sprite.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;

public class SpriteY {
	protected Bitmap mBitmap;
	protected float mXPos;
	protected float mYPos;

	protected boolean mIsVisible = true;

	// ==========================================================================================
	// Constructor, Start
	// ==========================================================================================

	public SpriteY(Bitmap pBitmap) {
		mBitmap = pBitmap;
	}

	public SpriteY(String pPathToAsset) {
		mBitmap = GameActivityY.fGetAssetManager().fGetBitmap(pPathToAsset,
				false);
	}

	// ==========================================================================================
	// public, protected
	// ==========================================================================================

	public boolean fCheckOnHitting(float pXHit, float pYHit) {

		// Bounds are strict on all four sides, so a point lying exactly on an edge misses.
		return mIsVisible
				&& (pXHit > mXPos && pXHit < mXPos + mBitmap.getWidth()
						&& pYHit > mYPos && pYHit < mYPos + mBitmap.getHeight());
	}

	/**
	 * This overload ignores the stored position and draws at the position passed in.
	 */
	public void fDrawSprite(Canvas pCanvas, float pXPos, float pYPos,
			Paint pPaint) {
		if (mIsVisible)
			pCanvas.drawBitmap(mBitmap, pXPos, pYPos, pPaint);
	}

	public void fDrawSprite(Canvas pCanvas, Matrix pMatrix, Paint pPaint) {
		if (mIsVisible)
			pCanvas.drawBitmap(mBitmap, pMatrix, pPaint);
	}

	public void fDrawSprite(Canvas pCanvas, Paint pPaint) {
		if (mIsVisible)
			pCanvas.drawBitmap(mBitmap, mXPos, mYPos, pPaint);
	}

	public Bitmap fGetBitmap() {
		return mBitmap;
	}

	public float fGetCenterX() {
		// Half the width is an integer division done before the float addition, so a
		// 101-pixel-wide sprite at x 10 gives 60, not 60.5.
		return mXPos + mBitmap.getWidth() / 2;
	}

	public float fGetCenterY() {
		return mYPos + mBitmap.getHeight() / 2;
	}

	public float fGetX() {
		return mXPos;
	}

	public float fGetY() {
		return mYPos;
	}

	/**
	 * Empty hook that subclasses can override to animate.
	 */
	public void fOnUpdate(float pTimeElaps) {

	}

	public void fSetIsVisible(boolean pIsVisible) {
		mIsVisible = pIsVisible;
	}

	public void fSetX(float pXPos) {
		mXPos = pXPos;
	}

	public void fSetXYInPixelsInCenter(float pXPos, float pYPos) {
		mXPos = pXPos - mBitmap.getWidth() / 2;
		mYPos = pYPos - mBitmap.getHeight() / 2;
	}

	public void fSetXYInPixelsStandart(float pXPos, float pYPos) {
		mXPos = pXPos;
		mYPos = pYPos;
	}

	public void fSetXYRelativeInCenter(float pXPos, float pYPos) {
		// SizeY.fGetPositionX converts the relative coordinate first, then half the bitmap size is
		// subtracted so the given point becomes the sprite's centre.
		mXPos = SizeY.fGetPositionX(pXPos) - mBitmap.getWidth() / 2;
		mYPos = SizeY.fGetPositionY(pYPos) - mBitmap.getHeight() / 2;
	}

	public void fSetXYRelativeStandart(float pXPos, float pYPos) {
		mXPos = SizeY.fGetPositionX(pXPos);
		mYPos = SizeY.fGetPositionY(pYPos);
	}

	public void fSetY(float pYPos) {
		mYPos = pYPos;
	}

	public void fSetYInPixelsInCenter(float pYPos) {
		mYPos = pYPos - mBitmap.getHeight() / 2;
	}
}
