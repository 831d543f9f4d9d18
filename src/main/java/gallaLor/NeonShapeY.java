/*
 * Stamps randomly scaled, rotated and tinted shapes at even spacing along a path as it grows.
 * fSetShape must run first: it loads three image pairs, makes ten random variants and tints one
 * layer of each. fDraw then places a random variant with a small offset at each newly reached
 * interval. fChangeColor retints all variants, and fReset restarts the spacing from the path's
 * start.
 */
package gallaLor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;

import com.YovoGames.paintingdragons.GameActivityY;

import myLib.SizeY;

import resources.ColorsY;

public class NeonShapeY {
    private Bitmap[][] mShapes;
    private Matrix mMatrix;
    private PathMeasure mPathMeasure;
    private float mDistance;
    private Paint mPaint;
    private int mCounter;
    /**
     * Count of intervals already stamped, which fDraw resumes after, so redrawing a growing path
     * stamps only its new length.
     */
    private int mCounterDist;
    int mNumColor;

    float[] mPos = new float[2], mTan = new float[2];

    public NeonShapeY(Path pathDraw) {
        mShapes = new Bitmap[10][2];
        mMatrix = new Matrix();
        // Stamp spacing of 7.5% of display height, e.g. 144 on a 1920-high display.
        mDistance = SizeY.DISPLAY_HEIGHT * 0.075f;
        mPaint = new Paint();
        mPathMeasure = new PathMeasure(pathDraw, false);
    }

    public void fChangeColor() {
        int newIndexColor = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
        // A repeat of the current color moves to the next index, e.g. with five colors, 4 becomes
        // 0.
        if (newIndexColor == mNumColor) newIndexColor = (newIndexColor + 1) % ColorsY.LAZER_COLORS.length;
        mNumColor = newIndexColor;
        int color = ColorsY.LAZER_COLORS[mNumColor];
        for (int i = 0; i < mShapes.length; i++) {
            new Canvas(mShapes[i][1]).drawColor(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void fDraw(Canvas canvas, Path pathDraw) {
        mPathMeasure.setPath(pathDraw, false);
        // With length 250, spacing 100 and nothing stamped, stamps go at 100 and 200, and the loop
        // stops since 250 is not over 300. Distance 0 is never stamped.
        while (mPathMeasure.getLength() > (mCounterDist + 1) * mDistance) {
            mPathMeasure.getPosTan(++mCounterDist * mDistance, mPos, mTan);
            mCounter++;
            int currentShape = SizeY.fNextInt(mShapes.length);
            int maxOffset = SizeY.fGetCurrentSize(30);
            float dX = SizeY.fNextInt(-maxOffset, maxOffset), dY = SizeY
                    .fNextInt(-maxOffset, maxOffset);
            // The tinted layer 1 is drawn first and layer 0 over it, both centred on the point
            // with the same offset.
            Bitmap current = mShapes[currentShape][1];
            canvas.drawBitmap(current, mPos[0] - current.getWidth() / 2 + dX,
                    mPos[1] - current.getHeight() / 2 + dY, mPaint);
            current = mShapes[currentShape][0];
            canvas.drawBitmap(current, mPos[0] - current.getWidth() / 2 + dX,
                    mPos[1] - current.getHeight() / 2 + dY, mPaint);
        }
    }

    public void fReset() {
        mCounterDist = 0;
    }

    public void fSetShape(int index) {
        Matrix matrix = new Matrix();
        mNumColor = SizeY.fNextInt(ColorsY.LAZER_COLORS.length);
        int color = ColorsY.LAZER_COLORS[mNumColor];
        Bitmap[][] baseShape = new Bitmap[3][2];
        for (int i = 0; i < baseShape.length; i++) {
            baseShape[i][0] = GameActivityY.fGetAssetManager().fGetBitmap(
                    "gfx/neon/" + index + "/" + i + ".png", true);
            baseShape[i][1] = GameActivityY.fGetAssetManager().fGetBitmap(
                    "gfx/neon/" + index + "/" + i + i + ".png", true);
        }
        for (int i = 0; i < mShapes.length; i++) {
            float coeff = SizeY.fNextFloat(0.5F, 1.3F);
            // setScale resets the shared matrix, so each variant gets only its own scale of
            // 0.5–1.3 plus its own random rotation.
            matrix.setScale(coeff, coeff);
            matrix.postRotate(SizeY.fNextInt(360));
            index = SizeY.fNextInt(3);
            mShapes[i][0] = Bitmap.createBitmap(baseShape[index][0], 0, 0,
                    baseShape[index][0].getWidth(),
                    baseShape[index][0].getHeight(), matrix, true);
            mShapes[i][1] = Bitmap.createBitmap(baseShape[index][1], 0, 0,
                    baseShape[index][1].getWidth(),
                    baseShape[index][1].getHeight(), matrix, true);
            // SRC_IN keeps each pixel's alpha, so only the shape's visible area takes the color.
            new Canvas(mShapes[i][1]).drawColor(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
