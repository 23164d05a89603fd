/*
 * Shows an animated logo while it reads a Firebase dynamic link and asks the server whether an
 * update is required. A referral code taken from the link is saved in the CustomerDetails
 * preferences unless one is already stored. appCheck then routes: a required update opens
 * AppUpdateActivity with its URL; otherwise, after two seconds, the stored CustomerId chooses
 * MainActivity or LoginActivity. Both lookups start in onCreate and neither waits for the other.
 */
package zalmelin.com.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.R;

public class SplashActivity extends AppCompatActivity {
    Handler handler;
    private ImageView logo_id;
    private final int SPLASH_DISPLAY_LENGTH = 4000;
    String referid;
    ImageView splash_img;
    private static int splashTimeOut = 3000;
    public static String offerCode, offerAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        logo_id = findViewById(R.id.logo_id);
        logo_id.startAnimation(AnimationUtils.loadAnimation(this, R.anim.side_slide));

        readReferralLink();


        final SharedPreferences sp = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
        // An empty CustomerId, the default when none is stored, later sends the user to
        // LoginActivity.
        String customerId = sp.getString("CustomerId", "");

        appCheck(customerId);

    }

    public void appCheck(final String customerId){
        // A one-element array so the anonymous callback can set a flag that onComplete reads; a
        // plain local boolean would have to be final.
        final boolean[] isUpdateFound = {false};
        FetchDataRepository fetchDataRepository = new FetchDataRepository(getApplicationContext());
        fetchDataRepository.appUpdateDetails(new FetchDataRepository.AppUpdateCallback() {
            @Override
            public void onSuccess(String forceUpdate, String appUpdateUrl) {
                // An empty forceUpdate and the value "1.6" both leave the flag false. Any other
                // value, null included since it equals neither, opens the update screen with the
                // URL and finishes the splash.
                if(!Objects.equals(forceUpdate, "")) {
                    if("1.6".equals(forceUpdate)){

                    }
                    else {
                        isUpdateFound[0] = true;
                        Intent i = new Intent(SplashActivity.this, AppUpdateActivity.class);
                        i.putExtra("appUpdateUrl", appUpdateUrl);
                        startActivity(i);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure() {
                // Only reports the error; routing is decided in onComplete from the flag.
                Toasty.error(SplashActivity.this, "Unable to check App Update", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // Routes only when no update screen was opened, and only after a 2000 ms delay.
                if(!isUpdateFound[0]){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A splash left during the delay routes nowhere.
                            if (isFinishing()) return;
                            if (!customerId.isEmpty()) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                finish();
                            }

                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Initializes Firebase before asking for the link carried by the launching intent. Both
     * listeners are bound to this activity, so they are removed if it stops before the result
     * arrives.
     */
    public void readReferralLink() {

        FirebaseApp.initializeApp(this);
        Log.i("refer1", "Start");

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                        SharedPreferences sp = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
                        referid = sp.getString("referid", "");
                        String uri;
                        // A code is taken only when none is stored yet, that is when referid is
                        // empty or "DNF"; a stored code is never overwritten here.
                        if (referid.equalsIgnoreCase("DNF") || referid == null || referid.equalsIgnoreCase("") || referid.isEmpty()) {
                            // A lookup that finds no link succeeds with null data, and then
                            // nothing is saved.
                            if (pendingDynamicLinkData != null) {
                                uri = pendingDynamicLinkData.getLink().toString();
                                Log.i("pendingDynamicLinkData", uri);
                                // For a link with no '*', lastIndexOf returns -1 and the substring
                                // starts at 0, so the whole link is saved as the code.
                                try {
                                    // referral code follows the last '*' of the link
                                    String code = uri.substring(uri.lastIndexOf("*") + 1);
                                    SharedPreferences prefs = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString("referid", code);
                                    editor.putBoolean("isReferal", true);
                                    editor.apply();
                                    Log.i("pendingDynamicLinkData", code);
                                } catch (Exception e) {

                                }
                            }

                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Writes an empty referid and isReferal false to the ReferAppData
                        // preferences, a separate file from CustomerDetails, so any code stored
                        // there is left in place.
                        SharedPreferences sharedPreferences = getSharedPreferences("ReferAppData", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("referid", "");
                        editor.putBoolean("isReferal", false);
                        editor.apply();
                    }
                });

    }

}
