/*
 * Lets a customer view and edit their bank account details. onCreateView reads the customer id
 * from the "CustomerDetails" preferences and binds the six input fields. init then wires the save
 * button, and mutablelivedata fills the fields from the first saved payment record the view model
 * emits. Pressing save runs validation, which calls updateBankDetails only when every check passes
 * and both account numbers match. updateBankDetails sends the field values with the customer id
 * and the fixed payment type through Retrofit, showing a progress dialog while the request is in
 * flight. The String fields are shared between these methods and are overwritten each time one of
 * them reads the form or the observer fires.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.PaymentDetailsModel;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageBankDetailsFragment extends Fragment {
    View view;
    RelativeLayout layout;
    AppCompatButton btnSave;

    public String accountHolderNameString;
    public String accountNumberString;
    public String branchAddressString;
    public String ifscCodeString;
    public String googlePayNumString;
    public String phonePeNumString;
    public String paytmNumberString;

    /**
     * Starts empty and is replaced by the observer's list only when that list is non-null and
     * non-empty.
     */
    public List<PaymentDetailsModel> savedPaymentList = new ArrayList<>();
    DataViewModel mainViewModel;

    EditText edt_HolderName, edt_AccountNumber, edt_ConfirmAccountNumber, edt_IFSCCode,
            edt_BankName, edt_BranchAddress;

    /**
     * paymentType defaults to "bank", and nothing in this class assigns it again.
     */
    String nameString, acNumberString, conAccNumberString, ifscString, bankNameString,
            brachNameString, paymentType = "bank";

    String status;

    SharedPreferences sharedPreferences;
    String memberId;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_manage_bank_details, container, false);

        // The id is read once per view creation; if no "CustomerId" is stored, memberId is the
        // empty string and is passed on as-is in the update call.
        sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("CustomerId", "");

        // One dialog per view: updateBankDetails shows it and both network callbacks hide it.
        progressBar = new ProgressBar(getActivity());
        edt_HolderName = view.findViewById(R.id.edt_HolderName);
        edt_AccountNumber = view.findViewById(R.id.edt_AccountNumber);
        edt_ConfirmAccountNumber = view.findViewById(R.id.edt_ConfirmAccountNumber);
        edt_IFSCCode = view.findViewById(R.id.edt_IFSCCode);
        edt_BankName = view.findViewById(R.id.edt_BankName);
        edt_BranchAddress = view.findViewById(R.id.edt_BranchAddress);


        // init and mutablelivedata both depend on view and the EditText fields already being set
        // above, and the observer writes straight into those EditTexts.
        init();

        mutablelivedata();

        return view;
    }

    public void init() {
        MainActivity.isHomeFragment = false;

        edt_HolderName = view.findViewById(R.id.edt_HolderName);
        edt_AccountNumber = view.findViewById(R.id.edt_AccountNumber);
        edt_ConfirmAccountNumber = view.findViewById(R.id.edt_ConfirmAccountNumber);
        edt_IFSCCode = view.findViewById(R.id.edt_IFSCCode);
        edt_BankName = view.findViewById(R.id.edt_BankName);
        edt_BranchAddress = view.findViewById(R.id.edt_BranchAddress);

        layout = view.findViewById(R.id.layout);
        // Consumes clicks so they don't pass through to views underneath
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btnSave = view.findViewById(R.id.btnSave);
        // Tapping save only validates; the network request starts only from inside validation.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }
        });
    }

    private void updateBankDetails() {
        // The form is read again here so the values sent are whatever is on screen when the
        // request is built; the confirm number is read but is not one of the call arguments.
        nameString = edt_HolderName.getText().toString().trim();
        acNumberString = edt_AccountNumber.getText().toString().trim();
        conAccNumberString = edt_ConfirmAccountNumber.getText().toString().trim();
        ifscString = edt_IFSCCode.getText().toString().trim();
        bankNameString = edt_BankName.getText().toString().trim();
        brachNameString = edt_BranchAddress.getText().toString().trim();

        // The dialog is shown before the asynchronous call and is hidden from the callbacks rather
        // than here, because enqueue returns immediately.
        progressBar.showDialog();

        ApiConfig anInterface = AppConfig.getRetrofit().create(ApiConfig.class);

        // paymentType is always "bank" here and is sent as the second argument.
        Call<DataResponse> call = anInterface.updateBankDetails(memberId, paymentType, nameString, acNumberString,
                ifscString, bankNameString, brachNameString);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // The callback can arrive after the fragment has left its activity; returning
                // early avoids building a toast with no context.
                if (getActivity() == null) return;
                // A non-2xx response shows no message and only hides the dialog.
                if (response.isSuccessful()) {
                    status = response.body().getStatus();
                    // The comparison ignores case, so "SUCCESS" or "Success" also count as
                    // success.
                    if (status.equalsIgnoreCase("success")) {
                        Toasty.success(getContext(), "Bank Account Details Updated Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toasty.error(getContext(), "Bank Account Con't Updated", Toast.LENGTH_SHORT).show();
                    }
                }
                progressBar.hideDiaolg();
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDiaolg();
            }
        });
    }

    public void mutablelivedata() {
        // The view model is scoped to this fragment, so later calls with the same owner get the
        // same instance.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);

        // The observer is tied to the lifecycle of the fragment's view.
        mainViewModel.fetchSavePaymentList().observe(getViewLifecycleOwner(), new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(List<PaymentDetailsModel> list) {
                // A null or empty list leaves the form and all stored values unchanged, and only
                // the first record is used even if there are several.
                if (list != null && list.size() > 0) {
                    savedPaymentList = list;
                    paytmNumberString = list.get(0).getPaytmNum();
                    googlePayNumString = list.get(0).getGooglePayNum();
                    phonePeNumString = list.get(0).getPhonePayNum();

                    accountHolderNameString = list.get(0).getAccountHolderName();
                    accountNumberString = list.get(0).getAccountNum();
                    ifscCodeString = list.get(0).getIfscCode();
                    bankNameString = list.get(0).getBankName();
                    branchAddressString = list.get(0).getBranchName();

                    edt_HolderName.setText(accountHolderNameString);
                    edt_AccountNumber.setText(accountNumberString);
                    // The confirm field is prefilled with the same number, so saving unchanged
                    // details passes the match check in validation.
                    edt_ConfirmAccountNumber.setText(accountNumberString);
                    edt_IFSCCode.setText(ifscCodeString);
                    edt_BankName.setText(bankNameString);
                    edt_BranchAddress.setText(branchAddressString);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty fields get an inline error,
     * too-short account numbers get a toast, and only when all pass are the two numbers compared.
     */
    public void validation() {
        nameString = edt_HolderName.getText().toString().trim();
        acNumberString = edt_AccountNumber.getText().toString().trim();
        conAccNumberString = edt_ConfirmAccountNumber.getText().toString().trim();
        ifscString = edt_IFSCCode.getText().toString().trim();
        bankNameString = edt_BankName.getText().toString().trim();
        brachNameString = edt_BranchAddress.getText().toString().trim();

        if (nameString.isEmpty()) {
            edt_HolderName.setError("Please Enter Name");
        } else if (acNumberString.isEmpty()) {
            edt_AccountNumber.setError("Please Enter Account Number");
        } else if (acNumberString.length() <= 9) {
            Toasty.error(getContext(), "Enter Valid Account Number", Toast.LENGTH_SHORT).show();
        } else if (conAccNumberString.isEmpty()) {
            edt_ConfirmAccountNumber.setError("Please Enter Confirm Account Number");
        } else if (conAccNumberString.length() <= 9) {
            Toasty.error(getContext(), "Enter Valid Confirm Account Number", Toast.LENGTH_SHORT).show();
        } else if (ifscString.isEmpty()) {
            edt_IFSCCode.setError("Please Enter IFSC Code");
        } else if (bankNameString.isEmpty()) {
            edt_BankName.setError("Please Enter Bank Name");
        } else if (brachNameString.isEmpty()) {
            edt_BranchAddress.setError("Please Enter Branch Name");
        } else {
            // The match check comes last, after both numbers are known to be non-empty and at
            // least ten characters long, and it ignores letter case.
            if (!acNumberString.equalsIgnoreCase(conAccNumberString)) {
                Toasty.error(getContext(), "Account Num And Confirm Account Num Can't Match", Toast.LENGTH_SHORT).show();
            } else {
                // This is the only place where updateBankDetails is called.
                updateBankDetails();
            }
        }
    }
}
