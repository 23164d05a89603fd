package zalmelin.com.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import zalmelin.com.TestSupport;

/** Helpers of the account tests. */
abstract class AccountSupport extends TestSupport {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the clock run (the app's delayed routing) until the screen has started another. */
    static Intent nextStarted(Activity screen) {
        // Each check advances the looper clock by 100 ms so delayed posts run, and waitUntil fails
        // the test after 30 s.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // peek leaves the intent queued, so the following getNextStartedActivity can take it
            // out and return it.
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static String stored(String key) {
        // A missing key reads as "", so an unset value compares equal to "".
        return RuntimeEnvironment.getApplication().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE).getString(key, "");
    }

    JsonObject memberWithMobile(String mobile) {
        // The lock is held as TestSupport asks, because the backend can change the member list
        // while the app's calls run.
        synchronized (backend) {
            for (JsonElement m : backend.data().getAsJsonArray("members")) {
                if (mobile.equals(m.getAsJsonObject().get("member_mobile").getAsString())) {
                    return m.getAsJsonObject();
                }
            }
        }
        // null means no member has that mobile number.
        return null;
    }
}
