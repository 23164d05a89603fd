/*
 * Drives the main screen's help and sharing entries under Robolectric and checks the intent each
 * one starts. Each test opens the main activity for the active member and reaches a screen through
 * a button or the drawer. It then reads the next started activity from the shadow, which is why
 * openMain empties that queue first. The refer tests also read the repository's shared
 * refer-details live data, comparing it with the value or observer count seen before the screen
 * opened.
 */
package zalmelin.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.R;
import zalmelin.com.TestSupport;
import zalmelin.com.activity.MainActivity;

/** Jobs 26-30: contact us, how to play, refer and earn, share app and rate app. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndHelpTest extends TestSupport {
    private MainActivity main;

    /**
     * Clearing matters because started() returns the oldest queued intent, so any launch made
     * while the activity opened would otherwise be read first.
     */
    private void openMain() {
        main = openMain(ACTIVE_MEMBER);
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Fires the drawer item as if it were tapped, then runs pending main-looper tasks so the
     * fragment transaction finishes before screen() reads the host.
     */
    private View drawer(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
        return screen();
    }

    /**
     * Returns the view of the fragment the nav host shows now; this throws a NullPointerException
     * if the host holds no fragment.
     */
    private View screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getView();
    }

    /**
     * Yields null when nothing was started since the last read, which the refer test checks.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void contactUsDialsTheAdminAndOpensAChatWithTheAdmin() {
        openMain();
        // The support button is in the activity layout, not a fragment, so the search starts at
        // the window's decor view.
        click(main.getWindow().getDecorView(), R.id.support_btn);
        View screen = screen();
        assertEquals("9000000001", ((TextView) screen.findViewById(R.id.adminPhoneNumberText)).getText().toString());

        click(screen, R.id.adminPhoneNumberLayout);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());

        click(screen, R.id.adminWhatsappLayout);
        Intent chat = started();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("http://api.whatsapp.com/send?phone=+919000000002", chat.getDataString());
    }

    @Test
    public void howToPlayOpensTheTutorialLink() {
        openMain();
        View screen = drawer(R.id.nav_howToPlay);
        TextView link = screen.findViewById(R.id.youtube_link);
        // The link text arrives from the backend after the screen opens, so the test polls for it
        // instead of asserting at once.
        waitUntil(() -> link.getText().toString().equals("http://127.0.0.1:8089/how-to-play"));

        click(screen, R.id.youtube_link);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8089/how-to-play", view.getDataString());
    }

    @Test
    public void referAndEarnEndsQuietlyWhenTheShortLinkFails() {
        openMain();
        // Kept by reference, because the wait compares identity: only a newly posted list ends it,
        // even one equal in content.
        List<?> stale = FetchDataRepository.referdetailmodel.getValue();
        drawer(R.id.nav_Refer);
        // This run's own answer of getReferEarnDetail.php asks for a link and shows the spinner.
        waitUntil(() -> FetchDataRepository.referdetailmodel.getValue() != stale);
        // Taken right after the new details arrive, so this is the dialog raised for that answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());

        // No Google services here: the link request fails, the spinner goes and nothing else shows.
        assertNull(started());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingReferAndEarnLeavesNoObserverOfTheReferDetailsBehind() throws Exception {
        openMain();
        // Counted before opening, so observers added elsewhere are not taken as left behind by
        // this screen.
        int before = observers(FetchDataRepository.referdetailmodel);
        drawer(R.id.nav_Refer);
        main.onBackPressed();
        // Idling runs the fragment teardown caused by going back, where the test expects the
        // observer to be removed.
        ShadowLooper.idleMainLooper();
        assertEquals(before, observers(FetchDataRepository.referdetailmodel));
    }

    @Test
    public void shareAppOffersTheStoreLinkInAChooser() {
        openMain();
        drawer(R.id.nav_share);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT; its text is checked only by
        // its ending, so any prefix before the package id passes.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=zalmelin.com"));
    }

    @Test
    public void rateAppOpensTheAdminsAppUrl() {
        openMain();
        drawer(R.id.nav_RateApp);
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://127.0.0.1:8089/app", rate.getDataString());
    }
}
