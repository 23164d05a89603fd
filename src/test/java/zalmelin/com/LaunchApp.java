/*
 * Walks the app from its launcher activity the way a user's device would start it, following each
 * started activity in turn. Each screen gets up to 100 looper steps of 100 ms to start another,
 * and a PNG is drawn at the fifth step. The walk ends at the first screen that starts nothing.
 */
package zalmelin.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.activity.SplashActivity;

/**
 * Starts the app as its host does: the launcher activity, with the backend stand-in on the
 * default address (started here unless one already runs there). Each screen it reaches is
 * written to target/screens/ as a PNG. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendStandIn backend = null;
        try {
            // Port 8089 matches AppConfig.DEFAULT_BASE_URL. A RuntimeException from start is taken
            // to mean a backend already holds that port, and the run uses it.
            backend = BackendStandIn.start(8089);
        } catch (RuntimeException alreadyRunning) {
            System.out.println("Using the backend already running at " + AppConfig.DEFAULT_BASE_URL);
        }
        System.clearProperty("backend.url");
        Activity activity = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int screen = 1; activity != null; screen++) {
            System.out.println("Screen " + screen + ": " + activity.getClass().getName());
            Intent next = null;
            // Up to 100 steps of 100 ms looper time, so a screen has 10 seconds of app time to
            // start another before the walk stops.
            for (int tick = 0; tick < 100 && next == null; tick++) {
                // By the fifth step 500 ms of looper time have run, letting layout and quick
                // callbacks settle before the picture is taken.
                if (tick == 5) {
                    capture(activity, screen);
                }
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // The real sleep gives Retrofit's background threads time to deliver replies onto
                // the main looper.
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // The next screen is built from the started intent's class name, so its extras reach
            // the new activity as they would on a device.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    private static void capture(Activity activity, int screen) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the @Config qualifiers fix at
        // 360x640 dp on xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + file);
    }
}
