package zalmelin.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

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
        loggedInAs(ACTIVE_MEMBER);
        MainActivity main = open(MainActivity.class, null);
        TextView wallet = main.findViewById(R.id.wallet_balanceToolbar);
        waitUntil(() -> "5000".equals(wallet.getText().toString()));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ShadowLooper.idleMainLooper();

        assertOpens(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
        assertEquals("", stored("CustomerId"));
    }
}
