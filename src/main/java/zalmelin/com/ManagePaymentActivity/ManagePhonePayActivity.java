/*
 * Lets the signed-in customer view and change the PhonePe number used for payments. onCreate reads
 * the customer id from the CustomerDetails preferences, then init sets up the toolbar, fills the
 * field from the static HomeFragment.phonePeNumString and starts observing the saved-payment list,
 * which overwrites both that static and the field with the first entry's number. Tapping save
 * checks the trimmed text and sends memberId, status and the number through Retrofit. On a
 * "success" reply the list is requested again and the activity finishes.
 */
package zalmelin.com.ManagePaymentActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import es.dmoral.toasty.Toasty;

import java.util.List;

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

public class ManagePhonePayActivity extends AppCompatActivity implements View.OnClickListener {
    EditText phonePeEdit;
    TextView phonePeSaveBtn;
    /**
     * status is sent unchanged as the second argument of every update request, while
     * replyStatus holds the status string of the last response.
     */
    String phonePayNumString,memberId,replyStatus,status="phonepeNo";
    Toolbar toolbar;
    RelativeLayout wallet;
    DataViewModel mainViewModel;
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_phone_pay);
        SharedPreferences pref = getSharedPreferences("CustomerDetails", MODE_PRIVATE);
        // An empty string is the fallback when no CustomerId is stored, and that value is sent
        // unchanged as memberId in the update request.
        memberId = pref.getString("CustomerId", "");
        init();
    }
/*
* Here idintify the all views
* fetch data
* */
    private void init() {
        // set the toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        // The title is hidden because the layout's own toolbarTitle text view shows the screen
        // name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) toolbar.findViewById(R.id.toolbarTitle)).setText(getString(R.string.phonepe));
        wallet = toolbar.findViewById(R.id.wallet);
        // The wallet view in the toolbar layout is hidden on this screen.
        wallet.setVisibility(View.GONE);
        progressBar=new ProgressBar(ManagePhonePayActivity.this);

        phonePeEdit = findViewById(R.id.phonePeEdit);
        // The field first shows the number cached in HomeFragment's static field, so it has a
        // value before the server list arrives; the observer below may replace it.
        phonePeEdit.setText(HomeFragment.phonePeNumString);
        phonePayNumString = phonePeEdit.getText().toString().trim();

        phonePeSaveBtn =findViewById(R.id.phonePeSaveBtn);
        phonePeSaveBtn.setOnClickListener(this);
        mutablelivedata();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // the view click listener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phonePeSaveBtn:
                savePhonePe();
                break;
        }
    }
    /*
     * Here get all data from database through mutablelivedata
     * fetch saved payment details from the database
     * */
    public void mutablelivedata() {
        // Each call registers one more observer on the LiveData returned by fetchSavePaymentList,
        // so calling this method again adds a second observer rather than replacing the first.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.fetchSavePaymentList().observe(this, new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(List<PaymentDetailsModel> paymentDetails) {
                // Only the first entry is used, and a null or empty list leaves both the field and
                // the static value as they are.
                if (paymentDetails != null && paymentDetails.size() > 0) {
                    HomeFragment.phonePeNumString= paymentDetails.get(0).getPhonePayNum();
                    phonePeEdit.setText(HomeFragment.phonePeNumString);
                }
            }
        });
    }

    /*
    * Here update and and check condition to save the phone pe details
    * */
    private void savePhonePe() {
        phonePayNumString = phonePeEdit.getText().toString().trim();
        // An empty entry marks the field with an error. Fewer than 10 characters, e.g. "98765"
        // (5), shows a toast. Anything of 10 or more characters, e.g. a 12-character entry, is
        // sent.
        if (phonePayNumString.isEmpty()) {
            phonePeEdit.setError("Please Enter Phone Pay Number");
        } else if (phonePayNumString.length()<10) {
            Toasty.error(ManagePhonePayActivity.this, "Enter Valid Phone Pe Number", Toasty.LENGTH_LONG).show();

        } else {
            // The dialog stays up until onResponse or onFailure hides it.
            progressBar.showDialog();
            ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
            Call<DataResponse> updateCall = apiConfig.updatePhonepeDetails(memberId,status,phonePayNumString);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they may touch views directly.
            updateCall.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // A non-2xx response shows no toast; the dialog is still hidden below.
                    if(response.isSuccessful()) {
                        replyStatus = response.body().getStatus();
                        // The comparison ignores case, so "Success" and "SUCCESS" also count as
                        // saved.
                        if(replyStatus.equalsIgnoreCase("success")){
                            mutablelivedata();
                            finish();
                            Toasty.success(ManagePhonePayActivity.this,"Phone Pay Number Updated Successfully",Toasty.LENGTH_LONG).show();

                        }else {
                            Toasty.error(ManagePhonePayActivity.this,"Phone Pay Number Can't Updated",Toasty.LENGTH_LONG).show();
                        }
                    }
                    progressBar.hideDiaolg();
                }
                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    // Reached on transport errors such as no connection or a timeout; the number
                    // has not been saved.
                    Toasty.error(ManagePhonePayActivity.this,"Network Connection Failure",Toasty.LENGTH_SHORT).show();
                    progressBar.hideDiaolg();

                }
            });

        }
    }
}
