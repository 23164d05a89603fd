package zalmelin.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.R;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.activity.ReplaceActivity;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AccountSupport {
    private static final String MOBILE = "9876543210";

    /** The forgotten-password screen as the login screen's link opens it. */
    private static ReplaceActivity forgotPassword() {
        // The login screen is opened only to click its link, so the test gets the same intent and
        // extras the app sends.
        LoginActivity login = open(LoginActivity.class, null);
        click(login.getWindow().getDecorView(), R.id.forgatePasswordTextView);
        return open(ReplaceActivity.class, shadowOf(login).getNextStartedActivity());
    }

    private static View sendOtp(ReplaceActivity screen, String mobile) {
        View root = screen.getWindow().getDecorView();
        type(root, R.id.forgate_pass_mobile, mobile);
        click(root, R.id.sendOtp);
        return root;
    }

    private String password() {
        return memberWithMobile(MOBILE).get("password").getAsString();
    }

    /** The OTP SMS arrives and the user allows the app to read it. */
    private void smsArrives(ReplaceActivity screen) {
        // The broadcast carries a SUCCESS status and a consent intent, the extras
        // SmsBroadcastReceiver reads, and the screen must then start that consent intent.
        screen.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("test.SMS_CONSENT")));
        ShadowLooper.idleMainLooper();
        Intent consent = shadowOf(screen).getNextStartedActivity();
        assertEquals("test.SMS_CONSENT", consent.getAction());

        // receiveResult answers only an intent that was started for a result.
        shadowOf(screen).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is " + backend.lastOtp(MOBILE) + "."));
    }

    @Test
    public void memberSetsANewPasswordAndLogsInWithIt() {
        ReplaceActivity screen = forgotPassword();
        View root = sendOtp(screen, MOBILE);
        waitUntil(() -> root.findViewById(R.id.verifyOtp).getVisibility() == View.VISIBLE);
        type(root, R.id.forgatePassEdit, "newpass1");
        type(root, R.id.forgatePinOtp, backend.lastOtp(MOBILE));
        click(root, R.id.verifyOtp);
        // Verifying must lead back to the login screen and finish this one.
        assertOpens(LoginActivity.class, nextStarted(screen));
        assertTrue(screen.isFinishing());

        LoginActivity login = open(LoginActivity.class, null);
        type(login.getWindow().getDecorView(), R.id.phone_num_login, MOBILE);
        type(login.getWindow().getDecorView(), R.id.password_login, "newpass1");
        click(login.getWindow().getDecorView(), R.id.loginBtn);
        assertOpens(MainActivity.class, nextStarted(login));
        assertEquals(ACTIVE_MEMBER, stored("CustomerId"));
    }

    @Test
    public void otpFromTheSmsIsVerified() {
        ReplaceActivity screen = forgotPassword();
        View root = sendOtp(screen, MOBILE);
        waitUntil(() -> root.findViewById(R.id.verifyOtp).getVisibility() == View.VISIBLE);
        type(root, R.id.forgatePassEdit, "newpass1");
        smsArrives(screen);
        assertOpens(LoginActivity.class, nextStarted(screen));
        assertEquals("newpass1", password());
    }

    @Test
    public void otpFromTheSmsWaitsForTheNewPassword() {
        ReplaceActivity screen = forgotPassword();
        View root = sendOtp(screen, MOBILE);
        waitUntil(() -> root.findViewById(R.id.verifyOtp).getVisibility() == View.VISIBLE);
        smsArrives(screen);
        // An SMS OTP that arrives before a new password is typed must mark the password field with
        // an error. No request may be sent, so no spinner shows.
        assertNotNull(((TextView) root.findViewById(R.id.forgatePassEdit)).getError());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(root, R.id.forgatePassEdit, "newpass1");
        // After the error, typing the password and pressing verify completes the flow with the OTP
        // already received.
        click(root, R.id.verifyOtp);
        assertOpens(LoginActivity.class, nextStarted(screen));
        assertEquals("newpass1", password());
    }

    @Test
    public void serverErrorAtVerifyHidesTheSpinner() throws IOException {
        ReplaceActivity screen = forgotPassword();
        View root = sendOtp(screen, MOBILE);
        waitUntil(() -> root.findViewById(R.id.verifyOtp).getVisibility() == View.VISIBLE);
        type(root, R.id.forgatePassEdit, "newpass1");
        type(root, R.id.forgatePinOtp, backend.lastOtp(MOBILE));
        // The failing server is set up after the OTP was sent, so only the verify call gets the
        // HTTP 500.
        backendAnswers500();
        click(root, R.id.verifyOtp);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("123456", password());
    }

    @Test
    public void shortMobileSendsNothingAndAWrongOtpIsIncorrect() {
        ReplaceActivity screen = forgotPassword();
        // "98765" has 5 digits, so the screen must reject it with a toast before any request, and
        // no dialog is ever created.
        View root = sendOtp(screen, "98765");
        assertTrue(ShadowToast.showedToast("Please enter valid phone number"));
        assertNull(ShadowDialog.getLatestDialog());

        sendOtp(screen, MOBILE);
        waitUntil(() -> root.findViewById(R.id.verifyOtp).getVisibility() == View.VISIBLE);
        type(root, R.id.forgatePassEdit, "newpass1");
        type(root, R.id.forgatePinOtp, backend.lastOtp(MOBILE).equals("0000") ? "1111" : "0000");
        click(root, R.id.verifyOtp);
        waitUntil(() -> ShadowToast.showedToast("Incorrect"));
        // A wrong OTP must start no screen and leave the password unchanged.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("123456", password());
    }
}
