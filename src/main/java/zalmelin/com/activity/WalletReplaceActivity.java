/*
 * Hosts one wallet fragment chosen by the "typeId" string extra: 1 add funds, 2 withdraw points, 3
 * transfer money, 4 wallet history, 5 bank details. Each choice places its fragment in
 * replaceWallet and sets a matching toolbar title.
 */
package zalmelin.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.fragment.AddFundsFragment;
import zalmelin.com.fragment.ManageBankDetailsFragment;
import zalmelin.com.fragment.TransectionHistory;
import zalmelin.com.fragment.TransferMoneyFragment;
import zalmelin.com.fragment.WithdrawPointsFragment;

public class WalletReplaceActivity extends AppCompatActivity {
    TextView wallet_balanceToolbar;
    RelativeLayout wallet;
    DataViewModel mainViewModel;
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_replace);
        // Must run first because each branch below reads toolbar.
        setToolbar();

        // parseInt throws NumberFormatException when the extra is missing or not a number; any
        // other integer shows no fragment and leaves the title unchanged.
        int typeId = Integer.parseInt(getIntent().getStringExtra("typeId"));

        if (typeId == 1) {
            // replace removes whatever fragment the container already holds before adding the new
            // one.
            getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, new AddFundsFragment()).commit();
            TextView txt = toolbar.findViewById(R.id.toolbarTitle);
            txt.setText("Add Funds");
        }
        if (typeId == 2) {
            getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, new WithdrawPointsFragment()).commit();
            TextView txt = toolbar.findViewById(R.id.toolbarTitle);
            txt.setText("Withdraw Point");
        }

        if (typeId == 3) {
            getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, new TransferMoneyFragment()).commit();
            TextView txt = toolbar.findViewById(R.id.toolbarTitle);
            txt.setText("Transfer Money");
        }
        if (typeId == 4) {
            getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, new TransectionHistory()).commit();
            TextView txt = toolbar.findViewById(R.id.toolbarTitle);
            txt.setText("Wallet History");
        }

        if (typeId == 5) {
            getSupportFragmentManager().beginTransaction().replace(R.id.replaceWallet, new ManageBankDetailsFragment()).commit();
            TextView txt = toolbar.findViewById(R.id.toolbarTitle);
            txt.setText("Manage Bank Details");
        }
    }

    public void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        wallet_balanceToolbar = toolbar.findViewById(R.id.wallet_balanceToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wallet = toolbar.findViewById(R.id.wallet);
        // The toolbar's wallet box is hidden; wallet_balanceToolbar is found but never written
        // here.
        wallet.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button.
        onBackPressed();
        return true;
    }

}
