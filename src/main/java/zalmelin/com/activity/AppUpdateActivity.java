/*
 * Screen that offers three choices: exit, update through the Play Store's in-app update flow, or
 * open a download URL passed in the intent extra appUpdateUrl. updateFromPlayStore asks Play Core
 * for update info asynchronously and, when an update is available, starts an immediate update flow
 * hosted by this activity; otherwise it only logs. updateFromWebsite hands the URL to whichever
 * app handles ACTION_VIEW.
 */
package zalmelin.com.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import es.dmoral.toasty.Toasty;

import zalmelin.com.R;

public class AppUpdateActivity extends AppCompatActivity {

    /**
     * Request code that tags the result of the update flow started below.
     */
    private static final int PLAY_REQUEST_CODE = 237;
    private String TAG = "AppUpdateActivity";
    private String appUpdateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);

        // Null if the extra was not supplied; it is read only when the website button is pressed.
        appUpdateUrl = getIntent().getStringExtra("appUpdateUrl");

        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_update_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFromPlayStore();
            }
        });
        findViewById(R.id.btn_update_website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFromWebsite();
            }
        });

    }

    public void updateFromWebsite() {
        Uri uri = Uri.parse(appUpdateUrl); // missing 'http://' will cause crashed
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException if no installed app can view the URI.
        startActivity(intent);
    }

    public void updateFromPlayStore() {
        // A new manager is created on every press. The listeners below run on the main thread once
        // the Play Store answers.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        // Requests the current update info from the Play Store.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        Log.d(TAG, "Checking for updates from play store");

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Only UPDATE_AVAILABLE starts a flow. Other states, such as no update or an
                // update already in progress, are only logged.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        Toasty.error(AppUpdateActivity.this,
                                "Starting App Update", Toast.LENGTH_SHORT).show();
                        // IMMEDIATE is the full-screen flow the user must finish. Its result comes
                        // back to this activity under PLAY_REQUEST_CODE.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, AppUpdateActivity.this, PLAY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d(TAG, "No Update available");
                }
            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // If the update info cannot be fetched, the user gets a toast and can still use
                // the website button.
                e.printStackTrace();
                Toasty.error(AppUpdateActivity.this,
                        "Cannot Update App from Play Store", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
