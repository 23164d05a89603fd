/*
 * Checks that choosing logout in the navigation drawer of a signed-in MainActivity starts
 * LoginActivity, finishes the main screen and clears the stored member id.
 */
package zalmelin.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import zalmelin.com.R;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AccountSupport {

    @Test
    public void logoutForgetsTheMemberAndOpensLogin() {
        MainActivity main = openMain(ACTIVE_MEMBER);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Drains the main looper so anything the menu action queued has run before the started
        // intent is read.
        ShadowLooper.idleMainLooper();

        assertOpens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
        assertEquals("", stored("CustomerId"));
    }
}
