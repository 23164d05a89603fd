/*
 * Lets the signed-in customer send points to another mobile number. onCreateView reads the
 * customer id from the CustomerDetails preferences, wires the views and starts observing
 * DataViewModel's admin details, which supply the minimum and maximum transfer limits. Tapping the
 * transfer button checks the activity-wide transfer status, validates the inputs against those
 * limits and posts the transfer with Retrofit. A success reply swaps the form for a confirmation
 * layout, and that layout's button swaps back, clears both inputs and asks the view model to
 * refresh profile details.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import es.dmoral.toasty.Toasty;

import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.modal.AdminDetaisModel;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferMoneyFragment extends Fragment implements View.OnClickListener{
    View view;
    TextView transferPointsBtn,txt_minamount;
    EditText transferPonitsEdt,transferMobileEdt;
    RelativeLayout parentRelativeLayout,transferMonyMainLayout,layout;
    /**
     * Customer id read from shared preferences; it is an empty string when nothing was stored, and
     * it is sent as is with the transfer.
     */
    String memberId;
    AppCompatButton transferOkay;
    ProgressBar progressBar;
    String mobileNumString,pointString,transferstatus ="";
    /**
     * Limits in whole rupees, filled by the admin-details observer; both stay 0 until it delivers
     * an entry that parses.
     */
    int maximumtransferamount=0, minimumtransferamount=0;
    DataViewModel mainViewModel;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transfer_money, container, false);

        SharedPreferences preferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = preferences.getString("CustomerId", "");

        progressBar = new ProgressBar(getActivity());
        parentRelativeLayout = view.findViewById(R.id.parentRelativeLayoutTransnfer);
        transferOkay = view.findViewById(R.id.succesBtnTransfer);
        // Wired once here; the button only becomes visible after a successful transfer reveals
        // parentRelativeLayout.
        transferOkay.setOnClickListener(this);
        init();
        // Must run after init because the observer writes into txt_minamount.
        mutablelivedata();

        return view;
    }

    private void init() {

        MainActivity.isHomeFragment = false;

        transferMobileEdt = view.findViewById(R.id.transferMobileEdt);
        txt_minamount = view.findViewById(R.id.txt_minamount);
        transferPonitsEdt = view.findViewById(R.id.transferPonitsEdt);
        transferPointsBtn = view.findViewById(R.id.transferPointsBtn);
        transferMonyMainLayout = view.findViewById(R.id.transferMonyMainLayout);
        layout =  view.findViewById(R.id.layout);
        layout.setOnClickListener(this);
        transferPointsBtn.setOnClickListener(this);

    }

    public void mutablelivedata() {

        mainViewModel  = ViewModelProviders.of(this).get(DataViewModel.class);
        // The observer is tied to the fragment view's lifecycle, so updates stop once the view is
        // destroyed.
        mainViewModel.getAdminDetailsall().observe(getViewLifecycleOwner(), new Observer<List<AdminDetaisModel>>() {
            @Override
            public void onChanged(@Nullable final List<AdminDetaisModel> adminDetails) {

                if (adminDetails != null && adminDetails.size()>0){
                    try {
                        // Only the first list entry is read. A parse failure is swallowed: a bad
                        // minimum leaves both limits unchanged, a bad maximum keeps the new
                        // minimum, and the label is left untouched in either case.
                        minimumtransferamount = Integer.parseInt(adminDetails.get(0).getMinimum_transfer());
                        maximumtransferamount = Integer.parseInt(adminDetails.get(0).getMaximum_transfer());

                        txt_minamount.setText("Minimum Transfer Amount ₹"+minimumtransferamount);
                    }catch (Exception exception){}
                }

            }

        });

    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.transferPointsBtn) {

            // The status checked is the static value held on MainActivity, compared with Active
            // regardless of letter case.
            if (MainActivity.transferstatus.equalsIgnoreCase("Active")){
                transferPoints();
            }else {
                Toasty.error(getActivity(), "You transfer has been deactivated.Please Contact Admin to reactivate your transfer",
                        Toast.LENGTH_LONG).show();
            }

        }else if (view.getId() == R.id.succesBtnTransfer){
            // Returns from the confirmation layout to an empty form and requests fresh profile
            // data through the view model.
            transferMonyMainLayout.setVisibility(View.VISIBLE);
            parentRelativeLayout.setVisibility(View.GONE);
            transferMobileEdt.setText("");
            transferPonitsEdt.setText("");
            mainViewModel.profileDetails();
        }else if (view.getId() == R.id.layout){

        }

    }

    private void transferPoints() {
        mobileNumString = transferMobileEdt.getText().toString().trim();
        pointString = transferPonitsEdt.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty number, number not exactly 10
        // characters, empty points, then the amount against the limits. Until the limits arrive
        // both are 0, so an entry of 50 passes the minimum check but fails 50 > 0 and shows
        // Maximum Transfer Amount is ₹0.
        if (mobileNumString.isEmpty()){
            transferMobileEdt.setError("Please enter mobile number");
        }else if (mobileNumString.length() !=10){
            Toasty.error(getContext(),"Enter valid phone number",Toast.LENGTH_SHORT).show();
        }
        else if (pointString.isEmpty()){
            transferPonitsEdt.setError("Please enter point");
        }
        else if (Double.parseDouble(pointString)< minimumtransferamount){
            Toasty.error(getContext(),"Minimum Transfer Amount is ₹"+minimumtransferamount,Toast.LENGTH_SHORT).show();
        }

        else if (Double.parseDouble(pointString)>maximumtransferamount){
            Toasty.error(getContext(),"Maximum Transfer Amount is ₹"+maximumtransferamount,Toast.LENGTH_SHORT).show();
        }else{
            // The dialog is hidden at the end of each callback that runs while the fragment is
            // still attached.
            progressBar.showDialog();

            Call<DataResponse> dataResponseCall =
                    AppConfig.getRetrofit().create(ApiConfig.class).moneyTransfer(memberId,mobileNumString,pointString);

            dataResponseCall.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // Once the fragment has left its activity, the reply is dropped without
                    // touching views, toasts or the dialog.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()){
                        String status = response.body().getStatus();
                        // Any status other than success, in any letter case, is shown to the user
                        // as the error text itself.
                        if (status.equalsIgnoreCase("success")){
                            Toasty.success(getContext(),"Points Transfer Successfully",Toast.LENGTH_SHORT).show();
                            transferMonyMainLayout.setVisibility(View.GONE);
                            parentRelativeLayout.setVisibility(View.VISIBLE);
                        }else {
                            Toasty.error(getContext(),status,Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        // A non-2xx HTTP reply gets a fixed message, and the body is not read.
                        Toasty.error(getContext(),"Point can't transfer",Toast.LENGTH_SHORT).show();
                    }
                    progressBar.hideDiaolg();
                }
                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    Toasty.error(getContext(),"Network Connection Failure",Toast.LENGTH_SHORT).show();
                    progressBar.hideDiaolg();
                }
            });
        }
    }

}
