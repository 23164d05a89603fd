/*
 * Lets the customer request a points withdrawal. Admin details from DataViewModel supply the
 * minimum and maximum amounts, whether withdrawal is currently allowed, a scrolling notice and the
 * open and close times. Tapping the withdraw button validates the amount against that state, posts
 * the request with the stored customer id and hides the keyboard. A Processing reply swaps the
 * form for a confirmation layout whose button starts MainActivity.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class WithdrawPointsFragment extends Fragment implements View.OnClickListener{
    View view;
    TextView withdrawBtn, txt_minamount,txt_withdrwalmsg, withdrawTxttime;
    EditText edt_withdrawPoints;
    RelativeLayout childRelativeLayout,parentRelativeLayout,layout;
    /**
     * memberId comes from the CustomerDetails preferences and is empty when absent;
     * withdrawAmountString holds the trimmed text from the last tap.
     */
    String memberId,withdrawAmountString;
    Button okay;
    ProgressBar progressBar;
    /**
     * Starts false, so every request that gets past the empty check is refused until admin details
     * arrive and set it true.
     */
    boolean iswithdrawalenabled = false;
    DataViewModel mainViewModel;
    /**
     * Limits in whole rupees; both stay 0 until the observer parses them.
     */
    int maximumwithdrawalamount=0, minimumwithdrwalamt=0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_withdraw_points, container, false);

        SharedPreferences preferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = preferences.getString("CustomerId", "");
        init();
        mutablelivedata();
        return view;
    }

    private void init() {

        MainActivity.isHomeFragment = false;

        progressBar = new ProgressBar(getActivity());
        edt_withdrawPoints = view.findViewById(R.id.edt_withdrawPoints);
        txt_minamount = view.findViewById(R.id.txt_minamount);
        withdrawBtn = view.findViewById(R.id.withdrawBtn);
        withdrawTxttime =view.findViewById(R.id.withdrawTxttime);
        txt_withdrwalmsg = view.findViewById(R.id.txt_withdrwalmsg);
        withdrawBtn.setOnClickListener(this);
        childRelativeLayout = view.findViewById(R.id.childRelativeLayout);
        parentRelativeLayout = view.findViewById(R.id.parentRelativeLayout);
        // Its click listener is attached only after a Processing reply, so the button does nothing
        // before that.
        okay= view.findViewById(R.id.succesBtnWithdraw);
        layout =  view.findViewById(R.id.layout);
        layout.setOnClickListener(this);
    }

    public void mutablelivedata() {

        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.getAdminDetailsall().observe(getViewLifecycleOwner(), new Observer<List<AdminDetaisModel>>() {
            @Override
            public void onChanged(@Nullable final List<AdminDetaisModel> adminDetails) {

                // Logs every delivery at error level, including a null or empty list.
                Log.e("WithdrawPointsFragment", "onChanged: "+adminDetails );

                if (adminDetails != null && adminDetails.size()>0){

                    try {
                        // Only the first entry is read. A parse failure jumps to the catch, so the
                        // enabled flag, the notice and the times keep their previous values; if
                        // only the maximum fails, the newly parsed minimum is kept.
                        minimumwithdrwalamt = Integer.parseInt(adminDetails.get(0).getMin_withdreal_rate());
                        maximumwithdrawalamount = Integer.parseInt(adminDetails.get(0).getMax_withdrawal_rate());

                        txt_minamount.setText("Minimum Withdrawal Amount ₹"+minimumwithdrwalamt);

                        iswithdrawalenabled = adminDetails.get(0).isIswithdrwaltenable();

                        txt_withdrwalmsg.setText(adminDetails.get(0).getWithdrawal_message());
                        // A TextView marquee scrolls only while the view is selected, hence
                        // setSelected(true) alongside the MARQUEE ellipsize mode.
                        txt_withdrwalmsg.setSelected(true);
                        txt_withdrwalmsg.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        // The open and close times are shown as the server sends them; only the
                        // enabled flag gates requests.
                        withdrawTxttime.setText("Withdrawal time:"+adminDetails.get(0).getWithdrwalOpenTime()+
                                " To "+adminDetails.get(0).getWithdrwalCloseTime());

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }


            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.withdrawBtn){
            // The keyboard is hidden after validation runs, whether or not the request is sent.
            sendRequest();
            closeKeyboard();
        }

    }

    private void sendRequest() {
         withdrawAmountString = edt_withdrawPoints.getText().toString().trim();

         // Checks stop at the first failure: empty text, withdrawal disabled, below the minimum,
         // above the maximum. With limits of 100 and 5000, an entry of 99.5 fails the minimum
         // check, while 5000 passes because both bounds are inclusive.
         if (withdrawAmountString.isEmpty()){
            edt_withdrawPoints.setError("Please Enter Points");
        }else if (!iswithdrawalenabled){
            Toasty.error(getActivity(), "You can not withdrawal this time.Please try on withdrawal time",
                    Toast.LENGTH_LONG).show();
        }else if (Double.parseDouble(withdrawAmountString)<minimumwithdrwalamt){
            edt_withdrawPoints.setError("Minimum Withdrawal points "+minimumwithdrwalamt);
        }
        else if (Double.parseDouble(withdrawAmountString)>maximumwithdrawalamount){
            edt_withdrawPoints.setError("Maximum Withdrawal points "+maximumwithdrawalamount);
        }
        else{
            // The dialog is hidden at the end of onResponse, and in onFailure, whenever the
            // fragment is still attached.
            progressBar.showDialog();
            Call<DataResponse> dataResponseCall =
                    AppConfig.getRetrofit().create(ApiConfig.class).withdrawPointRequest(memberId,withdrawAmountString);

            dataResponseCall.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    if (getActivity() == null) return;
                    // A non-2xx reply shows no message and only hides the dialog.
                    if (response.isSuccessful()){
                        String status = response.body().getStatus();
                        response.body().getNewWalletAmount();
                        // Processing, in any letter case, counts as acceptance; err shows the
                        // server's own message, and any other status shows a fixed one.
                        if (status.equalsIgnoreCase("Processing")){

                            Toasty.error(getContext(),"Request Successfully Send",Toast.LENGTH_SHORT).show();
                            childRelativeLayout.setVisibility(View.GONE);
                            parentRelativeLayout.setVisibility(View.VISIBLE);

                            okay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Starts MainActivity with a plain intent and does not finish
                                    // the current activity.
                                    startActivity(new Intent(getContext(), MainActivity.class));
                                }
                            });

                        }else if (status.equalsIgnoreCase("err")){
                            Toasty.error(getContext(),response.body().getMessage(),Toast.LENGTH_LONG).show();
                        }
                        else {
                            Toasty.error(getContext(),"Can't Not Send Request",Toast.LENGTH_SHORT).show();
                        }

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

    private void hideInputMethod(){
        InputMethodManager inputMgr = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void closeKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the fragment's root view, so the keyboard is hidden whichever
        // field holds focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
