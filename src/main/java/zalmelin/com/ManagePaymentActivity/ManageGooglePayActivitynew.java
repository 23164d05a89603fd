/*
 * Fragment form of the Google Pay number editor: it inflates the same layout but has no toolbar of
 * its own. onCreateView reads the customer id from the CustomerDetails preferences, then init
 * fills the input from the static HomeFragment.googlePayNumString and starts observing
 * DataViewModel's saved payment list, whose first entry updates both the static and the input.
 * Saving checks the text and posts it with the member id and a status tag. Network callbacks
 * return early once the fragment is no longer attached to an activity.
 */
package zalmelin.com.ManagePaymentActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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

public class ManageGooglePayActivitynew extends Fragment implements View.OnClickListener {
    View view;
    String memberId,replyStatus;
    ProgressBar progressBar;
    Toolbar toolbar;
    RelativeLayout wallet;
    EditText googlePayEdit;
    LinearLayout layout;
    String googlePayNumString;
    TextView googlePaySaveBtn;
    DataViewModel mainViewModel;
    /**
     * Fixed tag sent as the second argument of updateGooglePayDetails, between the member id and
     * the number.
     */
    String status="googlePay";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the container attaches the returned view; init looks
        // views up in this field, so it must be set first.
        view = inflater.inflate(R.layout.activity_manage_google_pay, container, false);
        SharedPreferences prefs = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        // Falls back to an empty id when no customer id has been stored.
        memberId = prefs.getString("CustomerId","");
        init();
        return view;
    }
    //method to initialize the view
    private void  init(){

        // The loading dialog is built on the hosting activity, not on the fragment.
        progressBar = new ProgressBar(getActivity());
        googlePayEdit=view.findViewById(R.id.googlePayEdit);
        // The static value is shown first, so the field is filled before the server list arrives.
        googlePayEdit.setText(HomeFragment.googlePayNumString);
        googlePayNumString=googlePayEdit.getText().toString().trim();
        googlePaySaveBtn=view.findViewById(R.id.googlePaySaveBtn);
        googlePaySaveBtn.setOnClickListener(this);
        // Setting any click listener makes the root clickable, so taps on its empty areas are
        // consumed here instead of reaching views behind the fragment.
        layout=view.findViewById(R.id.layout);
        // swallow clicks on the root layout
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Called after googlePayEdit is set because the observer writes into it.
        mutablelivedata();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.googlePaySaveBtn){
            saveGooglePay();
        }
    }
    //method to get mutablelivedata object of dataviewmodel
    public void mutablelivedata(){
        // The ViewModel is scoped to this fragment, and the observer below follows the fragment's
        // view, so it is removed when the view is destroyed.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.fetchSavePaymentList().observe(getViewLifecycleOwner(), new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(@Nullable List<PaymentDetailsModel> payementmodalList) {
                // Only the first entry is used; a null or empty list changes nothing. Each
                // emission replaces whatever the user has typed.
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
            Toasty.error(getActivity(),"Enter Valid GooglePay Number",Toast.LENGTH_LONG).show();
        }else {
            progressBar.showDialog();
            AppConfig.getRetrofit().create(ApiConfig.class).updateGooglePayDetails(memberId,status,googlePayNumString)
                    .enqueue(new Callback<DataResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                            // Retrofit delivers this on the main thread, possibly after the user
                            // has left; with no activity there is no context for the toasts, so
                            // the reply is dropped and the dialog is left as it is.
                            if (getActivity() == null) return;
                            // Hidden before the status check, so the dialog closes for every HTTP
                            // status; unsuccessful codes show no message.
                            progressBar.hideDiaolg();
                            if (response.isSuccessful()){
                                // A successful response with no body makes requireNonNull throw a
                                // NullPointerException.
                                replyStatus = Objects.requireNonNull(response.body()).getStatus();
                                // The status is compared ignoring case. On success the fragment
                                // stays open and asks for the list again.
                                if (replyStatus.equalsIgnoreCase("success")){
                                    mainViewModel.fetchSavePaymentList();
                                    Toasty.success(getActivity(), "Google Pay Number Updated Successfully",Toast.LENGTH_LONG).show();
                                }else {
                                    Toasty.error(getActivity(), "Google Pay Number Can't Updated",Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable t) {
                            // Same detach guard as onResponse; here the toast appears before the
                            // dialog closes.
                            if (getActivity() == null) return;
                            Toasty.error(getActivity(), "Network Connection Failure",Toast.LENGTH_LONG).show();
                            progressBar.hideDiaolg();
                        }
                    });
        }
    }
}
