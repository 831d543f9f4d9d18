package sceneFireWork;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import dalleTia.DownMenuY;

import java.util.ArrayList;
import java.util.List;

import lorviVan.UpMenuY;

import myLib.AudioY;
import myLib.SizeY;

import resources.ColorsY;

import scenes.GameSceneY;
import scenes.SpritePieceTestY;
import scenes.ViewFieldY;

/**
 * A tap bursts a firework of the current colour at the tapped point. Its pieces fly and fade while
 * the scene's frame clock runs, and the clock may stop once the last one is gone.
 */
public class ViewFieldFireWorkY extends ViewFieldY {
    private static final int PIECES_IN_BURST = 24;
    private GameSceneY mGameSceneY;
    private ViewFieldTool mCurrentStatus = ViewFieldTool.MULTI_FIREWORK;
    private int mCurrentColor;
    private int mCurrentBackColor = Color.BLACK;
    private List<SpritePieceTestY> mPieces = new ArrayList<>();

    public ViewFieldFireWorkY(GameSceneY gameSceneY) {
        super();
        mGameSceneY = gameSceneY;
    }

    private void fBurst(float x, float y) {
        // One round piece in the burst's colour, shared by all its pieces.
        int size = SizeY.fGetCurrentSize(16);
        Bitmap piece = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mCurrentColor);
        new Canvas(piece).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        for (int i = 0; i < PIECES_IN_BURST; i++) {
            SpritePieceTestY sprite = new SpritePieceTestY(piece);
            sprite.fTurnOn(x, y);
            mPieces.add(sprite);
        }
        AudioY.fPlayEffect(AudioY.AU_BUM_0);
        mGameSceneY.mIsShapeRunning = true;
        mGameSceneY.fAnimatorTryToRestart();
    }

    private void fDrawField(Canvas canvas) {
        canvas.drawColor(mCurrentBackColor);
        for (SpritePieceTestY piece : mPieces)
            piece.fDrawSprite(canvas);
    }

    @Override
    public void fEraseByCloud() {
        mPieces.clear();
        invalidate();
    }

    /**
     * The saved picture is the field as it is now, with the pieces still in the air.
     */
    @Override
    public Bitmap fGetFieldBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        fDrawField(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fDrawField(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
            fBurst(event.getX(), event.getY());
            // Multi picks a new random colour for the next burst.
            if (mCurrentStatus == ViewFieldTool.MULTI_FIREWORK)
                fSetColorForMultiFireWork();
            mGameSceneY.mUpMenuY.fTurnOnButton(UpMenuY.BUT_DONE);
            invalidate();
        }
        return true;
    }

    @Override
    public void fSetBackColor(int color) {
        mCurrentBackColor = color;
        invalidate();
    }

    @Override
    public void fSetColorForFireWork(int color, int num) {
        fSetStatus(ViewFieldTool.FIREWORK);
        mCurrentColor = color;
    }

    @Override
    public void fSetColorForMultiFireWork() {
        fSetStatus(ViewFieldTool.MULTI_FIREWORK);
        mCurrentColor = ColorsY.FIREWORKS_COLORS[SizeY.fNextInt(ColorsY.FIREWORKS_COLORS.length)];
    }

    @Override
    public void fSetStatus(ViewFieldTool tool) {
        mCurrentStatus = tool;
    }

    @Override
    public void fUpdate(float deltaTime) {
        for (int i = mPieces.size() - 1; i >= 0; i--) {
            mPieces.get(i).fOnUpdate(deltaTime);
            if (!mPieces.get(i).fGetIsAnimationMoving())
                mPieces.remove(i);
        }
        // Nothing else in the field moves, so the clock may stop as soon as no piece is left.
        if (mPieces.isEmpty()) {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
        invalidate();
    }
}
