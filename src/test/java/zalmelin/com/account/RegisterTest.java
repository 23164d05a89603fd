/*
 * Covers sign-up on the RegistrationFragment screen: name, mobile and password are typed and Send
 * OTP is tapped, then an OTP is typed and verified. The tests read the backend's member list to
 * see whether an account was created, and the stored values to see which member id and referral id
 * the app kept. A referral reaches the app as dynamic-link data in the intent that opens
 * SplashActivity, which leads on to LoginActivity and then to the registration screen.
 */
package zalmelin.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.R;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.activity.SplashActivity;
import zalmelin.com.fragment.RegistrationFragment;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountSupport {

    /**
     * Fills the three fields and taps Send OTP, returning the same screen so callers can then
     * verify an OTP or check field errors.
     */
    private static RegistrationFragment register(RegistrationFragment screen, String name, String mobile, String password) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.nameRegistration, name);
        type(root, R.id.phone_num_registration, mobile);
        type(root, R.id.pass_registration, password);
        click(root, R.id.sendOtpRegistration);
        return screen;
    }

    /** Types the OTP into the PIN and taps Verify. */
    private static void verify(RegistrationFragment screen, String otp) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.registerPinOtp, otp);
        click(root, R.id.verifyotpRegistration);
    }

    /** A referral link as the dynamic-link library hands it in the opening intent. */
    @Test
    public void newMemberFromAReferralLinkRegisters() {
        Intent link = new Intent(Intent.ACTION_VIEW);
        // Packs the link the way the dynamic-links library reads it from an intent extra; the test
        // expects the text after the asterisk, R42, to be stored as referid.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, "https://example.com/refer*R42", 0, 0L, null, null),
                link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        LoginActivity login = open(LoginActivity.class, nextStarted(open(SplashActivity.class, link)));
        assertEquals("R42", stored("referid"));

        click(login.getWindow().getDecorView(), R.id.newRegistrationTextView);
        RegistrationFragment screen = register(open(RegistrationFragment.class, nextStarted(login)), "Asha", "9000000099", "secret1");
        waitUntil(() -> ShadowToast.showedToast("Otp Send Successfully"));
        // Sending an OTP alone must not create the member.
        assertNull(memberWithMobile("9000000099"));

        // Only the OTP the stand-in sent to the number registers the member.
        String otp = backend.lastOtp("9000000099");
        // A wrong code is tried first: 1111 when the sent OTP is 0000, otherwise 0000, so it can
        // never match the real one by chance.
        verify(screen, otp.equals("0000") ? "1111" : "0000");
        waitUntil(() -> ShadowToast.showedToast("Otp Incorrect"));
        assertNull(memberWithMobile("9000000099"));
        verify(screen, otp);
        assertOpens(MainActivity.class, nextStarted(screen));
        JsonObject member = memberWithMobile("9000000099");
        assertEquals("R42", member.get("referid").getAsString());
        assertEquals("secret1", member.get("password").getAsString());
        // The id the app stores must be the member_id the backend assigned.
        assertEquals(member.get("member_id").getAsString(), stored("CustomerId"));
    }

    @Test
    public void shortPasswordOrRegisteredMobileIsRefused() {
        // A five-character password is refused on the screen itself: the field error and the
        // absent dialog show no request was started.
        RegistrationFragment screen = register(open(RegistrationFragment.class, null), "Asha", "9000000099", "12345");
        assertNotNull(((TextView) screen.findViewById(R.id.pass_registration)).getError());
        assertNull(ShadowDialog.getLatestDialog());

        // 9876543210 already belongs to a member, so sending the OTP is refused; the member list
        // still holding two entries shows nothing was added.
        screen = register(open(RegistrationFragment.class, null), "Asha", "9876543210", "secret1");
        waitUntil(() -> ShadowToast.showedToast("Otp Can't Send Server"));
        assertFalse(screen.isFinishing());
        assertEquals("", stored("CustomerId"));
        synchronized (backend) {
            assertEquals(2, backend.data().getAsJsonArray("members").size());
        }
    }

    @Test
    public void serverErrorAtVerifyOrRegistrationSaysSoAndHidesTheSpinner() throws IOException {
        RegistrationFragment screen = register(open(RegistrationFragment.class, null), "Asha", "9000000099", "secret1");
        waitUntil(() -> ShadowToast.showedToast("Otp Send Successfully"));
        // The working backend URL is recorded before backendAnswers500 replaces it, and the
        // failing one after, so the second verify below can switch between them.
        String standIn = System.getProperty("backend.url");
        backendAnswers500();
        String failing = System.getProperty("backend.url");
        verify(screen, backend.lastOtp("9000000099"));
        waitUntil(() -> ShadowToast.showedToast("verify failure"));
        // The progress dialog must be dismissed after the failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The stand-in verifies the OTP; userRegistration.php then answers 500.
        System.setProperty("backend.url", standIn);
        screen.findViewById(R.id.verifyotpRegistration).performClick();
        // Switching back right after the click means only requests built later, such as the
        // registration call, see the failing address.
        System.setProperty("backend.url", failing);
        waitUntil(() -> ShadowToast.showedToast("Registration Unsuccessfully"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(memberWithMobile("9000000099"));
    }
}
