/*
 * Fragment form of the Paytm number editor: it inflates the same layout but has no toolbar of its
 * own. onCreateView reads the customer id from the CustomerDetails preferences, then init fills
 * the input from the static HomeFragment.paytmNumberString and observes DataViewModel's saved
 * payment list, whose first entry updates both the static and the input. Saving checks the text
 * and posts it through updatePaytmDetails with the member id and a status tag. The callbacks drop
 * the reply once the fragment is no longer attached to an activity.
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

public class ManagePaytmActivitynew extends Fragment implements View.OnClickListener {
    View view;
    DataViewModel mainViewModel;
    String memberId,replyStatus;
    ProgressBar progressBar;
    Toolbar toolbar;
    RelativeLayout wallet;
    EditText paytmEdit;
    TextView paytmSaveBtn;
    String paytmNumString;
    LinearLayout layout;
    /**
     * Fixed tag sent as the second argument of updatePaytmDetails, between the member id and the
     * number.
     */
    String status="paytmNo";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the container attaches the returned view; init looks
        // views up in this field, so it must be set first.
        view = inflater.inflate(R.layout.activity_manage_paytm, container, false);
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
        paytmEdit=view.findViewById(R.id.paytmEdit);
        // The static value is shown first, so the field is filled before the server list arrives.
        paytmEdit.setText(HomeFragment.paytmNumberString);
        paytmNumString=paytmEdit.getText().toString().trim();
        paytmSaveBtn=view.findViewById(R.id.paytmSaveBtn);
        paytmSaveBtn.setOnClickListener(this);
        // Setting any click listener makes the root clickable, so taps on its empty areas are
        // consumed here instead of reaching views behind the fragment.
        layout=view.findViewById(R.id.layout);
        // swallow clicks on the root layout
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Called after paytmEdit is set because the observer writes into it.
        mutablelivedata();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.paytmSaveBtn){
            savePaytm();
        }
    }
    //method to get mutablelivedata object of dataviewmodel
    public void mutablelivedata(){
        // The ViewModel is scoped to this fragment, and the observer follows the fragment's view.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.fetchSavePaymentList().observe(getViewLifecycleOwner(), new Observer<List<PaymentDetailsModel>>() {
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
    //method to save paytm
    private void savePaytm() {
        // Trimming removes only the outer spaces: "98765 4321" keeps its inner space and, at 10
        // characters, passes the minimum, since digits are not checked.
        paytmNumString= paytmEdit.getText().toString().trim();
        if (paytmNumString.isEmpty()){
            paytmEdit.setError("Please Enter PayTm Number");

        }else if (paytmNumString.length()<10){
            Toasty.error(getActivity(),"Enter Valid PayTm Number",Toast.LENGTH_LONG).show();
        }else {
            progressBar.showDialog();
            AppConfig.getRetrofit().create(ApiConfig.class).updatePaytmDetails(memberId,status,paytmNumString)
                    .enqueue(new Callback<DataResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                            // Retrofit delivers this on the main thread, possibly after the user
                            // has left; with no activity there is no context for the toasts, so
                            // the reply is dropped and the dialog is left as it is.
                            if (getActivity() == null) return;
                            // Unsuccessful HTTP codes skip straight to hiding the dialog, with no
                            // message.
                            if (response.isSuccessful()){
                                // A successful response with no body makes requireNonNull throw a
                                // NullPointerException.
                                replyStatus = Objects.requireNonNull(response.body()).getStatus();
                                // The status is compared ignoring case. On success the fragment
                                // asks for the list again and stays open.
                                if (replyStatus.equalsIgnoreCase("success")){
                                    mainViewModel.fetchSavePaymentList();
                                    Toasty.success(getActivity(), "Paytm number updated successfully",Toast.LENGTH_LONG).show();
                                }else {
                                    Toasty.error(getActivity(), "Paytm number can't updated",Toast.LENGTH_LONG).show();
                                }
                            }
                            // Hidden after the status has been handled, so the toast appears
                            // before the dialog closes.
                            progressBar.hideDiaolg();
                        }

                        @Override
                        public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable t) {
                            // Same detach guard as onResponse; here too the toast appears before
                            // the dialog closes.
                            if (getActivity() == null) return;
                            Toasty.error(getActivity(), "Network Connection Failure",Toast.LENGTH_LONG).show();
                            progressBar.hideDiaolg();
                        }
                    });
        }
    }
}
