/*
 * Lets a member top up their wallet: they type an amount or pick a preset tile, the amount is
 * checked against minimum and maximum limits from the admin settings, and then a UPI payment is
 * launched through EasyUpiPayment with the chosen app. onCreateView reads the member id, wires the
 * views, fills the presets and starts LiveData observers that supply the limits, payee UPI ids,
 * notes, notice, QR image and balance. Every pay trigger validates the amount and then calls
 * tranId(), whose callback picks a pay method from the shared type field. The library reports the
 * result back through onTransactionCompleted, and only a SUCCESS status calls addMoney, which
 * posts amount, transactionId and paymenttype to the server. State passes between steps only
 * through fields, so tranId must finish before any pay method reads transactionId.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.RoomDatabase.ProfileDetailListTable;
import zalmelin.com.RoomDatabase.RoomViewModel;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.adapter.WalletListAdapter;
import zalmelin.com.modal.AdminDetaisModel;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.GameNumberModel;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PaymentStatusListener so the payment library reports results straight to this
 * fragment. Implements View.OnClickListener so the tiles, the adapter and the layouts can all
 * route clicks into the single onClick switch.
 */
public class AddFundsFragment extends Fragment implements PaymentStatusListener, View.OnClickListener {
    /**
     * The one source of the deposit amount; the validation and every pay method re-read its text
     * instead of keeping a parsed copy.
     */
    public EditText fieldAmount;
    AppCompatButton btnSuccess;
    LinearLayout layoutGoogle, layoutPhonepe, layoutPaytm, layoutOther;
    WalletListAdapter numberListAdapter;

    View view;
    RecyclerView list_wallet;
    ProgressBar progressBar;
    private TextView payButton;
    /**
     * Holds the last trimmed text from fieldAmount; addMoney sends this string, not the parsed
     * double.
     */
    String amount;
    float floatAmount;
    Double parsedAmount;
    /**
     * Filled from the tranId response and passed to the builder as both transaction id and
     * reference id, then sent again by addMoney.
     */
    String transactionId;
    /**
     * Read from the "CustomerDetails" preferences; it is an empty string when no CustomerId is
     * stored.
     */
    String memberId;
    TextView txtWalletBalance;
    TextView txt_othernote;
    String googlepay_upi;
    DataViewModel mainViewModel;
    LinearLayout layout;
    CardView success;
    /**
     * Both limits stay 0 until the admin details arrive, so a check made before then fails. For
     * example, amount "500" with max 0 gives 500 > 0 and shows the maximum toast.
     */
    int maximumdepositamount = 0;
    int minimumdepositamount = 0;
    /**
     * The preset amounts shown as tiles; onClick indexes this list by the tapped view's tag.
     */
    List<GameNumberModel> gameNumberModels = new ArrayList<>();
    RadioButton radioGooglePay, radioPaytm, radioOther, radioAmazonPay;
    RadioGroup radiogropPaymetMode;
    /**
     * Code of the chosen app: 1 to 5 in the order the radio listener checks its ids, with 0
     * meaning none. tranId shows "Please select a payment app" when it is 0 or any other value.
     */
    int type = 0;
    private RoomViewModel roomViewModel;
    RelativeLayout relativeLayout;
    private EasyUpiPayment easyUpiPayment;
    String paytm_upi;
    String phonpe_upi;
    String other_upi;
    TextView txt_paytmnote, txt_phonepenote, txt_googlepaynote;
    /**
     * Label sent to the server with the deposit; each pay method overwrites it just before
     * starting a payment.
     */
    String paymenttype = "";
    /**
     * Holds at most one entry, the preset last tapped, which is handed to the adapter to mark the
     * selection.
     */
    List<GameNumberModel> selctedlist = new ArrayList<>();
    TextView txt_minamount;

    TextView txtWalletNotice;
    private String upiQR;
    ImageView upiQRImageView;
    String whatsappNumber;

    /**
     * Clears the static home flag on MainActivity as soon as the fragment is constructed;
     * initViews clears it again each time the view is built.
     */
    public AddFundsFragment() {
        MainActivity.isHomeFragment = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_add_funds, container, false);


        memberId = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE).getString("CustomerId", "");

        // initViews must run first: setAdapter needs list_wallet, and the observers started by
        // mutablelivedata write into text views that initViews looks up.
        initViews();
        setList();
        setAdapter();
        mutablelivedata();

        return view;

    }

    /**
     * The adapter receives this fragment as its click listener. onClick's layout_Selection case
     * therefore expects the tapped view's tag to be an Integer position into gameNumberModels.
     */
    public void setAdapter() {
        numberListAdapter = new WalletListAdapter(getActivity(), gameNumberModels, selctedlist, this);
        // Four columns, so the seven presets fill two rows of four and three.
        list_wallet.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        list_wallet.setAdapter(numberListAdapter);

    }

    /**
     * Appends to the field list instead of replacing it, so each call adds seven more entries.
     */
    public void setList() {

        gameNumberModels.add(new GameNumberModel("500", false));
        gameNumberModels.add(new GameNumberModel("1000", false));
        gameNumberModels.add(new GameNumberModel("2000", false));
        gameNumberModels.add(new GameNumberModel("5000", false));
        gameNumberModels.add(new GameNumberModel("10000", false));
        gameNumberModels.add(new GameNumberModel("50000", false));
        gameNumberModels.add(new GameNumberModel("100000", false));

    }


    private void initViews() {

        MainActivity.isHomeFragment = false;
        // Scoped to this fragment, so the instance lives as long as the fragment does rather than
        // the activity.
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class);
        relativeLayout = view.findViewById(R.id.addMoneytopLayout);
        txtWalletBalance = view.findViewById(R.id.txtWalletBalance);
        list_wallet = view.findViewById(R.id.list_wallet);
        // Dialog shown while tranId and addMoney wait on the network; each callback path hides it
        // before showing its toast.
        progressBar = new ProgressBar(getActivity());
        payButton = view.findViewById(R.id.addmoney);
        fieldAmount = view.findViewById(R.id.wallet_amount_add);
        txtWalletNotice = view.findViewById(R.id.txtWalletNotice);
        success = view.findViewById(R.id.successAddmoneyCard);
        btnSuccess = view.findViewById(R.id.successAddMoneyBtn);
        // Returns to MainActivity and hides the success card; addMoney sets an identical listener
        // again before revealing the card.
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                success.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });
        txt_minamount = view.findViewById(R.id.txt_minamount);
        layout = view.findViewById(R.id.layout_addFunds);
        success.setVisibility(View.GONE);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFundsFragment.this.onClick(v);
            }
        });
        // The top layout's id matches no case in onClick, so tapping it does nothing.
        relativeLayout.setOnClickListener(AddFundsFragment.this);


        radiogropPaymetMode = view.findViewById(R.id.radiogropPaymetMode);
        radioGooglePay = view.findViewById(R.id.radioGooglePay);
        radioPaytm = view.findViewById(R.id.radioPaytm);
        radioOther = view.findViewById(R.id.radioOther);
        radioAmazonPay = view.findViewById(R.id.radioAmazonPay);
        // Keeps type in step with the checked radio button. An id outside the five checks, such as
        // -1 after the group is cleared, leaves the previous type in place.
        radiogropPaymetMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioGooglePay) {
                    type = 1;

                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radioPhonePe) {
                    type = 2;

                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radioPaytm) {
                    type = 3;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radioOther) {
                    type = 4;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radioAmazonPay) {
                    type = 5;
                }
            }
        });

        txt_othernote = view.findViewById(R.id.txt_othernote);
        txt_paytmnote = view.findViewById(R.id.txt_paytmnote);
        txt_phonepenote = view.findViewById(R.id.txt_phonepenote);
        txt_googlepaynote = view.findViewById(R.id.txt_googlepaynote);

        layoutGoogle = view.findViewById(R.id.layoutGoogle);
        // Tapping a layout tile sets type inside onClick itself, so it overrides whatever radio
        // button is checked.
        layoutGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddFundsFragment.this.onClick(view);
            }
        });

        layoutPhonepe = view.findViewById(R.id.layoutPhonepe);
        layoutPhonepe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddFundsFragment.this.onClick(view);
            }
        });


        layoutPaytm = view.findViewById(R.id.layoutPaytm);
        layoutPaytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddFundsFragment.this.onClick(view);
            }
        });

        layoutOther = view.findViewById(R.id.layoutOther);
        layoutOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddFundsFragment.this.onClick(view);
            }
        });


        // A view keeps only one click listener, so this replaces the earlier one on payButton.
        // This version validates inline and keeps the current type.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                amount = fieldAmount.getText().toString().trim();


                if (amount.isEmpty()) {
                    fieldAmount.setError("enter amount");

                } else if (Double.parseDouble(amount) < minimumdepositamount) {
                    Toasty.error(getContext(), "Minimum Deposit Amount is ₹" + minimumdepositamount, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) > maximumdepositamount) {
                    Toasty.error(getContext(), "Maximum Deposit Amount is ₹" + maximumdepositamount, Toast.LENGTH_SHORT).show();
                } else {
                    // Only an amount inside the limits reaches the server, and the payment app is
                    // chosen later from type.
                    tranId();
                }
            }
        });

        upiQRImageView = view.findViewById(R.id.upiQRImage);


    }

    public void mutablelivedata() {

        // Scoped to the fragment, like the RoomViewModel.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        // Uses the view lifecycle owner, so the observer is removed when the view is destroyed and
        // cannot write into stale views.
        mainViewModel.getAdminDetailsall().observe(getViewLifecycleOwner(), new Observer<List<AdminDetaisModel>>() {
            @Override
            public void onChanged(List<AdminDetaisModel> adminDetaisModels) {

                if (adminDetaisModels != null) {
                    if (adminDetaisModels.size() > 0) {

                        try {
                            // Only the first admin record is used. If either limit is not an
                            // integer, parseInt throws, the empty catch swallows it, and every
                            // later field in this block stays unset.
                            minimumdepositamount = Integer.parseInt(adminDetaisModels.get(0).getMin_deposit_rate());
                            maximumdepositamount = Integer.parseInt(adminDetaisModels.get(0).getMax_deposite_rate());
                            paytm_upi = adminDetaisModels.get(0).getPaytm_upiid();
                            phonpe_upi = adminDetaisModels.get(0).getPhonpe_upiid();
                            googlepay_upi = adminDetaisModels.get(0).getGooglepay_upiid();
                            other_upi = adminDetaisModels.get(0).getOtherupi_id();
                            txt_googlepaynote.setText(adminDetaisModels.get(0).getGoogle_paynote());
                            txt_paytmnote.setText(adminDetaisModels.get(0).getPaytm_upinote());
                            txt_phonepenote.setText(adminDetaisModels.get(0).getPhonepe_upinote());
                            txt_othernote.setText(adminDetaisModels.get(0).getOther_paynote());
                            txt_minamount.setText("Minimum Deposit Amount ₹" + minimumdepositamount);


                            // The notice is rendered as HTML and hidden when it is null or empty.
                            if (adminDetaisModels.get(0).getDepositNotice() != null && !adminDetaisModels.get(0).getDepositNotice().isEmpty()) {
                                txtWalletNotice.setText(Html.fromHtml(adminDetaisModels.get(0).getDepositNotice()));
                            } else {
                                txtWalletNotice.setVisibility(View.GONE);
                            }

                            upiQR = adminDetaisModels.get(0).getUpiQR();
                            // Glide ties the load to this fragment's lifecycle and fills the QR
                            // image from the admin-provided URL.
                            Glide.with(AddFundsFragment.this).load(upiQR).into(upiQRImageView);


                        } catch (Exception e) {

                        }
                    }
                }
            }
        });


        // Shows the balance with a rupee prefix; a null value leaves the previous text in place.
        mainViewModel.getwalletbalance().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    txtWalletBalance.setText("₹" + s);
                }


            }
        });

    }



    /**
     * Observes the Room profile table with the activity as owner. It copies the first profile's
     * first detail balance into MainActivity's static wallet_amt and onto the screen, without a
     * prefix.
     */
    public void roomdatabase() {
        roomViewModel.getprofiledetailslist().observe(getActivity(), new Observer<List<ProfileDetailListTable>>() {
            @Override
            public void onChanged(List<ProfileDetailListTable> profileDetailListTables) {

                if (profileDetailListTables != null) {
                    if (profileDetailListTables.size() > 0) {
                        MainActivity.wallet_amt = profileDetailListTables.get(0).getProfileDetailsModals().get(0).getMember_wallet_balance();
                        txtWalletBalance.setText(MainActivity.wallet_amt);

                    }
                }
            }
        });
    }


    /**
     * Opens the library's app chooser (PaymentApp.ALL) and pays the admin's other UPI id.
     */
    public void pay() {

        try {
            paymenttype = "Other";
            amount = fieldAmount.getText().toString().trim();
            // Normalises the amount through Double. For example, "500" becomes 500.0 and is passed
            // as "500.0".
            parsedAmount = Double.parseDouble(amount);
            String amountValue = String.valueOf(parsedAmount);


            easyUpiPayment = new EasyUpiPayment.Builder(getActivity())
                    .with(PaymentApp.ALL)
                    .setPayeeVpa(other_upi)
                    .setPayeeName(MainActivity.adminName)
                    .setTransactionId(transactionId)
                    .setTransactionRefId(transactionId)
                    .setPayeeMerchantCode(MainActivity.marchant_code)
                    .setDescription("OK")
                    .setAmount(amountValue)
                    .build();

            // Results arrive in onTransactionCompleted or onTransactionCancelled on this fragment.
            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
            toast("No UPI App installed");
        }


    }

    /**
     * Same flow as pay() but restricted to one app, using the paytm_upi payee and the "Paytm"
     * label.
     */
    public void payPaytm() {

        try {
            paymenttype = "Paytm";
            amount = fieldAmount.getText().toString().trim();
            parsedAmount = Double.parseDouble(amount);
            String amountValue = String.valueOf(parsedAmount);


            easyUpiPayment = new EasyUpiPayment.Builder(getActivity())
                    .with(PaymentApp.PAYTM)
                    .setPayeeVpa(paytm_upi)
                    .setPayeeName(MainActivity.adminName)
                    .setTransactionId(transactionId)
                    .setTransactionRefId(transactionId)
                    .setPayeeMerchantCode(MainActivity.marchant_code)
                    .setDescription("OK")
                    .setAmount(amountValue)
                    .build();

            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
            toast("Paytm not Installed");
        }


    }

    /**
     * Restricted to its own app but pays other_upi, the same payee id that pay() uses.
     */
    public void payAmazonPay() {

        try {
            paymenttype = "Amazon Pay";
            amount = fieldAmount.getText().toString().trim();
            parsedAmount = Double.parseDouble(amount);
            String amountValue = String.valueOf(parsedAmount);


            easyUpiPayment = new EasyUpiPayment.Builder(getActivity())
                    .with(PaymentApp.AMAZON_PAY)
                    .setPayeeVpa(other_upi)
                    .setPayeeName(MainActivity.adminName)
                    .setTransactionId(transactionId)
                    .setTransactionRefId(transactionId)
                    .setPayeeMerchantCode(MainActivity.marchant_code)
                    .setDescription("OK")
                    .setAmount(amountValue)
                    .build();
            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
            toast("Amazon Pay App not Installed");
        }


    }

    /**
     * Uses phonpe_upi and the label "PhonePay"; that exact string is what the server receives as
     * the payment type.
     */
    public void payPhonepe() {

        try {
            paymenttype = "PhonePay";
            amount = fieldAmount.getText().toString().trim();
            parsedAmount = Double.parseDouble(amount);
            String amountValue = String.valueOf(parsedAmount);


            easyUpiPayment = new EasyUpiPayment.Builder(getActivity())
                    .with(PaymentApp.PHONE_PE)
                    .setPayeeVpa(phonpe_upi)
                    .setPayeeName(MainActivity.adminName)
                    .setTransactionId(transactionId)
                    .setTransactionRefId(transactionId)
                    .setPayeeMerchantCode(MainActivity.marchant_code)
                    .setDescription("OK")
                    .setAmount(amountValue)
                    .build();
            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
            toast("PhonePay not Installed");
        }


    }

    /**
     * The only pay method whose description is "Add money" instead of "OK".
     */
    public void payGooglePay() {

        try {
            paymenttype = "Google Pay";
            amount = fieldAmount.getText().toString().trim();
            parsedAmount = Double.parseDouble(amount);
            String amountValue = String.valueOf(parsedAmount);


            easyUpiPayment = new EasyUpiPayment.Builder(getActivity())
                    .with(PaymentApp.GOOGLE_PAY)
                    .setPayeeVpa(googlepay_upi)
                    .setPayeeName(MainActivity.adminName)
                    .setTransactionId(transactionId)
                    .setTransactionRefId(transactionId)
                    .setPayeeMerchantCode(MainActivity.marchant_code)
                    .setDescription("Add money")
                    .setAmount(amountValue)
                    .build();

            easyUpiPayment.setPaymentStatusListener(this);
            easyUpiPayment.startPayment();
        } catch (Exception e) {
            e.printStackTrace();
            toast("Google Pay not installed");
        }

    }

    /**
     * Only SUCCESS leads to a server call; FAILURE and SUBMITTED just toast, and any other status
     * shows "Unable to Continue".
     */
    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {

        // Transaction Completed
        Log.d("TransactionDetails", transactionDetails.toString());
        // Check Transaction Status
        if (transactionDetails.getTransactionStatus() == TransactionStatus.SUCCESS) {
            onTransactionSuccess();
        } else if (transactionDetails.getTransactionStatus() == TransactionStatus.FAILURE) {
            onTransactionFailed();
        } else if (transactionDetails.getTransactionStatus() == TransactionStatus.SUBMITTED) {
            onTransactionSubmitted();
        } else {
            toast("Unable to Continue");
        }

    }

    /**
     * addMoney sends the amount, transactionId and paymenttype left in the fields by the payment
     * that just finished.
     */
    private void onTransactionSuccess() {
        // Payment Success
        addMoney();
    }

    private void onTransactionSubmitted() {
        // Payment Pending
        toast("Pending | Submitted");
    }

    private void onTransactionFailed() {
        // Payment Failed
        toast("Failed");

    }

    @Override
    public void onTransactionCancelled() {
        // Payment Cancelled by User
        toast("Transaction Cancelled.");
    }

    /**
     * Every message uses Toasty's error style, including the pending and cancelled notices.
     */
    private void toast(String msg) {
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    // Fetches a new transaction id, then starts the payment with the selected app
    public void tranId() {
        // The dialog opens before the request, and each callback path hides it unless the fragment
        // has already detached.
        progressBar.showDialog();
        Call<DataResponse> call = zalmelin.com.Connection.AppConfig.getRetrofit().create(ApiConfig.class).getTransectionId(memberId);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // After detachment getActivity is null, so the callback returns before touching
                // any views or contexts.
                if (getActivity() == null) return;
                progressBar.hideDiaolg();
                if (response.isSuccessful()) {
                    // The status is compared case-insensitively, so "SUCCESS" and "success" both
                    // pass.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        transactionId = response.body().getTransection_id();

                        // Dispatches on the type value at response time, so a tile tapped during
                        // the request changes which app opens.
                        if (type == 1) {
                            payGooglePay();
                        } else if (type == 2) {
                            payPhonepe();
                        } else if (type == 3) {
                            payPaytm();
                        } else if (type == 4) {
                            pay();
                        } else if (type == 5) {
                            payAmazonPay();
                        } else {
                            toast("Please select a payment app");
                        }
                    } else {
                        Toasty.error(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toasty.error(getActivity(), "Network Error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getActivity(), "Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDiaolg();

            }
        });
    }

    /**
     * Records the deposit on the server after the payment app reports success.
     */
    public void addMoney() {
        progressBar.showDialog();
        Call<DataResponse> call = AppConfig.getRetrofit().create(ApiConfig.class).addMoneyInfo(
                memberId,
                amount,
                transactionId,
                paymenttype
        );
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (getActivity() == null) return;
                // Retrofit leaves body null on non-2xx responses, so those return here silently
                // after hiding the dialog.
                if (response.body() == null) {
                    progressBar.hideDiaolg();
                    return;
                }
                final String message = response.body().getMessage();

                progressBar.hideDiaolg();
                // Re-binds the success button to the same action as initViews.
                btnSuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        success.setVisibility(View.GONE);
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                });


                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // Hides the form and shows the success card only when the server status is
                        // "success".
                        layout.setVisibility(View.GONE);
                        success.setVisibility(View.VISIBLE);
                        // The confirmation uses the error toast style, like the rest of the
                        // fragment.
                        Toasty.error(getContext(), "Add Money Request has been successfully send", Toast.LENGTH_SHORT).show();


                    } else {
                        // Shows the server's own message for any status other than "success".
                        Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDiaolg();

            }
        });

    }

    /**
     * Central click handler for the layout tiles, the preset tiles from the adapter and the
     * buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Each tile case sets type first and then runs the same empty, minimum and maximum
            // checks before tranId.
            case R.id.layoutGoogle:
                type = 1;
                amount = fieldAmount.getText().toString().trim();
                if (amount.isEmpty()) {
                    fieldAmount.setError("enter amount");

                } else if (Double.parseDouble(amount) < minimumdepositamount) {
                    Toasty.error(getContext(), "Minimum Deposit Amount is ₹" + minimumdepositamount, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) > maximumdepositamount) {
                    Toasty.error(getContext(), "Maximum Deposit Amount is ₹" + maximumdepositamount, Toast.LENGTH_SHORT).show();
                } else {
                    tranId();
                }

                break;

            case R.id.layoutPhonepe:
                type = 2;
                amount = fieldAmount.getText().toString().trim();

                if (amount.isEmpty()) {
                    fieldAmount.setError("enter amount");

                } else if (Double.parseDouble(amount) < minimumdepositamount) {
                    Toasty.error(getContext(), "Minimum Deposit Amount is ₹" + minimumdepositamount, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) > maximumdepositamount) {
                    Toasty.error(getContext(), "Maximum Deposit Amount is ₹" + maximumdepositamount, Toast.LENGTH_SHORT).show();
                } else {
                    tranId();
                }

                break;

            case R.id.layoutPaytm:
                type = 3;
                amount = fieldAmount.getText().toString().trim();
                if (amount.isEmpty()) {
                    fieldAmount.setError("enter amount");

                } else if (Double.parseDouble(amount) < minimumdepositamount) {
                    Toasty.error(getContext(), "Minimum Deposit Amount is ₹" + minimumdepositamount, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) > maximumdepositamount) {
                    Toasty.error(getContext(), "Maximum Deposit Amount is ₹" + maximumdepositamount, Toast.LENGTH_SHORT).show();
                } else {
                    tranId();
                }
                break;
            case R.id.layoutOther:
                type = 4;
                amount = fieldAmount.getText().toString().trim();

                if (amount.isEmpty()) {
                    fieldAmount.setError("enter amount");

                } else if (Double.parseDouble(amount) < minimumdepositamount) {
                    Toasty.error(getContext(), "Minimum Deposit Amount is ₹" + minimumdepositamount, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) > maximumdepositamount) {
                    Toasty.error(getContext(), "Maximum Deposit Amount is ₹" + maximumdepositamount, Toast.LENGTH_SHORT).show();
                } else {
                    tranId();
                }

                break;
            case R.id.layout_Selection:
                // The tag must be an Integer; a missing or non-integer tag makes this cast throw.
                int pos = (int) v.getTag();
                // Clearing before adding keeps one selected preset, which setData passes back to
                // the adapter.
                selctedlist.clear();
                selctedlist.add(new GameNumberModel(gameNumberModels.get(pos).getNumber(), false));
                numberListAdapter.setData(gameNumberModels, selctedlist);
                // Puts the preset into the amount field, where the next validation reads it.
                fieldAmount.setText(gameNumberModels.get(pos).getNumber());

                break;
            // Validates without touching type, so the app comes from the radio group or an earlier
            // tile.
            case R.id.addmoney:
                amount = fieldAmount.getText().toString().trim();


                if (amount.isEmpty()) {
                    fieldAmount.setError("enter amount");

                } else if (Double.parseDouble(amount) < minimumdepositamount) {
                    Toasty.error(getContext(), "Minimum Deposit Amount is ₹" + minimumdepositamount, Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) > maximumdepositamount) {
                    Toasty.error(getContext(), "Maximum Deposit Amount is ₹" + maximumdepositamount, Toast.LENGTH_SHORT).show();
                } else {
                    tranId();
                }
                break;

            // Same action as the listener bound directly to btnSuccess.
            case R.id.successAddMoneyBtn:
                success.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;

        }
    }


}
