/*
 * Plays through market selection and the three bet screens as the active member, against a backend
 * whose JSON data the tests edit before acting and read back afterwards. A test usually calls
 * openMain and picks a market row to reach GameTypeFragment, then openGame builds the bet activity
 * from the intent MainActivity started. Amounts go into recycled RecyclerView rows through row and
 * amount, and assertPlaced checks the new bids, the success dialog and the wallet figure
 * MainActivity shows after OK. The fields main and bet carry the current main and bet activities
 * between these helpers.
 */
package zalmelin.com.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.R;
import zalmelin.com.TestSupport;
import zalmelin.com.activity.JantriGameActivity;
import zalmelin.com.activity.JodiActivity;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.activity.NumberToNumberActivity;
import zalmelin.com.fragment.GameTypeFragment;
import zalmelin.com.fragment.HomeFragment;
import zalmelin.com.fragment.PlayGameFragment;

/** Jobs 10 to 15: markets, the three bet screens and the game rates, as the Active member. */
@RunWith(RobolectricTestRunner.class)
public class BettingTest extends TestSupport {
    /**
     * Set by openMain and read by openMarket, openGame, screen and assertPlaced.
     */
    private MainActivity main;
    /**
     * The bet activity openGame built last; assertPlaced checks that it finishes.
     */
    private Activity bet;

    @Test
    public void choosingAMarketShowsWalletCountdownAndItsGames() {
        // An opening time 7200000 ms, two hours, from now, written with the pattern hh:mm a, so
        // the countdown starts close to 02:00:00.
        String inTwoHours = new SimpleDateFormat("hh:mm a").format(new Date(System.currentTimeMillis() + 7200000));
        synchronized (backend) {
            market("1").addProperty("marketOpenTime", inTwoHours);
        }
        View root = openMain();
        click(root, R.id.play_btn);
        RecyclerView markets = root.findViewById(R.id.rv_play_game);
        waitUntil(() -> markets.getAdapter() != null);
        // Three markets are seeded; the third, GALI, is closed, and its button reads Close and
        // leaves PlayGameFragment in place when tapped.
        assertEquals(3, markets.getAdapter().getItemCount());
        View closed = row(markets, 2);
        assertEquals("GALI", text(closed, R.id.market_name));
        assertEquals("Close", text(closed, R.id.market_play_btn));
        click(closed, R.id.market_play_btn);
        assertTrue(screen() instanceof PlayGameFragment);

        View games = openMarket("DELHI BAZAR");
        assertTrue(screen() instanceof GameTypeFragment);
        assertEquals("5000", text(games, R.id.wallet_tv));
        // hh:mm drops the seconds, so the opening time falls up to a minute short of two hours and
        // the countdown reads 01:59:xx, or 02:00:00 at an exact minute.
        waitUntil(() -> text(games, R.id.time_left_tv).matches("02:00:00|01:59:\\d\\d"));
        int[] buttons = {R.id.open_jodi, R.id.open_cross, R.id.open_num_to_num};
        Class<?>[] screens = {JodiActivity.class, JantriGameActivity.class, NumberToNumberActivity.class};
        for (int i = 0; i < 3; i++) {
            click(games, buttons[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each game screen receives the market's id and name and the bet limits, 10 as the
            // minimum and 5000 as the maximum for DELHI BAZAR.
            assertEquals(Arrays.asList("1", "DELHI BAZAR", "10", "5000"), Arrays.asList(intent.getStringExtra("marketid"),
                    intent.getStringExtra("marketName"), intent.getStringExtra("min_bet"), intent.getStringExtra("max_bet")));
        }
    }

    @Test
    public void anActiveMarketsPlayButtonShowsNoRedTintAfterScrolling() {
        synchronized (backend) {
            // Adds twelve copies of market 3 with ids 4 to 15, ids 4 to 9 Closed and 10 to 15
            // Active, so the rows for Active markets come after many Closed ones as the list
            // scrolls.
            for (int i = 4; i <= 15; i++) {
                JsonObject copy = market("3").deepCopy();
                copy.addProperty("marketId", "" + i);
                copy.addProperty("marketActiveStatus", i < 10 ? "Closed" : "Active");
                backend.data().getAsJsonArray("markets").add(copy);
            }
        }
        View root = openMain();
        click(root, R.id.play_btn);
        RecyclerView markets = root.findViewById(R.id.rv_play_game);
        waitUntil(() -> markets.getAdapter() != null);
        List<Integer> tinted = new ArrayList<>();
        for (int i = 0; i < markets.getAdapter().getItemCount(); i++) {
            TextView button = row(markets, i).findViewById(R.id.market_play_btn);
            // Every Play row must carry no background tint list; row scrolls to each position, so
            // the later rows are bound into reused views.
            if (button.getText().toString().equals("Play") && button.getBackgroundTintList() != null) {
                tinted.add(i);
            }
        }
        assertEquals(new ArrayList<Integer>(), tinted);
    }

    @Test
    public void countdownShowsOnAPhoneInAnotherLanguage() {
        click(openMain(), R.id.play_btn);
        Locale before = Locale.getDefault();
        // Under a Japanese default locale the countdown must still read as two-digit hours,
        // minutes and seconds; the old locale is restored in finally so later tests are
        // unaffected.
        Locale.setDefault(Locale.JAPAN);
        try {
            View games = openMarket("DELHI BAZAR");
            waitUntil(() -> text(games, R.id.time_left_tv).matches("\\d\\d:\\d\\d:\\d\\d"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void countdownStopsWhenAnotherScreenReplacesTheGames() throws InterruptedException {
        String inTwoHours = new SimpleDateFormat("hh:mm a").format(new Date(System.currentTimeMillis() + 7200000));
        synchronized (backend) {
            market("1").addProperty("marketOpenTime", inTwoHours);
        }
        View root = openMain();
        click(root, R.id.play_btn);
        TextView left = openMarket("DELHI BAZAR").findViewById(R.id.time_left_tv);
        waitUntil(() -> !left.getText().toString().isEmpty());
        // Opening the game rates replaces GameTypeFragment; the text on the old view must then
        // stay unchanged through 1.5 seconds of running the looper.
        click(root, R.id.game_rate_btn);
        String shown = left.getText().toString();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(shown, left.getText().toString());
    }

    @Test
    public void goingBackBeforeTheMarketsLoadDoesNotCrash() throws IOException {
        View root = openMain();
        // The backend goes silent only after the main screen has loaded, so it is the market
        // request started by Play that is still pending when Back is pressed.
        ServerSocket silent = backendSilent();
        click(root, R.id.play_btn);
        main.onBackPressed();
        failCalls(silent);
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void turningThePhoneWhileTheGameRatesLoadDoesNotCrash() throws IOException {
        View root = openMain();
        ServerSocket silent = backendSilent();
        click(root, R.id.game_rate_btn);
        // Recreating the activity stands for turning the phone; the test has no assertion and
        // passes as long as nothing throws.
        main.recreate();
        failCalls(silent);
    }

    @Test
    public void jodiBetIsRecordedAndBalanceDrops() {
        View jodi = openJodi();
        RecyclerView grid = jodi.findViewById(R.id.game_recy);
        // A row's number is its position plus one, in two digits: row 44 is 45 and row 6 is 07.
        amount(grid, 44, R.id.ed, "50");
        amount(grid, 6, R.id.ed, "20");
        View play = jodi.findViewById(R.id.play_game);
        tap(play);
        // Play must stop taking taps straight after the first one, while the bet is in flight.
        assertFalse("blocked while the bet is in flight", play.isClickable());
        assertPlaced("JODI 45=50", "JODI 07=20");
    }

    @Test
    public void jodiRefusesAmountsOutsideLimitsMoreThanTheBalanceAndAClosedMarket() {
        synchronized (backend) {
            // A maximum of 100 and a balance of 150 make each refusal reachable: 5 is under the
            // minimum of 10, 120 is over 100, and two rows of 80 make 160, more than 150.
            market("1").addProperty("maximum_bet", "100");
            member(ACTIVE_MEMBER).addProperty("member_wallet_balance", "150");
        }
        View jodi = openJodi();
        RecyclerView grid = jodi.findViewById(R.id.game_recy);
        amount(grid, 0, R.id.ed, "5");
        click(jodi, R.id.play_game);
        assertTrue(ShadowToast.showedToast("Please add amount more than 10 Rs"));
        amount(grid, 0, R.id.ed, "120");
        click(jodi, R.id.play_game);
        assertTrue(ShadowToast.showedToast("Please add amount less than 100 Rs"));
        amount(grid, 0, R.id.ed, "80");
        amount(grid, 1, R.id.ed, "80");
        click(jodi, R.id.play_game);
        assertTrue(ShadowToast.showedToast("Don't have Enough Money"));
        // Clearing row 1 leaves one valid 80 bet, so only the Closed market can refuse it; Play
        // must be clickable again afterwards and the balance must stay at 150.
        amount(grid, 1, R.id.ed, "");
        synchronized (backend) {
            market("1").addProperty("marketActiveStatus", "Closed");
        }
        click(jodi, R.id.play_game);
        waitUntil(() -> ShadowToast.showedToast("Market Betting closed"));
        assertTrue(jodi.findViewById(R.id.play_game).isClickable());
        assertEquals(0, newBids().size());
        assertEquals("150", member(ACTIVE_MEMBER).get("member_wallet_balance").getAsString());
    }

    @Test
    public void jodiFieldsKeepOneWatcherWhileTheGridScrolls() {
        RecyclerView grid = openJodi().findViewById(R.id.game_recy);
        // The first row's watcher count is the baseline; after scrolling down through the grid and
        // back up, each row checked must have the same count, so rebinding a reused row must not
        // add watchers.
        int watchers = shadowOf((TextView) row(grid, 0).findViewById(R.id.ed)).getWatchers().size();
        for (int i = 0; i < 100; i += 5) {
            row(grid, i);
        }
        for (int i = 95; i >= 0; i -= 5) {
            assertEquals(watchers, shadowOf((TextView) row(grid, i).findViewById(R.id.ed)).getWatchers().size());
        }
    }

    @Test
    public void jantriAmountTypedInARecycledRowIsBookedUnderThatRowsNumber() {
        View jantri = openGame(R.id.open_cross);
        RecyclerView left = jantri.findViewById(R.id.ander_rv);
        // Scrolls through rows 0 to 9 first, so the amount typed in row 9 goes into a view bound
        // more than once; it must still be booked as Left Digit 0, since row 2 is digit 3 and row
        // 9 is digit 0.
        for (int i = 0; i < 10; i++) {
            row(left, i);
        }
        amount(left, 9, R.id.bid_amount, "20");
        click(jantri, R.id.play_game);
        assertPlaced("Left Digit 0=20");
    }

    @Test
    public void jantriRowsShowTheirOwnAmountsAfterScrolling() {
        RecyclerView left = openGame(R.id.open_cross).findViewById(R.id.ander_rv);
        amount(left, 0, R.id.bid_amount, "20");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            shown.add(text(row(left, i), R.id.bid_amount));
        }
        for (int i = 9; i >= 0; i--) {
            shown.set(i, shown.get(i) + "/" + text(row(left, i), R.id.bid_amount));
        }
        // Each entry joins the text seen scrolling down with the text seen scrolling back up; only
        // row 0, where 20 was typed, may show an amount either way.
        assertEquals(Arrays.asList("20/20", "/", "/", "/", "/", "/", "/", "/", "/", "/"), shown);
    }

    @Test
    public void jantriLeftAndRightDigitBetsAreRecorded() {
        View jantri = openGame(R.id.open_cross);
        amount(jantri.findViewById(R.id.ander_rv), 2, R.id.bid_amount, "20");
        amount(jantri.findViewById(R.id.bahar_rv), 6, R.id.bid_amount, "30");
        click(jantri, R.id.play_game);
        assertPlaced("Left Digit 3=20", "Right Digit 7=30");
    }

    @Test
    public void jantriFlagsNonMultiplesOfFiveAndPlayWorksAgainAfterEachRefusalOrFailure() throws Exception {
        View jantri = openGame(R.id.open_cross);
        RecyclerView left = jantri.findViewById(R.id.ander_rv);
        View play = jantri.findViewById(R.id.play_game);
        // A first tap with no amounts typed is one of the refusals after which Play must still
        // work.
        tap(play);
        amount(left, 0, R.id.bid_amount, "12");
        // 12 is not a multiple of five, so the warning shows; 5 is, so the warning hides, though 5
        // is then refused as under the minimum of 10.
        assertEquals(View.VISIBLE, jantri.findViewById(R.id.message_amount).getVisibility());
        amount(left, 0, R.id.bid_amount, "5");
        assertEquals(View.GONE, jantri.findViewById(R.id.message_amount).getVisibility());
        tap(play);
        assertTrue(ShadowToast.showedToast("Please add amount more than 10 Rs"));

        amount(left, 0, R.id.bid_amount, "20");
        synchronized (backend) {
            market("1").addProperty("marketActiveStatus", "Closed");
        }
        tap(play);
        assertFalse("blocked while the request is in flight", play.isClickable());
        waitUntil(() -> ShadowToast.showedToast("Market Betting closed"));
        // Closing a socket bound to a free port leaves the backend address refusing connections,
        // which leads to the network failure toast.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        tap(play);
        waitUntil(() -> ShadowToast.showedToast("Network Connection Failure"));
        // After the Closed refusal and after the connection failure alike, Play is clickable again
        // and no bid was stored.
        assertTrue(play.isClickable());
        assertEquals(0, newBids().size());
    }

    @Test
    public void jantriSendsNoBetTypeWhenOneAmountIsOutsideTheLimits() {
        synchronized (backend) {
            market("1").addProperty("maximum_bet", "100");
        }
        View jantri = openGame(R.id.open_cross);
        amount(jantri.findViewById(R.id.ander_rv), 2, R.id.bid_amount, "20");
        // The left amount is valid, but the right one, 200, is over the maximum of 100, so neither
        // side is sent and Play is never blocked.
        amount(jantri.findViewById(R.id.bahar_rv), 6, R.id.bid_amount, "200");
        View play = jantri.findViewById(R.id.play_game);
        tap(play);
        assertTrue(ShadowToast.showedToast("Please add amount less than 100 Rs"));
        assertTrue("no request in flight", play.isClickable());
        assertEquals(0, newBids().size());
    }

    @Test
    public void crossingBetsAbBaAaBb() {
        View crossing = openCrossing();
        type(crossing, R.id.first, "1");
        type(crossing, R.id.sec, "2");
        type(crossing, R.id.amnt, "10");
        click(crossing, R.id.add_btn);
        // Digits 1 and 2 expand to 12, 21, 11 and 22 at 10 each, so the total is 40.
        assertEquals(Arrays.asList("12", "21", "11", "22"), numbers(crossing.findViewById(R.id.cross_rcy)));
        assertEquals("40", text(crossing, R.id.total));
        click(crossing, R.id.play_game);
        assertPlaced("Crossing 12=10", "Crossing 21=10", "Crossing 11=10", "Crossing 22=10");
    }

    @Test
    public void crossingRefusesAmountsOutsideLimitsAndEqualDigitsGiveOneNumber() {
        View crossing = openCrossing();
        type(crossing, R.id.first, "3");
        type(crossing, R.id.sec, "3");
        type(crossing, R.id.amnt, "5");
        click(crossing, R.id.add_btn);
        assertTrue(ShadowToast.showedToast("Please add amount more than 10 Rs"));
        type(crossing, R.id.amnt, "6000");
        click(crossing, R.id.add_btn);
        assertTrue(ShadowToast.showedToast("Please add amount less than 5000 Rs"));
        click(crossing, R.id.play_game);
        assertTrue(ShadowToast.showedToast("Please add bid"));
        assertEquals(0, newBids().size());
        type(crossing, R.id.amnt, "10");
        click(crossing, R.id.add_btn);
        // With both digits 3, the four crossings collapse to the single number 33.
        assertEquals(Arrays.asList("33"), numbers(crossing.findViewById(R.id.cross_rcy)));
    }

    @Test
    public void numberToNumberBetsEveryNumberFromTheSmallerToTheLargerBothIncluded() {
        View screen = openGame(R.id.open_num_to_num);
        type(screen, R.id.first, "8");
        type(screen, R.id.sec, "5");
        type(screen, R.id.amnt, "10");
        click(screen, R.id.add_btn);
        // First 8 and second 5 still give 05 to 08, since the range runs from the smaller digit to
        // the larger one.
        assertEquals(Arrays.asList("05", "06", "07", "08"), numbers(screen.findViewById(R.id.cross_rcy)));
        click(screen, R.id.play_game);
        assertPlaced("NumberToNumber 05=10", "NumberToNumber 06=10", "NumberToNumber 07=10", "NumberToNumber 08=10");
    }

    @Test
    public void numberToNumberRefusesAmountsOutsideLimitsAndMoreThanTheBalance() {
        View screen = openGame(R.id.open_num_to_num);
        type(screen, R.id.first, "7");
        type(screen, R.id.sec, "7");
        type(screen, R.id.amnt, "5");
        click(screen, R.id.add_btn);
        assertTrue(ShadowToast.showedToast("Please add amount more than 10 Rs"));
        type(screen, R.id.amnt, "6000");
        click(screen, R.id.add_btn);
        assertTrue(ShadowToast.showedToast("Please add amount less than 5000 Rs"));
        type(screen, R.id.amnt, "100");
        click(screen, R.id.add_btn);
        assertEquals(Arrays.asList("07"), numbers(screen.findViewById(R.id.cross_rcy)));
        type(screen, R.id.first, "0");
        type(screen, R.id.sec, "99");
        click(screen, R.id.add_btn);
        assertEquals("10000", text(screen, R.id.total));
        click(screen, R.id.play_game);
        assertTrue(ShadowToast.showedToast("Don't have Enough Money"));
        // An Add at 6000 is refused as over 5000; the rows and their total must stay as they were,
        // so Play again refuses for lack of money rather than anything else.
        type(screen, R.id.amnt, "6000");
        click(screen, R.id.add_btn);
        click(screen, R.id.play_game);
        assertEquals("a refused Add keeps the rows' total", "Don't have Enough Money", ShadowToast.getTextOfLatestToast());
        assertEquals(0, newBids().size());
    }

    @Test
    public void gameRatesShowTheBackendsRates() {
        View root = openMain();
        click(root, R.id.game_rate_btn);
        RecyclerView rates = root.findViewById(R.id.recyclerViewRateList);
        waitUntil(() -> rates.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < rates.getAdapter().getItemCount(); i++) {
            View row = row(rates, i);
            shown.add(text(row, R.id.game_rate_name) + ": " + text(row, R.id.game_rate_amount));
        }
        for (JsonElement e : backend.data().getAsJsonArray("gameRates")) {
            JsonObject rate = e.getAsJsonObject();
            // Each row should show the game name, then the minimum of 10, a dash, and the
            // backend's gameAmount.
            expected.add(rate.get("gameName").getAsString() + ": 10 - " + rate.get("gameAmount").getAsString());
        }
        assertEquals(expected, shown);
    }

    // ---- helpers ----

    /** MainActivity as a freshly started app shows it to the member, once the profile is in. */
    private View openMain() {
        // Robolectric's media player rejects data sources that have no media info, so every source
        // gets an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        main = openMain(ACTIVE_MEMBER);
        return main.getWindow().getDecorView();
    }

    /** From the market list (Play), the market's own play button: GameTypeFragment's view. */
    private View openMarket(String market) {
        RecyclerView markets = main.findViewById(R.id.rv_play_game);
        waitUntil(() -> markets.getAdapter() != null);
        // Goes through row for each position because only rows that are laid out can be read;
        // throws if no row carries the name.
        for (int i = 0; i < markets.getAdapter().getItemCount(); i++) {
            View row = row(markets, i);
            if (text(row, R.id.market_name).equals(market)) {
                click(row, R.id.market_play_btn);
                return screen().getView();
            }
        }
        throw new AssertionError("no market " + market);
    }

    /** Play, DELHI BAZAR, then a game: the bet screen built from the Intent the app starts. */
    private View openGame(int game) {
        click(openMain(), R.id.play_btn);
        click(openMarket("DELHI BAZAR"), game);
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            // Rebuilds the started intent into the activity class it names, as the system would
            // launch it, then advances the looper 2100 ms so work the screen posts with a delay
            // has run.
            bet = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
            return bet.getWindow().getDecorView();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private View openJodi() {
        return openGame(R.id.open_jodi);
    }

    private View openCrossing() {
        View jantri = openGame(R.id.open_cross);
        // Crossing is a mode inside the Jantri screen, reached by its crossing button.
        click(jantri, R.id.crossing);
        return jantri;
    }

    private Fragment screen() {
        // Idles the looper first so pending fragment transactions are committed before the current
        // fragment is read.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** A user's tap: it only reaches a clickable view. */
    private static void tap(View view) {
        // A tap on a blocked view fails the test here instead of being delivered.
        assertTrue("Play is blocked", view.isClickable());
        view.performClick();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is scrolled and given 50 ms of layout first.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void amount(RecyclerView list, int position, int field, String text) {
        type(row(list, position), field, text);
    }

    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(text(row(list, i), R.id.number));
        }
        return numbers;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonObject market(String id) {
        for (JsonElement m : backend.data().getAsJsonArray("markets")) {
            if (m.getAsJsonObject().get("marketId").getAsString().equals(id)) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError("no market " + id);
    }

    /** The member's bids beyond the seeded ones, as "game number=amount". */
    private List<String> newBids() {
        List<String> bids = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement e : member(ACTIVE_MEMBER).getAsJsonArray("bids")) {
                JsonObject b = e.getAsJsonObject();
                // BID0001 to BID0003 are the seeded bids and are skipped.
                if (!b.get("transaction_id").getAsString().matches("BID000[1-3]")) {
                    bids.add(b.get("game_name").getAsString() + " " + b.get("bat_number").getAsString()
                            + "=" + b.get("transaction_amount").getAsString());
                }
            }
        }
        return bids;
    }

    /** The success dialog, the stand-in's bids, and after OK the balance MainActivity shows. */
    private void assertPlaced(String... bids) {
        // Waits for both the new bids and a dialog holding the success button, since the request
        // and the dialog finish asynchronously.
        waitUntil(() -> newBids().size() == bids.length && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.succesBtnDoublePana) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        List<String> placed = newBids();
        // Both lists are sorted, so the order the bids are stored in need not match the order
        // given.
        placed.sort(null);
        List<String> expected = new ArrayList<>(Arrays.asList(bids));
        expected.sort(null);
        assertEquals(expected, placed);
        int sum = 0;
        for (String bid : bids) {
            sum += Integer.parseInt(bid.substring(bid.indexOf('=') + 1));
        }
        // For example, JODI 45=50 and JODI 07=20 sum to 70, so MainActivity should show 4930 out
        // of the seeded 5000.
        String balance = String.valueOf(5000 - sum);
        // OK must finish the bet screen, and the main screen's toolbar must then catch up to the
        // reduced balance.
        done.findViewById(R.id.succesBtnDoublePana).performClick();
        assertTrue(bet.isFinishing());
        waitUntil(() -> balance.equals(text(main.getWindow().getDecorView(), R.id.wallet_balanceToolbar)));
    }
}
