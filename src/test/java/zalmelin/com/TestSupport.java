package zalmelin.com;

import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStandIn;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, which the app reaches
 * through its "backend.url" setting, and helpers that act as a user would.
 */
public abstract class TestSupport {
    public static final String ACTIVE_MEMBER = "1";
    public static final String PENDING_MEMBER = "2";

    protected BackendStandIn backend;

    @Before
    public void startBackend() {
        // On a device the manifest's FirebaseInitProvider does this at process start; Robolectric
        // installs no content providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        backend = BackendStandIn.start(0);
        System.setProperty("backend.url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Stores a member as logging in does, so that the app opens as that member. */
    public static void loggedInAs(String memberId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE)
                .edit().putString("CustomerId", memberId).commit();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run the app's Retrofit callbacks until a condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 30 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
