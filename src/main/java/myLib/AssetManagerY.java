/*
 * Loads bitmaps from the app's assets, scales them to the display through SizeY, and caches them
 * by file name behind soft references. The garbage collector can reclaim cached bitmaps, and the
 * next request then decodes them again. fGetBitmap checks the cache first and falls through to
 * fAddBitmapAndGet, which decodes via fGetScaledBitmap and stores the result. The asset manager is
 * taken from GameActivityY.SELF at construction, so an instance can only be created once that
 * activity exists.
 */
package myLib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.YovoGames.paintingdragons.GameActivityY;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AssetManagerY {
    public static final String MENU_BACK = "menu_back.jpeg";
    public static final String MENU_BUT_RATE = "menu_but_rate.png";
    public static final String MENU_BUT_PLAY = "menu_but_play.png";
    public static final String MENU_BUT_SITE = "menu_but_site.png";

    public static final String PACKAGE_NAME = "com.YovoGames.drawing";

    /**
     * The key is only the file name, so a cached bitmap is returned whatever isMutable a later
     * call passes.
     */
    private HashMap<String, SoftReference<Bitmap>> mHashMapSoftRef;
    private AssetManager mAssetManager;

    public AssetManagerY() {
        mHashMapSoftRef = new HashMap<String, SoftReference<Bitmap>>();
        mAssetManager = GameActivityY.SELF.getAssets();
    }

    private Bitmap fAddBitmapAndGet(String fileName, Bitmap.Config config, boolean isMutable) {
        Bitmap scaledBitmap = fGetScaledBitmap(fileName, config, isMutable);
        mHashMapSoftRef.put(fileName, new SoftReference<Bitmap>(scaledBitmap));
        return scaledBitmap;
    }

    private Bitmap fAddBitmapAndGet(String fileName, boolean isMutable) {
        return fAddBitmapAndGet(fileName, Bitmap.Config.ARGB_8888, isMutable);
    }

    /**
     * For example, 7 gives "7.png".
     */
    public static String fGetNumPng(int num) {
        return String.valueOf(num) + ".png";
    }

    /**
     * Only the cache references are dropped; bitmaps already handed out are not touched.
     */
    public void fClean() {
        mHashMapSoftRef.clear();
    }

    public AssetManager fGetAssetManager() {
        return mAssetManager;
    }

    public Bitmap fGetBitmap(String fileName, boolean isMutable) {
        if (mHashMapSoftRef.containsKey(fileName)) {
            // The soft reference may have been cleared, in which case get returns null and the
            // asset is decoded again.
            Bitmap bitmap = mHashMapSoftRef.get(fileName).get();
            if (bitmap != null) {
                return bitmap;
            }
        }
        return fAddBitmapAndGet(fileName, Bitmap.Config.ARGB_8888, isMutable);
    }

    public String[] fGetList(String folder) {
        String[] list = null;
        try {
            list = mAssetManager.list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public Bitmap fGetScaledBitmap(String fileName, Bitmap.Config config, boolean isMutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution, and scaling happens afterwards.
        options.inSampleSize = 1;
        options.inMutable = isMutable;
        Bitmap originalBitmap = null;
        try {
            InputStream istr = mAssetManager.open(fileName);
            originalBitmap = BitmapFactory.decodeStream(istr, null, options);
            istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // indexScale is display height / 1280, so on a 1920-pixel-high display it is 1.5 and a
        // 200x100 asset becomes 300x150, with filtering on.
        return Bitmap.createScaledBitmap(originalBitmap, SizeY.fGetCurrentSize(originalBitmap.getWidth()), SizeY.fGetCurrentSize(originalBitmap.getHeight()), true);
    }
}
