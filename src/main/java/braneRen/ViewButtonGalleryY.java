package braneRen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.YovoGames.paintingdragons.GameActivityY;

import java.io.File;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.SceneManagerY;

/** Thumbnail of a saved picture; a tap shows the picture whole. */
public class ViewButtonGalleryY extends ViewSingleY {
    private int mImageNum;

    public ViewButtonGalleryY(String path) {
        super(fGetThumbnail(path));
        mImageNum = Integer.valueOf(new File(path).getName().split(".jpg")[0]);
    }

    /** Scaled to 0.27 of the display height, so two columns of rows 0.3 apart fit. */
    private static Bitmap fGetThumbnail(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int height = SizeY.fGetPositionY(0.27f);
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * height / bitmap.getHeight(), height, true);
    }

    /** x and y are screen coordinates. */
    public boolean fCheckOnHitting(float x, float y) {
        if (x < fGetGlobalX() || x > fGetGlobalX() + mWidth
                || y < fGetGlobalY() || y > fGetGlobalY() + mHeight) {
            return false;
        }
        AudioY.fPlayEffect(AudioY.AU_BUT);
        SceneGalleryY.CURRENT_IMAGE_NUM = mImageNum;
        GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.IMAGE_IN_GALLERY);
        return true;
    }
}
