package device;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the game on a 720x1280 phone, then the steps of -Dsteps, separated
 * by commas: "tap x y", "drag x1 y1 x2 y2", "back", "wait ms". After each step it prints the
 * scene and saves the screen as target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    @Test
    public void play() throws Exception {
        adserver.AdServer.fStart();
        DeviceY.fStart();
        fShow(0, "start");
        String[] steps = System.getProperty("steps", "").split(",");
        for (int n = 1; n <= steps.length; n++) {
            String[] w = steps[n - 1].trim().split("\\s+");
            float[] a = new float[w.length];
            for (int i = 1; i < w.length; i++) {
                a[i] = Float.parseFloat(w[i]);
            }
            if (w[0].equals("tap")) {
                DeviceY.fTap(a[1], a[2]);
            } else if (w[0].equals("drag")) {
                DeviceY.fDrag(a[1], a[2], a[3], a[4]);
            } else if (w[0].equals("back")) {
                DeviceY.fBack();
            } else if (w[0].equals("wait")) {
                DeviceY.fWait((long) a[1]);
            } else {
                continue;
            }
            fShow(n, steps[n - 1].trim());
        }
    }

    private static void fShow(int n, String step) throws Exception {
        File file = new File(System.getProperty("screens", "target/screens"), n + ".png");
        DeviceY.fSaveScreen(file);
        System.out.println(step + " -> " + DeviceY.fScene() + " on " + DeviceY.fTop().getClass().getSimpleName()
                + (DeviceY.CONTROLLER.get().isFinishing() ? ", the game is finishing" : "") + ", screen " + file);
    }
}
