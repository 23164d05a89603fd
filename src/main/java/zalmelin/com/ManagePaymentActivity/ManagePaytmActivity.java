/*
 * Lets the signed-in customer view and change the Paytm number kept on the server. onCreate reads
 * the customer id from the CustomerDetails preferences, then init sets up the toolbar and
 * pre-fills the input from the static HomeFragment.paytmNumberString. mutablelivedata observes
 * DataViewModel's saved payment list and copies the first entry's Paytm number into both that
 * static field and the input. Tapping save checks the input and posts it through
 * updatePaytmDetails with the member id and a status tag; a success reply closes the screen.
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

public class ManagePaytmActivity extends AppCompatActivity implements View.OnClickListener {
    DataViewModel mainViewModel;
    String memberId,replyStatus;
    ProgressBar progressBar;
    Toolbar toolbar;
    RelativeLayout wallet;
    EditText paytmEdit;
    TextView paytmSaveBtn;
    String paytmNumString;
    /**
     * Fixed tag sent as the second argument of updatePaytmDetails, between the member id and the
     * number.
     */
    String status="paytmNo";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_paytm);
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
        ((TextView)toolbar.findViewById(R.id.toolbarTitle)).setText(getString(R.string.paytm));
        wallet = toolbar.findViewById(R.id.wallet);
        // The wallet view in the shared toolbar layout is hidden on this screen.
        wallet.setVisibility(View.GONE);

        progressBar = new ProgressBar(this);
        paytmEdit=findViewById(R.id.paytmEdit);
        // The static value is shown first, so the field is filled before the server list arrives.
        paytmEdit.setText(HomeFragment.paytmNumberString);
        paytmNumString=paytmEdit.getText().toString().trim();
        paytmSaveBtn=findViewById(R.id.paytmSaveBtn);
        paytmSaveBtn.setOnClickListener(this);
        // Registered last, after paytmEdit is assigned, because the observer writes into it.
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
        if (view.getId()==R.id.paytmSaveBtn){
            savePaytm();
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
                // Only the first entry is used; a null or empty list changes nothing. Each
                // emission replaces whatever the user has typed.
                if (payementmodalList!=null&&payementmodalList.size()>0){
                    HomeFragment.paytmNumberString = payementmodalList.get(0).getPaytmNum();
                    paytmEdit.setText(HomeFragment.paytmNumberString);
                }
            }
        });
    }
    //method to save paytm and save to server side
    private void savePaytm() {
        // Trimming removes only the outer spaces: "98765 4321" keeps its inner space and, at 10
        // characters, passes the minimum, since digits are not checked.
        paytmNumString= paytmEdit.getText().toString().trim();
        if (paytmNumString.isEmpty()){
            paytmEdit.setError("Please Enter PayTm Number");

        }else if (paytmNumString.length()<10){
            Toasty.error(this,"Enter Valid PayTm Number",Toast.LENGTH_LONG).show();
        }else {
            // The dialog stays up until the callback hides it.
            progressBar.showDialog();
            AppConfig.getRetrofit().create(ApiConfig.class).updatePaytmDetails(memberId,status,paytmNumString)
                    .enqueue(new Callback<DataResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                            // Unsuccessful HTTP codes skip straight to hiding the dialog, with no
                            // message.
                            if (response.isSuccessful()){
                                // A successful response with no body makes requireNonNull throw a
                                // NullPointerException. The status match ignores case.
                                replyStatus = Objects.requireNonNull(response.body()).getStatus();
                                if (replyStatus.equalsIgnoreCase("success")){
                                    // The list is observed again on the same ViewModel, then
                                    // finish() asks for the screen to close.
                                    mutablelivedata();
                                    finish();
                                    Toasty.success(ManagePaytmActivity.this, "PayTm Number Updated Successfully",Toast.LENGTH_LONG).show();
                                }else {
                                    Toasty.error(ManagePaytmActivity.this, "PayTm Number Can't Updated",Toast.LENGTH_LONG).show();
                                }
                            }
                            // Still runs after finish(), which only schedules the close, so the
                            // dialog is hidden on both the success and the failure branches.
                            progressBar.hideDiaolg();
                        }

                        @Override
                        public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable t) {
                            // Every transport or response-parsing failure shows this same message.
                            Toasty.error(ManagePaytmActivity.this, "Network Connection Failure",Toast.LENGTH_LONG).show();
                            progressBar.hideDiaolg();
                        }
                    });
        }
    }
}
