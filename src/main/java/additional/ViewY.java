/*
 * An ImageView that keeps its position relative to a parent offset. setX and setY store the local
 * coordinate and place the view at offset plus local, while getX and getY return only the local
 * part. The global accessors add the offset back, the center accessors add half the stored size,
 * and visibility combines a local flag with a parent flag.
 */
package additional;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ViewY extends ImageView
{
	protected volatile boolean mLocalVisible = true;
	protected volatile boolean mParentVisible = true;
	protected volatile float mSpeedX;
	protected volatile float mSpeedY;
	protected volatile float mLocalX;
	protected volatile float mLocalY;
	protected volatile float mParentX;
	protected volatile float mParentY;
	protected volatile int mWidth;
	protected volatile int mHeight;



	/**
	 * Takes the stored size from the drawable's intrinsic width and height.
	 */
	public ViewY (final Activity iActiv, final int iDrawId, final int iPivotX)
	{
		super(iActiv);
		this.setImageResource(iDrawId);
		this.mWidth = this.getDrawable().getIntrinsicWidth();
		this.mHeight = this.getDrawable().getIntrinsicHeight();
	}
	public ViewY (final Activity iActiv, final int iDrawId, final int iWidth, final int iHeight)
	{
		super(iActiv);
		this.mWidth = iWidth;
		this.mHeight = iHeight;
		this.setImageResource(iDrawId);
	}
	public ViewY (final Activity iActiv, final Bitmap iBitmap)
	{
		super(iActiv);
		this.mHeight = iBitmap.getHeight();
		this.mWidth = iBitmap.getWidth();
		this.setImageBitmap(iBitmap);
	}
	public float fGetCenterX()
	{
		// Half the width uses integer division: local X 10 with width 101 gives 10 + 50 = 60.
		return this.getX() + this.mWidth / 2;
	}
	public float fGetCenterY()
	{
		return this.getY() + this.mHeight / 2;
	}
	public float fGetGlobalCenterX()
	{
		return this.getX() + this.mWidth / 2 + this.mParentX;
	}
	public float fGetGlobalCenterY()
	{
		return this.getY() + this.mHeight / 2 + this.mParentY;
	}
	public float fGetGlobalX()
	{
		return this.getX() + this.mParentX;
	}
	public float fGetGlobalY()
	{
		return this.getY() + this.mParentY;
	}
	public int fGetHeight()
	{
		synchronized (this)
		{
			return this.mHeight;
		}
	}
	public int fGetWidth()
	{
		synchronized (this)
		{
			return this.mWidth;
		}
	}
	public float fGetX()
	{
		return this.getX();
	}
	public float fGetY()
	{
		return this.getY();
	}
	public void fSetGlobalCenterX(final float iX)
	{
		this.fSetXCenter(iX - this.mParentX);
	}
	public void fSetGlobalCenterY(final float iY)
	{
		this.fSetYCenter(iY - this.mParentY);
	}
	public void fSetGlobalX(final float iX)
	{
		this.fSetX(iX - this.mParentX);
	}
	public void fSetGlobalY(final float iY)
	{
		this.fSetY(iY - this.mParentY);
	}
	public void fSetHeight(final int iHeight)
	{
		synchronized (this)
		{
			this.mHeight = iHeight;
		}
	}
	public void fSetVisible(final boolean iVisible)
	{
		this.mLocalVisible = iVisible;
		// The view shows only when both its own flag and the parent flag are true; otherwise it
		// becomes INVISIBLE and keeps its layout space.
		this.setVisibility( (iVisible && this.mParentVisible) ? VISIBLE : INVISIBLE );
	}
	public void fSetWidth(final int iWidth)
	{
		synchronized (this)
		{
			this.mWidth = iWidth;
		}
	}
	public void fSetX(final float iX)
	{
		this.setX(iX);
	}
	public void fSetXCenter(final float iX)
	{
		this.fSetX(iX - this.mWidth / 2);
	}
	/**
	 * Passing the current local X back through setX moves the view so it keeps the same local
	 * position under the new offset; for example, local 20 under a parent at 100 lands at 120.
	 */
	protected void fSetXParent(final float iParentX)
	{
		this.mParentX = iParentX;
		this.setX(this.getX());
	}
	public void fSetXY(final float iX, final float iY)
	{
		this.fSetX(iX);
		this.fSetY(iY);
	}
	public void fSetXYCenter(final float iX, final float iY)
	{
		this.fSetXCenter(iX);
		this.fSetYCenter(iY);
	}
	public void fSetY(final float iY)
	{
		this.setY(iY);
	}
	public void fSetYCenter(final float iY)
	{
		this.fSetY(iY - this.mHeight / 2);
	}
	protected void fSetYParent(final float iParentY)
	{
		this.mParentY = iParentY;
		this.setY(this.getY());
	}
	/**
	 * Returns the stored local coordinate rather than the on-screen one, so any code calling getX
	 * on this class sees positions without the parent offset.
	 */
	@Override
	public float getX()
	{
		return this.mLocalX;
	}
	@Override
	public float getY()
	{
		return this.mLocalY;
	}
	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		// Returning false leaves every touch unhandled by this view, so the event goes back to the
		// parent's handling.
		return false;
	}
	@Override
	public void setX(final float iNewX)
	{
		this.mLocalX = iNewX;
		super.setX(this.mParentX + iNewX);
	}
	@Override
	public void setY(final float iNewY)
	{
		this.mLocalY = iNewY;
		super.setY(this.mParentY + iNewY);
	}
}
