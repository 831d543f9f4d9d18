package myLib;

import android.util.DisplayMetrics;
import android.view.Display;

import com.YovoGames.paintingdragons.GameActivityY;

import java.util.Random;

/**
 * Contains sizes for adaptations on different sizes devices
 */
public class SizeY {
    /**
     * These stay 0 until fInit runs.
     */
    public static int DISPLAY_WIDTH, DISPLAY_HEIGHT;
    public static float indexScale;

    private static Random mRandom = new Random();

    /**
     * Init SizeY
     */
    public static void fInit() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = GameActivityY.SELF.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);

        DISPLAY_WIDTH = displayMetrics.widthPixels;
        DISPLAY_HEIGHT = displayMetrics.heightPixels;

        // Sizes are authored for a display height of 1280. A 1920-high display gives 1.5, and
        // widths are scaled by this same height ratio.
        indexScale = DISPLAY_HEIGHT / 1280.0f;
    }

    /**
     * Returns nextFloat number between 0 and number
     */
    public static float fNextFloat(float number) {
        return fNextFloat(0, number);
    }

    /**
     * Returns random float number between "number1" and "number2"
     */
    public static float fNextFloat(float number1, float number2) {
        // Works in steps of 0.01 with an exclusive upper bound. For example, (0, 4) gives ints
        // 0..399, that is 0.00..3.99.
        int min = (int) (number1 * 100);
        int max = (int) (number2 * 100);
        return SizeY.fNextInt(min, max) / (float) 100;
    }

    /**
     * Returns nextInt number between 0 and number
     */
    public static int fNextInt(int number) {
        return fNextInt(0, number);
    }

    /**
     * Returns random int number between "number1" and "number2"
     */
    public static int fNextInt(int number1, int number2) {
        // Returns a value in [number1, number2). number2 must exceed number1, or Random.nextInt
        // throws IllegalArgumentException.
        return mRandom.nextInt(number2 - number1) + number1;
    }

    /**
     * Scale size from default size (sizes are given for a display height of 1280)
     */
    public static int fGetCurrentSize(float size) {
        // The cast truncates toward zero.
        return (int) (indexScale * size);
    }

    /**
     * Convert percent to pixels
     *
     * @param sizeX - relative size (percent in range 0 - 1)
     * @return X converted to device resolution X value
     */
    public static int fGetPositionX(float sizeX) {
        return (int) (DISPLAY_WIDTH * sizeX);
    }

    /**
     * Convert percent to pixels
     *
     * @param sizeY - relative size (percent in range 0 - 1)
     * @return Y converted to device resolution Y value
     */
    public static int fGetPositionY(float sizeY) {
        return (int) (DISPLAY_HEIGHT * sizeY);
    }
}
