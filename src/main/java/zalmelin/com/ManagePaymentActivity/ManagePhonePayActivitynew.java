/*
 * Fragment form of the PhonePe number editor, inflating the same layout as ManagePhonePayActivity.
 * onCreateView reads the customer id from the CustomerDetails preferences, then init wires the
 * field and save button, fills the field from HomeFragment.phonePeNumString and observes the
 * saved-payment list for as long as the view exists. Saving checks the text and sends the Retrofit
 * update. On success it asks the view model to fetch the list again and stays open instead of
 * finishing. The network callbacks return early once the fragment has no activity.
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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

public class ManagePhonePayActivitynew extends Fragment implements View.OnClickListener {
    EditText phonePeEdit;
    TextView phonePeSaveBtn;
    String phonePayNumString, memberId, replyStatus, status = "phonepeNo";
    Toolbar toolbar;
    RelativeLayout wallet;
    DataViewModel mainViewModel;
    ProgressBar progressBar;
    View view;
    LinearLayout layout;
    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public ManagePhonePayActivitynew() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.activity_manage_phone_pay, container, false);
        // The fragment is attached before onCreateView runs, so getActivity() supplies the context
        // for the preferences here.
        SharedPreferences pref = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = pref.getString("CustomerId", "");
        // init must run after view is assigned, because every findViewById call in it goes through
        // that field.
        init();
        return view;
    }

    /*
     * Here idintify the all views
     * fetch data
     * */
    private void init() {
        // Unlike the activity, no toolbar is set up here; only the field, the button and the root
        // layout are wired.
        progressBar = new ProgressBar(getActivity());
        phonePeEdit = view.findViewById(R.id.phonePeEdit);
        phonePeEdit.setText(HomeFragment.phonePeNumString);
        phonePayNumString = phonePeEdit.getText().toString().trim();
        phonePeSaveBtn = view.findViewById(R.id.phonePeSaveBtn);
        phonePeSaveBtn.setOnClickListener(this);
        layout = view.findViewById(R.id.layout);
        // consume clicks on the root layout
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mutablelivedata();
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
        // The ViewModel is scoped to this fragment, and observe uses the fragment's view as
        // lifecycle owner, so the observer ends with the view.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.fetchSavePaymentList().observe(getViewLifecycleOwner(), new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(List<PaymentDetailsModel> paymentDetails) {
                // Only the first entry is used, and a null or empty list leaves both the field and
                // the static value unchanged.
                if (paymentDetails != null && paymentDetails.size() > 0) {
                    HomeFragment.phonePeNumString = paymentDetails.get(0).getPhonePayNum();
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
        // (5), shows a toast. Anything of 10 or more characters, e.g. 12, is sent.
        if (phonePayNumString.isEmpty()) {
            phonePeEdit.setError("Please Enter Phone Pay Number");
        } else if (phonePayNumString.length() < 10) {
            Toasty.error(getContext(), "Enter Valid Phone Pe Number", Toasty.LENGTH_LONG).show();

        } else {
            // The dialog stays up until a callback hides it or until a callback returns early.
            progressBar.showDialog();
            ApiConfig apiConfig = AppConfig.getRetrofit().create(ApiConfig.class);
            Call<DataResponse> updateCall = apiConfig.updatePhonepeDetails(memberId, status, phonePayNumString);
            updateCall.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // A reply can arrive after the fragment is detached; getActivity() is then
                    // null and the toasts would have no context, so the callback returns at once.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        replyStatus = response.body().getStatus();
                        if (replyStatus.equalsIgnoreCase("success")) {
                            // The returned LiveData is not used, so a new list reaches the screen
                            // only through the observer already registered in mutablelivedata.
                            mainViewModel.fetchSavePaymentList();
                            Toasty.success(getActivity(), "Phone Pay Number Updated Successfully", Toasty.LENGTH_LONG).show();

                        } else {
                            Toasty.error(getActivity(), "Phone Pay Number Can't Updated", Toasty.LENGTH_LONG).show();
                        }
                    }
                    // The dialog is hidden after a success, after a refused save and after a
                    // non-2xx response.
                    progressBar.hideDiaolg();
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    // The same detach check as in onResponse applies to network failures.
                    if (getActivity() == null) return;
                    Toasty.error(getActivity(), "Network Connection Failure", Toasty.LENGTH_SHORT).show();
                    progressBar.hideDiaolg();

                }
            });

        }
    }
}
