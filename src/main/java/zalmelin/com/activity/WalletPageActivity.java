/*
 * Wallet screen: on creation it reads the stored customer id and requests that customer's
 * transaction history for a list. It also observes the view model's profile data to show the
 * wallet balance, and its saved-payment data to copy the PhonePe, Paytm and Google Pay numbers
 * into static fields of HomeFragment. Tapping one of five wallet rows opens WalletReplaceActivity
 * with a typeId from "1" to "5". Tapping a payment-app row sets Type and opens a dialog prefilled
 * from those static fields. The dialog's save button comes back through onClick, which checks the
 * number and sends it with a key chosen from Type, so Type must be set before showDialog and stay
 * unchanged until save.
 */
package zalmelin.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.RoomDatabase.ProfileDetailListTable;
import zalmelin.com.adapter.TransectionHistoryAdapter;
import zalmelin.com.fragment.HomeFragment;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.PaymentDetailsModel;
import zalmelin.com.modal.ProfileDetailsModal;
import zalmelin.com.modal.TransectionHistoryModel;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletPageActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout layout_addFunds, layout_withdraw, layout_transfer, layout_wallethistory, layout_bank, layout_paytm, layout_phonepe, layout_googlepay;
    TextView wallet_balanceToolbar,phonePeSaveBtn,btnCancel;
    RelativeLayout wallet;
    DataViewModel mainViewModel;
    Toolbar toolbar;
    TextView txt;
    View view;
    String status, phonePayNumString;
    String replyStatus;
    TextView txtWalletBlnc;
    ProgressBar progressBar;
    String memberId;
    RecyclerView recyclerView;
    LinearLayoutManager llm;
    TransectionHistoryAdapter adapter;
    /**
     * 0 until a payment row is tapped, then 1 PhonePe, 2 Paytm or 3 Google Pay. It picks both the
     * prefill in showDialog and the key sent on save; with 0 neither happens.
     */
    int Type=0;
    String googlepay="";
    EditText phonePeEdit;
    Dialog dialogPhonePe;
    /**
     * Replaced by the server's list on each successful history response.
     */
    List<TransectionHistoryModel> list=new ArrayList<>();
    String paytm="",phonepe="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_page);
        SharedPreferences sharedPreferences=getSharedPreferences("CustomerDetails",MODE_PRIVATE);
        // Defaults to an empty string when nothing was stored; the value is passed as is to both
        // server calls.
        memberId=sharedPreferences.getString("CustomerId","");
        init();
    }

    public void init()
    {
        // Must exist before getTransactionHistory, which shows it at once.
        progressBar=new ProgressBar(this);
        // These views are looked up before the request starts because its callback and the
        // observers write to them.
        recyclerView=findViewById(R.id.transectionHistoryRecycler);
        txtWalletBlnc=findViewById(R.id.txtWalletBlnc);
        // Only enqueues the request; finds and mutablelivedata run before any response arrives.
        getTransactionHistory();
        finds();
        mutablelivedata();
    }

    private void getTransactionHistory()
    {
        progressBar.showDialog();
        ApiConfig apiInterface = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = apiInterface.GetTransactionHistory(memberId);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response)
            {
                // Hidden before the status check, so it also closes on an HTTP error or a
                // non-success status.
                progressBar.hideDiaolg();
                if (response.isSuccessful()) {
                    status=response.body().getStatus();
                    // Any other status leaves the list as it was, with no message.
                    if (status.equalsIgnoreCase("success"))
                    {
                        list=response.body().getTransectionHistoryList();
                        // A new layout manager and adapter are built on each success, replacing
                        // any earlier ones.
                        llm=new LinearLayoutManager(WalletPageActivity.this);
                        recyclerView.setLayoutManager(llm);
                        adapter=new TransectionHistoryAdapter(getApplicationContext(),list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Runs when the request could not complete or the response could not be converted.
                Toasty.error(WalletPageActivity.this,"Network Connection Failure",Toast.LENGTH_SHORT).show();
                progressBar.hideDiaolg();
            }
        });

    }

    public void finds() {

        layout_addFunds = findViewById(R.id.layout_addFunds);
        layout_withdraw = findViewById(R.id.layout_withdraw);
        layout_transfer = findViewById(R.id.layout_transfer);
        layout_wallethistory = findViewById(R.id.layout_wallethistory);
        layout_bank = findViewById(R.id.layout_bank);
        layout_paytm = findViewById(R.id.layout_paytm);
        layout_phonepe = findViewById(R.id.layout_phonepe);
        layout_googlepay = findViewById(R.id.layout_googlepay);

        // All eight rows share this activity's onClick, which dispatches on the view id.
        layout_addFunds.setOnClickListener(this);
        layout_withdraw.setOnClickListener(this);
        layout_transfer.setOnClickListener(this);
        layout_wallethistory.setOnClickListener(this);
        layout_bank.setOnClickListener(this);
        layout_paytm.setOnClickListener(this);
        layout_phonepe.setOnClickListener(this);
        layout_googlepay.setOnClickListener(this);


        // for including toolbar
        toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        wallet = toolbar.findViewById(R.id.wallet);
        // The toolbar's wallet box is hidden here; its balance text is still written by the
        // profile observer.
        wallet.setVisibility(View.GONE);
        // getSupportActionBar is only available after this call, so the calls below must follow
        // it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt=toolbar.findViewById(R.id.toolbarTitle);
        txt.setText(getString(R.string.my_wallet));
    }

    public void mutablelivedata()
    {

        // The view model is scoped to this activity.
        mainViewModel= ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                // Only the first profile is read; a null or empty list leaves both balance texts
                // unchanged.
                if(profileDetailsModals!=null&&profileDetailsModals.size()>0){
                    ProfileDetailListTable profileDetailListTable = new ProfileDetailListTable(profileDetailsModals);

                    wallet_balanceToolbar.setText(profileDetailListTable.getProfileDetailsModals().get(0).getMember_wallet_balance());
                    txtWalletBlnc.setText(profileDetailListTable.getProfileDetailsModals().get(0).getMember_wallet_balance());

                }
            }
        });

        mainViewModel.fetchSavePaymentList().observe(this, new Observer<List<PaymentDetailsModel>>() {
            @Override
            public void onChanged(List<PaymentDetailsModel> paymentDetailsModels) {
                if (paymentDetailsModels!=null&&paymentDetailsModels.size()>0)
                {
                    // Static fields shared with HomeFragment; showDialog reads them back to
                    // prefill the number.
                    HomeFragment.paytmNumberString=paymentDetailsModels.get(0).getPaytmNum();
                    HomeFragment.phonePeNumString=paymentDetailsModels.get(0).getPhonePayNum();
                    HomeFragment.googlePayNumString=paymentDetailsModels.get(0).getGooglePayNum();
                }
            }
        });

    }

    public void showDialog()
    {
        // A new dialog is made on each call and kept in dialogPhonePe so updateno can dismiss it.
        dialogPhonePe=new Dialog(this);
        dialogPhonePe.setContentView(R.layout.add_payment_number);
        // Full width, wrap height, transparent window background and centred, so only the layout's
        // own drawing shows.
        dialogPhonePe.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogPhonePe.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPhonePe.getWindow().setGravity(Gravity.CENTER);
        dialogPhonePe.show();
        phonePeEdit=dialogPhonePe.findViewById(R.id.phonePeEdit);


        // With Type 0 the field keeps the layout's default text.
        if (Type == 1) {
            phonePeEdit.setText(HomeFragment.phonePeNumString);
        }
        else if (Type == 2) {
            phonePeEdit.setText(HomeFragment.paytmNumberString);
        }
        else if (Type == 3) {
            phonePeEdit.setText(HomeFragment.googlePayNumString);
        }
        btnCancel=dialogPhonePe.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPhonePe.dismiss();
            }
        });
        phonePeSaveBtn=dialogPhonePe.findViewById(R.id.phonePeSaveBtn);
        // Saving goes through this activity's onClick, whose phonePeSaveBtn case reads phonePeEdit
        // from this same dialog.
        phonePeSaveBtn.setOnClickListener(this);
    }

    private void updateno(String type,String number)
    {
        progressBar.showDialog();
        ApiConfig apiInterface = AppConfig.getRetrofit().create(ApiConfig.class);
        // type is the server key ("phonepeNo", "paytmNo" or "googlePay") and number the trimmed
        // phone text.
        Call<DataResponse> call = apiInterface.updatePaytmDetails(memberId,type,number);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // On an HTTP error the dialog stays open and only the progress dialog is hidden.
                if (response.isSuccessful()) {
                    // Any exception in this block, such as one from a null body or status, is
                    // swallowed, so the hide below still runs.
                    try {
                        dialogPhonePe.dismiss();
                        replyStatus = response.body().getStatus();
                        String message = response.body().getMessage();
                        if (replyStatus.equalsIgnoreCase("success")) {
                            // Observers are registered again and the activity is then finished;
                            // the toast uses the application context so it can show after finish.
                            mutablelivedata();
                            finish();

                            Toasty.success(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        } else {
                            Toasty.error(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {

                    }
                }
                // Reached after every successful or failed HTTP response.
                progressBar.hideDiaolg();
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toasty.error(getApplicationContext(), "Network Connection Failure", Toast.LENGTH_LONG).show();
                progressBar.hideDiaolg();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Each of these five rows opens the same activity; typeId is sent as a string and
            // parsed there as an integer.
            case R.id.layout_addFunds : Intent intent1 = new Intent(this, WalletReplaceActivity.class);
                intent1.putExtra("typeId", "1");
                startActivity(intent1);
                break;
            case R.id.layout_withdraw : Intent intent2 = new Intent(this, WalletReplaceActivity.class);
                intent2.putExtra("typeId", "2");
                startActivity(intent2);
                break;
            case R.id.layout_transfer : Intent intent3 = new Intent(this, WalletReplaceActivity.class);
                intent3.putExtra("typeId", "3");
                startActivity(intent3);
                break;
            case R.id.layout_wallethistory : Intent intent4 = new Intent(this, WalletReplaceActivity.class);
                intent4.putExtra("typeId", "4");
                startActivity(intent4);
                break;
            case R.id.layout_bank : Intent intent5 = new Intent(this, WalletReplaceActivity.class);
                intent5.putExtra("typeId", "5");
                startActivity(intent5);
                break;
            // Type is set before showDialog because showDialog reads it to prefill the field.
            case R.id.layout_paytm : Type=2;
                showDialog();
                break;
            case R.id.layout_phonepe : Type=1;
                showDialog();
                break;
            case R.id.layout_googlepay : Type=3;
                showDialog();
                break;
            case R.id.phonePeSaveBtn:
                String phone=phonePeEdit.getText().toString().trim();
                // Empty input gets an inline error; fewer than 10 characters gets a toast. Length
                // is the only other check, e.g. "98765" (5) is refused and "9876543210" (10) is
                // sent.
                if(phone.isEmpty())
                {
                    phonePeEdit.setError("Please Enter Phone Number");
                }
                else if(phone.length()<10)
                {
                    Toasty.error(this, "Enter Valid Phone Number",Toast.LENGTH_LONG).show();
                }
                else {
                    // With Type 0 nothing is sent and the dialog stays open.
                    if (Type == 1) {
                        updateno("phonepeNo",phone);
                    }
                    else if (Type == 2) {
                        updateno("paytmNo",phone);
                    }
                    else if (Type == 3) {
                        updateno("googlePay",phone);
                    }
                }
                break;


        }
    }
}
