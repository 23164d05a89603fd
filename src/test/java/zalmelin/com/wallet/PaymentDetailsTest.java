/*
 * Checks the screens that edit a member's bank details, UPI numbers and password, and reads the
 * saved values back from the backend's member record. Each form is opened and the test waits until
 * the stored value loads; it then fills the form, submits it and waits for a toast or for the
 * backend field to change. Other tests cover refusals, server errors, leaving a screen while a
 * save is pending, and recreating an activity mid-request. Those last tests pass as long as
 * nothing throws and no observer of the shared payment-details live data is left behind.
 */
package zalmelin.com.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.ManagePaymentActivity.ManageGooglePayActivity;
import zalmelin.com.ManagePaymentActivity.ManageGooglePayActivitynew;
import zalmelin.com.ManagePaymentActivity.ManagePaytmActivity;
import zalmelin.com.ManagePaymentActivity.ManagePaytmActivitynew;
import zalmelin.com.ManagePaymentActivity.ManagePhonePayActivity;
import zalmelin.com.ManagePaymentActivity.ManagePhonePayActivitynew;
import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.R;
import zalmelin.com.activity.WalletPageActivity;
import zalmelin.com.activity.WalletReplaceActivity;
import zalmelin.com.fragment.ChangePasswordFragment;
import zalmelin.com.fragment.ManageBankDetailsFragment;

/** Jobs 23 to 25: bank details, UPI numbers and change password, with their refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentDetailsTest extends WalletSupport {

    private View openBankForm() {
        View bank = openTile(openWallet(), R.id.layout_bank);
        // Waits for the stored account number, so the fields hold the loaded values before a test
        // types over them.
        waitUntil(() -> text(bank, R.id.edt_AccountNumber).equals("123456789012"));
        return bank;
    }

    @Test
    public void bankDetailsAreSaved() {
        View bank = openBankForm();
        type(bank, R.id.edt_HolderName, "Ravi K");
        type(bank, R.id.edt_AccountNumber, "998877665544");
        type(bank, R.id.edt_ConfirmAccountNumber, "998877665544");
        type(bank, R.id.edt_IFSCCode, "HDFC0000002");
        type(bank, R.id.edt_BankName, "HDFC Bank");
        type(bank, R.id.edt_BranchAddress, "Karol Bagh");
        click(bank, R.id.btnSave);
        // The toast is awaited because the save goes through the backend; the record is read only
        // after that.
        waitUntil(() -> ShadowToast.showedToast("Bank Account Details Updated Successfully"));
        assertEquals("998877665544", member("1", "account_no"));
        assertEquals("HDFC0000002", member("1", "ifsc_code"));
        assertEquals("Karol Bagh", member("1", "branch_name"));
    }

    @Test
    public void bankFormRefusesAShortOrMismatchedAccountNumber() {
        View bank = openBankForm();
        // Nine digits is refused as too short.
        type(bank, R.id.edt_AccountNumber, "123456789");
        click(bank, R.id.btnSave);
        assertTrue(ShadowToast.showedToast("Enter Valid Account Number"));
        // The second try changes only the account field, so it no longer matches the confirm
        // field.
        type(bank, R.id.edt_AccountNumber, "998877665544");
        click(bank, R.id.btnSave);
        assertTrue(ShadowToast.showedToast("Account Num And Confirm Account Num Can't Match"));
        // Lets pending work run, so a save that had been sent would already be in the record when
        // it is read.
        settle();
        assertEquals("123456789012", member("1", "account_no"));
    }

    @Test
    public void leavingTheBankScreenLeavesNoObserverOfTheDetailsBehind() throws Exception {
        openMain();
        // Counted before opening, so observers added elsewhere are not taken as left behind by the
        // bank screen.
        int before = observers(FetchDataRepository.paymentdetailmodel);
        View bank = openInMain(R.id.nav_manageBank, 0, ManageBankDetailsFragment.class);
        waitUntil(() -> text(bank, R.id.edt_AccountNumber).equals("123456789012"));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(before, observers(FetchDataRepository.paymentdetailmodel));
    }

    @Test
    public void turningThePhoneWhileBankDetailsAreSavedDoesNotCrash() throws IOException {
        WalletPageActivity page = openWallet();
        click(root(page), R.id.layout_bank);
        // On the wallet page the bank tile starts a separate activity, and its intent is passed in
        // to build that activity.
        Activity replace = Robolectric.buildActivity(WalletReplaceActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(root(replace), R.id.edt_AccountNumber).equals("123456789012"));
        ServerSocket silent = backendSilent();
        click(root(replace), R.id.btnSave);
        // The activity is rebuilt while the save is still pending; failCalls then ends the call,
        // and the test passes if handling the late failure does not throw.
        replace.recreate();
        failCalls(silent);
    }

    @Test
    public void upiNumbersAreSavedFromTheDrawer() {
        openMain();
        // Each row holds the drawer item, screen class, edit field, save button, backend field
        // name and new number; the lambdas read the row through s.
        Object[][] screens = {
                {R.id.nav_googlePay, ManageGooglePayActivitynew.class, R.id.googlePayEdit, R.id.googlePaySaveBtn, "google_pay_no", "9111111111"},
                {R.id.nav_phonePe, ManagePhonePayActivitynew.class, R.id.phonePeEdit, R.id.phonePeSaveBtn, "phone_pay_no", "9222222222"},
                {R.id.nav_payTM, ManagePaytmActivitynew.class, R.id.paytmEdit, R.id.paytmSaveBtn, "paytm_no", "9333333333"}};
        for (Object[] s : screens) {
            View screen = openInMain((int) s[0], 0, (Class<?>) s[1]);
            // Each UPI field first shows the same stored number before it is typed over.
            waitUntil(() -> text(screen, (int) s[2]).equals("9876543210"));
            type(screen, (int) s[2], (String) s[5]);
            click(screen, (int) s[3]);
            // The save is confirmed through the backend field, not through a toast.
            waitUntil(() -> member("1", (String) s[4]).equals(s[5]));
        }
    }

    @Test
    public void upiActivitiesSaveTheirNumber() {
        // Only logs in; these activities are built directly rather than reached from the main
        // screen.
        loggedInAs(ACTIVE_MEMBER);
        Object[][] screens = {
                {ManageGooglePayActivity.class, R.id.googlePayEdit, R.id.googlePaySaveBtn, "google_pay_no", "9111111111"},
                {ManagePhonePayActivity.class, R.id.phonePeEdit, R.id.phonePeSaveBtn, "phone_pay_no", "9222222222"},
                {ManagePaytmActivity.class, R.id.paytmEdit, R.id.paytmSaveBtn, "paytm_no", "9333333333"}};
        for (Object[] s : screens) {
            // The cast is unchecked because the row is an Object array.
            View screen = root(Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get());
            waitUntil(() -> text(screen, (int) s[1]).equals("9876543210"));
            type(screen, (int) s[1], (String) s[4]);
            click(screen, (int) s[2]);
            waitUntil(() -> member("1", (String) s[3]).equals(s[4]));
        }
    }

    @Test
    public void upiScreensLeftDuringASaveKeepNoObserverAndIgnoreTheReply() {
        openMain();
        Object[][] screens = {
                {R.id.nav_googlePay, ManageGooglePayActivitynew.class, R.id.googlePayEdit, R.id.googlePaySaveBtn, "google_pay_no"},
                {R.id.nav_phonePe, ManagePhonePayActivitynew.class, R.id.phonePeEdit, R.id.phonePeSaveBtn, "phone_pay_no"},
                {R.id.nav_payTM, ManagePaytmActivitynew.class, R.id.paytmEdit, R.id.paytmSaveBtn, "paytm_no"}};
        for (Object[] s : screens) {
            View screen = openInMain((int) s[0], 0, (Class<?>) s[1]);
            waitUntil(() -> text(screen, (int) s[2]).equals("9876543210"));
            type(screen, (int) s[2], "9444444444");
            // Clicked and popped straight away with no wait in between, so the save is still
            // pending when the screen goes.
            screen.findViewById((int) s[3]).performClick();
            main.getSupportFragmentManager().popBackStackImmediate();
            // No observer may remain right after the pop, even before the save reply arrives.
            assertFalse(FetchDataRepository.paymentdetailmodel.hasObservers());
            // The save still reaches the backend; only the screen that sent it no longer reacts.
            waitUntil(() -> member("1", (String) s[4]).equals("9444444444"));
            // Settling before the next row keeps one screen's late reply out of the next screen's
            // checks.
            settle();
        }
    }

    @Test
    public void passwordIsChangedOnlyWithTheRightOldOne() {
        openMain();
        View form = openInMain(R.id.nav_changePassword, 0, ChangePasswordFragment.class);
        type(form, R.id.edt_OldPassword, "111111");
        type(form, R.id.edt_NewPassword, "abcdef");
        type(form, R.id.edt_ConfirmNewPassword, "abcdef");
        click(form, R.id.btnAddPoints);
        waitUntil(() -> ShadowToast.showedToast("Old password is incorrect"));
        // A wrong old password must leave the stored password unchanged.
        assertEquals("123456", member("1", "password"));

        // Only the old field is retyped; the new and confirm fields keep their values.
        type(form, R.id.edt_OldPassword, "123456");
        click(form, R.id.btnAddPoints);
        waitUntil(() -> ShadowToast.showedToast("Password change successfully"));
        assertEquals("abcdef", member("1", "password"));
    }

    /** The change-password form from the drawer, filled to change 123456 to abcdef. */
    private View filledPasswordForm() {
        openMain();
        View form = openInMain(R.id.nav_changePassword, 0, ChangePasswordFragment.class);
        type(form, R.id.edt_OldPassword, "123456");
        type(form, R.id.edt_NewPassword, "abcdef");
        type(form, R.id.edt_ConfirmNewPassword, "abcdef");
        return form;
    }

    @Test
    public void serverErrorAtPasswordChangeSaysSoAndHidesTheSpinner() throws IOException {
        View form = filledPasswordForm();
        // The form is filled before the backend switches to error answers, so only the submit
        // meets the error.
        backendAnswers500();
        click(form, R.id.btnAddPoints);
        waitUntil(() -> ShadowToast.showedToast("Password can't change"));
        // Both the error toast and the dismissed dialog must come from the failure path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void turningThePhoneWhileThePasswordChangesDoesNotCrash() throws IOException {
        View form = filledPasswordForm();
        ServerSocket silent = backendSilent();
        click(form, R.id.btnAddPoints);
        // The activity is recreated while the password request is pending; the test passes if
        // ending it with a failure afterwards does not throw.
        main.recreate();
        failCalls(silent);
    }
}
