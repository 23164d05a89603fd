/*
 * Lets the user bet one amount on every number in a two-digit range and submit those bets. Add
 * checks the two numbers and the amount against the min_bet and max_bet extras, then crossData
 * rebuilds the row list and the running total ttl. The adapter can call setCross_data to drop a
 * row and recompute the total. Play compares MainActivity.wallet_amt with ttl and calls openGame,
 * which posts the rows as JSON through Retrofit. On a success status it refreshes the wallet
 * balance through DataViewModel and shows a dialog that leaves the screen.
 */
package zalmelin.com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.R;
import zalmelin.com.RoomDatabase.ProfileDetailListTable;
import zalmelin.com.Utility.JsonDeserializer;
import zalmelin.com.adapter.NumberToNumerAdapter;
import zalmelin.com.modal.Cross;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.ProfileDetailsModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NumberToNumberActivity extends AppCompatActivity {

    TextView market_name, add_btn, total;
    EditText first, sec, amnt;
    String marketid;
    RecyclerView cross_rcy;
    NumberToNumerAdapter cross_adapter;
    /**
     * Rows shown in the list and sent by openGame; null until the first Add that reaches
     * crossData, which openGame checks.
     */
    List<Cross> cross_data;
    List<Integer> key_data;
    List<String> data3;
    private Dialog dialog;
    MediaPlayer mediaPlayer;
    public static HashMap<Integer, String> data2 = new HashMap<Integer, String>();
    /**
     * Sum of the amounts of the listed rows. Being static, one value is shared by every instance
     * of this activity and kept between them; Add zeroes it and setCross_data recomputes it.
     */
    public static int ttl = 0;

    private JsonObject jsonObject;
    private JsonArray jsonArray;
    DataViewModel mainViewModel;
    TextView wallet_bal , cross_total_no;

    /**
     * Bet limits as decimal strings from the intent; the Add handler parses both, so
     * Integer.parseInt throws if either extra is missing or not a whole number.
     */
    private String min_bet, max_bet;
    String marketName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_number_to_number);

        market_name = findViewById(R.id.market_name);
        first = findViewById(R.id.first);
        sec = findViewById(R.id.sec);
        amnt = findViewById(R.id.amnt);
        add_btn = findViewById(R.id.add_btn);
        cross_rcy = findViewById(R.id.cross_rcy);
        wallet_bal = findViewById(R.id.wallet_bal);
        // Shows the balance held in MainActivity's static field as it is when the screen is
        // created.
        wallet_bal.setText(MainActivity.wallet_amt);
        total = findViewById(R.id.total);
        marketid = getIntent().getStringExtra("marketid");
        marketName = getIntent().getStringExtra("marketName");
        min_bet = getIntent().getStringExtra("min_bet");
        max_bet = getIntent().getStringExtra("max_bet");
        market_name.setText(marketName);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(add_btn);

                if (sec.getText().length() < 2) {
                    sec.setText(sec.getText().toString());
                }
                if (first.getText().length() < 2) {
                    first.setText(first.getText().toString());
                }
                key_data = new ArrayList<>();
                // Both numbers must be non-blank and at most two characters long; with digits that
                // bounds them to 0-99. Every refusal only shows a toast and leaves the current
                // rows and total alone.
                if (!first.getText().toString().trim().isEmpty() && !sec.getText().toString().trim().isEmpty()) {
                    if (first.getText().toString().length() <= 2 && sec.getText().toString().length() <= 2) {
                        if (amnt.getText().toString().isEmpty()) {
                            Toasty.error(getApplicationContext(), "Enter Amount", Toast.LENGTH_SHORT).show();
                        } else {
                            // The amount is tested against max_bet first, then min_bet; both
                            // bounds are inclusive, so an amount equal to either passes. parseInt
                            // throws if the amount is not a whole number.
                            if (Integer.parseInt(amnt.getText().toString()) > Integer.parseInt(max_bet)) {
                                Toasty.error(NumberToNumberActivity.this, "Please add amount less than " + max_bet + " Rs", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (Integer.parseInt(amnt.getText().toString()) < Integer.parseInt(min_bet)) {
                                Toasty.error(NumberToNumberActivity.this, "Please add amount more than " + min_bet + " Rs", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Reset before crossData adds to it, so the total covers only the range
                            // just entered; a refused Add keeps the rows and their total.
                            ttl = 0;
                            crossData();
                        }
                    } else {
                        Toasty.error(getApplicationContext(), "Number should be between 0-99", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toasty.error(getApplicationContext(), "Number should not be empty.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.play_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the whole balance with ttl, the total of the rows now listed; when no
                // row exists, openGame itself refuses the submit.
                if (Integer.parseInt(MainActivity.wallet_amt) >= ttl) {
                    openGame("1", "NumberToNumber");
                } else {
                    Toasty.error(NumberToNumberActivity.this, "Don't have Enough Money", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Takes the index of the row to drop and the per-row amount. Since crossData gives every row
     * the same amount, the total is rows left times that amount: four rows of 20, one removed,
     * gives 3 × 20 = 60. pos must be a valid index of cross_data.
     */
    public void setCross_data(int pos, int total_amnt) {
        cross_data.remove(pos);
        cross_adapter.reload(cross_data);
        ttl = 0;
        ttl = cross_data.size() * total_amnt;
        total.setText("" + ttl);
    }

    /**
     * Builds one row per number from the smaller to the larger input, both included. Inputs 8 and
     * 5 give 05, 06, 07, 08, and the total is 4 times the amount. Equal inputs give one row.
     */
    public void crossData() {
        // A fresh list on each call, so a new Add replaces the earlier rows instead of appending
        // to them.
        cross_data = new ArrayList<Cross>();
        int fNum = Integer.parseInt(first.getText().toString());
        int sNum = Integer.parseInt(sec.getText().toString());
        int start = Math.min(fNum, sNum);
        int end = Math.max(fNum, sNum);
        // A floor of 10 on top of min_bet. Below it no rows are built, but cross_data is already
        // the new empty list and ttl was zeroed, so a later Play is refused as having no bid.
        if (Integer.parseInt(amnt.getText().toString()) >= 10) {
            int amount = Integer.parseInt(amnt.getText().toString());
            int pos = 0;
            for (int i = start; i <= end; i++) {
                pos = pos + 1;
                ttl = ttl + amount;
                String bet = String.valueOf(i);
                // Pads single digits, so 7 becomes "07"; the char '0' joined to a String yields a
                // String.
                if (i < 10) {
                    bet = '0' + (bet);
                }
                // Each row gets the number i, its padded label and the amount text as typed.
                cross_data.add(new Cross(i, bet, amnt.getText().toString()));
            }
            cross_rcy.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is built for each Add; setCross_data later refreshes this one through
            // reload.
            cross_adapter = new NumberToNumerAdapter(cross_data, this, this);
            cross_rcy.setAdapter(cross_adapter);
            cross_rcy.setVisibility(View.VISIBLE);
            total.setText("" + ttl);

        } else {
            Toasty.error(getApplicationContext(), "Please add amount more than 10 Rs", Toast.LENGTH_SHORT).show();
        }
    }

    public void openGame(String gamechoice, String gamename) {

        try {
            // Stops a submit before any Add reached crossData (null) and after every row was
            // removed or an amount under 10 emptied the list.
            if (cross_data == null || cross_data.isEmpty()) {
                Toasty.error(this, "Please add bid", Toast.LENGTH_LONG).show();
                return;
            }

            jsonArray = new JsonArray();
            jsonObject = new JsonObject();

            // One object per row with its number and amount; together they form the openGame array
            // added below the request fields.
            for (Cross s : cross_data) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("number", s.getNumber());
                jsonObject.addProperty("amount", s.getPrice());
                jsonArray.add(jsonObject);
            }
            // MemberId comes from the static customer id in FetchDataRepository; MarketId and
            // GameId both carry the market id from the intent.
            jsonObject.addProperty("MemberId", FetchDataRepository.customerid);
            jsonObject.addProperty("MarketId", marketid);
            jsonObject.addProperty("GameId", marketid);
            jsonObject.addProperty("GamechoiceId", (gamechoice));
            jsonObject.addProperty("MarketName", marketName);
            jsonObject.addProperty("GameName", gamename);
            jsonObject.addProperty("status", "1");
            jsonObject.add("openGame", jsonArray);

            // The request is passed to the call as this serialized string.
            String data = JsonDeserializer.serializeJson(jsonObject);
            Log.e("TAG", "openGame: " + data);
            Call<DataResponse> call = AppConfig.getRetrofit().create(ApiConfig.class).setDelhiGameDetails(data);
            call.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    // Only a successful HTTP response is examined; other responses show nothing.
                    // Status text is compared case-insensitively: success refreshes the wallet and
                    // shows the dialog, while err and err2 report the market as closed.
                    if (response.isSuccessful()) {
                        String status = response.body().getStatus();
                        Log.e("TAG", "onResponse: " + status);
                        if (status.equalsIgnoreCase("success")) {
                            mutablelivedata();
                            // The dialog is built only when none exists yet, so a second success
                            // on this instance does not open another one.
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                }
                            } else {
                                bettingDone();
                            }
                        } else if (status.equalsIgnoreCase("err") || status.equalsIgnoreCase("err2")) {
                            Toasty.error(NumberToNumberActivity.this, "Market Betting closed", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    Toasty.error(NumberToNumberActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "openGame: " + e.getMessage());
        }
    }

    public void bettingDone() {
        // Not cancelable, so the button below is the only way to close it; its width is 88% of the
        // value MainActivity.getWidth returns.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout((int) (MainActivity.getWidth(this) * 0.88f), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.betting_dialog);
        dialog.setCancelable(false);

        // The sound is started with the dialog and released only by its button, so the player is
        // held while the dialog is up.
        mediaPlayer = MediaPlayer.create(this, R.raw.succes_sound);
        mediaPlayer.start();

        AppCompatButton succesBtnDoublePana = dialog.findViewById(R.id.succesBtnDoublePana);
        succesBtnDoublePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.stop();
                mediaPlayer.release();
                dialog.dismiss();
                // After dismissing, leaves this screen as the back key would.
                onBackPressed();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Each call registers another observer bound to this activity's lifecycle. Only the first
     * profile's balance is copied into MainActivity.wallet_amt; a null or empty list leaves the
     * balance as it was.
     */
    public void mutablelivedata() {
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                if (profileDetailsModals != null && profileDetailsModals.size() > 0) {
                    ProfileDetailListTable profileDetailListTable = new ProfileDetailListTable(profileDetailsModals);
                    MainActivity.wallet_amt = profileDetailListTable.getProfileDetailsModals().get(0).getMember_wallet_balance();
                }
            }
        });
    }
}
