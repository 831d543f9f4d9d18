/*
 * Holds the game's fixed colour tables as packed opaque ints built by Color.rgb.
 */
package resources;

import android.graphics.Color;

/**
 * ALL_COLORS holds seven pages of five shades (the sub menu shows one page); the tools take
 * indices 1, 7, 14, 17, 22, 27 and 30.
 */
public class ColorsY {
    /**
     * Holds 35 entries, five per page, so index = page × 5 + shade. Index 17 is page 3 (counting
     * from 0), shade 2.
     */
    public static final int[] ALL_COLORS = {
            Color.rgb(255, 120, 120), Color.rgb(230, 30, 30), Color.rgb(180, 0, 0), Color.rgb(255, 60, 120), Color.rgb(120, 0, 20),
            Color.rgb(255, 200, 120), Color.rgb(255, 170, 60), Color.rgb(255, 130, 0), Color.rgb(220, 90, 0), Color.rgb(160, 60, 0),
            Color.rgb(255, 250, 170), Color.rgb(255, 240, 90), Color.rgb(240, 220, 0), Color.rgb(200, 180, 0), Color.rgb(255, 215, 0),
            Color.rgb(170, 240, 120), Color.rgb(100, 210, 60), Color.rgb(30, 160, 30), Color.rgb(0, 110, 40), Color.rgb(140, 180, 0),
            Color.rgb(150, 220, 255), Color.rgb(60, 170, 240), Color.rgb(20, 90, 220), Color.rgb(0, 40, 150), Color.rgb(0, 190, 200),
            Color.rgb(240, 170, 255), Color.rgb(200, 100, 230), Color.rgb(140, 40, 190), Color.rgb(255, 100, 200), Color.rgb(80, 20, 120),
            Color.rgb(20, 20, 20), Color.rgb(110, 110, 110), Color.rgb(190, 190, 190), Color.rgb(255, 255, 255), Color.rgb(130, 80, 40)};

    /**
     * Holds six entries. The multi-lazer tool picks one with SizeY.fNextInt(LAZER_COLORS.length)
     * after every stroke, so any colour added here joins that random choice.
     */
    public static final int[] LAZER_COLORS = {
            Color.rgb(255, 40, 40), Color.rgb(255, 230, 0), Color.rgb(40, 255, 60),
            Color.rgb(0, 220, 255), Color.rgb(60, 90, 255), Color.rgb(255, 40, 230)};

    /**
     * Holds six entries, the same count as LAZER_COLORS.
     */
    public static final int[] FIREWORKS_COLORS = {
            Color.rgb(255, 60, 60), Color.rgb(255, 160, 0), Color.rgb(255, 255, 60),
            Color.rgb(60, 255, 90), Color.rgb(60, 200, 255), Color.rgb(230, 80, 255)};
}
