/*
 * Logs a member in. The button checks the phone and password fields in order and, only if all
 * pass, sends them to the backend through Retrofit while a spinner shows. A "success" status
 * stores the member's status and id in "CustomerDetails" before MainActivity opens, and any other
 * reply shows an error toast. The other two links open the registration screen or the
 * forgotten-password screen.
 */
package zalmelin.com.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.R;
import zalmelin.com.fragment.RegistrationFragment;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a member in with mobile number and password. On success the member id and status are
 * stored in "CustomerDetails" and MainActivity opens.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText phoneNumberEdit, passwordEdit;
    TextView loginBtn, newRegistrationTextView, forgatePasswordTextView;
    ProgressBar progressBar;
    /**
     * Holds the status text of the latest login reply.
     */
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progressBar = new ProgressBar(this);
        phoneNumberEdit = findViewById(R.id.phone_num_login);
        passwordEdit = findViewById(R.id.password_login);
        loginBtn = findViewById(R.id.loginBtn);
        newRegistrationTextView = findViewById(R.id.newRegistrationTextView);
        forgatePasswordTextView = findViewById(R.id.forgatePasswordTextView);
        loginBtn.setOnClickListener(this);
        newRegistrationTextView.setOnClickListener(this);
        forgatePasswordTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                login();
                break;
            case R.id.newRegistrationTextView:
                startActivity(new Intent(getApplicationContext(), RegistrationFragment.class));
                break;
            case R.id.forgatePasswordTextView:
                // The forgotten-password screen is opened with typeId "2", as ForgotPasswordTest
                // relies on.
                Intent intent = new Intent(getApplicationContext(), ReplaceActivity.class);
                intent.putExtra("typeId", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only a valid number and a non-empty
     * password reach the backend. Both fields are trimmed first, so " 9876543210 " counts as 10
     * characters and passes, while "98765" has 5 and gets the toast.
     */
    private void login() {
        String phoneNumString = phoneNumberEdit.getText().toString().trim();
        String passwordString = passwordEdit.getText().toString().trim();
        if (phoneNumString.isEmpty()) {
            phoneNumberEdit.setError("Please enter phone number");
        } else if (phoneNumString.length() != 10) {
            Toasty.error(getApplicationContext(), "Please enter valide phone number", Toasty.LENGTH_SHORT).show();
        } else if (passwordString.isEmpty()) {
            passwordEdit.setError("Please enter Password");
        } else {
            progressBar.showDialog();
            // AppConfig rebuilds its Retrofit client when "backend.url" has changed, so each login
            // goes to the address currently set.
            ApiConfig apiList = AppConfig.getRetrofit().create(ApiConfig.class);
            Call<DataResponse> responseCall = apiList.getLoginDetails(phoneNumString, passwordString);
            responseCall.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // The spinner is hidden before the reply is checked, so it closes on every
                    // answer. A reply with a non-2xx HTTP code does nothing more.
                    progressBar.hideDiaolg();
                    if (response.isSuccessful()) {
                        status = response.body().getStatus();
                        // Compared ignoring case, so "Success" and "SUCCESS" also log in.
                        if (status.equalsIgnoreCase("success")) {
                            SharedPreferences.Editor editor = getSharedPreferences("CustomerDetails", MODE_PRIVATE).edit();
                            editor.putString("CustomerStatus", response.body().getMemberStatus());
                            editor.putString("CustomerId", response.body().getMemberId());
                            // commit writes synchronously, so the stored id and status are in
                            // place before MainActivity starts and reads them.
                            editor.commit();
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            // Finishing removes the login screen, so Back from MainActivity does
                            // not return to it.
                            finish();
                        } else {
                            Toasty.error(getApplicationContext(), "Invalid mobile number or password", Toasty.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    // Retrofit calls this when no HTTP reply arrives or the reply cannot be
                    // converted, and the spinner must close here too.
                    progressBar.hideDiaolg();
                    Toasty.error(getApplicationContext(), "Network Connection Failure", Toasty.LENGTH_SHORT).show();
                }
            });
        }
    }
}
