package zalmelin.com;

import static org.junit.Assert.assertEquals;
import static zalmelin.com.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutBackendOrMemberRoutesToLogin() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + closedPort + "/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();

        waitUntil(() -> ShadowToast.showedToast("Unable to check App Update"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
