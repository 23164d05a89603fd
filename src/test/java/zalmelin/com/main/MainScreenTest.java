/*
 * Checks the main activity under Robolectric for several member statuses and backend states. It
 * covers what the toolbar, drawer header and menu show, which screen each drawer item, bottom-bar
 * button and home tile opens, and what the home list, banners, notice board and notifications
 * display. The helpers turn screen state into values that are easy to compare: texts() flattens
 * every TextView under a view into one pipe-separated string, opened() records the classes of
 * resumed fragments, and tapBanner() clicks the slider and reports the intent it started. Several
 * tests edit the backend's data under its lock before opening the activity, so the screen loads
 * the edited data.
 */
package zalmelin.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zalmelin.com.ManagePaymentActivity.ManageGooglePayActivitynew;
import zalmelin.com.ManagePaymentActivity.ManagePaytmActivitynew;
import zalmelin.com.ManagePaymentActivity.ManagePhonePayActivitynew;
import zalmelin.com.R;
import zalmelin.com.TestSupport;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.activity.NotificationActivity;
import zalmelin.com.activity.WalletPageActivity;
import zalmelin.com.fragment.*;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestSupport {

    /**
     * Returns null if no fragment is attached; callers that chain getView() rely on one being
     * there.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static Menu drawerMenu(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    /** The texts of all TextViews under a view, each followed by "|". */
    private static String texts(View view) {
        // Buttons and edit fields are TextView subclasses, so their labels end up in the result as
        // well.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // Putting the instanceof test in the loop condition makes a plain view that is neither a
        // TextView nor a group yield an empty string. Children are visited depth first in order,
        // so a header with a name row above a phone row reads as name|phone|.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The classes of the fragments MainActivity resumes from now on. */
    private static List<Class<?>> opened(MainActivity main) {
        List<Class<?>> opened = new ArrayList<>();
        // The callback stays registered for the activity's whole life, so the list keeps growing
        // and callers clear it before each action. Passing false limits it to this manager's own
        // fragments and leaves out child fragments.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                opened.add(f.getClass());
            }
        }, false);
        return opened;
    }

    /** Taps the banner page the slider shows; the URL it opens, or null. */
    private static String tapBanner(MainActivity main) {
        ViewGroup slider = shown(main).getView().findViewById(R.id.imageSlider);
        // Only the slider's first child is tapped. An empty slider, a child whose click runs no
        // listener, or a tap that starts nothing all give null.
        if (slider.getChildCount() == 0 || !slider.getChildAt(0).performClick()) {
            return null;
        }
        Intent view = shadowOf(main).getNextStartedActivity();
        // Action and data are joined by one space, so a view intent for an offer URL becomes the
        // VIEW action name, a space, then the URL.
        return view == null ? null : view.getAction() + " " + view.getDataString();
    }

    @Test
    public void activeMemberSeesWalletProfileAndFullMenu() throws Exception {
        MainActivity main = openMain(ACTIVE_MEMBER);
        assertEquals("5000", ((TextView) main.findViewById(R.id.wallet_balanceToolbar)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.wallet).getVisibility());
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        // startsWith and not equals, because the header holds further text views after the name
        // and phone.
        assertTrue(texts(header).startsWith("Ravi Kumar|9876543210|"));
        Menu menu = drawerMenu(main);
        // This count matches the number of entries in the drawer map of
        // eachDrawerItemOpensItsScreen.
        assertEquals(18, menu.size());
        assertTrue(menu.findItem(R.id.nav_addFunds).isVisible());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void pendingGetsReducedMenuRejectTheDialogOtherStatusesLogOut() throws Exception {
        MainActivity pending = openMain(PENDING_MEMBER);
        // A pending member gets a reduced menu, and findItem returns null for an id that is not in
        // it.
        assertEquals(5, drawerMenu(pending).size());
        assertNull(drawerMenu(pending).findItem(R.id.nav_addFunds));
        assertEquals(View.GONE, pending.findViewById(R.id.wallet).getVisibility());
        assertEquals(View.GONE, shown(pending).getView().findViewById(R.id.lauoutttt).getVisibility());

        // The status is changed on the shared member record while holding the backend's lock, and
        // it only shows when an activity is opened afterwards.
        synchronized (backend) {
            member(ACTIVE_MEMBER).addProperty("member_status", "Reject");
        }
        openMain(ACTIVE_MEMBER);
        Dialog reject = ShadowDialog.getLatestDialog();
        assertTrue(reject.isShowing());
        // The reject dialog is the latest dialog, and its buttons read Contact and Logout in that
        // order.
        assertTrue(texts(reject.getWindow().getDecorView()).contains("Contact|Logout|"));

        synchronized (backend) {
            member(ACTIVE_MEMBER).addProperty("member_status", "Blocked");
        }
        MainActivity blocked = openMain(ACTIVE_MEMBER);
        // A blocked member is logged out: the stored customer id is removed and the login screen
        // is started.
        assertFalse(blocked.getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE).contains("CustomerId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(blocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        // LinkedHashMap keeps insertion order, so items are tapped in the order listed and a
        // failure names the first one that went wrong.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.nav_home, HomeFragment.class);
        screens.put(R.id.nav_addFunds, AddFundsFragment.class);
        screens.put(R.id.nav_withdrawFunds, WithdrawPointsFragment.class);
        screens.put(R.id.nav_wallet_history, TransectionHistory.class);
        screens.put(R.id.nav_bidHistory, BidHistoryFragment.class);
        screens.put(R.id.nav_winning_history, WinningHistoryFrgment.class);
        screens.put(R.id.nav_gameRate, GameRateFragment.class);
        screens.put(R.id.nav_howToPlay, HowToPlayFragment.class);
        screens.put(R.id.nav_googlePay, ManageGooglePayActivitynew.class);
        screens.put(R.id.nav_phonePe, ManagePhonePayActivitynew.class);
        screens.put(R.id.nav_payTM, ManagePaytmActivitynew.class);
        screens.put(R.id.nav_manageBank, ManageBankDetailsFragment.class);
        screens.put(R.id.nav_changePassword, ChangePasswordFragment.class);
        screens.put(R.id.nav_Refer, InviteEarnFragment.class);
        screens.put(R.id.nav_RateApp, AppRateFragment.class);
        screens.put(R.id.nav_share, ShareAppFragment.class);
        screens.put(R.id.nav_contactUs, ContactUsFragment.class);
        screens.put(R.id.nav_logout, LogoutFragment.class);
        MainActivity main = openMain(ACTIVE_MEMBER);
        Menu menu = drawerMenu(main);
        // Keys in a map are unique and the sizes are equal, so once every key is found in the
        // loop, every menu item has been tapped exactly once.
        assertEquals(screens.size(), menu.size());
        List<Class<?>> opened = opened(main);
        for (Map.Entry<Integer, Class<?>> item : screens.entrySet()) {
            opened.clear();
            menu.performIdentifierAction(item.getKey(), 0);
            // Idling runs the fragment transaction so that the resumed callback fires before the
            // check.
            ShadowLooper.idleMainLooper();
            // The message shows the item's title followed by the classes that did resume.
            assertTrue(menu.findItem(item.getKey()).getTitle() + " opens " + opened, opened.contains(item.getValue()));
        }
    }

    @Test
    public void bottomBarRowWalletAndHomeTilesOpenTheirScreens() throws Exception {
        // views and screens are parallel arrays: entry i of one pairs with entry i of the other,
        // so they must stay the same length.
        int[] views = {R.id.bottom_home, R.id.bottom_passbook, R.id.bottom_game_rate, R.id.bottom_support,
                R.id.home_btn, R.id.passbook_btn, R.id.play_btn, R.id.game_rate_btn, R.id.support_btn};
        Class<?>[] screens = {HomeFragment.class, TransectionHistory.class, GameRateFragment.class, ContactUsFragment.class,
                HomeFragment.class, TransectionHistory.class, PlayGameFragment.class, GameRateFragment.class, ContactUsFragment.class};
        // tiles and tileScreens pair up the same way.
        int[] tiles = {R.id.linear_layoutaddfund, R.id.linear_layoutwith, R.id.play_history_ly, R.id.result_ch_ly};
        Class<?>[] tileScreens = {AddFundsFragment.class, WithdrawPointsFragment.class, BidHistoryFragment.class, WinningHistoryFrgment.class};
        MainActivity main = openMain(ACTIVE_MEMBER);
        List<Class<?>> opened = opened(main);
        for (int i = 0; i < views.length; i++) {
            opened.clear();
            click(main.getWindow().getDecorView(), views[i]);
            assertTrue(main.getResources().getResourceEntryName(views[i]) + " opens " + opened, opened.contains(screens[i]));
        }
        for (int i = 0; i < tiles.length; i++) {
            // The tiles are on the home fragment, so home is reopened before each tap and the tap
            // searches that fragment's view.
            click(main.getWindow().getDecorView(), R.id.home_btn);
            opened.clear();
            click(shown(main).getView(), tiles[i]);
            assertTrue(main.getResources().getResourceEntryName(tiles[i]) + " opens " + opened, opened.contains(tileScreens[i]));
        }
        // The wallet icon starts an activity instead of swapping a fragment.
        click(main.getWindow().getDecorView(), R.id.wallet);
        assertEquals(WalletPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticeBoardShowsTheAdminNoticeAndHidesWhenEmpty() throws Exception {
        // Runs once with a notice containing HTML bold tags and once with an empty notice, which
        // must hide the board.
        for (String notice : new String[] {"Closed on <b>Sunday</b>", ""}) {
            synchronized (backend) {
                backend.data().getAsJsonObject("admin").addProperty("home_title_message2", notice);
            }
            freshProcess();
            MainActivity main = openMain(ACTIVE_MEMBER);
            TextView board = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.notice_board);
            assertEquals(notice.isEmpty() ? View.GONE : View.VISIBLE, board.getVisibility());
            // The expected text has no tags, so the notice must be rendered as HTML and not shown
            // raw.
            assertEquals(notice.isEmpty() ? "" : "Closed on Sunday", board.getText().toString());
        }
    }

    @Test
    public void homeShowsMarketResultsAndBanners() throws Exception {
        synchronized (backend) {
            // Only the first banner's URL is set, because tapBanner taps the slider's first child.
            backend.data().getAsJsonArray("banners").get(0).getAsJsonObject().addProperty("url", "http://127.0.0.1/offer/first");
        }
        MainActivity main = openMain(ACTIVE_MEMBER);
        // Waits for the last market's name so the whole list is bound before the exact comparison.
        waitUntil(() -> texts(shown(main).getView().findViewById(R.id.game_rv)).contains("GALI"));
        // Each row gives a name, two numbers and a time; the third row's second number is empty
        // but keeps its separator, which gives two pipes in a row.
        assertEquals("DELHI BAZAR|12|45|03:00 PM|SHRI GANESH|33|78|04:30 PM|GALI|90||11:30 PM|",
                texts(shown(main).getView().findViewById(R.id.game_rv)));
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/offer/first", tapBanner(main));
    }

    @Test
    public void pullToRefreshLoadsResultsAndBannersAgain() throws Exception {
        MainActivity main = openMain(ACTIVE_MEMBER);
        waitUntil(() -> texts(shown(main).getView().findViewById(R.id.game_rv)).contains("|45|"));
        synchronized (backend) {
            backend.data().getAsJsonArray("markets").get(0).getAsJsonObject().addProperty("delhiNumber", "67");
            backend.data().getAsJsonArray("banners").get(0).getAsJsonObject().addProperty("url", "http://127.0.0.1/offer/new");
        }
        // The refresh listener is read from the private mListener field by reflection and called
        // directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(shown(main).getView().findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // The changed second number of the first market shows a new fetch took place, not just a
        // redraw.
        waitUntil(() -> texts(shown(main).getView().findViewById(R.id.game_rv)).contains("DELHI BAZAR|12|67|"));
        // The banners are polled on their own, because they can arrive apart from the results.
        waitUntil(() -> (Intent.ACTION_VIEW + " http://127.0.0.1/offer/new").equals(tapBanner(main)));
    }

    @Test
    public void leavingHomeBeforeItsResultsLoadDoesNotCrash() throws IOException {
        MainActivity main = openMain(ACTIVE_MEMBER);
        ServerSocket silent = backendSilent();
        // The two taps replace the home fragment while its results are still awaited; the test
        // passes if resolving those calls through failCalls does not throw.
        click(main.getWindow().getDecorView(), R.id.bottom_home);
        click(main.getWindow().getDecorView(), R.id.bottom_home);
        failCalls(silent);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void bellOpensTheMembersNotifications() throws Exception {
        MainActivity main = openMain(ACTIVE_MEMBER);
        click(main.getWindow().getDecorView(), R.id.notification_icon);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is passed in to build a real NotificationActivity, so it receives
        // whatever the main activity put on the intent.
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        View list = notifications.findViewById(R.id.list_notification);
        waitUntil(() -> texts(list).contains("Result|"));
        // Each notification shows as title, message and timestamp, in the order the backend
        // returns them.
        assertEquals("Welcome|Your account is active.|2026-01-02 10:00:00|Result|DELHI BAZAR result is 45.|2026-03-20 15:10:00|", texts(list));
    }
}
