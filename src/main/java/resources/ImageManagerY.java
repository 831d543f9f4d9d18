package resources;

import android.graphics.Color;

import com.YovoGames.paintingdragons.GameActivityY;

/**
 * The entries of a picture, read from its asset names "index_x_y_RRGGBB.png" in
 * gfx/game/pictures/(picture): entry 0 gives the background colour, the next ones the pieces (x, y
 * in the 950x1000 space of the picture), the last one the front outline.
 */
public class ImageManagerY {
    private String[] mPaths;
    private int[] mX, mY, mColors;

    public ImageManagerY(int picture) {
        String folder = "gfx/game/pictures/" + String.valueOf(picture);
        String[] names = GameActivityY.fGetAssetManager().fGetList(folder);
        mPaths = new String[names.length];
        mX = new int[names.length];
        mY = new int[names.length];
        mColors = new int[names.length];
        for (String name : names) {
            String[] vars = name.substring(0, name.lastIndexOf('.')).split("_");
            int i = Integer.valueOf(vars[0]);
            mPaths[i] = folder + "/" + name;
            mX[i] = Integer.valueOf(vars[1]);
            mY[i] = Integer.valueOf(vars[2]);
            mColors[i] = Color.parseColor("#" + vars[3]);
        }
    }

    public int fGetLenght() {
        return mPaths.length;
    }

    public String fGetPath(int i) {
        return mPaths[i];
    }

    public int fGetX(int i) {
        return mX[i];
    }

    public int fGetY(int i) {
        return mY[i];
    }

    public int fGetColor(int i) {
        return mColors[i];
    }
}
