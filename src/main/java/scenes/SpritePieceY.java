/*
 * A bitmap piece at a fixed top-left position that can be hit-tested pixel by pixel and recoloured
 * in place through a Canvas over its own bitmap. Instances made with the colour-only constructor
 * hold no bitmap, so only the colour getter and setter apply to them.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;

public class SpritePieceY {
	private Bitmap mBitmap;
	private float mXPos;
	private float mYPos;
	private int mColor;

	private Canvas mCanvas;

	public SpritePieceY(Bitmap pBitmap, float pXPos, float pYPos) {
		mBitmap = pBitmap;
		// Android's Canvas constructor needs a mutable bitmap, so the bitmap passed in must be
		// mutable.
		mCanvas = new Canvas(mBitmap);

		fSetPosition(pXPos, pYPos);
	}

	public SpritePieceY(int pColor) {
		mColor = pColor;
	}

	public boolean fCheckOnHitting(float pXHit, float pYHit) {
		if (fCheckOnHittingInArea(pXHit, pYHit)) {
			int lPixel = mBitmap.getPixel((int) (pXHit - mXPos), (int) (pYHit - mYPos));
			int lAlpha = (lPixel >> 24) & 0xff;
			int lColor = lPixel & 0xffffff;

			// A pixel counts as a hit only if both its alpha and its RGB part are non-zero:
			// transparent pixels miss, and so does opaque black 0xFF000000, whose RGB part is 0.
			if ((lAlpha != 0) && (lColor != 0))
				return true;
		}

		return false;
	}

	public boolean fCheckOnHittingInArea(float pXHit, float pYHit) {
		return (pXHit > mXPos && pXHit < mXPos + mBitmap.getWidth() && pYHit > mYPos && pYHit < mYPos + mBitmap.getHeight());
	}

	public void fDrawSprite(Canvas pCanvas, Paint pPaint) {
		pCanvas.drawBitmap(mBitmap, mXPos, mYPos, pPaint);
	}

	public int fGetColor() {
		return mColor;
	}

	public void fPaintByColor(int pColor) {
		// SRC_IN keeps each pixel's alpha and replaces its colour with pColor, so the piece keeps
		// its shape while its bitmap is changed for good.
		mCanvas.drawColor(pColor, PorterDuff.Mode.SRC_IN);
	}

	public void fSetColor(int pColor) {
		mColor = pColor;
	}

	private void fSetPosition(float pX, float pY) {
		mXPos = pX;
		mYPos = pY;
	}
}
