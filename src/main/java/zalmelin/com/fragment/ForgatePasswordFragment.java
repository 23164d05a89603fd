/*
 * Runs a password reset by phone number in three server steps: sendOtpMethod asks the server to
 * send a one-time code, verifyOtpMethod checks the typed or SMS-read code, and only after that
 * check succeeds does forgatePassDetails save the new password and return to login. A send or
 * resend that succeeds starts the countdown, after which the resend link appears. Only the first
 * send also starts SMS User Consent. A receiver registered in onStart and unregistered in onStop
 * opens the consent screen, whose result is searched for a four-digit code that fills the pin view
 * and reruns verification. Admin contact details arrive separately through a ViewModel.
 */
package zalmelin.com.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.Utility.SmsBroadcastReceiver;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.modal.AdminDetaisModel;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgatePasswordFragment extends Fragment implements View.OnClickListener {
    AppCompatButton sendOtpBtn;
    AppCompatButton verifyOtpBtn;
    EditText mobileNumEdit;
    EditText forgatePassEdit;
    TextView resendOtp;
    TextView timerOtp;
    PinView otpPinView;
    TextView toolbarAdminNumber;
    Toolbar toolbarLogin;
    TextView txtAddminEmail;
    TextView txtAddminMobile;
    ProgressBar progressBar;
    /**
     * Each handler rereads the inputs into these strings before using them, and every reply
     * callback writes the server's status text into status.
     */
    String otpString, mobileString, forgatePassString;
    String status;
    DataViewModel mainViewModel;
    /**
     * Replaced wholesale by whatever list the ViewModel emits, which may be null.
     */
    List<AdminDetaisModel> adminDetails = new ArrayList<>();
    //Seconds left on the otp timer
    int count = 30;
    CountDownTimer countDownTimer;
    SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Request code that ties the consent screen started from the receiver to its result in
     * onActivityResult.
     */
    private static final int REQ_USER_CONSENT = 200;
    /**
     * Passed unchanged with the send-code and verify-code requests; resend uses the same send
     * flag.
     */
    String sendOtpFlag = "0";
    String verifyOtpFlag = "1";
    /**
     * Root view kept from onCreateView; init looks up children through it and closeKeyboard uses
     * its window token.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before init and mutablelivedata because both of them read views from it.
        view = inflater.inflate(R.layout.fragment_forgate_password, container, false);
        init();
        mutablelivedata();
        return view;
    }

    private void init() {
        // Built against the host activity; requests open it with showDialog and close it with
        // hideDiaolg.
        progressBar = new ProgressBar(getActivity());
        mobileNumEdit = view.findViewById(R.id.forgate_pass_mobile);
        forgatePassEdit = view.findViewById(R.id.forgatePassEdit);
        otpPinView = view.findViewById(R.id.forgatePinOtp);
        sendOtpBtn = view.findViewById(R.id.sendOtp);
        verifyOtpBtn = view.findViewById(R.id.verifyOtp);
        timerOtp = view.findViewById(R.id.timerOtp);
        resendOtp = view.findViewById(R.id.resendOtp);
        txtAddminEmail = view.findViewById(R.id.txtAddminEmail);
        txtAddminMobile = view.findViewById(R.id.txtAddminMobile);
        toolbarLogin = view.findViewById(R.id.toolbarlogin);
        // The admin number text is looked up inside the toolbar rather than from the root layout.
        toolbarAdminNumber = toolbarLogin.findViewById(R.id.toolbarAdminNumber);
        // All three clickable views share this fragment as listener, and onClick picks the action
        // by view id.
        sendOtpBtn.setOnClickListener(this);
        verifyOtpBtn.setOnClickListener(this);
        resendOtp.setOnClickListener(this);
    }

    /**
     * count is reset before every start, and a countdown still running is cancelled, so a resend
     * shows a full countdown again. The onTick and onFinish callbacks touch views, so they need the
     * fragment's views to still exist.
     */
    public void countDownTimerMethod() {
        count = 30;
        if (countDownTimer != null) countDownTimer.cancel();
        // Runs 31 seconds with 1-second ticks, so count walks down from 30 as it is shown; the
        // first tick shows Left Time30 and leaves count at 29.
        countDownTimer = new CountDownTimer(31000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerOtp.setVisibility(View.VISIBLE);
                timerOtp.setText("Left Time" + String.valueOf(count));
                count--;
            }

            @Override
            public void onFinish() {
                // When time runs out, the timer text hides and the resend link shows.
                timerOtp.setVisibility(View.GONE);
                resendOtp.setVisibility(View.VISIBLE);
            }
        }.start();
    }
    //Observe admin details
    public void mutablelivedata() {
        // The ViewModel is scoped to this fragment, and the observer follows the lifecycle of this
        // fragment's view.
        mainViewModel = ViewModelProviders.of(ForgatePasswordFragment.this).get(DataViewModel.class);
        mainViewModel.fetchadmindetailmodel().observe(ForgatePasswordFragment.this.getViewLifecycleOwner(), new Observer<List<AdminDetaisModel>>() {
            @Override
            public void onChanged(List<AdminDetaisModel> adminDetaisModels) {
                adminDetails = adminDetaisModels;
                // A null or empty emission leaves the texts as they were; only the first entry's
                // mobile and email are shown.
                if (adminDetaisModels != null && adminDetaisModels.size() > 0) {
                    String mobile = adminDetails.get(0).getMobile();
                    String email = adminDetails.get(0).getContact_email();
                    toolbarAdminNumber.setText("Games " + mobile);
                    txtAddminEmail.setText("Email: " + email);
                    txtAddminMobile.setText("Mo." + mobile);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Each action is followed by closing the keyboard; the network calls run asynchronously,
        // so the keyboard closes before any reply arrives.
        switch (view.getId()) {
            case R.id.resendOtp:
                resendOtp();
                closeKeyboard();
                break;
            case R.id.sendOtp:
                sendOtpMethod();
                closeKeyboard();
                break;
            case R.id.verifyOtp:
                verifyOtpMethod();
                closeKeyboard();
                break;
        }

    }

    //Method for send otp
    private void sendOtpMethod() {
        mobileString = mobileNumEdit.getText().toString().trim();


        // Checks stop at the first failure: an empty number gets a field error, and any length
        // other than 10 gets a toast, so a 9-digit entry never reaches the server.
        if (mobileString.isEmpty()) {

            mobileNumEdit.setError("Please enter phone number");

        } else if (mobileString.length() != 10) {

            Toasty.error(getContext(), "Please enter valid phone number", Toast.LENGTH_LONG).show();

        } else {
            // The dialog opens before the request, and onResponse hides it for both successful and
            // unsuccessful HTTP replies because the hide call sits outside the isSuccessful check.
            progressBar.showDialog();
            ApiConfig apiService = AppConfig.getRetrofit().create(ApiConfig.class);
            // resendOtp calls the same endpoint with the same flag, but without the dialog or SMS
            // consent.
            apiService.sendOtpForgatePass(mobileString, sendOtpFlag).enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // Drops the reply without touching views if the fragment has left its activity
                    // before it arrives.
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {
                        // Only a status of success, compared ignoring case, reveals the code and
                        // new-password fields; any other status text is shown as the error toast.
                        status = response.body().getStatus();
                        if (status.equalsIgnoreCase("success")) {

                            forgatePassEdit.setVisibility(View.VISIBLE);
                            otpPinView.setVisibility(View.VISIBLE);
                            countDownTimerMethod();
                            // SMS consent listening starts only here on the first send; a resend
                            // restarts the timer but not this.
                            startSmsUserConsent();
                            // Send is swapped for Verify, so the next tap goes to verifyOtpMethod.
                            sendOtpBtn.setVisibility(View.GONE);
                            verifyOtpBtn.setVisibility(View.VISIBLE);

                        } else {
                            Toasty.error(getContext(), response.body().getStatus(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    progressBar.hideDiaolg();
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    Toasty.error(getContext(), "Network connection failure", Toast.LENGTH_SHORT).show();
                    progressBar.hideDiaolg();
                    Log.e("TAG", "onFailure: " + t.getMessage());
                }
            });

        }
    }

    //Method for verify otp
    private void verifyOtpMethod() {
        // Validation order is number empty, number not 10 digits, code empty, code not 4 digits,
        // new password empty; the first failure ends the method with a message.
        mobileString = mobileNumEdit.getText().toString().trim();
        // This method also runs automatically once an OTP is pulled from an SMS; until the new
        // password is typed, it stops there and waits for the Verify tap.
        otpString = otpPinView.getText().toString().trim();

        if (mobileString.isEmpty()) {

            mobileNumEdit.setError("Please enter phone number");
        } else if (mobileString.length() != 10) {

            Toasty.error(getContext(), "Please enter valid phone number", Toast.LENGTH_SHORT).show();

        } else if (otpString.isEmpty()) {

            otpPinView.setError("Please enter otp");
        } else if (otpString.length() != 4) {

            Toasty.error(getContext(), "Please enter valid otp", Toast.LENGTH_SHORT).show();

        } else if (forgatePassEdit.getText().toString().trim().isEmpty()) {

            forgatePassEdit.setError("Please enter new password");
        } else {

            // Only the number and code are sent here; the new password goes in a separate request
            // once this one reports success.
            progressBar.showDialog();
            ApiConfig apiService = AppConfig.getRetrofit().create(ApiConfig.class);
            apiService.verifyForgatePass(mobileString, otpString, verifyOtpFlag).enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    if (getActivity() == null) return;
                    // The dialog is hidden before the reply is checked, so it closes on every
                    // reply that gets past the detach check.
                    progressBar.hideDiaolg();
                    if (response.isSuccessful()) {
                        status = response.body().getStatus();
                        if (status.equalsIgnoreCase("success")) {

                            // A confirmed code chains straight into saving the password, so verify
                            // and save run as two requests in sequence.
                            forgatePassDetails();
                        } else {
                            Toasty.error(getContext(), status, Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    progressBar.hideDiaolg();
                    Toasty.error(getContext(), "Network connection failure", Toast.LENGTH_SHORT).show();
                }
            });


        }
    }

    //Resend otp method
    private void resendOtp() {
        mobileString = mobileNumEdit.getText().toString().trim();

        if (mobileString.isEmpty()) {

            mobileNumEdit.setError("Please enter phone number");

        } else if (mobileString.length() != 10) {

            Toasty.error(getContext(), "Please enter valid phone number", Toast.LENGTH_LONG).show();

        } else {

            // Resend shows no progress dialog and leaves the new-password field and SMS consent as
            // they are.
            ApiConfig apiService = AppConfig.getRetrofit().create(ApiConfig.class);
            apiService.sendOtpForgatePass(mobileString, sendOtpFlag).enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {
                        status = response.body().getStatus();
                        if (status.equalsIgnoreCase("success")) {
                            otpPinView.setVisibility(View.VISIBLE);
                            // The countdown restarts from 30 because countDownTimerMethod cancels
                            // the one still running.
                            countDownTimerMethod();
                            sendOtpBtn.setVisibility(View.GONE);
                            verifyOtpBtn.setVisibility(View.VISIBLE);
                            Toasty.success(getContext(), "Resend otp successfully", Toast.LENGTH_SHORT).show();

                        } else {
                            Toasty.error(getContext(), response.body().getStatus(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    Toasty.error(getContext(), "Network connection failure", Toast.LENGTH_SHORT).show();

                }
            });

        }

    }

    //Method to set new password
    public void forgatePassDetails() {

        // The fields are read again at save time, so their current values are sent, not copies
        // taken at verification.
        mobileString = mobileNumEdit.getText().toString().trim();
        forgatePassString = forgatePassEdit.getText().toString().trim();

        ApiConfig apiService = AppConfig.getRetrofit().create(ApiConfig.class);
        apiService.forgatePassword(mobileString, forgatePassString).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {

                    status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {

                        Toasty.success(getContext(), "Forget password successfully", Toast.LENGTH_SHORT).show();

                        // On success, login opens and finishAffinity closes this activity along
                        // with those below it that share its affinity, so Back does not return
                        // here.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finishAffinity();

                    } else {
                        Toasty.error(getContext(), status, Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getContext(), "Network connection failure", Toast.LENGTH_SHORT).show();

            }
        });

    }

    private void closeKeyboard() {
        // Needs an attached activity; the keyboard is hidden using the root view's window token.
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //get otp from sms
    public void startSmsUserConsent() {
        // start listening for SMS User Consent broadcasts from senderPhoneNumber
        // The Task<Void> will be successful if SmsRetriever was able to start
        // SMS User Consent, and will error if there was an error starting.
        SmsRetriever.getClient(getActivity()).startSmsUserConsent(null /* or the senderPhoneNumber to filter sms */)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    // Both outcome listeners are empty, so a failure to start consent shows
                    // nothing, and the code can still be typed by hand.
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_USER_CONSENT:
                // Only a consent result the user approved, with data, is read; a denial, or any
                // other request code, is ignored.
                if ((resultCode == RESULT_OK) && (data != null)) {
                    //That gives all message to us.
                    // We need to get the code from inside with regex
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    getOtpFromMessage(message);
                }
        }
    }
    /**
     * Takes the first four consecutive digits anywhere in the message, for example 4821 from Your
     * code is 4821; with no such digits nothing changes.
     */
    private void getOtpFromMessage(String message) {
        // This will match any 4 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{4}");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            otpPinView.setText(matcher.group(0));
            // The filled pin view is what verifyOtpMethod reads back as the code.
            verifyOtpMethod();
        }
    }

    /**
     * Builds and registers a receiver whose success callback opens the consent screen.
     */
    private void registerBroadcastReceiver() {
        // A new receiver is made on each onStart, replacing the reference to the one that onStop
        // unregistered.
        smsBroadcastReceiver = new SmsBroadcastReceiver();

        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {

                // The intent handed over by the receiver opens the system consent screen, and its
                // result returns through onActivityResult under REQ_USER_CONSENT.
                startActivityForResult(intent, REQ_USER_CONSENT);
            }
            @Override
            public void onFailure() {

            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From Android 13, runtime receivers take an exported flag; older versions use the call
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(smsBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(smsBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver listens only while the fragment is
        // started.
        registerBroadcastReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(smsBroadcastReceiver);
    }
}
