/*
 * Base of the drawing fields: constructing one sizes the field and sets the static tool widths.
 * Every tool setter does nothing by default, so a field overrides only the tools it uses. The tube
 * setters forward to the brush setters, so a field that overrides the brush ones gets tubes as
 * well, and fGetFieldBitmap returns null unless overridden.
 */
package scenes;

import android.graphics.Bitmap;

import myLib.SizeY;
import myLib.ViewY;

/**
 * The drawing field of a game scene: the display width by the scaled 1000 of the draw field.
 * A tool that a field has no use for does nothing there.
 */
public abstract class ViewFieldY extends ViewY {
    /**
     * Static and rewritten by every field construction, so all fields read the sizes of the latest
     * one.
     */
    public static int FIELD_WIDTH, FIELD_HEIGHT;
    public static int TOOL_SIZE_THIN, TOOL_SIZE_MIDDLE, TOOL_SIZE_THICK;

    public ViewFieldY() {
        // Java evaluates arguments left to right, so fInitSizes has set FIELD_HEIGHT before it is
        // read as the second argument; with the order swapped the first field would pass 0.
        super(fInitSizes(), FIELD_HEIGHT);
    }

    private static int fInitSizes() {
        FIELD_WIDTH = SizeY.DISPLAY_WIDTH;
        FIELD_HEIGHT = SizeY.fGetCurrentSize(1000);
        TOOL_SIZE_THIN = SizeY.fGetCurrentSize(10);
        TOOL_SIZE_MIDDLE = SizeY.fGetCurrentSize(25);
        TOOL_SIZE_THICK = SizeY.fGetCurrentSize(50);
        return FIELD_WIDTH;
    }

    public void fSetColor(int color) {
    }

    public void fSetColorForPencil(int color) {
    }

    public void fSetColorForBrush(int color) {
    }

    public void fSetColorForLazer(int color) {
    }

    public void fSetColorForErase() {
    }

    public void fSetColorForMultiPencil() {
    }

    public void fSetColorForMultiBrush() {
    }

    public void fSetColorForMultiLazer() {
    }

    /** PAINT's tubes are its brushes. */
    public void fSetColorForTube(int color) {
        fSetColorForBrush(color);
    }

    public void fSetColorForMultiTube() {
        fSetColorForMultiBrush();
    }

    public void fSetColorForFireWork(int color, int num) {
    }

    public void fSetColorForMultiFireWork() {
    }

    public void fSetShape(int number) {
    }

    public void fSetNeonShape(int number) {
    }

    public void fSetStatus(ViewFieldTool tool) {
    }

    public void fSetBackColor(int color) {
    }

    public void fEraseByCloud() {
    }

    public Bitmap fGetFieldBitmap() {
        return null;
    }

    public void fClickLeft() {
    }

    public void fClickOk() {
    }

    public enum ViewFieldTool {
        NO, PENCIL, MULTI_PENCIL, BRUSH, MULTI_BRUSH, ERASE, LAZER, MULTI_LAZER, SHAPE, MOVE_SHAPE,
        ANIMATION_SHAPE_ON_SCENE, NEON_SHAPE, FIREWORK, MULTI_FIREWORK
    }
}
