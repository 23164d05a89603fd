package zalmelin.com.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;
import zalmelin.com.R;
import zalmelin.com.TestSupport;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.activity.WalletPageActivity;
import zalmelin.com.activity.WalletReplaceActivity;
import zalmelin.com.fragment.HomeFragment;

/** Opens the wallet screens as member "1" does, from the main screen. */
public abstract class WalletSupport extends TestSupport {
    protected MainActivity main;

    /** Each test starts without the payment numbers an earlier one left, as a fresh process would. */
    @Before
    public void noPaymentNumbers() {
        // These fields are static, so they outlive a test in the same JVM. Without this reset, a
        // wait on paytmNumberString != null could pass at once on a value an earlier test loaded.
        HomeFragment.paytmNumberString = HomeFragment.phonePeNumString = HomeFragment.googlePayNumString = null;
    }

    /**
     * After every test the payment answers FAILURE again, so a SUCCESS set by one test does not
     * carry into the next.
     */
    @After
    public void unpaid() {
        EasyUpiPayment.answerWith(TransactionStatus.FAILURE);
    }

    /** Member "1" opens the app. */
    protected MainActivity openMain() {
        main = openMain(ACTIVE_MEMBER);
        return main;
    }

    /** The toolbar wallet opens the wallet page. */
    protected WalletPageActivity openWallet() {
        openMain();
        click(root(main), R.id.wallet);
        // The click only records the intent, and Robolectric does not start it. The page is built
        // from that intent, and setup() takes it to resumed.
        WalletPageActivity page = Robolectric.buildActivity(WalletPageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        return page;
    }

    /** A tile of the wallet page opens its screen in WalletReplaceActivity. */
    protected static View openTile(WalletPageActivity page, int tile) {
        click(root(page), tile);
        Activity replace = Robolectric.buildActivity(WalletReplaceActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        return root(replace);
    }

    /** A drawer item (or, with item 0, a view of the home screen) opens a screen in the main screen. */
    protected View openInMain(int drawerItem, int homeTile, Class<?> screen) {
        if (drawerItem != 0) {
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        } else {
            click(root(main), homeTile);
        }
        // Navigation may commit the fragment later, so wait until the host holds the expected
        // class before taking its view. requireView() would throw on a fragment without a view.
        waitUntil(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)));
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
    }

    /** Picks a date in the date dialog that a tap on the view opens. Month is 1-12. */
    protected static void pickDate(View root, int id, int year, int month, int day) {
        click(root, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so March (3) is passed as 2.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button posted, so the view shows the date before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** The transaction ids of the rows a history list shows, top to bottom. */
    protected static List<String> rows(View root, int list) {
        RecyclerView recycler = root.findViewById(list);
        // Only rows that are laid out are children, so rows below the visible area are not
        // counted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            ids.add(((TextView) recycler.getChildAt(i).findViewById(R.id.history_trasection_id)).getText().toString());
        }
        return ids;
    }

    protected String member(String id, String key) {
        // The app's calls may change the tree on other threads, so reads and writes hold the
        // backend's lock. A missing key throws here.
        synchronized (backend) {
            return member(id).get(key).getAsString();
        }
    }

    protected void setMember(String id, String key, String value) {
        synchronized (backend) {
            member(id).addProperty(key, value);
        }
    }

    protected void setAdmin(String key, String value) {
        synchronized (backend) {
            backend.data().getAsJsonObject("admin").addProperty(key, value);
        }
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the calls the screen started on opening answer. */
    protected static void settle() {
        // Fifteen rounds of idling with 20 ms sleeps, about 300 ms, let answers from other threads
        // arrive and their callbacks run. This is used where nothing should change, so there is no
        // state to wait for.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
