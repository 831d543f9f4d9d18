/*
 * Drawing surface where the player first traces a level's frames one after another, then draws
 * freely over them. Each stroke is a blurred coloured glow plus a thin core, built in mPath from
 * touch events. While frames remain, the stroke shows only through the current frame's clip. Once
 * all are done, the frames and later strokes are baked into mBitmapBack, which onDraw then shows.
 */
package melbeRio;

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

import resources.ColorsY;

import gallaLor.NeonShapeY;

import lorviVan.UpMenuY;

import scenes.GameSceneY;
import scenes.ViewFieldY;

public class ViewFieldTeachDrawNeonY extends ViewFieldY
{

	private Canvas mCanvasBack;
	private NeonShapeY mNeonShapeY;
	private boolean mIsFinished;
	private float mTouchX, mTouchY;
	private int mCurrentColor, mCurrentBackColor;
	private Bitmap mBitmapBack;
	private Path mPath;
	private Paint mPaintMain, mPaintLazer, mPaintAdditional;
	private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;

	private GameSceneY mGameSceneY;
	private FrameDrawManagerY mFrameDrawManager;

	public ViewFieldTeachDrawNeonY(GameSceneY gameScene)
	{
        // A software layer lets the BlurMaskFilter paints render; setLayerType exists only from
        // API 11.
        if (Build.VERSION.SDK_INT >= 11)
        {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
		mFrameDrawManager = new FrameDrawManagerY(gameScene, SceneTeachDrawNeonY.NUM_BUT);
		mGameSceneY = gameScene;
		// Must precede NeonShapeY, which takes the mPath created here.
		fCreateColor();
		mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
		mCanvasBack = new Canvas(mBitmapBack);
		// Overwritten straight away by fOnStart's background fill.
		mCanvasBack.drawColor(0xFF0000FF);
		mNeonShapeY = new NeonShapeY(mPath);
		fOnStart();
		fSetColor(Color.argb(255, 5, 5, 5));
		
		invalidate();
	}
	
	private void fCreateColor()
	{
		mPath = new Path();
		mPaintMain = new Paint();
		mPaintMain.setAntiAlias(true);
		// Main paint is the wide blurred glow whose width the tool setters choose; the lazer paint
		// is the narrow core.
		mPaintMain.setPathEffect(new CornerPathEffect(100));
		mPaintMain.setStyle(Paint.Style.STROKE);
		mPaintMain.setStrokeJoin(Paint.Join.ROUND);
		mPaintMain.setStrokeCap(Paint.Cap.ROUND);
		mPaintMain.setMaskFilter(new BlurMaskFilter(17f, BlurMaskFilter.Blur.NORMAL));

		mPaintLazer = new Paint();
		mPaintLazer.setAntiAlias(true);
		mPaintLazer.setPathEffect(new CornerPathEffect(100));
		mPaintLazer.setStyle(Paint.Style.STROKE);
		mPaintLazer.setStrokeJoin(Paint.Join.ROUND);
		mPaintLazer.setStrokeCap(Paint.Cap.ROUND);
		mPaintLazer.setColor(Color.WHITE);
		mPaintLazer.setMaskFilter(new BlurMaskFilter(0.7f, BlurMaskFilter.Blur.NORMAL));
		// Core width scales with screen height, e.g. 1920 px high gives about 23 px.
		mPaintLazer.setStrokeWidth(SizeY.DISPLAY_HEIGHT * 0.012f);
	}
	
	private void fDrawPath(MotionEvent event)
	{
		// Runs after the frame has taken the stroke: advances once the current frame is fully
		// traced, or, after all frames, bakes the stroke into the background bitmap.
		if (!mFrameDrawManager.fIsFinished())
		{
			if (mFrameDrawManager.fIsDrawn())
			{
				mFrameDrawManager.fShowNextFrame();
			}
		}
		else
		{
			mCanvasBack.drawPath(mPath, mPaintMain);
			mCanvasBack.drawPath(mPath, mPaintLazer);
		}
	}

	@Override
	public void fClickLeft()
	{
		mFrameDrawManager.fShowPrevFrame();
		invalidate();
	}

	@Override
	public void fClickOk()
	{	
		mGameSceneY.mButtonLeft.fSetVisible(false);
		mGameSceneY.mButtonOk.fSetVisible(false);
		// mIsFinished makes the frames get baked into the background only once.
		if(!mIsFinished)
		{
			if (mFrameDrawManager.fIsFinished())
			{
				mIsFinished = true;
				mFrameDrawManager.fDrawFramesOnCanvas(mCurrentStatus, mTouchX, mTouchY, mCanvasBack, mPath, mPaintLazer, mPaintMain);
				mGameSceneY.mButtonLeft.fSetVisible(false);
				mGameSceneY.mButtonOk.fSetVisible(false);
			}
		}
	}

	@Override
	public void fEraseByCloud()
	{
        mCanvasBack.drawColor(mCurrentBackColor);
        mPath.reset();
        // Restarts tracing from the first frame.
        mFrameDrawManager.fReset();
        mIsFinished = false;
		invalidate();
	}

	@Override
	public Bitmap fGetFieldBitmap()
	{
		Bitmap b = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawBitmap(mBitmapBack, 0f, 0f, mPaintAdditional);
		return b;
	}

	public void fOnStart()
	{
        mCurrentBackColor = Color.argb(255, 5, 5, 5);
        mCanvasBack.drawColor(mCurrentBackColor);
	}

    @Override
    public void fSetBackColor(int color)
    {
        mCurrentBackColor = color;
        mCanvasBack.drawColor(mCurrentBackColor);
        mPath.reset();
        // The eraser paints the background colour, so it must follow the new one.
        if(mCurrentStatus == ViewFieldTool.ERASE)
        {
            fSetColorForErase();
        }
        mFrameDrawManager.fReset();
        mIsFinished = false;
        invalidate();
    }

	@Override
	public void fSetColor(int color)
	{
        mCurrentColor = color;
        // Any colour change drops the current path, ending a stroke.
        mPath.reset();
        mPaintMain.setColor(mCurrentColor);
        mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public void fSetColorForErase()
    {
        fSetStatus(ViewFieldTool.ERASE);
        mCurrentColor = mCurrentBackColor;
        fSetColor(mCurrentBackColor);
        mPaintMain.setStrokeWidth(TOOL_SIZE_THICK);
        // Both paints use the background colour, so erasing leaves no white core line.
        mPaintLazer.setColor(mCurrentBackColor);
    }

    @Override
	public void fSetColorForLazer(int color)
	{
        fSetStatus(ViewFieldTool.LAZER);
        fSetColor(color);
        mPaintLazer.setColor(Color.WHITE);
        mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
    }
	
	@Override
	public void fSetColorForMultiLazer()
	{
        fSetStatus(ViewFieldTool.MULTI_LAZER);
        mPaintLazer.setColor(Color.WHITE);
        // Random colour per call; ACTION_UP calls this again, so each stroke gets its own.
        int num = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
        fSetColor(ColorsY.LAZER_COLORS[num]);
        mPaintMain.setStrokeWidth(TOOL_SIZE_MIDDLE);
    }

    @Override
    public void fSetNeonShape(int shapeNumber)
    {
        mNeonShapeY.fSetShape(shapeNumber);
        fSetStatus(ViewFieldTool.NEON_SHAPE);
    }

    @Override
	public void fSetStatus(ViewFieldTool status)
	{
        mCurrentStatus = status;
        // Only the scene-animation tool keeps the scene animator running; any other tool stops it.
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        {
            mGameSceneY.mIsShapeRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        }
        else
        {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
    }

    @Override
	public void fUpdate(float secondsElapsed)
	{
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawColor(mCurrentBackColor);
		// While tracing, the path shows only inside the current frame's clip, and the return hides
		// the unclipped path; later mBitmapBack carries the baked frames and strokes.
		if(!mIsFinished)
		{
			mFrameDrawManager.fDrawFramesOnCanvas(mCurrentStatus, mTouchX, mTouchY, canvas, mPath, mPaintLazer, mPaintMain);
			if(!mFrameDrawManager.fIsFinished())
				return;
		}
		else
		{
			canvas.drawBitmap(mBitmapBack, 0f, 0f, mPaintAdditional);
		}
		canvas.drawPath(mPath, mPaintMain);
		canvas.drawPath(mPath, mPaintLazer);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
	    // Last touch point, which the current frame uses in onDraw to mark grid cells.
	    mTouchX = event.getX();
	    mTouchY = event.getY();

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				if (AudioY.mSoundIsTurnedOn)
					AudioY.mMediaDrawing.start();
				mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
				// The path is not reset here; the tool setters cleared it when the previous stroke
				// ended.
				mPath.moveTo(event.getX(), event.getY());
				break;

			case MotionEvent.ACTION_MOVE:
			    mPath.lineTo(event.getX(), event.getY());
				break;

			case MotionEvent.ACTION_UP:
			    mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);
                // The frame commits the stroke and may mark itself drawn before fDrawPath
                // advances; after the last frame completes, the next lift or OK bakes the frames
                // and sets mIsFinished.
                if (!mFrameDrawManager.fIsFinished())
                {
                    mFrameDrawManager.fTouchUp(mPath, mPaintLazer, mPaintMain);
                }
                
                if(!mIsFinished)
                {
                    if (mFrameDrawManager.fIsFinished())
                    {
                        mIsFinished = true;
                        mFrameDrawManager.fDrawFramesOnCanvas(mCurrentStatus, mTouchX, mTouchY, mCanvasBack, mPath, mPaintLazer, mPaintMain);
                        mGameSceneY.mButtonLeft.fSetVisible(false);
                        mGameSceneY.mButtonOk.fSetVisible(false);
                    }
                }
				if (AudioY.mMediaDrawing.isPlaying())
				{
					AudioY.mMediaDrawing.pause();
					AudioY.mMediaDrawing.seekTo(0);
				}
				fDrawPath(event);
				// Re-applying the tool calls fSetColor, which resets mPath so the next stroke
				// starts empty.
				if (mCurrentStatus == ViewFieldTool.MULTI_LAZER)
				{
					fSetColorForMultiLazer();
				}
				else if (mCurrentStatus == ViewFieldTool.LAZER)
				{
					fSetColorForLazer(mCurrentColor);
				}
				else if (mCurrentStatus == ViewFieldTool.ERASE)
				{
                    fSetColorForErase();
				}
				break;
		}
		invalidate();
		return true;
	}
}
