/*
 * Main screen of the app, hosting a side drawer, a custom bottom bar and a BottomNavigationView,
 * each of which swaps fragments into nav_host_fragment. onCreate binds the views and click
 * listeners, then starts two independent flows: uploading the Firebase Cloud Messaging token, and
 * observing two LiveData streams from DataViewModel. The admin-details stream fills public static
 * fields and two preference files. The profile stream fills the user fields and wallet text, saves
 * the member status, and uses that status to pick the drawer menu, the reject dialog or a return
 * to login. Much of this state lives in public static fields, so it outlives any one instance of
 * the screen and can be read from anywhere in the process.
 */
package zalmelin.com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.ManagePaymentActivity.ManageGooglePayActivitynew;
import zalmelin.com.ManagePaymentActivity.ManagePaytmActivitynew;
import zalmelin.com.ManagePaymentActivity.ManagePhonePayActivitynew;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.R;
import zalmelin.com.fragment.AddFundsFragment;
import zalmelin.com.fragment.AppRateFragment;
import zalmelin.com.fragment.BidHistoryFragment;
import zalmelin.com.fragment.ChangePasswordFragment;
import zalmelin.com.fragment.ContactUsFragment;
import zalmelin.com.fragment.GameRateFragment;
import zalmelin.com.fragment.HomeFragment;
import zalmelin.com.fragment.HowToPlayFragment;
import zalmelin.com.fragment.InviteEarnFragment;
import zalmelin.com.fragment.LogoutFragment;
import zalmelin.com.fragment.ManageBankDetailsFragment;
import zalmelin.com.fragment.PlayGameFragment;
import zalmelin.com.fragment.ShareAppFragment;
import zalmelin.com.fragment.TransectionHistory;
import zalmelin.com.fragment.WinningHistoryFrgment;
import zalmelin.com.fragment.WithdrawPointsFragment;
import zalmelin.com.modal.AdminDetaisModel;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.ProfileDetailsModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set from the first admin record's app URL; stays empty until admin details arrive.
     */
    public static String appUrl = "";
    ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawer = null;
    NavigationView navigationView = null;
    /**
     * Null until the admin details observer copies in the first record's app content.
     */
    public static String appContent = null;

    public static boolean isHomeFragment;

    /**
     * Public static reference; nothing in this class assigns it.
     */
    public static TextView wallet_amount = null;
    /**
     * Latest wallet balance string from the profile stream, also pushed into
     * FetchDataRepository.walletbalance and shown in the toolbar and header.
     */
    public static String wallet_amt = "";
    public static String upi_id = "";
    public static String adminName = "";
    public static String marchant_code = "";
    public static String str_weldesc = "";
    public static String str_weltitle = "";
    /**
     * Transfer status from the first profile record, refreshed on every profile update.
     */
    public static String transferstatus = "";

    /**
     * Reads the default display's metrics and returns its width in pixels. RejectDialog uses it to
     * size itself: on a 1080 px wide screen, 1080 * 0.88 = 950.4, which the int cast cuts to 950.
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Assigned in mutablelivedata through ViewModelProviders.of(this), so the instance is scoped
     * to this activity. The static reference is replaced each time an activity runs onCreate.
     */
    public static DataViewModel mainViewModel = null;

    /**
     * Starts as an empty list and is replaced wholesale by each non-empty admin list. Code here
     * only reads element 0.
     */
    public static List<AdminDetaisModel> adminDetaisModels = new ArrayList<>();

    /**
     * Turns true the first time a non-empty admin list arrives and is never reset in this class.
     */
    public static boolean isfirstopened = false;

    public static String name = "";
    public static String mobile = "";
    /**
     * Starts as "", not null, which keeps the login redirect in mutablelivedata from firing on a
     * fresh process. After that it holds the last status received from the server.
     */
    public static String member_status = "";

    /**
     * Toolbar wallet area; tapping it opens WalletPageActivity.
     */
    public static RelativeLayout wallet;
    BottomNavigationView bottom_nav;
    /**
     * FCM registration token, written in generateToken's callback just before insertToken reads
     * it.
     */
    String token;
    ImageView notification_icon;
    /**
     * Shared editor field, reused by each write to the CustomerDetails preferences.
     */
    SharedPreferences.Editor edit;

    public static String offerAmount;
    public static String offerCode;

    /**
     * The header views are static and get rebound each time the drawer header is re-inflated in
     * the profile observer.
     */
    static TextView walletAmountHeader = null;
    static TextView headerMemberMobileNumber = null;
    static TextView userNameHeader = null;
    /**
     * CustomerId from CustomerDetails preferences, or "" when none is stored. It is sent with the
     * push token.
     */
    static String memberId = null;
    public static TextView wallet_balanceToolbar;
    /**
     * Same view id (R.id.wallet) as wallet. It is looked up again in the profile observer and
     * shown or hidden by member status.
     */
    public static RelativeLayout layoutWallettt;

    /**
     * Each image/text pair forms one tab of the custom bottom bar. Its selected state marks the
     * current tab, and each tab click sets exactly one pair to selected.
     */
    ImageView home_img, passbook_img, game_rate_img, support_img;
    TextView home_tv, passbook_tv, game_rate_tv, support_tv;
    LinearLayout home_btn, passbook_btn, play_btn, game_rate_btn, support_btn;
    TextView notice_board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
         drawer = findViewById(R.id.drawer_layout);

        // Must be read before generateToken runs, because insertToken sends memberId.
        SharedPreferences sharedPreferences = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
        memberId = (sharedPreferences.getString("CustomerId", ""));
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);
        // With the drawer indicator disabled, the toggle shows the custom ic_menu icon and no
        // longer opens the drawer itself. That is why a toolbar navigation click listener is added
        // below to open it.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();
        // Registering the toggle as a drawer listener lets it track open and close events.
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.START);
            }
        });
        navigationView = findViewById(R.id.nav_view);
        wallet_balanceToolbar = findViewById(R.id.wallet_balanceToolbar);
        home_img = findViewById(R.id.home_img);
        passbook_img = findViewById(R.id.passbook_img);
        game_rate_img = findViewById(R.id.game_rate_img);
        support_img = findViewById(R.id.support_img);
        home_tv = findViewById(R.id.home_tv);
        passbook_tv = findViewById(R.id.passbook_tv);
        game_rate_tv = findViewById(R.id.game_rate_tv);
        support_tv = findViewById(R.id.support_tv);
        home_btn = findViewById(R.id.home_btn);
        passbook_btn = findViewById(R.id.passbook_btn);
        play_btn = findViewById(R.id.play_btn);
        game_rate_btn = findViewById(R.id.game_rate_btn);
        support_btn = findViewById(R.id.support_btn);

        // Home is the one tab that replaces the fragment without adding to the back stack. The
        // other tabs push "fragBack" entries, so Back returns to the previous screen.
        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                home_img.setSelected(true);
                home_tv.setSelected(true);
                passbook_img.setSelected(false);
                passbook_tv.setSelected(false);
                game_rate_img.setSelected(false);
                game_rate_tv.setSelected(false);
                support_img.setSelected(false);
                support_tv.setSelected(false);


                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HomeFragment()).commit();
            }
        });

        passbook_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home_img.setSelected(false);
                home_tv.setSelected(false);
                passbook_img.setSelected(true);
                passbook_tv.setSelected(true);
                game_rate_img.setSelected(false);
                game_rate_tv.setSelected(false);
                support_img.setSelected(false);
                support_tv.setSelected(false);

                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new TransectionHistory()).addToBackStack("fragBack").commit();

            }
        });

        // The play button changes no tab selection state, so whichever tab was last highlighted
        // stays highlighted while PlayGameFragment shows.
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new PlayGameFragment()).addToBackStack("fragBack").commit();

            }
        });

        game_rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home_img.setSelected(false);
                home_tv.setSelected(false);
                passbook_img.setSelected(false);
                passbook_tv.setSelected(false);
                game_rate_img.setSelected(true);
                game_rate_tv.setSelected(true);
                support_img.setSelected(false);
                support_tv.setSelected(false);

                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new GameRateFragment()).addToBackStack("fragBack").commit();

            }
        });

        support_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home_img.setSelected(false);
                home_tv.setSelected(false);
                passbook_img.setSelected(false);
                passbook_tv.setSelected(false);
                game_rate_img.setSelected(false);
                game_rate_tv.setSelected(false);
                support_img.setSelected(true);
                support_tv.setSelected(true);

                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ContactUsFragment()).addToBackStack("fragBack").commit();

            }
        });


        // The wallet click is bound here, before any profile arrives. Its visibility is decided
        // later by member status.
        wallet = findViewById(R.id.wallet);
        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WalletPageActivity.class));
            }
        });


        bottom_nav = findViewById(R.id.bottom_nav);

        // Each case checks its menu item by index (0 to 3) and swaps the fragment. The listener
        // returns false, which tells BottomNavigationView not to select the item itself, so the
        // explicit setChecked calls are what mark the tab.
        bottom_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.bottom_home:
                        bottom_nav.getMenu().getItem(0).setChecked(true);
                        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HomeFragment()).commit();

                        break;
                    case R.id.bottom_passbook:
                        bottom_nav.getMenu().getItem(1).setChecked(true);
                        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new TransectionHistory()).addToBackStack("fragBack").commit();
                        break;

                    case R.id.bottom_game_rate:
                        bottom_nav.getMenu().getItem(2).setChecked(true);
                        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new GameRateFragment()).addToBackStack("fragBack").commit();

                        break;
                    case R.id.bottom_support:
                        bottom_nav.getMenu().getItem(3).setChecked(true);
                        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ContactUsFragment()).addToBackStack("fragBack").commit();
                        break;

                }
                return false;
            }
        });
        // Both calls start asynchronous work. The token upload and the LiveData observers run
        // independently, with no ordering between them.
        generateToken();
        mutablelivedata();

    }
    /**
     * Builds a dialog that takes 88% of the screen width and cannot be cancelled. Both of its
     * buttons only dismiss it, so closing it leaves the user on this screen.
     */
    public void RejectDialog() {
        final Dialog dialog = new Dialog(this);
        // A transparent window background means only the layout's own drawing shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout((int) (getWidth(this) * 0.88f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.reject_dialog);
        // Back presses and outside touches do not close it; only the two buttons do.
        dialog.setCancelable(false);
        TextView txt_contact=dialog.findViewById(R.id.txt_contact);
        TextView txt_logout=dialog.findViewById(R.id.txt_logout);

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        txt_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Syncing again after the state is restored makes the toolbar indicator match whether the
     * drawer was left open or closed.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        drawerToggle.syncState();
    }

    /**
     * Forwarding the configuration change keeps the toggle's icon and state in step after rotation
     * or a similar change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        drawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * Asks Firebase Messaging for the registration token. If the task fails, it returns silently
     * and nothing is uploaded; if it succeeds, it stores the token and calls insertToken.
     */
    private void generateToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new FCM registration token
                        token = task.getResult();
                        insertToken();
                    }
                });
    }

    /**
     * Sends memberId and token to the server through Retrofit. On a successful "success" reply, it
     * subscribes this device to the topic whose name comes back in the response message field.
     */
    public void insertToken() {
        ApiConfig apiService = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> tokenCall = apiService.sendNotificationDetails(memberId, token);
        tokenCall.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // A non-2xx response is ignored without feedback. onFailure runs only for network
                // or conversion errors, and only that case shows a toast.
                if (response.isSuccessful()) {
                    // The body is dereferenced without a null check, so a 2xx reply must include a
                    // body with status and message.
                    String status = response.body().getStatus();

                    String topic = response.body().getMessage();

                    // The topic is subscribed only on success
                    if (!status.equalsIgnoreCase("success")) return;
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // The outcome is only logged, at error level under the tag
                                    // "ContentValues", whether the subscription worked or not.
                                    String msg = "Subscribed";
                                    if (!task.isSuccessful()) {
                                        msg = "Subscribe failed";
                                    }
                                    Log.e("ContentValues", msg);
                                }
                            });
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toasty.error(MainActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Each drawer item replaces the host fragment and closes the drawer. Only Home skips the back
     * stack. Returning true marks the tapped item as selected. This listener is registered inside
     * the profile observer, so drawer taps do nothing here until a profile has arrived.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Handle navigation view item clicks here.
        switch (menuItem.getItemId()) {
            case R.id.nav_home:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HomeFragment()).commit();
                drawer.closeDrawer(Gravity.START);

                break;

            case R.id.nav_addFunds:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new AddFundsFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);

                break;

            case R.id.nav_logout:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new LogoutFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_withdrawFunds:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new WithdrawPointsFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_changePassword:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ChangePasswordFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.nav_wallet_history:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new TransectionHistory()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_bidHistory:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new BidHistoryFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_winning_history:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new WinningHistoryFrgment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_gameRate:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new GameRateFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_Refer:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new InviteEarnFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_RateApp:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new AppRateFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_share:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ShareAppFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_contactUs:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ContactUsFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_howToPlay:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HowToPlayFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            // The three payment classes are passed to replace, so each is used as a Fragment
            // despite its name.
            case R.id.nav_googlePay:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ManageGooglePayActivitynew()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_phonePe:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ManagePhonePayActivitynew()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_payTM:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ManagePaytmActivitynew()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.nav_manageBank:
                getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new ManageBankDetailsFragment()).addToBackStack("fragBack").commit();
                drawer.closeDrawer(Gravity.START);
                break;

        }

        return true;
    }


    /**
     * Sets up the ViewModel and its two observers. Both are bound to this activity's lifecycle, so
     * callbacks arrive on the main thread only while the activity is at least started.
     */
    public void mutablelivedata() {
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.getAdminDetailsall().observe(this, new Observer<List<AdminDetaisModel>>() {
            @Override
            public void onChanged(List<AdminDetaisModel> adminDetaisModels) {
                // An empty or null list is ignored, which keeps the previous static values, or
                // their initial defaults.
                if (adminDetaisModels != null && (!adminDetaisModels.isEmpty()) && adminDetaisModels.size() > 0) {
                    MainActivity.adminDetaisModels = adminDetaisModels;

                    // The admin mobile number goes to the AppData file and the WhatsApp number to
                    // the separate AppData1 file. Readers must use these exact file names and
                    // keys, including the spelling "whatesappNumber".
                    SharedPreferences.Editor edit = getSharedPreferences("AppData", MODE_PRIVATE).edit();
                    edit.putString("mobileNumber", MainActivity.adminDetaisModels.get(0).getMobile());
                    edit.apply();
                    SharedPreferences.Editor whatsappEdit = getSharedPreferences("AppData1", MODE_PRIVATE).edit();
                    whatsappEdit.putString("whatesappNumber", MainActivity.adminDetaisModels.get(0).getWhatsappNumber());
                    whatsappEdit.apply();

                    adminName = adminDetaisModels.get(0).getName();
                    upi_id = adminDetaisModels.get(0).getUpi_id();
                    marchant_code = adminDetaisModels.get(0).getMarchant_conde();
                    appUrl = adminDetaisModels.get(0).getApp_url();

                    appContent = adminDetaisModels.get(0).getApp_content();
                    str_weldesc = adminDetaisModels.get(0).getWelcome_description();
                    str_weltitle = adminDetaisModels.get(0).getWelcome_title();
                    if (isfirstopened == false)
                        isfirstopened = true;
                }

            }
        });

        // Runs once, right after the observers are attached. If the profile LiveData has no value
        // yet and a status of "Active" is left over from earlier in this process, it clears the
        // stored customer details and opens login. This activity is not finished here. On a fresh
        // process member_status is "", so the check never fires.
        if (mainViewModel.profileDetails().getValue() == null && member_status.equalsIgnoreCase("Active")) {
            edit = getSharedPreferences("CustomerDetails", MODE_PRIVATE).edit();
            edit.clear();
            edit.apply();
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }

        // Each non-empty profile list refreshes the user fields, wallet displays, drawer header
        // and menu, and then reloads HomeFragment.
        mainViewModel.profileDetails().observe(MainActivity.this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> playerDetailsModels) {
                if (playerDetailsModels != null && (!playerDetailsModels.isEmpty()) && playerDetailsModels.size() > 0) {
                    ProfileDetailsModal profileDetailsModal = playerDetailsModels.get(0);

                    name = profileDetailsModal.getMember_name();
                    mobile = profileDetailsModal.getMember_mobile();
                    wallet_amt = playerDetailsModels.get(0).getMember_wallet_balance();
                    // LiveData.setValue must be called on the main thread, and this observer
                    // callback runs there.
                    FetchDataRepository.walletbalance.setValue(wallet_amt);
                    wallet_balanceToolbar.setText(wallet_amt);
                    member_status = playerDetailsModels.get(0).getMemberStatus();

                    // Removing header 0 before inflating a new one stops a fresh header from being
                    // added on top of the old one at each profile update.
                    navigationView.removeHeaderView(navigationView.getHeaderView(0));
                    View headerView = navigationView.inflateHeaderView(R.layout.nav_header);


                    Log.e("TAG", "onChanged: " +member_status );
                    // The drawer click handler is set only here, so the drawer menu starts
                    // responding after the first profile update.
                    navigationView.setNavigationItemSelectedListener(MainActivity.this);
                    layoutWallettt = findViewById(R.id.wallet);
                    navigationView.setItemIconTintList(null);
                    notice_board = headerView.findViewById(R.id.notice_board);
                    walletAmountHeader = headerView.findViewById(R.id.walletAmountHeader);
                    headerMemberMobileNumber = headerView.findViewById(R.id.headerMemberMobileNumber);
                    userNameHeader = headerView.findViewById(R.id.userNameHeader);
                    notification_icon = findViewById(R.id.notification_icon);
                    notification_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getApplicationContext(),NotificationActivity.class));
                        }
                    });

                    // commit() writes CustomerStatus synchronously, so it is on disk before any of
                    // the branches below start login or finish this screen.
                    edit=getSharedPreferences("CustomerDetails",MODE_PRIVATE).edit();
                    edit.putString("CustomerStatus",member_status);
                    edit.commit();


                    // Shows the wallet balance in the header with a rupee sign in front; the
                    // balance string is used as received.
                    walletAmountHeader.setText("₹ " + wallet_amt);
                    headerMemberMobileNumber.setText(mobile);
                    userNameHeader.setText(name);
                    transferstatus = playerDetailsModels.get(0).getMember_transferstatus();
                    // The Active branch reads admin record 0, so it expects the admin details
                    // observer to have filled adminDetaisModels by then. The list starts out
                    // empty.
                    if ("Active".equalsIgnoreCase(member_status)) {

                        // NOTICE BOARD
                        String notice=adminDetaisModels.get(0).getHome_title_message2();
                        if(notice!=null && !notice.isEmpty())
                        {
                            // The notice is parsed as HTML, so markup sent by the server is
                            // rendered as styled text.
                            notice_board.setText(Html.fromHtml(notice));
                            notice_board.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            notice_board.setVisibility(View.GONE);
                        }

                    }


                    // The status decides the layout. "Active" shows the drawer and toolbar wallet.
                    // "Pending" hides both and loads the reduced menu. "Reject" shows the reject
                    // dialog. Any other non-null value wipes the stored customer details, opens
                    // login and closes this screen. A null status skips all of this.
                    if (member_status != null) {
                        // Each status branch clears the drawer menu before inflating it, so
                        // repeated profile updates replace the items rather than add duplicates.
                        // The header wallet text is hidden in both the Active and Pending layouts.
                        if (member_status.equalsIgnoreCase("Active")) {
                            navigationView.setVisibility(View.VISIBLE);
                            walletAmountHeader.setVisibility(View.GONE);
                            layoutWallettt.setVisibility(View.VISIBLE);
                            navigationView.getMenu().clear();
                            navigationView.inflateMenu(R.menu.activity_main_drawer);

                        } else if (member_status.equalsIgnoreCase("Pending")) {
                            navigationView.setVisibility(View.GONE);
                            layoutWallettt.setVisibility(View.GONE);
                            walletAmountHeader.setVisibility(View.GONE);
                            navigationView.getMenu().clear();
                            navigationView.inflateMenu(R.menu.activity_main_drawer_pending);

                        } else if(member_status.equalsIgnoreCase("Reject"))
                            {
                                RejectDialog();

                        } else {
                            edit = getSharedPreferences("CustomerDetails", MODE_PRIVATE).edit();
                            edit.clear();
                            edit.apply();
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                    // Runs after every non-empty profile update, including the branch that has
                    // just called finish(). Each update therefore resets the host to HomeFragment
                    // without a back stack entry.
                    getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HomeFragment()).commit();
                }
            }
        });
    }

}
