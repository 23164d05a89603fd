/*
 * Checks the wallet, bid and winning history screens under Robolectric, reached from the wallet
 * page, a home tile or the drawer. The date-range tests set both ends, press the show button and
 * wait for rows or for the empty-message view, then compare the row keys in order. One test reuses
 * a single screen across several ranges so that the list and the message have to switch back and
 * forth. The last test switches the backend to error answers and checks that the dialog on each
 * screen is dismissed.
 */
package zalmelin.com.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalmelin.com.R;
import zalmelin.com.activity.WalletPageActivity;
import zalmelin.com.fragment.BidHistoryFragment;
import zalmelin.com.fragment.WinningHistoryFrgment;

/** Jobs 20 to 22: wallet, bid and winning history; a date range leaves out what lies outside it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTest extends WalletSupport {

    @Test
    public void walletHistoryListsTheMembersTransactionsNewestFirst() {
        View history = openTile(openWallet(), R.id.layout_wallethistory);
        // Waits for the exact count so the order check runs on a fully bound list.
        waitUntil(() -> rows(history, R.id.transectionHistoryRecycler).size() == 3);
        assertEquals(Arrays.asList("TXN0003", "TXN0002", "TXN0001"), rows(history, R.id.transectionHistoryRecycler));
    }

    @Test
    public void bidHistoryFromTheHomeTileShowsOnlyBidsInThePickedRange() {
        openMain();
        // Called with 0 for the drawer item and the home tile's id, the reverse of the drawer form
        // used below.
        View bids = openInMain(0, R.id.play_history_ly, BidHistoryFragment.class);
        pickDate(bids, R.id.dateFrom, 2026, 1, 5);
        pickDate(bids, R.id.dateTo, 2026, 3, 20);
        // The field shows year, month and day joined by hyphens, with no zero padding.
        assertEquals("2026-1-5", text(bids, R.id.dateFrom));
        click(bids, R.id.showBidHistoryBtn);
        waitUntil(() -> !rows(bids, R.id.bidHistoryRecycler).isEmpty());
        // Newest first, and the range leaves out any bid that falls outside it.
        assertEquals(Arrays.asList("BID0002", "BID0001"), rows(bids, R.id.bidHistoryRecycler));
    }

    @Test
    public void bidHistoryForARangeWithNoBidsSaysSo() {
        openMain();
        View bids = openInMain(0, R.id.play_history_ly, BidHistoryFragment.class);
        pickDate(bids, R.id.dateFrom, 2026, 1, 5);
        click(bids, R.id.showBidHistoryBtn);
        // A first range with results fills the list, so the later empty range must also clear the
        // rows already on screen.
        waitUntil(() -> !rows(bids, R.id.bidHistoryRecycler).isEmpty());
        pickDate(bids, R.id.dateFrom, 2020, 1, 1);
        pickDate(bids, R.id.dateTo, 2020, 12, 31);
        click(bids, R.id.showBidHistoryBtn);
        waitUntil(() -> bids.findViewById(R.id.txt).getVisibility() == View.VISIBLE);
        assertEquals("No Any Transactions", text(bids, R.id.txt));
        // The old rows must be gone, not just covered by the message.
        assertEquals(0, rows(bids, R.id.bidHistoryRecycler).size());
    }

    @Test
    public void winningHistoryFromTheDrawerShowsOnlyWinsInThePickedRange() {
        openMain();
        View wins = openInMain(R.id.nav_winning_history, 0, WinningHistoryFrgment.class);
        pickDate(wins, R.id.dateFrom, 2026, 3, 1);
        pickDate(wins, R.id.dateTo, 2026, 12, 31);
        click(wins, R.id.showBidHistoryBtn);
        waitUntil(() -> !rows(wins, R.id.bidHistoryRecycler).isEmpty());
        assertEquals(Arrays.asList("WIN0002"), rows(wins, R.id.bidHistoryRecycler));
    }

    @Test
    public void winningHistoryShowsTheNoWinsMessageOnlyForARangeWithoutWins() {
        openMain();
        View wins = openInMain(R.id.nav_winning_history, 0, WinningHistoryFrgment.class);
        pickDate(wins, R.id.dateFrom, 2020, 1, 1);
        pickDate(wins, R.id.dateTo, 2020, 12, 31);
        click(wins, R.id.showBidHistoryBtn);
        waitUntil(() -> wins.findViewById(R.id.txt).getVisibility() == View.VISIBLE);
        assertEquals("No Any Transactions", text(wins, R.id.txt));

        // Widening only the end date brings both wins in, newest first, and must hide the message
        // again.
        pickDate(wins, R.id.dateTo, 2026, 12, 31);
        click(wins, R.id.showBidHistoryBtn);
        waitUntil(() -> !rows(wins, R.id.bidHistoryRecycler).isEmpty());
        assertEquals(Arrays.asList("WIN0002", "WIN0001"), rows(wins, R.id.bidHistoryRecycler));
        assertEquals(View.GONE, wins.findViewById(R.id.txt).getVisibility());

        // Narrowing again must empty the list once more.
        pickDate(wins, R.id.dateTo, 2020, 12, 31);
        click(wins, R.id.showBidHistoryBtn);
        waitUntil(() -> wins.findViewById(R.id.txt).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(wins, R.id.bidHistoryRecycler).size());
    }

    @Test
    public void aServerErrorLeavesTheHistoriesUsable() throws IOException {
        WalletPageActivity page = openWallet();
        backendAnswers500();
        openTile(page, R.id.layout_wallethistory);
        // Passes only if the error answer still dismisses the dialog; the bid screen is then
        // opened through the home tile under the same errors.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        View bids = openInMain(0, R.id.play_history_ly, BidHistoryFragment.class);
        click(bids, R.id.showBidHistoryBtn);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
