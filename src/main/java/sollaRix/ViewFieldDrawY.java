/*
 * Runs the drawing field of a painting game as an Android view whose behaviour depends on the
 * scene. DRAW_FREE and LAZER strokes go onto one back bitmap; DRAW strokes go into a middle layer
 * that lies between a coloured picture and a front overlay; PAINT fills tapped picture pieces with
 * colours. onTouchEvent drives everything: a stroke grows in mPath while the finger moves, onDraw
 * shows it live, and on ACTION_UP fDrawPath commits it to a bitmap before the current tool setter
 * resets the path. Shapes can be added, rise into place under fUpdate, and then be dragged or
 * dropped on a bin. The tool setters share mPaintMain, mCurrentColor and mCurrentStatus, so the
 * status they leave decides what the next touch does.
 */
package sollaRix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.YovoGames.paintingdragons.GameActivityY;

import dalleTia.DownMenuY;

import garroNor.SubDownMenuY;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import myLib.SizeY;

import resources.ColorsY;
import resources.ImageManagerY;

import scenes.*;

public class ViewFieldDrawY extends ViewFieldY {
    /**
     * Base layer for every scene. Strokes in DRAW_FREE and LAZER are committed here, and in DRAW
     * and PAINT the piece composite is drawn onto it through mMatrixPP.
     */
    private Canvas mCanvasBack;
    private Bitmap mBitmapBack;
    private Path mPath;
    private Paint mPaintMain, mPaintAdditional, mPaintLazer;
    private int mCurrentColor;
    /**
     * True between ACTION_DOWN and ACTION_UP. fUpdate skips its own invalidate while this is set,
     * because onTouchEvent already invalidates on every event.
     */
    private boolean mIsPressed;
    /**
     * Shapes already placed. Later entries are drawn on top and are hit-tested first.
     */
    private List<SpriteY> mShapes;
    /**
     * Template loaded by fSetShape; fGetCloneSpriteY builds each new shape from its bitmap.
     */
    private SpriteY mSpriteForClone;
    /**
     * Colour of the empty field. The eraser paints with it, so fSetBackColor re-applies the eraser
     * when this colour changes.
     */
    private int mCurrentBackColor;
    private GameSceneY mGameSceneY;
    private SceneManagerY.Scenes mCurrentScene;
    /**
     * Middle layer, created only for DRAW in fOnStart. It is filled white over the coloured
     * composite in mBitmapBack; ordinary strokes paint on it and multi tools clear it.
     */
    private Canvas mCanvasBackMidle;
    private Bitmap mBitmapMidle;
    /**
     * Front overlay drawn above the strokes in DRAW and PAINT. It is built from the last image
     * path of mResourceManagerY.
     */
    private Bitmap mBitmapFront;
    /**
     * Upward speed of a newly added shape. On each fUpdate, this value times the delta is taken
     * off the shape's centre y.
     */
    private float mAnimationSpeed;
    public ViewFieldDrawY(GameSceneY gameSceneY) {
        super();
        // The blur mask filters set in fCreateColor are not supported by hardware-accelerated
        // drawing on older Android versions, so the view renders in software.
        if (Build.VERSION.SDK_INT >= 11) {
            // turn off hardware acceleration
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mGameSceneY = gameSceneY;
        mCurrentScene = GameActivityY.fGetSceneManagerY().fGetCurrentScene();
        // The paints and the path must exist before fSetColor below, which uses them in every
        // scene except PAINT.
        fCreateColor();
        mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        mCanvasBack = new Canvas(mBitmapBack);
        mCanvasBack.drawColor(Color.BLUE);
        // If fGetCurrentSize returns 2500 and lDelta is 0.016, a shape rises 40 px per fUpdate.
        mAnimationSpeed = SizeY.fGetCurrentSize(2500f);
        // Bin target. It is shown while a shape is held, and releasing a held shape over it
        // removes that shape.
        mSpriteSmallBin = new SpriteY("gfx/game/field_draw/bin.png");
        mSpriteSmallBin.fSetXYInPixelsStandart(SizeY.fGetCurrentSize(10f), SizeY.fGetCurrentSize(50f));
        mPaintAdditional = new Paint();
        // mShapes and mSpritesTest must exist before fOnStart, which clears the list and restarts
        // every entry of the pool.
        mShapes = new ArrayList<>(15);
        fCreateSpritePieceFields();
        // The factor works out to DISPLAY_HEIGHT * 2 / 1423, that is DISPLAY_HEIGHT / 711.5. With
        // a 1280 px high display it is about 1.8, so the 475 x 500 composite covers about 855 x
        // 900 px.
        float lScale = SizeY.DISPLAY_HEIGHT / 1423f;
        lScale *= 950;
        lScale /= 475;
        mMatrixPP.setScale(lScale, lScale);
        // Runs after mMatrixPP is set, because in DRAW it builds the picture and draws the
        // composite through that matrix.
        fOnStart();
        // Starts with a black stroke colour. In PAINT only mCurrentColor is set.
        fSetColor(Color.BLACK);
        invalidate();
    }

    /**
     * PAINT gets no path or main paint, which is why other methods check the scene or mPath before
     * using them. LAZER layers two strokes: mPaintMain with a wide 17 px blur as a glow, and
     * mPaintLazer as a white core 1.9% of the display width, about 13.7 px on a 720 px wide
     * display.
     */
    private void fCreateColor() {
        if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
            mPath = new Path();
            mPaintMain = new Paint();
            mPaintMain.setAntiAlias(true);
            mPaintMain.setPathEffect(new CornerPathEffect(100));
            mPaintMain.setStyle(Paint.Style.STROKE);
            mPaintMain.setStrokeJoin(Paint.Join.ROUND);
            mPaintMain.setStrokeCap(Paint.Cap.ROUND);
            mPaintMain.setMaskFilter(new BlurMaskFilter(0.7f, BlurMaskFilter.Blur.NORMAL));
            mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        }
        if (mCurrentScene == SceneManagerY.Scenes.LAZER) {
            mPaintMain.setMaskFilter(new BlurMaskFilter(17f, BlurMaskFilter.Blur.NORMAL));
            mPaintLazer = new Paint();
            mPaintLazer.setAntiAlias(true);
            mPaintLazer.setPathEffect(new CornerPathEffect(100));
            mPaintLazer.setStyle(Paint.Style.STROKE);
            mPaintLazer.setStrokeJoin(Paint.Join.ROUND);
            mPaintLazer.setStrokeCap(Paint.Cap.ROUND);
            mPaintLazer.setColor(Color.WHITE);
            mPaintLazer.setMaskFilter(new BlurMaskFilter(0.7f,
                    BlurMaskFilter.Blur.NORMAL));
            mPaintLazer.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            mPaintLazer.setStrokeWidth(SizeY.DISPLAY_WIDTH * 0.019f);
        }
    }

    /**
     * Builds the pool of 80 burst sprites that fRunSpritePiecesTest starts at touch points and
     * fUpdate moves.
     */
    private void fCreateSpritePieceFields() {
        Bitmap[] bitmaps = new Bitmap[6];
        mSpritesTest = new SpritePieceTestY[80];
        for (int i = 0; i < mSpritesTest.length; i++) {
            mSpritesTest[i] = new SpritePieceTestY(bitmaps[i%6]);
        }
    }
    /**
     * Scales the 475 x 500 piece composite onto the field; the constructor sets its factor.
     */
    private Matrix mMatrixPP = new Matrix();

    /**
     * Holds the image set of the current picture: for each index, a file path, a position and a
     * colour.
     */
    ImageManagerY mResourceManagerY;
    /**
     * Used only in PAINT. Entry 0 is the background colour; the others are the picture pieces in
     * drawing order.
     */
    private SpritePieceY[] mSpritePieceItems;
    private SpritePieceTestY[] mSpritesTest;
    private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;
    /**
     * Tool to restore when a dragged shape is released.
     */
    private ViewFieldTool mPrevStatus = ViewFieldTool.NO;

    /**
     * Commits the stroke to a layer that keeps it: DRAW_FREE and LAZER onto the back bitmap, DRAW
     * into the middle layer so the front overlay stays above it. The path is not reset here; the
     * tool setter that ACTION_UP calls next resets it through fSetColor. PAINT has no case and
     * draws nothing.
     */
    private void fDrawPath(MotionEvent event) {
        switch (mCurrentScene) {
            case DRAW_FREE:
                mPath.lineTo(event.getX(), event.getY());
                mCanvasBack.drawPath(mPath, mPaintMain);
                break;
            case DRAW:
                mPath.lineTo(event.getX(), event.getY());
                mCanvasBackMidle.drawPath(mPath, mPaintMain);
                break;
            case LAZER:
                mPath.lineTo(event.getX(), event.getY());
                mCanvasBack.drawPath(mPath, mPaintMain);
                mCanvasBack.drawPath(mPath, mPaintLazer);
                break;
        }
    }

    /**
     * Each shape gets its own SpriteY made from Bitmap.createBitmap of the template's bitmap, so
     * shapes keep separate positions. Returns null before any fSetShape.
     */
    private SpriteY fGetCloneSpriteY() {
        if (mSpriteForClone != null) {
            return new SpriteY(Bitmap.createBitmap(mSpriteForClone.fGetBitmap()));
        }
        return null;
    }
    private SpriteY mRefSpriteShape;
    private SpriteY mSpriteSmallBin;
    /**
     * Scales by DISPLAY_HEIGHT / 711.5, the same factor as mMatrixPP, so the front overlay is
     * sized like the piece composite. With a 1280 px high display an image grows by about 1.8.
     */
    private Bitmap fGetScaledBitmap(Bitmap bitmap, boolean isSmall) {
        float lScale = SizeY.DISPLAY_HEIGHT / 711.5f;
        int lNewWidth = (int) (bitmap.getWidth() * lScale);
        int lNewHeight = (int) (bitmap.getHeight() * lScale);
        return Bitmap.createScaledBitmap(bitmap, lNewWidth, lNewHeight, true);
    }

    /**
     * These divisions convert a screen touch into the coordinate space of the pieces before hit
     * testing: together they undo mMatrixPP (DISPLAY_HEIGHT / 711.5). With indexScale 1, x = 720
     * becomes 720 / 2 / (1280 / 1423) = 400.
     */
    private void fPaintAfterHittingOn(float x, float y) {
        x /= SizeY.indexScale;
        x /= 2;
        x /= 1280f / 1423f;
        y /= SizeY.indexScale;
        y /= 2;
        y /= 1280f / 1423f;
        int lFgPieceLenght = mSpritePieceItems.length;
        // Pieces are tested from last to first, so where pieces overlap, the one drawn last wins.
        // The first hit is painted and the loop stops.
        for (int i = lFgPieceLenght -1 ; i >=0; i--) {
            // Index 0 has no bitmap and is never hit-tested. The loop reaches it only when no
            // other piece was hit, so a tap outside every piece colours the background.
            if (i>0) {
                if (mSpritePieceItems[i].fCheckOnHitting((int) x, (int) y)) {
                    // ERASE and BRUSH both fill with mCurrentColor, which the eraser set to the
                    // background colour. MULTI_BRUSH gives the piece its own colour from the image
                    // set.
                    switch (mCurrentStatus) {
                        case ERASE:
                        case BRUSH:
                            mSpritePieceItems[i].fPaintByColor(mCurrentColor);
                            break;
                        case MULTI_BRUSH:
                            mSpritePieceItems[i].fPaintByColor(mResourceManagerY.fGetColor(i));
                            break;
                        default:
                            break;
                    }
                    break;
                }
            } else {
                switch (mCurrentStatus) {
                    case ERASE:
                    case BRUSH:
                        mSpritePieceItems[0].fSetColor(mCurrentColor);
                        break;
                    case MULTI_BRUSH:
                        mSpritePieceItems[0].fSetColor(mResourceManagerY.fGetColor(i));
                        break;
                    default:
                        break;
                }
            }
        }
        // The whole picture is rebuilt in the 475 x 500 piece space, background first and then the
        // pieces in order, and scaled by mMatrixPP onto the back layer.
        Bitmap bitmap = Bitmap.createBitmap(475, 500, Bitmap.Config.ARGB_8888);
        Canvas lCanvas = new Canvas(bitmap);
        lCanvas.drawColor(mSpritePieceItems[0].fGetColor());
        for (int i = 1; i < mSpritePieceItems.length; i++) {
            mSpritePieceItems[i].fDrawSprite(lCanvas, mPaintAdditional);
        }
        mCanvasBack.drawBitmap(bitmap, mMatrixPP, mPaintAdditional);
    }


    private float mCurrentTimeDelta;
    /**
     * Throttled by mCurrentTimeDelta, which fUpdate accumulates. Once it passes 0.03 it is reset,
     * and up to SizeY.fNextInt(1, 4) idle sprites are started at the touch point, skipping busy
     * ones; if fewer are idle, all idle ones start.
     */
    private void fRunSpritePiecesTest(MotionEvent event) {
        if (mCurrentTimeDelta > 0.03f) {
            mCurrentTimeDelta = 0;
            int lCount = SizeY.fNextInt(1, 4);
            for (int i = 0; i < mSpritesTest.length; i++) {
                if (mSpritesTest[i].fGetIsAnimationMoving()) continue;
                mSpritesTest[i].fTurnOn(event.getX(), event.getY());
                lCount--;
                if (lCount <= 0) {
                    break;
                }
            }
        }
    }

    /**
     * Set to 1 while a shape is held, which makes onDraw show the bin; 0 otherwise.
     */
    private int mBinStatus;

    /**
     * Shapes are searched from the last added so the topmost one is picked. The hit shape leaves
     * mShapes and is held in mRefSpriteShape while dragged. ACTION_UP puts it back unless it is
     * dropped on the bin. While a placed shape is still rising, mRefSpriteShape holds it, so no
     * shape is picked up then.
     */
    public boolean fCheckOnShapeHitting(float x, float y) {
        if (mShapes.size() > 0 && mCurrentStatus != ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            for (int i = mShapes.size() - 1; i >= 0; i--) {
                if (mShapes.get(i).fCheckOnHitting(x, y)) {
                    mRefSpriteShape = mShapes.get(i);
                    mShapes.remove(i);
                    // The tool in use is saved so that ACTION_UP can hand it back through
                    // fSetStatus(mPrevStatus).
                    if (mPrevStatus != ViewFieldTool.MOVE_SHAPE) {
                        mPrevStatus = mCurrentStatus;
                        fSetStatus(ViewFieldTool.MOVE_SHAPE);
                    }
                    mBinStatus = 1;
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Loads image set lImagesSetNumber and prepares the picture; the last entry of the set becomes
     * the front overlay. In DRAW, pieces 1 to length - 2 are tinted with SRC_IN, which keeps each
     * piece's shape but replaces its colour, then placed at half their stored coordinates on a
     * background of colour 0 and scaled onto the back layer. In PAINT, length - 1 pieces start in
     * the background colour and the tool becomes MULTI_BRUSH. For a 10-entry set: DRAW tints 1 to
     * 8, PAINT makes entries 0 to 8, and entry 9 is the overlay.
     */
    public void fCreateSpritePieces(int lImagesSetNumber) {
        mResourceManagerY = new ImageManagerY(lImagesSetNumber);
        if (mCurrentScene == SceneManagerY.Scenes.DRAW) {
            Bitmap bitmap = Bitmap.createBitmap(475, 500, Bitmap.Config.ARGB_8888);
            Canvas lCanvas = new Canvas(bitmap);
            lCanvas.drawColor(mResourceManagerY.fGetColor(0));
            for (int i = 1; i < mResourceManagerY.fGetLenght()-1; i++) {
                Bitmap lBmpForFill = fGetNotCashedOriginalBitmap(mResourceManagerY.fGetPath(i), true);
                Canvas lCanvasForFill = new Canvas(lBmpForFill);
                lCanvasForFill.drawColor(mResourceManagerY.fGetColor(i), PorterDuff.Mode.SRC_IN);
                lCanvas.drawBitmap(lBmpForFill,
                        mResourceManagerY.fGetX(i)/2f,
                        mResourceManagerY.fGetY(i)/2f,
                        mPaintAdditional);
            }
            mCanvasBack.drawBitmap(bitmap, mMatrixPP, mPaintAdditional);
        } else if (mCurrentScene == SceneManagerY.Scenes.PAINT) {
            mCurrentStatus = ViewFieldTool.MULTI_BRUSH;
            mSpritePieceItems = new SpritePieceY[mResourceManagerY.fGetLenght()-1];
            for (int i = 0; i < mResourceManagerY.fGetLenght()-1; i++) {
                if (i>0) {
                    mSpritePieceItems[i] = new SpritePieceY(
                            fGetNotCashedOriginalBitmap(mResourceManagerY.fGetPath(i), true),
                            mResourceManagerY.fGetX(i)/2f,
                            mResourceManagerY.fGetY(i)/2f);
                    mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
                } else {
                    mSpritePieceItems[i] = new SpritePieceY(mCurrentBackColor);
                }
            }
        }
        Bitmap originalBitmap = fGetNotCashedOriginalBitmap(mResourceManagerY.fGetPath(mResourceManagerY.fGetLenght() - 1), true);
        mBitmapFront = fGetScaledBitmap(originalBitmap, true);
    }

    /**
     * Wipes the field to the current background colour and drops every shape. In PAINT every piece
     * is reset to that colour. In DRAW only the middle layer is refilled, so the coloured
     * composite under it stays.
     */
    @Override
    public void fEraseByCloud() {
        switch (mCurrentScene) {
            case DRAW_FREE:
            case LAZER:
                mCanvasBack.drawColor(mCurrentBackColor);
                break;
            case PAINT:
                if (mCanvasBack!=null) {
                    mCanvasBack.drawColor(mCurrentBackColor);
                }
                mSpritePieceItems[0].fSetColor(mCurrentBackColor);
                for (int i = mSpritePieceItems.length - 1; i >= 1; i--) {
                    mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
                }
                break;
            case DRAW:
                mCanvasBackMidle.drawColor(mCurrentBackColor);
                break;
        }
        mShapes.clear();
        mRefSpriteShape = null;
        // the PAINT scene has no path
        if (mPath != null) {
            mPath.reset();
        }
        invalidate();
    }

    /**
     * Flattens the field into a new bitmap, DISPLAY_WIDTH wide and the scaled 980 px high, in the
     * same layer order as onDraw. It leaves out the bin and any stroke still in mPath.
     */
    @Override
    public Bitmap fGetFieldBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(SizeY.DISPLAY_WIDTH, SizeY.fGetCurrentSize(980f), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(mBitmapBack, 0,0,mPaintAdditional);
        if (mCurrentScene == SceneManagerY.Scenes.DRAW) {
            if (mBitmapMidle!=null) {
                canvas.drawBitmap(mBitmapMidle, 0, 0, mPaintAdditional);
            }
        }
        if (mCurrentScene != SceneManagerY.Scenes.DRAW_FREE && mCurrentScene != SceneManagerY.Scenes.LAZER) {
            if (mBitmapFront!=null) {
                canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
            }
        }

        if (mShapes != null) {
            if (mShapes.size()>0) {
                for (int i = 0; i < mShapes.size(); i++) {
                    mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
                }
            }
        }
        // This if has no braces, so it governs only the null check below: the held shape is
        // exported only while a shape status is active.
        if (mCurrentStatus == ViewFieldTool.SHAPE || mCurrentStatus == ViewFieldTool.MOVE_SHAPE ||
                mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
        if (mRefSpriteShape != null) {
            mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
        }
        return bitmap;
    }

    /**
     * Decodes an asset at full size (inSampleSize 1) into a new bitmap on each call. inMutable
     * matters where the bitmap then becomes a Canvas target, as in the DRAW tinting. Returns null
     * when the asset cannot be opened or decoded.
     */
    public Bitmap fGetNotCashedOriginalBitmap(String s, boolean inMutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inMutable = inMutable;
        Bitmap retVal = null;
        
        try {
            InputStream stream = GameActivityY.fGetAssetManager().fGetAssetManager().open(s);
            retVal = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
        }
        catch (IOException e) {

        }

        return retVal;
    }

    /**
     * Resets the field for a new picture. It restarts the burst sprites, fills the back layer with
     * black in LAZER and white elsewhere, and gives DRAW a fresh white middle layer. It also
     * clears the shapes and the bin, and in DRAW and PAINT reloads the picture from image set
     * SceneDrawY.NUM_BUT.
     */
    public void fOnStart() {
        for (int i = 0; i < mSpritesTest.length; i++) {
            mSpritesTest[i].fOnStart();
        }
        mCurrentBackColor = (mCurrentScene == SceneManagerY.Scenes.LAZER)?
                Color.BLACK :
                Color.WHITE;
        mCanvasBack.drawColor(mCurrentBackColor);
        if (mCurrentScene == SceneManagerY.Scenes.DRAW) {
            mBitmapMidle = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
            mCanvasBackMidle = new Canvas(mBitmapMidle);
            mCanvasBackMidle.drawColor(Color.WHITE);
        }
        fSetVisible(true);
        mBinStatus = 0;
        mShapes.clear();
        mRefSpriteShape = null;
        if (mCurrentScene == SceneManagerY.Scenes.DRAW || mCurrentScene == SceneManagerY.Scenes.PAINT) {
            fCreateSpritePieces(SceneDrawY.NUM_BUT);
        }
    }

    /**
     * Same per-scene wipe as fEraseByCloud, but with a new colour, which is stored for later
     * erasing. If the eraser is active it is re-applied, so it paints with the new colour rather
     * than the old one.
     */
    @Override
    public void fSetBackColor(int lColor) {
        switch (mCurrentScene) {
            case DRAW_FREE:
            case LAZER:
                mCanvasBack.drawColor(lColor);
                break;
            case PAINT:
                if (mCanvasBack!=null) {
                    mCanvasBack.drawColor(lColor);
                }
                mSpritePieceItems[0].fSetColor(lColor);
                for (int i = mSpritePieceItems.length - 1; i >= 1; i--) {
                    mSpritePieceItems[i].fPaintByColor(lColor);
                }
                break;
            case DRAW:
                mCanvasBackMidle.drawColor(lColor);
                break;
        }
        mCurrentBackColor = lColor;
        mShapes.clear();
        mRefSpriteShape = null;
        if (mCurrentStatus == ViewFieldTool.ERASE) {
            fSetColorForErase();
        }
        // the PAINT scene has no path
        if (mPath != null) {
            mPath.reset();
        }
        invalidate();
     }
    /**
     * Also resets the path, so any uncommitted stroke is dropped, and sets SRC_OVER, undoing the
     * SRC_OUT that multi tools set in DRAW. Callers that need SRC_OUT set it after this call.
     */
    @Override
    public void fSetColor(int lColor) {
        mCurrentColor = lColor;
        if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
            mPath.reset();
            mPaintMain.setColor(mCurrentColor);
            mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        }
    }

    @Override
    public void fSetColorForBrush(int color) {
        fSetStatus(ViewFieldTool.BRUSH);
        fSetColor(color);
        if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
            mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THICK);
        }
    }

    /**
     * The eraser is a thick stroke in the background colour. In LAZER the white core is switched
     * to that colour too; otherwise the erase stroke would leave a white line.
     */
    @Override
    public void fSetColorForErase() {
        fSetStatus(ViewFieldTool.ERASE);
        mCurrentColor = mCurrentBackColor;
        fSetColor(mCurrentColor);
        if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
            mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THICK);
            if (mCurrentScene == SceneManagerY.Scenes.LAZER) {
                mPaintLazer.setColor(mCurrentBackColor);
            }
        }
    }

    /**
     * Same body as fSetColorForPencil: a PENCIL stroke, thin outside LAZER. In LAZER it uses the
     * middle width and resets the core to white, undoing the eraser's core colour.
     */
    @Override
    public void fSetColorForLazer(int color) {
        fSetStatus(ViewFieldTool.PENCIL);
        fSetColor(color);
        if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
            if (mCurrentScene != SceneManagerY.Scenes.LAZER) {
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THIN);
            } else {
                mPaintLazer.setColor(Color.WHITE);
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_MIDDLE);
            }
        }
    }

    /**
     * In DRAW_FREE it picks a random colour from ColorsY.ALL_COLORS, re-rolled on every ACTION_UP
     * so each stroke differs. In DRAW it draws transparent with SRC_OUT. Porter-Duff SRC_OUT gives
     * the source times one minus the destination alpha, so a transparent source clears the middle
     * layer where it passes and lets the coloured composite below show. Other scenes only get the
     * status and keep their paint.
     */
    @Override
    public void fSetColorForMultiBrush() {
        fSetStatus(ViewFieldTool.MULTI_BRUSH);
        if (mCurrentScene == SceneManagerY.Scenes.DRAW_FREE) {
            int lRandomIndex = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
            fSetColor(ColorsY.ALL_COLORS[lRandomIndex]);
        } else if (mCurrentScene == SceneManagerY.Scenes.DRAW) {
            fSetColor(Color.TRANSPARENT);
            mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        } else {
            return;
        }
        mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THICK);
    }

    /**
     * Gives a thin random stroke in DRAW_FREE, a random LAZER_COLORS glow of middle width with a
     * white core in LAZER, and a thin clearing stroke in DRAW. Other scenes only get the status.
     */
    @Override
    public void fSetColorForMultiLazer() {
        fSetStatus(ViewFieldTool.MULTI_PENCIL);
        switch (mCurrentScene) {
            case DRAW_FREE:
                int lRandomIndex = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
                fSetColor(ColorsY.ALL_COLORS[lRandomIndex]);
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THIN);
                break;
            case LAZER:
                mPaintLazer.setColor(Color.WHITE);
                int lRandomIndexLazer = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
                fSetColor(ColorsY.LAZER_COLORS[lRandomIndexLazer]);
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_MIDDLE);
                break;
            case DRAW:
                fSetColor(Color.TRANSPARENT);
                mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THIN);
                break;
            default:
                break;
        }
    }

    /**
     * Same body as fSetColorForMultiLazer. ACTION_UP calls this one for MULTI_PENCIL to pick the
     * colour of the next stroke.
     */
    @Override
    public void fSetColorForMultiPencil() {
        fSetStatus(ViewFieldTool.MULTI_PENCIL);
        switch (mCurrentScene) {
            case DRAW_FREE:
                int lRandomIndex = SizeY.fNextInt(ColorsY.ALL_COLORS.length);
                fSetColor(ColorsY.ALL_COLORS[lRandomIndex]);
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THIN);
                break;
            case LAZER:
                mPaintLazer.setColor(Color.WHITE);
                int lRandomIndexLazer = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
                fSetColor(ColorsY.LAZER_COLORS[lRandomIndexLazer]);
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_MIDDLE);
                break;
            case DRAW:
                fSetColor(Color.TRANSPARENT);
                mPaintMain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THIN);
                break;
            default:
                break;
        }
    }

    /**
     * Also called again on each ACTION_UP with mCurrentColor, which resets the committed path
     * without changing the colour.
     */
    @Override
    public void fSetColorForPencil(int color) {
        fSetStatus(ViewFieldTool.PENCIL);
        fSetColor(color);
        if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
            if (mCurrentScene != SceneManagerY.Scenes.LAZER) {
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_THIN);
            } else {
                mPaintLazer.setColor(Color.WHITE);
                mPaintMain.setStrokeWidth(ViewFieldY.TOOL_SIZE_MIDDLE);
            }
        }
    }

    /**
     * Loads shape number lNumber from the field images, builds the sprite to place and starts it
     * at relative position 0.5, 1. While the status is ANIMATION_SHAPE_ON_SCENE, fUpdate raises
     * it, ACTION_UP does nothing and no other shape can be picked up.
     */
    @Override
    public void fSetShape(int lNumber) {
        mSpriteForClone = new SpriteY("gfx/game/field_draw/field_images/"+String.valueOf(lNumber)+".png");
        mRefSpriteShape = fGetCloneSpriteY();
        mRefSpriteShape.fSetXYRelativeInCenter(0.5f, 1f);
        fSetStatus(ViewFieldTool.ANIMATION_SHAPE_ON_SCENE);
        // The frame clock runs until the shape has risen.
        mGameSceneY.mIsShapeRunning = true;
        mGameSceneY.fAnimatorTryToRestart();
    }

    @Override
    public void fSetStatus(ViewFieldTool tool) {
        mCurrentStatus = tool;
    }

    /**
     * Drops the front, middle and piece bitmaps and the shapes. In DRAW and PAINT, fOnStart
     * creates the middle layer and pieces again.
     */
    public void fTurnOff() {
        mBitmapFront = null;
        if (mSpritePieceItems!=null) {
            for (int i = 0; i < mSpritePieceItems.length; i ++) {
                mSpritePieceItems[i] = null;
            }
            mSpritePieceItems = null;
        }
        mCanvasBackMidle = null;
        mBitmapMidle = null;
        mShapes.clear();
        System.gc();
    }

    /**
     * Adds lDelta to the burst timer, advances every burst sprite and moves a rising shape up by
     * mAnimationSpeed times lDelta. When the shape would pass 40% of the display height it is
     * clamped there and placed. With a 1280 px display it stops at y 512, joins mShapes, the tool
     * becomes SHAPE and the frame clock is asked to stop.
     */
    @Override
    public void fUpdate(float lDelta) {
        mCurrentTimeDelta += lDelta;
        for (int i = 0; i < mSpritesTest.length; i++) {
            mSpritesTest[i].fOnUpdate(lDelta);
        }
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            float y = mRefSpriteShape.fGetCenterY() - mAnimationSpeed * lDelta;
            if (y > SizeY.DISPLAY_HEIGHT * 0.4f) {
                mRefSpriteShape.fSetYInPixelsInCenter(y);
            } else {
                mRefSpriteShape.fSetYInPixelsInCenter(SizeY.DISPLAY_HEIGHT * 0.4f);
                mShapes.add(mRefSpriteShape);
                mRefSpriteShape = null;
                mBinStatus = 0;
                mCurrentStatus = ViewFieldTool.SHAPE;
                mGameSceneY.mIsShapeRunning = false;
                mGameSceneY.fAnimatorTryToStop();
            }
            if (!mIsPressed) {
                invalidate();
            }
        }
    }

    /**
     * Draws layers bottom to top: the back bitmap; the live stroke for LAZER and DRAW_FREE (glow
     * before core); the DRAW middle layer with stroke and front overlay, or the PAINT overlay;
     * then placed shapes, the bin while a shape is held, and the held or rising shape.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        switch (mCurrentScene) {
            case LAZER:
                canvas.drawPath(mPath, mPaintMain);
                canvas.drawPath(mPath, mPaintLazer);
                break;
            case DRAW_FREE:
                canvas.drawPath(mPath, mPaintMain);
                break;
        }
        switch (mCurrentScene) {
            case DRAW:
                // Ordinary strokes are shown live between the middle layer and the overlay. A
                // multi-tool stroke clears pixels with SRC_OUT, which only works on the middle
                // layer itself, so the growing path is drawn into that layer each frame. Redrawing
                // the same path clears the same pixels again, so the repeats change nothing.
                if (mCurrentStatus != ViewFieldTool.MULTI_PENCIL && mCurrentStatus != ViewFieldTool.MULTI_BRUSH) {
                    canvas.drawBitmap(mBitmapMidle, 0, 0, mPaintAdditional);
                    canvas.drawPath(mPath, mPaintMain);
                    canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
                } else {
                    mCanvasBackMidle.drawPath(mPath, mPaintMain);
                    canvas.drawBitmap(mBitmapMidle, 0, 0, mPaintAdditional);
                    canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
                }
                break;
            case PAINT:
                canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
                break;
        }

        if (mShapes.size() > 0)
        for (int i = 0; i < mShapes.size(); i++) {
            mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
        }

        if (mBinStatus == 1) {
            mSpriteSmallBin.fDrawSprite(canvas, mPaintAdditional);
        }

        if (mCurrentStatus == ViewFieldTool.SHAPE || mCurrentStatus == ViewFieldTool.MOVE_SHAPE ||
                mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE)
            if (mRefSpriteShape != null) {
                mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
            }
    }

    /**
     * Returns true for every event so the view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pauses the frame clock and closes both menus while the finger is down; ACTION_UP
                // runs the clock again.
                mGameSceneY.fAnimatorStop();
                mIsPressed = true;
                mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                fRunSpritePiecesTest(event);
                // A touched shape takes priority. Otherwise the stroke starts at the touch point,
                // or in PAINT the touched piece is filled at once.
                if (!fCheckOnShapeHitting(event.getX(), event.getY()))
                {
                    if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
                        mPath.moveTo(event.getX(), event.getY());
                    } else {
                        fPaintAfterHittingOn(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mGameSceneY.fAnimatorRun();
                mIsPressed = false;
                fRunSpritePiecesTest(event);
                // Each drawing tool commits its stroke and then re-applies itself. That resets
                // mPath for the next stroke and, for multi tools, picks a new random colour.
                switch (mCurrentStatus) {
                    case MULTI_BRUSH:
                        fDrawPath(event);
                        fSetColorForMultiBrush();
                        break;
                    case MULTI_PENCIL:
                        fDrawPath(event);
                        fSetColorForMultiPencil();
                        break;
                    case BRUSH:
                        fDrawPath(event);
                        fSetColorForBrush(mCurrentColor);
                        break;
                    case ERASE:
                        fDrawPath(event);
                        fSetColorForErase();
                        break;
                    case PENCIL:
                        fDrawPath(event);
                        fSetColorForPencil(mCurrentColor);
                        break;
                    case ANIMATION_SHAPE_ON_SCENE:
                        break;
                    case SHAPE:
                        // After fUpdate has placed a shape, SHAPE holds none; clearing here also
                        // keeps the bin hidden.
                        mRefSpriteShape = null;
                        mBinStatus = 0;
                        break;
                    case MOVE_SHAPE:
                        // Released over the bin, the shape is dropped; anywhere else it goes back
                        // on top of mShapes. The saved tool is then restored.
                        if (!mSpriteSmallBin.fCheckOnHitting(event.getX(), event.getY())) {
                            mShapes.add(mRefSpriteShape);
                        }
                        fSetStatus(mPrevStatus);
                        mRefSpriteShape = null;
                        mBinStatus = 0;
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                fRunSpritePiecesTest(event);
                switch (mCurrentStatus) {
                    case SHAPE:
                    case MOVE_SHAPE:
                        // Dragging moves the held shape's centre to the finger. The null check
                        // covers SHAPE when no shape is held.
                        if (mRefSpriteShape != null) {
                            mRefSpriteShape.fSetXYInPixelsInCenter(event.getX(), event.getY());
                        }
                        break;
                    default:
                        // The path is only extended here; onDraw shows it and ACTION_UP commits
                        // it.
                        if (mCurrentScene != SceneManagerY.Scenes.PAINT) {
                            mPath.lineTo(event.getX(), event.getY());
                        }
                        break;
                }
                break;
        }
        invalidate();
        return true;
    }
}
