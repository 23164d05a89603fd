/*
 * Drives the login screen under Robolectric with a typed mobile number and password, then checks
 * where the app goes next, which member id and status it stores, and what the main screen shows
 * for that member. Each test goes through logIn, which opens a fresh LoginActivity, fills both
 * fields and taps the login button. The checks that follow read the started intent, toasts, field
 * errors and stored values.
 */
package zalmelin.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.R;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountSupport {

    /**
     * Returns the activity even when the tap only raised a field error or a toast, so callers can
     * inspect its fields, its finishing state and its next intent.
     */
    private static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        View root = login.getWindow().getDecorView();
        type(root, R.id.phone_num_login, mobile);
        type(root, R.id.password_login, password);
        click(root, R.id.loginBtn);
        return login;
    }

    @Test
    public void activeMemberLogsInAndSeesTheMainScreen() {
        LoginActivity login = logIn("9876543210", "123456");
        assertOpens(MainActivity.class, nextStarted(login));
        assertTrue(login.isFinishing());
        assertEquals(ACTIVE_MEMBER, stored("CustomerId"));
        assertEquals("Active", stored("CustomerStatus"));

        // MainActivity is opened on its own for the same member id, to check the wallet figure and
        // that the wallet is visible for an Active member.
        MainActivity main = openMain(ACTIVE_MEMBER);
        assertEquals("5000", ((TextView) main.findViewById(R.id.wallet_balanceToolbar)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.wallet).getVisibility());
    }

    @Test
    public void pendingMemberGetsTheReducedMenu() {
        assertOpens(MainActivity.class, nextStarted(logIn("9123456780", "654321")));
        assertEquals(PENDING_MEMBER, stored("CustomerId"));
        assertEquals("Pending", stored("CustomerStatus"));

        MainActivity main = openMain(PENDING_MEMBER);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The drawer menu is adjusted asynchronously, so the test polls until logout is present
        // and Add Funds is gone instead of asserting at once.
        waitUntil(() -> menu.findItem(R.id.nav_logout) != null && menu.findItem(R.id.nav_addFunds) == null);
        assertEquals(View.GONE, main.findViewById(R.id.wallet).getVisibility());
    }

    @Test
    public void refusedLoginSaysSoAndStays() {
        LoginActivity login = logIn("9876543210", "wrong1");
        waitUntil(() -> ShadowToast.showedToast("Invalid mobile number or password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // An empty stored id shows the refused login saved no member.
        assertEquals("", stored("CustomerId"));
    }

    @Test
    public void emptyOrShortFieldSendsNoRequest() {
        // Three refusals in a row: an empty mobile sets a field error, a five-digit mobile raises
        // a toast, and an empty password sets a field error. No dialog afterwards is the test's
        // sign that none of them started a request.
        LoginActivity login = logIn("", "123456");
        assertNotNull(((TextView) login.findViewById(R.id.phone_num_login)).getError());
        logIn("98765", "123456");
        assertTrue(ShadowToast.showedToast("Please enter valide phone number"));
        login = logIn("9876543210", "");
        assertNotNull(((TextView) login.findViewById(R.id.password_login)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
