/*
 * Collects the old password and a new one typed twice, checks them on the device, then asks the
 * server to change the password for the stored customer id. Checking stops at the first problem:
 * an empty field gets an inline error, and a mismatch between new and confirm shows a toast. The
 * progress dialog is shown and the request queued only when every check passes. On a success
 * status MainActivity is started; any other status text is shown as the error. Each eye icon
 * toggles its own field between masked and plain text.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import es.dmoral.toasty.Toasty;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * changing old password with new
 */
public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    View view;
    LinearLayout layout;
    EditText edt_OldPassword, edt_NewPassword, edt_ConfirmNewPassword;
    TextView btnChangePassword;
    SharedPreferences sharedPreferences;
    ProgressBar progressBar;
    /**
     * The three password strings are refreshed from the fields on every attempt, so stale values
     * from an earlier tap are never sent.
     */
    String memberId, oldPasswordString, newPasswordString, conPasswordString;
    ImageView imgoldpass, imgnewpass, imgCnewpass;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        // If no customer id was saved this is the empty string, and it is sent unchanged with the
        // request.
        memberId = sharedPreferences.getString("CustomerId", "");
        progressBar = new ProgressBar(getActivity());
        init();
        return view;
    }

    private void init() {
        MainActivity.isHomeFragment = false;
        edt_OldPassword = view.findViewById(R.id.edt_OldPassword);
        edt_NewPassword = view.findViewById(R.id.edt_NewPassword);
        edt_ConfirmNewPassword = view.findViewById(R.id.edt_ConfirmNewPassword);
        // The change button is found by the btnAddPoints id, and onClick dispatches on that same
        // id, so the two must be kept in step.
        btnChangePassword = view.findViewById(R.id.btnAddPoints);
        btnChangePassword.setOnClickListener(this);
        layout = view.findViewById(R.id.layout);
        layout.setOnClickListener(this);
        imgoldpass = view.findViewById(R.id.imgoldpass);
        imgoldpass.setOnClickListener(this);
        imgnewpass = view.findViewById(R.id.imgnewpass);
        imgnewpass.setOnClickListener(this);
        imgCnewpass = view.findViewById(R.id.imgCnewpass);
        imgCnewpass.setOnClickListener(this);

    }


    /**
     * validates the inputs and sends the password change request
     */
    private void changePassword() {
        // Trimming removes leading and trailing spaces, so a field holding only spaces counts as
        // empty, and " abc " is sent as "abc".
        oldPasswordString = edt_OldPassword.getText().toString().trim();
        newPasswordString = edt_NewPassword.getText().toString().trim();
        conPasswordString = edt_ConfirmNewPassword.getText().toString().trim();
        if (oldPasswordString.isEmpty()) {
            edt_OldPassword.setError("Enter old password");
        } else if (newPasswordString.isEmpty()) {
            edt_NewPassword.setError("Enter new password");
        } else if (conPasswordString.isEmpty()) {
            edt_ConfirmNewPassword.setError("Enter confirm password");
        } else if (!(newPasswordString.equals(conPasswordString))) {
            Toasty.error(getContext(), "Both password can't match", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.showDialog();
            // Only the old and new passwords go to the server; the confirmation copy is used
            // solely for the local check.
            Call<DataResponse> call = AppConfig.getRetrofit().create(ApiConfig.class)
                    .changePassword(memberId, oldPasswordString, newPasswordString);
            call.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // After a detach the callback returns early, so it never uses a missing
                    // context for toasts or navigation.
                    if (getActivity() == null) return;
                    progressBar.hideDiaolg();
                    if (response.isSuccessful()) {
                        String status = response.body().getStatus();
                        // The success check ignores case, so "Success" and "SUCCESS" also count as
                        // success.
                        if (status.equalsIgnoreCase("success")) {
                            Toasty.success(getContext(), "Password change successfully", Toast.LENGTH_SHORT).show();
                            // This starts MainActivity with a new intent; nothing in this method
                            // finishes the current activity.
                            startActivity(new Intent(getActivity(), MainActivity.class));
                        } else {
                            // Any status other than success is shown word for word, so the
                            // server's status text is the message the user reads.
                            Toasty.error(getContext(), status, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx response gets a fixed message, whatever the body holds.
                        Toasty.error(getContext(), "Password can't change", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    Toasty.error(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                    progressBar.hideDiaolg();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs rather than else-ifs, but each view id matches at most one
        // branch, so only one action runs per tap.
        if (view.getId() == R.id.btnAddPoints) {
            changePassword();
        }
        if (view.getId() == R.id.imgoldpass) {
            // A field showing the shared masking instance is switched to plain text with the
            // checked icon. Any other transformation is switched back to masked with the unchecked
            // icon. The same pattern repeats for the other two fields.
            if (edt_OldPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                imgoldpass.setImageResource(R.drawable.checkedd);
                edt_OldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                imgoldpass.setImageResource(R.drawable.uncheckedd);
                edt_OldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        if (view.getId() == R.id.imgnewpass) {
            if (edt_NewPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                imgnewpass.setImageResource(R.drawable.checkedd);
                edt_NewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                imgnewpass.setImageResource(R.drawable.uncheckedd);
                edt_NewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        if (view.getId() == R.id.imgCnewpass) {
            if (edt_ConfirmNewPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                imgCnewpass.setImageResource(R.drawable.checkedd);
                edt_ConfirmNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                imgCnewpass.setImageResource(R.drawable.uncheckedd);
                edt_ConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
