/*
 * Tests how SplashActivity routes at launch: with no stored member it opens LoginActivity, with
 * one it opens MainActivity, and when the backend reports an update with a download URL it opens
 * AppUpdateActivity instead. An update check that fails to connect, or is answered with an error
 * status, still routes to login after a toast. The update screen's buttons are then exercised for
 * the website link, the Play Store path and exit.
 */
package zalmelin.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.R;
import zalmelin.com.activity.AppUpdateActivity;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AccountSupport {

    /**
     * Starts the splash with a plain ACTION_MAIN intent that carries no dynamic-link data.
     */
    private static SplashActivity start() {
        return open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void startOpensLoginWithoutAMemberAndMainWithOne() {
        assertOpens(LoginActivity.class, nextStarted(start()));

        synchronized (backend) {
            backend.data().addProperty("appUpdateDetails", "");
        }
        loggedInAs(ACTIVE_MEMBER);
        assertOpens(MainActivity.class, nextStarted(start()));
    }

    @Test
    public void failedUpdateCheckStillRoutesToLogin() throws Exception {
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the update check cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        assertOpens(LoginActivity.class, nextStarted(start()));
        assertTrue(ShadowToast.showedToast("Unable to check App Update"));

        // This server does answer, with HTTP 200 and a status of err, to cover a reply that
        // arrives but refuses the check.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"status\":\"err\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            System.setProperty("backend.url", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
            // Toast history is reset so the assertion below only sees a toast from this second
            // start.
            ShadowToast.reset();
            assertOpens(LoginActivity.class, nextStarted(start()));
            assertTrue(ShadowToast.showedToast("Unable to check App Update"));
        } finally {
            // Stopping with a delay of 0 shuts the server at once, even when an assertion above
            // failed.
            refusing.stop(0);
        }
    }

    @Test
    public void anotherVersionOpensTheUpdateScreen() {
        String url = "https://example.com/app.apk";
        synchronized (backend) {
            // An update version of 1.7 together with a download URL makes the splash open the
            // update screen, passing the URL on as the appUpdateUrl extra.
            backend.data().addProperty("appUpdateDetails", "1.7");
            backend.data().addProperty("appUpdateUrl", url);
        }
        SplashActivity splash = start();
        Intent update = nextStarted(splash);
        assertOpens(AppUpdateActivity.class, update);
        assertEquals(url, update.getStringExtra("appUpdateUrl"));
        assertTrue(splash.isFinishing());

        AppUpdateActivity screen = open(AppUpdateActivity.class, update);
        View root = screen.getWindow().getDecorView();
        click(root, R.id.btn_update_website);
        // The website button must start ACTION_VIEW on the same URL the splash passed in.
        Intent website = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(url, website.getDataString());

        click(root, R.id.btn_update_play);
        waitUntil(() -> ShadowToast.showedToast("Cannot Update App from Play Store"));

        click(root, R.id.btn_exit);
        assertTrue(screen.isFinishing());
    }
}
