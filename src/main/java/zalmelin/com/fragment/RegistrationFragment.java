/*
 * Runs the sign-up screen as an activity: it collects name, phone and password, asks the server
 * for a one-time code, verifies that code and then registers the user. sendOtp validates the form
 * and stores the trimmed values in fields, resendOtp requests the code and starts a countdown,
 * verifyOtp checks the entered code, and only a success status from verification leads to
 * submitRegistarationDetails. The stored form fields are shared across these steps, so sendOtp
 * must run before verification or registration uses them. Admin contact details arrive separately
 * through DataViewModel and feed the dial and WhatsApp shortcuts.
 */
package zalmelin.com.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chaos.view.PinView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.activity.LoginActivity;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.modal.AdminDetaisModel;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declared as an AppCompatActivity, so it is started with an Intent and follows the activity
 * lifecycle; it is itself the click listener for every clickable view bound in init.
 */
public class RegistrationFragment extends AppCompatActivity implements View.OnClickListener {
    View view;
    LinearLayout mobile, whatsp, layout_registration, layout_otp, layout_click;
    TextView layoutBackToLogin;
    EditText nameEdit, passwordEdit, phoneNumberEdit, passcode_registration;
    PinView otpRegisterPinView;
    TextView sendOtpBtn, verifyOtpBtn, timeTxt, resendOtpTxtView, toolbarAdminNumber;
    TextView txtPasscode, txtAddminEmail, txtAddminMobile, adminWhatsapp;
    String status;
    ProgressBar progressBar;
    DataViewModel mainViewModel;
    Toolbar toolbarLogin;
    /**
     * Replaced by whatever list the view model emits, including null; only its first element is
     * ever read.
     */
    List<AdminDetaisModel> adminDetails = new ArrayList<>();
    /**
     * Seconds shown by the countdown label; reset to 30 each time a timer starts and decremented
     * once per tick.
     */
    int count = 30;
    /**
     * Kept so that starting a new countdown can cancel the one already running.
     */
    CountDownTimer countDownTimer;
    /**
     * Form values captured by sendOtp and verifyOtp and reused by the later network calls, so they
     * hold whatever was on screen when those methods last ran.
     */
    String nameString, passcodeString, phoneNumString, passwordString, otpString;
    /**
     * Referral id read from the CustomerDetails preferences in init; empty when none is stored,
     * and passed as-is with the registration request.
     */
    String referid = "";
    String otpSendFlag = "0"; // flag sent with the send and resend otp request
    String otpVerifyFlag = "1"; // flag sent with the verify otp request
    /**
     * Admin contacts set by the LiveData observer; they stay null until a non-empty admin list
     * arrives.
     */
    String mobileNum, whatsappNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_registration);
        // init must run before the observer is registered, because the observer writes into the
        // toolbar and admin labels that init binds.
        init();
        mutablelivedata();
    }

    private void init() {
        referid = getSharedPreferences("CustomerDetails", MODE_PRIVATE).getString("referid", "");
        progressBar = new ProgressBar(this);
        nameEdit = findViewById(R.id.nameRegistration);
        layout_click = findViewById(R.id.layout_click);
        phoneNumberEdit = findViewById(R.id.phone_num_registration);
        passwordEdit = findViewById(R.id.pass_registration);
        otpRegisterPinView = findViewById(R.id.registerPinOtp);
        timeTxt = findViewById(R.id.timerOtpRegistration);
        resendOtpTxtView = findViewById(R.id.resendOtpRegistration);
        sendOtpBtn = findViewById(R.id.sendOtpRegistration);
        verifyOtpBtn = findViewById(R.id.verifyotpRegistration);
        passcode_registration = findViewById(R.id.passcode_registration);
        txtPasscode = findViewById(R.id.txtPasscode);
        mobile = findViewById(R.id.mobile);
        whatsp = findViewById(R.id.whatsp);
        mobile.setOnClickListener(this);
        whatsp.setOnClickListener(this);
        txtAddminEmail = findViewById(R.id.txtAddminEmail);
        txtAddminMobile = findViewById(R.id.txtAddminMobile);
        adminWhatsapp = findViewById(R.id.adminWhatsapp);
        layout_otp = findViewById(R.id.layout_otp);
        layout_registration = findViewById(R.id.layout_registration);
        toolbarLogin = findViewById(R.id.toolbarlogin);
        toolbarAdminNumber = toolbarLogin.findViewById(R.id.toolbarAdminNumber);
        layoutBackToLogin = findViewById(R.id.layoutBackToLogin);
        // Html.fromHtml lets the two halves of the sign-in prompt take different colours from the
        // font tags.
        String loginText = "<font color=#ADA6B9>Already Registered? </font> <font color=#512DA7>Sign In</font>";
        layoutBackToLogin.setText(Html.fromHtml(loginText));
        layoutBackToLogin.setOnClickListener(this);
        sendOtpBtn.setOnClickListener(this);
        verifyOtpBtn.setOnClickListener(this);
        resendOtpTxtView.setOnClickListener(this);
        layout_click.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every listener registered in init routes here, and the switch picks the action from the
        // clicked view's id.
        switch (v.getId()) {
            case R.id.layoutBackToLogin:
                // Starts LoginActivity without finishing this one, so this screen stays on the
                // back stack.
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                break;

            case R.id.sendOtpRegistration: //Send Otp Button Click Listener
                sendOtp();
                break;

            case R.id.verifyotpRegistration: //Verify Otp Button Click Listener
                verifyOtp();
                break;
            case R.id.mobile:
                Intent i = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
                // The number comes from the admin details observer.
                i.setData(Uri.parse("tel:" + mobileNum));
                startActivity(i);
                break;
            case R.id.resendOtpRegistration:
                resendOtp();
                break;

            case R.id.whatsp:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The stored number is prefixed with the +91 country code, so a ten-digit
                    // value N becomes the query phone=+91N.
                    String url = "http://api.whatsapp.com/send?phone=+91" + whatsappNumber;
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(getApplicationContext(), "it may be dont have whatsapp application", Toasty.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void countDownTimerMethod() {

        // Reset before the new timer so a restarted countdown begins again from 30 rather than
        // carrying on from the old value.
        count = 30;
        // Cancelling the previous timer stops two timers from decrementing the shared count
        // together, which would make the label drop by two each second.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(31000, 1000) { //31 seconds countDown timer Time and 1 second countDown interval

            @Override
            public void onTick(long millisUntilFinished) {
                timeTxt.setVisibility(View.VISIBLE);
                // The label is driven by count, not by millisUntilFinished: the first tick shows
                // 30 and each later tick shows one less.
                timeTxt.setText("Left Time: " + String.valueOf(count));
                count--;
            }

            @Override
            public void onFinish() {
                // When time runs out the countdown is hidden and the resend link appears, so
                // resendOtp can be triggered again.
                timeTxt.setVisibility(View.GONE);
                resendOtpTxtView.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    public void mutablelivedata() {
        // The view model is scoped to this activity, so the same DataViewModel instance is
        // returned across configuration changes.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // With this activity as lifecycle owner, updates are delivered only while it is started
        // and the observer is removed when it is destroyed.
        mainViewModel.fetchadmindetailmodel().observe(this, new Observer<List<AdminDetaisModel>>() {
            @Override
            public void onChanged(List<AdminDetaisModel> adminDetaisModels) {
                adminDetails = adminDetaisModels;
                // For a null or empty list both checks fail and the contact labels and numbers
                // keep their previous values.
                if (adminDetaisModels != null) {
                    if (adminDetaisModels.size() > 0) {
                        // Only the first admin entry is used; the WhatsApp number fills the
                        // toolbar, mobile label and WhatsApp label, while mobileNum is kept only
                        // for the dial action.
                        mobileNum = adminDetails.get(0).getMobile();
                        whatsappNumber = adminDetails.get(0).getWhatsappNumber();
                        String email = adminDetails.get(0).getContact_email();
                        toolbarAdminNumber.setText("Games " + whatsappNumber);
                        txtAddminEmail.setText("Email: " + email);
                        txtAddminMobile.setText(whatsappNumber);
                        adminWhatsapp.setText(whatsappNumber);
                    }
                }
            }
        });
    }

    private void sendOtp() //This Method validates the input and asks the server to send the otp
    {
        // Values are trimmed, so leading or trailing spaces neither count toward the length checks
        // nor reach the server.
        nameString = nameEdit.getText().toString().trim();
        phoneNumString = phoneNumberEdit.getText().toString().trim();
        passwordString = passwordEdit.getText().toString().trim();
        // The passcode is not read from passcode_registration; it is set to a fixed four-character
        // value, which the passcode checks below accept and which is later sent with the
        // registration.
        passcodeString = "1234";

        // Checks run in order and stop at the first failure, so one error is shown per tap and
        // nothing is sent until every check passes.
        if (nameString.isEmpty()) {
            nameEdit.setError("Please Enter name");
        } else if (phoneNumString.isEmpty()) {
            phoneNumberEdit.setError("Please enter phone number");
        } else if (phoneNumString.length() != 10) {
            Toasty.error(getApplicationContext(), "Please enter valide phone number", Toasty.LENGTH_SHORT).show();
        } else if (passwordString.length() < 6) {
            passwordEdit.setError("Please enter minimum 6 digit password");
            passwordEdit.requestFocus();
        } else if (passwordString.isEmpty()) {
            passwordEdit.setError("Please enter Password");
        } else if (passcodeString.isEmpty()) {
            passcode_registration.setError("Please enter Passcode 4 Digite");
        } else if (passcodeString.length() != 4) {
            Toasty.error(getApplicationContext(), "Enter Valid Passcode 4 digite", Toasty.LENGTH_SHORT).show();
        } else {
            // The dialog opened here is closed in resendOtp's callbacks, on both the response and
            // the failure path.
            progressBar.showDialog();
            resendOtp();
        }
    }

    private void resendOtp() //This Method asks the server to send the otp: first from sendOtp, then again from the resend link
    {
        // A new ApiConfig proxy is created from the Retrofit instance on every call.
        ApiConfig apiList = AppConfig.getRetrofit().create(ApiConfig.class);
        // Sends the name and phone captured by sendOtp, so tapping resend reuses those stored
        // values, not what is typed now.
        Call<DataResponse> otpCodeResponse = apiList.sendOtp(nameString, phoneNumString, otpSendFlag);
        // enqueue runs the request off the main thread and delivers the callbacks on the main
        // thread, so they can update views directly.
        otpCodeResponse.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                progressBar.hideDiaolg();
                if (response.isSuccessful()) {
                    // status is a field shared by all three request callbacks and holds the most
                    // recent response's status.
                    status = response.body().getStatus();
                    // The comparison ignores case, so SUCCESS and success both count; any other
                    // status is reported as a send failure.
                    if (status.equalsIgnoreCase("success")) {
                        // On success the resend link is hidden and a fresh countdown starts, which
                        // shows the link again once time runs out.
                        timeTxt.setVisibility(View.VISIBLE);
                        resendOtpTxtView.setVisibility(View.GONE);
                        Toasty.success(getApplicationContext(), "Otp Send Successfully", Toasty.LENGTH_LONG).show();
                        countDownTimerMethod();
                    } else {
                        Toasty.error(getApplicationContext(), "Otp Can't Send Server", Toasty.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx HTTP response gets the same message as a non-success status.
                    Toasty.error(getApplicationContext(), "Otp Can't Send Server", Toasty.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                progressBar.hideDiaolg();
                Toasty.error(getApplicationContext(), "Network Connection Failure", Toasty.LENGTH_SHORT).show();
            }
        });
    }

    private void verifyOtp() //This Method sends the entered otp to the server for verification
    {
        // The phone number is re-read from the field here, while the name still comes from the
        // last sendOtp call.
        phoneNumString = phoneNumberEdit.getText().toString().trim();
        otpString = otpRegisterPinView.getText().toString().trim();
        // The code must be exactly four characters; an empty code is caught first with an error on
        // the pin view.
        if (otpString.isEmpty()) {
            otpRegisterPinView.setError("enter otp");
        } else if (otpString.length() != 4) {
            Toasty.error(getApplicationContext(), "Enter Valid Otp", Toasty.LENGTH_SHORT).show();
        } else {
            progressBar.showDialog();
            ApiConfig apiList = AppConfig.getRetrofit().create(ApiConfig.class);
            Call<DataResponse> otpCodeResponse = apiList.verifyOtp(nameString, phoneNumString, otpString, otpVerifyFlag);
            otpCodeResponse.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // The dialog is hidden before registration starts, and
                    // submitRegistarationDetails opens its own.
                    progressBar.hideDiaolg();
                    if (response.isSuccessful()) {
                        status = response.body().getStatus();
                        if (status.equalsIgnoreCase("success")) {
                            submitRegistarationDetails();
                        } else if (status.equalsIgnoreCase("Incorrect")) {
                            Toasty.error(getApplicationContext(), "Otp Incorrect", Toasty.LENGTH_LONG).show();
                        } else {
                            Toasty.error(getApplicationContext(), "verify failure", Toasty.LENGTH_LONG).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "verify failure", Toasty.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    Toasty.error(getApplicationContext(), "Network Connection Failure", Toasty.LENGTH_SHORT).show();
                    progressBar.hideDiaolg();
                }
            });
        }
    }

    /**
     * Called from verifyOtp after a success status; it posts the stored form values with the
     * referral id and an empty string as the fifth argument.
     */
    public void submitRegistarationDetails() {
        progressBar.showDialog();
        ApiConfig apiList = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> responseCall = apiList.userRegistration(nameString, phoneNumString, passwordString, passcodeString, "", referid);
        responseCall.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                progressBar.hideDiaolg();
                if (response.isSuccessful()) {
                    status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        Toasty.success(getApplicationContext(), "User Registration Successfully", Toasty.LENGTH_SHORT).show();
                        String memberStatus = response.body().getMemberStatus();
                        // On success the member status and id are saved to the CustomerDetails
                        // preferences, the same file from which the transaction history screen
                        // reads CustomerId.
                        SharedPreferences.Editor editor = getSharedPreferences("CustomerDetails", MODE_PRIVATE).edit();
                        editor.putString("CustomerStatus", memberStatus);
                        editor.putString("CustomerId", response.body().getMemberId());
                        // commit writes synchronously, so the values are stored before
                        // MainActivity is started.
                        editor.commit();
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        // finishAffinity closes this activity and those below it in the task, so
                        // pressing back does not return to the sign-up flow.
                        finishAffinity();

                    } else {
                        Toasty.error(getApplicationContext(), "Registration Unsuccessfully", Toasty.LENGTH_SHORT).show();
                    }
                } else {
                    Toasty.error(getApplicationContext(), "Registration Unsuccessfully", Toasty.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                progressBar.hideDiaolg();
                Toasty.error(getApplicationContext(), "Network Connection Failure", Toasty.LENGTH_SHORT).show();
            }
        });
    }
}
