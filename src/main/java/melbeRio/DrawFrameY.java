/*
 * Runs one tracing frame: a guide image, a grid recording where touches landed, and a persistent
 * bitmap of committed strokes. While active, each redraw clips the live stroke to the guide's
 * shape and stacks guide, committed strokes and live stroke at the frame's position. On finger
 * lift the clipped stroke is stamped into the persistent bitmap. fTurnOn must run first because it
 * creates the mask canvas, and once every cell is touched the frame keeps only its committed
 * bitmap.
 */
package melbeRio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;

import scenes.ViewFieldY;

public class DrawFrameY
{
    /**
     * Width of the drawing area, which the constructor centres horizontally on the display.
     */
    public static final float DRAW_EX_WIDTH = SizeY.fGetCurrentSize(720f);
    public static final float DRAW_EX_HEIGHT = SizeY.fGetCurrentSize(825f);

    private Bitmap mBitmapFrameFront, mBitmapFrameMask, mBitmapFrameMain;
    private Paint mPaintSimple, mPaintMain;
    private Canvas mCanvasFrameMask, mCanvasFrameMain;
    private FrameDataY mFrameDataY;
    private boolean[][] mChecks;
    /**
     * Frame's top-left in view coordinates; bitmaps are drawn here and paths are shifted by its
     * negative into bitmap coordinates.
     */
    private float pX, pY;
    private Path mPath = new Path();

    public DrawFrameY(FrameDataY frameDataY)
    {
        mFrameDataY = frameDataY;
        mChecks = new boolean[mFrameDataY.COLUMNS][mFrameDataY.LINES];
        mPaintSimple = new Paint();
        mPaintMain = new Paint();
        // DST_IN keeps the destination, the stroke in the mask, only where the drawn source, the
        // guide, is opaque, scaling it by the guide's alpha, so strokes are clipped to the guide
        // shape.
        mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mBitmapFrameMain = GameActivityY.fGetAssetManager().fGetScaledBitmap(mFrameDataY.PATH_BACK, Bitmap.Config.ARGB_8888, true);
        mCanvasFrameMain = new Canvas(mBitmapFrameMain);
        // Example: a display 1080 wide and an area 720 wide give 180, and a frame X of 40 puts the
        // frame at 220.
        pX = (SizeY.DISPLAY_WIDTH - DRAW_EX_WIDTH) / 2f + mFrameDataY.X;
        pY = mFrameDataY.Y;
    }

    private boolean fCheckOnArea(float x, float y, float startX, float endX, float startY, float endY)
    {
        if (x > startX && x < endX && y > startY && y < endY)
            return true;
        return false;
    }

    /**
     * Marks every grid cell containing the touch point. Only the central 75% of the bitmap is
     * gridded, with a 12.5% margin on each side. A 400-wide bitmap with 4 columns starts at pX +
     * 50 with cells 75 wide. Bounds are exclusive, so a point exactly on a border marks no cell.
     */
    private void fCheckOnDraw(float x, float y)
    {
        for (int i = 0; i < mChecks.length; i++)
        {
            for (int j = 0; j < mChecks[i].length; j++)
            {
                float startX = pX + mBitmapFrameMain.getWidth() * 0.25f / 2f;
                float startY = pY + mBitmapFrameMain.getHeight() * 0.25f / 2f;
                float cellWidth = mBitmapFrameMain.getWidth() * 0.75f / mChecks.length;
                float cellHeight = mBitmapFrameMain.getHeight() * 0.75f / mChecks[i].length;
                if (fCheckOnArea(x, y, startX + i * cellWidth, startX + (i + 1) * cellWidth, startY + j * cellHeight, startY + (j + 1) * cellHeight))
                {
                    mChecks[i][j] = true;
                }
            }
        }
    }

    public void fDrawBitmapOnCanvas(Canvas canvas)
    {
        canvas.drawBitmap(mBitmapFrameMain, pX, pY, mPaintSimple);
    }

    public void fDrawPath(ViewFieldY.ViewFieldTool status, float x, float y, Canvas canvas, Path path, Paint lazerPaint, Paint mainPaint)
    {
        // Null after fTurnOff or once the frame is fully traced, so the live stroke is then not
        // drawn at all.
        if(mCanvasFrameMask != null)
        {
            fCheckOnDraw(x, y);
            // Moves the screen-space path into bitmap coordinates and keeps it in mPath for
            // fTouchUp; with pX 220, a touch at x 300 lands at 80.
            path.offset(-pX, -pY, mPath);
            mCanvasFrameMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mCanvasFrameMask.drawPath(mPath, mainPaint);
            mCanvasFrameMask.drawPath(mPath, lazerPaint);
            mCanvasFrameMask.drawBitmap(mBitmapFrameFront, 0f, 0f, mPaintMain);
            canvas.drawBitmap(mBitmapFrameFront, pX, pY, mPaintSimple);
            canvas.drawBitmap(mBitmapFrameMain, pX, pY, mPaintSimple);
            canvas.drawBitmap(mBitmapFrameMask, pX, pY, mPaintSimple);
        }
    }

    /**
     * True only when every cell was touched; a grid with zero columns or lines counts as drawn.
     */
    public boolean fIsDrawn()
    {
        for (int i = 0; i < mChecks.length; i++)
        {
            for (int j = 0; j < mChecks[i].length; j++)
            {
                if (!mChecks[i][j])
                    return false;
            }
        }
        return true;
    }
    
    /**
     * Wipes committed strokes to transparent and clears the grid; guide and mask are left
     * untouched.
     */
    public void fReset()
    {
        mCanvasFrameMain.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (int i = 0; i < mChecks.length; i++)
        {
            for (int j = 0; j < mChecks[i].length; j++)
            {
                mChecks[i][j] = false;
            }
        }
    }

    /**
     * Needs the mask canvas from fTurnOn. Rebuilds the clipped mask from the path stored by the
     * last fDrawPath, not from the argument, and stamps it into the persistent bitmap so it
     * survives later mask clears.
     */
    public void fTouchUp(Path path, Paint lazerPaint, Paint mainPaint)
    {
        mCanvasFrameMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mCanvasFrameMask.drawPath(mPath, mainPaint);
        mCanvasFrameMask.drawPath(mPath, lazerPaint);
        mCanvasFrameMask.drawBitmap(mBitmapFrameFront, 0f, 0f, mPaintMain);
        mCanvasFrameMain.drawBitmap(mBitmapFrameMask, 0f, 0f, mPaintSimple);

        // Releasing guide and mask turns later fDrawPath calls into no-ops.
        if(fIsDrawn())
        {
            mBitmapFrameFront = null;
            mBitmapFrameMask = null;
            mCanvasFrameMask = null;
        }
    }

    public void fTurnOff()
    {
        mCanvasFrameMain.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mBitmapFrameFront = null;
        mBitmapFrameMask = null;
        mCanvasFrameMask = null;
    }
    
    public void fTurnOn()
    {
        // The guide is the front image laid over a copy of the back image; the persistent bitmap
        // is reloaded from the back image, dropping earlier strokes.
        Bitmap tmpFrame = GameActivityY.fGetAssetManager().fGetScaledBitmap(mFrameDataY.PATH_FRONT, Bitmap.Config.ARGB_8888, true);
        mBitmapFrameFront = GameActivityY.fGetAssetManager().fGetScaledBitmap(mFrameDataY.PATH_BACK, Bitmap.Config.ARGB_8888, true);
        Canvas canvasTmp = new Canvas(mBitmapFrameFront);
        canvasTmp.drawBitmap(tmpFrame, 0f, 0f, mPaintSimple);
        mBitmapFrameMain = GameActivityY.fGetAssetManager().fGetScaledBitmap(mFrameDataY.PATH_BACK, Bitmap.Config.ARGB_8888, true);
        mCanvasFrameMain = new Canvas(mBitmapFrameMain);
        mBitmapFrameMask = Bitmap.createBitmap(mBitmapFrameFront.getWidth(), mBitmapFrameFront.getHeight(), Bitmap.Config.ARGB_8888);
        mCanvasFrameMask = new Canvas(mBitmapFrameMask);
    }
}
