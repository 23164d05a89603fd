/*
 * Lets the signed-in customer view and change the Google Pay number kept on the server. onCreate
 * reads the customer id from the CustomerDetails preferences, then init sets up the toolbar and
 * pre-fills the input from the static HomeFragment.googlePayNumString. mutablelivedata observes
 * DataViewModel's saved payment list and copies the first entry's Google Pay number into both that
 * static field and the input, so other screens that read the static see the newest value. Tapping
 * save checks the input and posts it with the member id and a status tag; a success reply closes
 * the screen.
 */
package zalmelin.com.ManagePaymentActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.fragment.HomeFragment;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.PaymentDetailsModel;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageGooglePayActivity extends AppCompatActivity implements View.OnClickListener {
    String memberId,replyStatus;
    ProgressBar progressBar;
    Toolbar toolbar;
    RelativeLayout wallet;
    EditText googlePayEdit;
    String googlePayNumString;
    TextView googlePaySaveBtn;
    DataViewModel mainViewModel;
    /**
     * Fixed tag sent as the second argument of updateGooglePayDetails, between the member id and
     * the number.
     */
    String status="googlePay";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_google_pay);
        SharedPreferences prefs = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
        // Falls back to an empty id when no customer id has been stored.
        memberId = prefs.getString("CustomerId","");
        init();
    }
    //method to initialize the view
    private void  init(){

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws a NullPointerException at once if setSupportActionBar left no
        // action bar, so the next two calls can use it directly.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView)toolbar.findViewById(R.id.toolbarTitle)).setText(getString(R.string.googlepay));
        wallet = toolbar.findViewById(R.id.wallet);
        // The wallet view in the shared toolbar layout is hidden on this screen.
        wallet.setVisibility(View.GONE);

        progressBar = new ProgressBar(this);
        googlePayEdit=findViewById(R.id.googlePayEdit);
        // The static value is shown first, so the field is filled before the server list arrives.
        googlePayEdit.setText(HomeFragment.googlePayNumString);
        googlePayNumString=googlePayEdit.getText().toString().trim();
        googlePaySaveBtn=findViewById(R.id.googlePaySaveBtn);
        googlePaySaveBtn.setOnClickListener(this);
        // Registered last, after googlePayEdit is assigned, because the observer writes into it.
        mutablelivedata();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.googlePaySaveBtn){
            saveGooglePay();
        }
    }
    //method to get mutablelivedata object of dataviewmodel
    public void mutablelivedata(){
        // ViewModelProviders returns the same DataViewModel for this activity on each call, and
        // the observer stops when the activity is destroyed.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.fetchSavePaymentList().observe(this, new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(@Nullable List<PaymentDetailsModel> payementmodalList) {
                // Only the first entry is used; a null or empty list leaves the static field and
                // the input as they are. Each emission replaces whatever the user has typed.
                if (payementmodalList!=null&&payementmodalList.size()>0){
                    HomeFragment.googlePayNumString = payementmodalList.get(0).getGooglePayNum();
                    googlePayEdit.setText(HomeFragment.googlePayNumString);
                }
            }
        });
    }
    //method to save google pay and save to server side
    private void saveGooglePay() {
        // Trimming comes before the checks: "  12345  " becomes "12345", whose length of 5 fails
        // the 10-character minimum. Any 10 or more characters pass, since digits are not checked.
        googlePayNumString= googlePayEdit.getText().toString().trim();
        if (googlePayNumString.isEmpty()){
            googlePayEdit.setError("Please Enter GooglePay Number");

        }else if (googlePayNumString.length()<10){
            Toasty.error(this,"Enter Valid GooglePay Number",Toast.LENGTH_LONG).show();
        }else {
            // The dialog stays up until onResponse or onFailure hides it.
            progressBar.showDialog();
            AppConfig.getRetrofit().create(ApiConfig.class).updateGooglePayDetails(memberId,status,googlePayNumString)
                    .enqueue(new Callback<DataResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                            // Hidden first, so the dialog closes for every HTTP status;
                            // unsuccessful codes show no message.
                            progressBar.hideDiaolg();
                            if (response.isSuccessful()){
                                // A successful response with no body makes requireNonNull throw a
                                // NullPointerException. The status match ignores case, so
                                // "SUCCESS" also counts.
                                replyStatus = Objects.requireNonNull(response.body()).getStatus();
                                if (replyStatus.equalsIgnoreCase("success")){
                                    // The list is observed again on the same ViewModel before
                                    // finish() closes the screen; the toast still uses this
                                    // activity as its context.
                                    mutablelivedata();
                                    finish();
                                    Toasty.success(ManageGooglePayActivity.this, "Google Pay Number Updated Successfully",Toast.LENGTH_LONG).show();
                                }else {
                                    Toasty.error(ManageGooglePayActivity.this, "Google Pay Number Can't Updated",Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable t) {
                            // Every transport or response-parsing failure shows this same message.
                            Toasty.error(ManageGooglePayActivity.this, "Network Connection Failure",Toast.LENGTH_LONG).show();
                            progressBar.hideDiaolg();
                        }
                    });
        }
    }
}
