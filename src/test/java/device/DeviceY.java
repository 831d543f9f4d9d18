package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.YovoGames.paintingdragons.GameActivityY;
import com.brasanex.paintingwangwang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import scenes.SceneManagerY;

/** The device's part: a 720x1280 phone that starts the game and takes a finger's steps. */
public class DeviceY {
    public static ActivityController<GameActivityY> CONTROLLER;

    /** Starts the game and lets the splash pass: the menu is on screen when this returns. */
    public static GameActivityY fStart() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-xhdpi");
        // Frames come with the clock; unpaused, a frame clock of the game would run to its end at once.
        ShadowChoreographer.setPaused(true);
        // An hour long: the shadow player schedules each loop of a looping sound twice, so the
        // loops of a short sound double until the queue fills the memory.
        for (Field raw : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(3600000, 0));
        }
        fOpened = null;
        CONTROLLER = Robolectric.buildActivity(GameActivityY.class).setup();
        fWait(1500);
        return CONTROLLER.get();
    }

    /** Frame by frame: one long idle stops taking the choreographer's frames after a while. */
    public static void fWait(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    public static SceneManagerY.Scenes fScene() {
        return GameActivityY.fGetSceneManagerY().fGetCurrentScene();
    }

    public static void fTap(float x, float y) {
        fDrag(x, y, x, y);
    }

    /** Down at the first point, ten moves to the second, up there. */
    public static void fDrag(float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        fTouch(down, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            fWait(16);
            fTouch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        fWait(16);
        fTouch(down, MotionEvent.ACTION_UP, x2, y2);
        fWait(300);
    }

    private static void fTouch(long down, int action, float x, float y) {
        View screen = fTop().getWindow().getDecorView();
        android.app.Dialog dialog = fDialog();
        if (dialog != null) {
            // On a phone the dialog's window is on top: the point moves into it as fSaveScreen places it.
            screen = dialog.getWindow().getDecorView();
            x -= (720 - screen.getWidth()) / 2f;
            y -= (1280 - screen.getHeight()) / 2f;
        }
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        screen.dispatchTouchEvent(event);
        event.recycle();
        // The host draws no frames by itself; a phone's screen draws one after each touch.
        screen.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
    }

    /** The back key, to the dialog on top where one shows, else to the top activity. */
    public static void fBack() {
        Activity top = fTop();
        android.app.Dialog dialog = fDialog();
        android.view.Window.Callback target = dialog != null ? dialog : top;
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        fWait(300);
    }

    /** The dialog showing over the screen, or null. */
    private static android.app.Dialog fDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The activity on top: the game, or one it started that has not finished. */
    public static Activity fTop() {
        Activity top = CONTROLLER.get();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            System.out.println("  the game asks to open " + next);
        }
        if (next != null && next.getComponent() != null) {
            fOpened = Robolectric.buildActivity(fClass(next), next).setup().get();
        }
        if (fOpened != null && !fOpened.isFinishing()) {
            top = fOpened;
        }
        return top;
    }

    private static Activity fOpened;

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> fClass(android.content.Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the screen of the top activity, and a dialog shown over it, into a PNG. */
    public static void fSaveScreen(File file) throws Exception {
        View root = fTop().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        android.app.Dialog dialog = fDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((720 - window.getWidth()) / 2f, (1280 - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
