/*
 * Lets the user draw glowing strokes with a finger onto an off-screen bitmap, which is what the
 * view shows. Touch events build mPath. While the finger is down, onDraw shows the stored bitmap
 * with the live path on top. On release the path is stamped into the bitmap as a blurred colored
 * stroke under a thin core. The tool setters set the status, clear the path and restyle both
 * paints, and onTouchEvent calls them again after each stroke so the next stroke starts empty. In
 * NEON_SHAPE status the path is passed to NeonShapeY on every frame instead.
 */
package gallaLor;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import dalleTia.DownMenuY;

import myLib.AudioY;
import myLib.SizeY;

import lorviVan.UpMenuY;

import resources.ColorsY;

import scenes.GameSceneY;
import scenes.ViewFieldY;

public class ViewFieldLazerY extends ViewFieldY {
    /**
     * Decides both how onDraw renders and what happens when a stroke ends. It starts as NO, which
     * takes the default branch in both places.
     */
    private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;
    /**
     * Holds the current stroke in view coordinates. NeonShapeY receives this same object, so it
     * must be created before NeonShapeY is built.
     */
    private Path mPath;
    private Paint mPaintMain;
    private Paint mPaintLazer;
    private Paint mPaintAdditional;
    /**
     * The persistent drawing surface, FIELD_WIDTH by FIELD_HEIGHT. Committed strokes, erasing and
     * background fills all land here through mCanvasBack.
     */
    private Bitmap mBitmapBack;
    private Canvas mCanvasBack;
    private NeonShapeY mNeonShapeY;
    private GameSceneY mGameSceneY;
    private int mCurrentColor;
    private int mCurrentBackColor;

    public ViewFieldLazerY(GameSceneY theGameSceneY) {
        super();
        // Blur mask filters are not drawn under hardware acceleration, so the view is moved to a
        // software layer on APIs that support layer types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mGameSceneY = theGameSceneY;
        // Creates mPath and both paints. It must run before NeonShapeY is built and before
        // fSetColor, because both use them.
        fCreateColor();
        //-----Backgroung
        mBitmapBack = Bitmap.createBitmap(ViewFieldY.FIELD_WIDTH, ViewFieldY.FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        mCanvasBack = new Canvas(mBitmapBack);
        mCanvasBack.drawColor(0xff0000ff);
        mNeonShapeY = new NeonShapeY(mPath);
        // Fills the new bitmap with black and records black as mCurrentBackColor, covering the
        // fill made just above.
        fOnStart();
        fSetColor(Color.BLACK);
        invalidate();
    }

    private void fCreateColor() {
        // Both paints use this corner radius to round the joints between the short line segments
        // of a finger stroke.
        int theRadius = 100;
        mPath = new Path();
        mPaintMain = new Paint();
        mPaintMain.setAntiAlias(true);
        mPaintMain.setPathEffect(new CornerPathEffect(theRadius));
        mPaintMain.setStyle(Paint.Style.STROKE);
        mPaintMain.setStrokeJoin(Paint.Join.ROUND);
        mPaintMain.setStrokeCap(Paint.Cap.ROUND);
        // The wide blur turns the main stroke into a soft colored glow. Its width is set later by
        // each tool setter.
        mPaintMain.setMaskFilter(new BlurMaskFilter(17, BlurMaskFilter.Blur.NORMAL));
        //-----paintLazer
        mPaintLazer = new Paint();
        mPaintLazer.setAntiAlias(true);
        mPaintLazer.setPathEffect(new CornerPathEffect(theRadius));
        mPaintLazer.setStyle(Paint.Style.STROKE);
        mPaintLazer.setStrokeJoin(Paint.Join.ROUND);
        mPaintLazer.setStrokeCap(Paint.Cap.ROUND);
        mPaintLazer.setColor(Color.WHITE);
        mPaintLazer.setMaskFilter(new BlurMaskFilter(0.7f, BlurMaskFilter.Blur.NORMAL));
        // The core width scales with screen height, so a display 1000 px tall gives a 12 px core.
        mPaintLazer.setStrokeWidth(SizeY.DISPLAY_HEIGHT * 0.012f);

    }

    private void fDrawPath(MotionEvent theEvent) {
        // The glow is drawn first and the core on top, in the same order as onDraw, so a committed
        // stroke looks like the live one.
        mCanvasBack.drawPath(mPath, mPaintMain);
        mCanvasBack.drawPath(mPath, mPaintLazer);
    }

    @Override
    public void fUpdate(float theDeltaTime) {
    }

    public void fOnStart() {
        mCurrentBackColor = Color.BLACK;
        mCanvasBack.drawColor(mCurrentBackColor);
    }

    public void fEraseByCloud() {
        // Wipes every committed stroke and any stroke in progress. The status and paints stay as
        // they are.
        mCanvasBack.drawColor(mCurrentBackColor);
        mPath.reset();
        this.invalidate();
    }

    public Bitmap fGetFieldBitmap() {
        // Returns a new copy of the committed drawing. A stroke still in progress exists only in
        // mPath and is not included.
        Bitmap theBitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas theCanvas = new Canvas(theBitmap);
        theCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        return theBitmap;
    }

    @Override
    protected void onDraw(Canvas theCanvas) {
        switch (mCurrentStatus) {
            case NEON_SHAPE:
                // In neon mode the shape is drawn straight into the background bitmap on each
                // frame, and then the bitmap is shown.
                mNeonShapeY.fDraw(mCanvasBack, mPath);
                theCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
                break;
            default:
                // The live stroke goes only to the screen canvas, so it stays separate from the
                // bitmap until the finger is lifted.
                theCanvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
                theCanvas.drawPath(mPath, mPaintMain);
                theCanvas.drawPath(mPath, mPaintLazer);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent theEvent) {
        switch (theEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (AudioY.mSoundIsTurnedOn)
                    AudioY.mMediaDrawing.start();
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                // Each touch starts a new contour. After a reset, this is the path's first point.
                mPath.moveTo(theEvent.getX(), theEvent.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(theEvent.getX(), theEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
                mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);
                // The drawing sound is paused and rewound whenever it is playing, whatever the
                // sound flag says.
                if (AudioY.mMediaDrawing.isPlaying()) {
                    AudioY.mMediaDrawing.pause();
                    AudioY.mMediaDrawing.seekTo(0);
                }
                switch (mCurrentStatus) {
                    case NEON_SHAPE:
                        mNeonShapeY.fReset();
                        mNeonShapeY.fChangeColor();
                        mPath.reset();
                        break;
                    default:
                        // Commits the stroke. The tool setter that follows clears mPath through
                        // fSetColor. For multi laser it also picks a new random color for every
                        // stroke.
                        fDrawPath(theEvent);
                        if (mCurrentStatus == ViewFieldTool.MULTI_LAZER) {
                            fSetColorForMultiLazer();
                        } else if (mCurrentStatus == ViewFieldTool.LAZER)
                            fSetColorForLazer(mCurrentColor);
                        else if (mCurrentStatus == ViewFieldTool.ERASE)
                            fSetColorForErase();
                        break;
                }
                break;
        }
        // Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
        this.invalidate();
        return true;
    }

    public void fSetStatus(ViewFieldTool theStatus) {
        mCurrentStatus = theStatus;
        // Only the animation status keeps the scene animator running. Any other status, including
        // those set by the color setters, stops it.
        if (theStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            mGameSceneY.mIsShapeRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        } else {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
    }

    //The colors for paint
    public void fSetColor(int theColor) {
        mCurrentColor = theColor;
        // This reset is what clears a stroke that was just committed.
        mPath.reset();
        mPaintMain.setColor(mCurrentColor);
        // With SRC_OVER blending, erasing works by painting the background color rather than
        // clearing pixels.
        mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public void fSetColorForLazer(int theColor) {
        fSetStatus(ViewFieldTool.LAZER);
        fSetColor(theColor);
        mPaintLazer.setColor(Color.WHITE);
        mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
    }

    @Override
    public void fSetColorForMultiLazer() {
        fSetStatus(ViewFieldTool.MULTI_LAZER);
        mPaintLazer.setColor(Color.WHITE);
        int theIndex = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
        int theColor = ColorsY.LAZER_COLORS[theIndex];
        fSetColor(theColor);
        mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
    }

    @Override
    public void fSetColorForErase() {
        fSetStatus(ViewFieldTool.ERASE);
        // The eraser paints the background color with a thick stroke. The core takes the same
        // color, so no white line shows.
        mCurrentColor = mCurrentBackColor;
        fSetColor(mCurrentColor);
        mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
        mPaintLazer.setColor(mCurrentBackColor);
    }

    public void fSetBackColor(int theBgColor) {
        mCurrentBackColor = theBgColor;
        // Filling the bitmap discards everything drawn so far. In erase mode the eraser color is
        // then updated to match the new background.
        mCanvasBack.drawColor(theBgColor);
        mPath.reset();
        if (mCurrentStatus == ViewFieldTool.ERASE)
            fSetColorForErase();
        this.invalidate();
    }

    public void fSetNeonShape(int theNumberShape) {
        mNeonShapeY.fSetShape(theNumberShape);
        fSetStatus(ViewFieldTool.NEON_SHAPE);
    }
}
