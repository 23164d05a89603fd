/*
 * Robolectric tests that drive the wallet screens through WalletSupport's helpers and check both
 * the views and the member records in the backend's JSON tree. Each test opens the main screen or
 * the wallet page, types and clicks, and uses waitUntil to wait for the asynchronous replies
 * before it asserts. Balances are read back as strings from the backend, so a refusal is proved by
 * a balance that stays at its starting value: 5000 for member 1 and 200 for member 2 in these
 * tests. A test that needs a successful UPI payment sets it with EasyUpiPayment.answerWith before
 * clicking.
 */
package zalmelin.com.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;
import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.R;
import zalmelin.com.activity.WalletPageActivity;
import zalmelin.com.fragment.AddFundsFragment;
import zalmelin.com.fragment.HomeFragment;
import zalmelin.com.fragment.WithdrawPointsFragment;

/** Jobs 16 to 19: the wallet page, add funds, withdraw and transfer, with their refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends WalletSupport {

    @Test
    public void walletPageShowsBalanceAndHistoryAndSavesAPaytmNumber() {
        WalletPageActivity page = openWallet();
        waitUntil(() -> text(root(page), R.id.txtWalletBlnc).equals("5000"));
        // The row count is checked before the ids are compared, so the comparison never sees a
        // list that is still filling; the ids are expected newest first.
        waitUntil(() -> rows(root(page), R.id.transectionHistoryRecycler).size() == 3);
        assertEquals(Arrays.asList("TXN0003", "TXN0002", "TXN0001"), rows(root(page), R.id.transectionHistoryRecycler));

        // The dialog fills its field from the loaded number, so opening it before the number
        // arrives would not show "9876543210".
        waitUntil(() -> HomeFragment.paytmNumberString != null);
        click(root(page), R.id.layout_paytm);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("9876543210", text(dialog, R.id.phonePeEdit));
        type(dialog, R.id.phonePeEdit, "9000000009");
        click(dialog, R.id.phonePeSaveBtn);
        // The page finishing is the sign that the save was answered, so only after it is the
        // backend record read.
        waitUntil(page::isFinishing);
        assertEquals("9000000009", member("1", "paytm_no"));
    }

    @Test
    public void paidDepositFromTheHomeTileCreditsTheWallet() {
        EasyUpiPayment.answerWith(TransactionStatus.SUCCESS);
        openMain();
        View funds = openInMain(0, R.id.linear_layoutaddfund, AddFundsFragment.class);
        type(funds, R.id.wallet_amount_add, "500");
        click(funds, R.id.radioGooglePay);
        click(funds, R.id.addmoney);
        // A 500 deposit on the 5000 balance gives 5500.
        waitUntil(() -> member("1", "member_wallet_balance").equals("5500"));
        waitUntil(() -> funds.findViewById(R.id.successAddmoneyCard).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, funds.findViewById(R.id.layout_addFunds).getVisibility());
    }

    @Test
    public void noSuccessCardUnlessThePaymentAndTheDepositSucceed() {
        WalletPageActivity page = openWallet();
        // The add-funds screen loads the admin details again, and waiting for a different object
        // makes sure its own limits are in place before typing.
        Object loaded = FetchDataRepository.admindetailmodel.getValue();
        View funds = openTile(page, R.id.layout_addFunds);
        waitUntil(() -> FetchDataRepository.admindetailmodel.getValue() != loaded);
        type(funds, R.id.wallet_amount_add, "500");

        // No SUCCESS answer has been set yet in this test, and the test expects this payment to
        // fail.
        click(funds, R.id.layoutGoogle);
        waitUntil(() -> ShadowToast.showedToast("Failed"));
        assertEquals(View.GONE, funds.findViewById(R.id.successAddmoneyCard).getVisibility());

        // Paid, but the admin has raised the minimum since the screen opened: addMoney.php refuses.
        EasyUpiPayment.answerWith(TransactionStatus.SUCCESS);
        setAdmin("min_deposit_rate", "1000");
        click(funds, R.id.layoutGoogle);
        // The limits the screen loaded still allow 500, so this refusal text can only come from
        // the backend's reply.
        waitUntil(() -> ShadowToast.showedToast("Deposit must be from 1000 to 50000"));
        assertEquals(View.GONE, funds.findViewById(R.id.successAddmoneyCard).getVisibility());
        assertEquals(View.VISIBLE, funds.findViewById(R.id.layout_addFunds).getVisibility());
        // The unchanged balance shows that nothing was credited.
        assertEquals("5000", member("1", "member_wallet_balance"));
    }

    @Test
    public void addMoneyWithoutAPaymentAppOrWithTheServerFailingSaysSo() throws IOException {
        View funds = openTile(openWallet(), R.id.layout_addFunds);
        type(funds, R.id.wallet_amount_add, "500");
        // This first click is made before any payment app is chosen.
        click(funds, R.id.addmoney);
        waitUntil(() -> ShadowToast.showedToast("Please select a payment app"));

        click(funds, R.id.radioGooglePay);
        backendAnswers500();
        click(funds, R.id.addmoney);
        waitUntil(() -> ShadowToast.showedToast("Network Error"));
        // The latest dialog must have been dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5000", member("1", "member_wallet_balance"));
    }

    @Test
    public void leavingTheWithdrawScreenLeavesNoObserverOfTheAdminDetailsBehind() throws Exception {
        openMain();
        // The observer count is taken before the screen opens. After going back and idling, it
        // must be the same again, so the fragment's observer has to go away with the fragment.
        int before = observers(FetchDataRepository.admindetailmodel);
        openInMain(R.id.nav_withdrawFunds, 0, WithdrawPointsFragment.class);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(before, observers(FetchDataRepository.admindetailmodel));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefusedAndOneWithinItIsRequested() {
        View withdraw = openTile(openWallet(), R.id.layout_withdraw);
        type(withdraw, R.id.edt_withdrawPoints, "6000");
        // 6000 is more than the 5000 balance. The later 1000 is within it and leaves 4000.
        click(withdraw, R.id.withdrawBtn);
        waitUntil(() -> ShadowToast.showedToast("Insufficient balance"));
        assertEquals("5000", member("1", "member_wallet_balance"));

        type(withdraw, R.id.edt_withdrawPoints, "1000");
        click(withdraw, R.id.withdrawBtn);
        // This layout becoming visible is how a successful request shows.
        waitUntil(() -> withdraw.findViewById(R.id.parentRelativeLayout).getVisibility() == View.VISIBLE);
        assertEquals("4000", member("1", "member_wallet_balance"));
    }

    @Test
    public void withdrawalIsRefusedWhileWithdrawalsAreOff() {
        setAdmin("iswithdrwaltenable", "0");
        View withdraw = openTile(openWallet(), R.id.layout_withdraw);
        type(withdraw, R.id.edt_withdrawPoints, "1000");
        click(withdraw, R.id.withdrawBtn);
        // The toast is asserted without waiting, so the refusal must be shown within the click
        // itself.
        assertTrue(ShadowToast.showedToast("You can not withdrawal this time.Please try on withdrawal time"));
        // settle lets any call the click may have started get answered, so the unchanged balance
        // is not just a request that had not arrived yet.
        settle();
        assertEquals("5000", member("1", "member_wallet_balance"));
    }

    @Test
    public void transferMovesPointsToAnotherMember() {
        View transfer = openTile(openWallet(), R.id.layout_transfer);
        // The label shows the admin's minimum transfer.
        assertEquals("Minimum Transfer Amount ₹100", text(transfer, R.id.txt_minamount));
        type(transfer, R.id.transferMobileEdt, "9123456780");
        type(transfer, R.id.transferPonitsEdt, "300");
        click(transfer, R.id.transferPointsBtn);
        waitUntil(() -> transfer.findViewById(R.id.parentRelativeLayoutTransnfer).getVisibility() == View.VISIBLE);
        // 300 points move from member 1 to member 2: 5000 becomes 4700 and 200 becomes 500.
        assertEquals("4700", member("1", "member_wallet_balance"));
        assertEquals("500", member("2", "member_wallet_balance"));
    }

    @Test
    public void transferIsRefusedWhenTheMembersTransfersAreNotActive() {
        // The status is set before the screen opens, so the screen loads the Inactive value.
        setMember("1", "member_transferstatus", "Inactive");
        View transfer = openTile(openWallet(), R.id.layout_transfer);
        type(transfer, R.id.transferMobileEdt, "9123456780");
        type(transfer, R.id.transferPonitsEdt, "300");
        click(transfer, R.id.transferPointsBtn);
        assertTrue(ShadowToast.showedToast("You transfer has been deactivated.Please Contact Admin to reactivate your transfer"));
        settle();
        assertEquals("200", member("2", "member_wallet_balance"));
    }

    @Test
    public void amountsOutsideTheAdminsLimitsAreRefused() {
        WalletPageActivity page = openWallet();
        View funds = openTile(page, R.id.layout_addFunds);
        // Each deposit case is tried through the PhonePe tile. 99999999999 is larger than an int
        // can hold, so it must still be reported as above the maximum.
        for (String[] c : new String[][] {{"50", "Minimum Deposit Amount is ₹100"}, {"60000", "Maximum Deposit Amount is ₹50000"},
                {"99999999999", "Maximum Deposit Amount is ₹50000"}}) {
            type(funds, R.id.wallet_amount_add, c[0]);
            click(funds, R.id.layoutPhonepe);
            assertTrue(c[1], ShadowToast.showedToast(c[1]));
        }
        View withdraw = openTile(page, R.id.layout_withdraw);
        EditText points = withdraw.findViewById(R.id.edt_withdrawPoints);
        for (String[] c : new String[][] {{"100", "Minimum Withdrawal points 500"}, {"20000", "Maximum Withdrawal points 10000"},
                {"99999999999", "Maximum Withdrawal points 10000"}}) {
            // The withdraw screen reports these cases as an error on the field, not as a toast, so
            // the text is set directly and getError is read.
            points.setText(c[0]);
            click(withdraw, R.id.withdrawBtn);
            assertEquals(c[1], String.valueOf(points.getError()));
        }
        View transfer = openTile(page, R.id.layout_transfer);
        type(transfer, R.id.transferMobileEdt, "9123456780");
        for (String[] c : new String[][] {{"50", "Minimum Transfer Amount is ₹100"}, {"20000", "Maximum Transfer Amount is ₹10000"},
                {"99999999999", "Maximum Transfer Amount is ₹10000"}}) {
            type(transfer, R.id.transferPonitsEdt, c[0]);
            click(transfer, R.id.transferPointsBtn);
            assertTrue(c[1], ShadowToast.showedToast(c[1]));
        }
        // settle lets any request that the refused attempts might have sent arrive before both
        // balances are checked.
        settle();
        assertEquals("5000", member("1", "member_wallet_balance"));
        assertEquals("200", member("2", "member_wallet_balance"));
    }
}
