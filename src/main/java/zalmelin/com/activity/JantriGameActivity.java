/*
 * Screen for placing bets on one market, with two modes picked by a radio group: a Harup mode with
 * left-digit and right-digit lists plus entries kept in the static game_data, and a Crossing mode
 * that expands two single digits into two-digit pairs. Market id, name and bet limits arrive as
 * intent extras and are read once in onCreate. The running stake lives in the static ttl, which
 * the total helpers, crossData and setCross_data recompute and which play_game checks against
 * MainActivity.wallet_amt. On play, openGame turns one bet type's entries into a JSON array, posts
 * it with Retrofit, and counts open requests in inFlight so the play button stays disabled until
 * every one answers. The first success refreshes the wallet through DataViewModel and shows a
 * confirmation dialog that leaves the screen.
 */
package zalmelin.com.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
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
import zalmelin.com.adapter.Cross_Adapter;
import zalmelin.com.adapter.JantriGameAdapter;
import zalmelin.com.modal.Cross;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.ItemDatamodel;
import zalmelin.com.modal.Model;
import zalmelin.com.modal.ProfileDetailsModal;
import zalmelin.com.modal.playgame_data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JantriGameActivity extends AppCompatActivity {
    RadioButton jantri, crossing;
    LinearLayout jantri_lay, crossing_lay;
    EditText first, sec, amnt;
    public static TextView amountError;
    CardView play_game;
    LinearLayout ll;
    RadioGroup parentgrp;
    TextView total, add_btn, cross_total_no, market_name, bid_place ;
    ImageView back_btn, notifi_img;
    RecyclerView ander_rv, bahar_rv, cross_rcy;
    List<Model> data;
    ArrayList<ItemDatamodel> itemDatamodels;
    List<String> crossNumbers;
    List<Cross> cross_data;
    /**
     * Keyed by the pair's int value, so a pair written "05" is stored under 5; crossData rebuilds
     * it on each add.
     */
    public static HashMap<Integer, String> crossNumbersByValue = new HashMap<>();
    List<Integer> key_data;
    ItemDatamodel itemDatamodel;
    JantriGameAdapter game_Adapter;
    Cross_Adapter cross_adapter;
    public static String bidAmount = "0";
    ProgressDialog progressDialog;
    boolean isQuick = false;
    /**
     * Last left-side and right-side totals; andrtotal and bhrtotal each replace one and show their
     * sum.
     */
    int andr=0, bhr=0;
    int jn;
    String marketName, marketid;
    TextView wallet_bal;
    /**
     * Staged stake that play_game compares with the wallet; it is recomputed rather than
     * accumulated across actions, and switching tabs zeroes it.
     */
    public static int ttl = 0;
    JsonArray jsonArray;
    /**
     * One request body reused by every openGame call, with its properties overwritten each time.
     */
    JsonObject jsonObject = new JsonObject();
    /**
     * Staged Harup entries; each one's amount, number and toString text are read, the text
     * deciding its bet type.
     */
    public static HashMap<String, playgame_data> game_data = new HashMap<>();
    private String min_bet, max_bet;
    Dialog dialog;
    /**
     * Number of enqueued bet requests whose callback has not run yet.
     */
    int inFlight = 0;
    MediaPlayer mediaPlayer;
    DataViewModel mainViewModel;
    private LinearLayout footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jantri_game);

        jantri = findViewById(R.id.jantri);
        crossing = findViewById(R.id.crossing);
        jantri_lay = findViewById(R.id.jantri_lay);
        crossing_lay = findViewById(R.id.crossing_lay);
        parentgrp = findViewById(R.id.parentgrp);
        total = findViewById(R.id.total);
        first = findViewById(R.id.first);
        sec = findViewById(R.id.sec);
        amnt = findViewById(R.id.amnt);
        add_btn = findViewById(R.id.add_btn);
        cross_total_no = findViewById(R.id.cross_total_no);
        cross_rcy = findViewById(R.id.cross_rcy);
        amountError = findViewById(R.id.message_amount);
        play_game = findViewById(R.id.play_game);
        wallet_bal = findViewById(R.id.wallet_bal);
        back_btn = findViewById(R.id.back_btn);
        notifi_img = findViewById(R.id.notifi_img);
        market_name = findViewById(R.id.market_name);
        ander_rv = findViewById(R.id.ander_rv);
        bahar_rv = findViewById(R.id.bahar_rv);
        bid_place = findViewById(R.id.bid_place);
        // Crossing layout and its extra row start hidden so the Harup lists show first.
        crossing_lay.setVisibility(View.GONE);
        ll = findViewById(R.id.ll);
        footer = findViewById(R.id.footer);
        ll .setVisibility(View.GONE);
        // game_data is static, so without this reset entries from an earlier visit to this screen
        // would still be staged.
        game_data = new HashMap<>();

        notifi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NotificationActivity.class));
            }
        });

        // The limits stay strings and are parsed with Integer.parseInt at each check rather than
        // once here.
        marketid = getIntent().getStringExtra("marketid");
        marketName = getIntent().getStringExtra("marketName");
        min_bet = getIntent().getStringExtra("min_bet");
        max_bet = getIntent().getStringExtra("max_bet");
        market_name.setText(marketName);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        wallet_bal.setText(MainActivity.wallet_amt);
        // White marks the selected tab and the purple shade the other; the tab listener swaps the
        // same pair.
        jantri.setTextColor(Color.parseColor("#FFFFFF"));
        crossing.setTextColor(Color.parseColor("#512DA7"));
        parentgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The case is chosen by the button's position among parentgrp's children, not by
                // its id: index 0 shows jantri_lay and index 1 crossing_lay.
                View radioButton = parentgrp.findViewById(checkedId);
                int index = parentgrp.indexOfChild(radioButton);
                switch (index) {
                    case 0:
                        // Returning to this tab drops everything staged: total, game_data and both
                        // side totals. The layout swap waits 1000 ms behind the progress dialog,
                        // which closes 100 ms after the swap; the dialog exists by then because it
                        // is built later in onCreate, before any user tap.
                        ttl = 0;
                        total.setText("" + ttl);
                        progressDialog.show();
                        game_data = new HashMap<>();
                        andr = 0;
                        bhr = 0;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ll.setVisibility(View.GONE);
                                jantri_lay.setVisibility(View.VISIBLE);
                                crossing_lay.setVisibility(View.GONE);
                                jantri.setTextColor(Color.parseColor("#FFFFFF"));
                                crossing.setTextColor(Color.parseColor("#512DA7"));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                }, 100);
                            }
                        }, 1000);
                        break;
                    case 1:
                        // Clears the crossing inputs and cross_data; cross_rcy stays hidden until
                        // add_btn builds a new list.
                        ttl = 0;
                        total.setText("" + ttl);
                        amnt.setText("");
                        first.setText("");
                        sec.setText("");
                        cross_data = new ArrayList<>();
                        ll.setVisibility(View.VISIBLE);
                        cross_rcy.setVisibility(View.GONE);
                        jantri_lay.setVisibility(View.GONE);
                        crossing_lay.setVisibility(View.VISIBLE);
                        jantri.setTextColor(Color.parseColor("#512DA7"));
                        crossing.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                }
            }
        });

        // Shown for the initial load; andrnumber dismisses it 100 ms after both lists are set up.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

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

                // ttl is zeroed before validation; crossData then adds one amount per generated
                // number.
                ttl = 0;
                key_data = new ArrayList<>();
                // Each field must hold exactly one character after trimming, then the amount must
                // lie within min_bet and max_bet; with limits 10 and 5000, an amount of 6000 is
                // refused and 50 goes on to crossData.
                if (first.getText().toString().trim().isEmpty() || sec.getText().toString().trim().isEmpty()) {
                    Toasty.error(getApplicationContext(), "Number should not be empty.", Toasty.LENGTH_SHORT).show();
                } else if (first.getText().toString().trim().length() == 1 && sec.getText().toString().trim().length() == 1) {
                    if (amnt.getText().toString().isEmpty()) {
                        Toasty.error(getApplicationContext(), "Enter Amount", Toasty.LENGTH_SHORT).show();

                    } else if (Integer.parseInt(amnt.getText().toString()) > Integer.parseInt(max_bet)) {
                        Toasty.error(JantriGameActivity.this, "Please add amount less than "+max_bet+" Rs", Toasty.LENGTH_SHORT).show();
                    } else if (Integer.parseInt(amnt.getText().toString()) < Integer.parseInt(min_bet)) {
                        Toasty.error(JantriGameActivity.this, "Please add amount more than "+min_bet+" Rs", Toasty.LENGTH_SHORT).show();

                    } else {
                        crossData();
                    }
                } else {
                    Toasty.error(getApplicationContext(), "Number should be between 0-9.", Toasty.LENGTH_SHORT).show();
                }
            }
        });

        andrnumber();

        play_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to block double taps, and on again below once no request is in
                // flight.
                play_game.setClickable(false);
                // These locals shadow the fields of the same names and only record which bet types
                // this tap has already sent.
                boolean ander = false, bhr = false, jantri = false;
                // The whole staged total must fit in the wallet; with a wallet of 500 and ttl of
                // 600 nothing is sent.
                if (Integer.parseInt(MainActivity.wallet_amt) >= ttl) {
                    RadioGroup radioGroup = findViewById(R.id.parentgrp);
                    RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                    // Harup sends the entries in game_data; any other checked button sends the
                    // crossing list.
                    if (radioButton.getText().equals("Harup")) {
                        // Every entry is checked against the bet limits first, so an amount
                        // outside them stops all bet types before any is sent.
                        for (String key : game_data.keySet()) {
                            int amount = Integer.parseInt(game_data.get(key).getAmount());
                            if (amount > Integer.parseInt(max_bet) || amount < Integer.parseInt(min_bet)) {
                                Toasty.error(JantriGameActivity.this, amount > Integer.parseInt(max_bet) ? "Please add amount less than " + max_bet + " Rs"
                                        : "Please add amount more than " + min_bet + " Rs", Toasty.LENGTH_SHORT).show();
                                play_game.setClickable(inFlight == 0);
                                return;
                            }
                        }

                        // Send each bet type only once, however many entries it has
                        for (String key : game_data.keySet()) {
                            // The type is read from the entry's toString text, tested in the order
                            // andr, bhr, jantri; openGame then gathers every entry of that type
                            // itself.
                            if (game_data.get(key).toString().contains("andr")) {
                                if (!ander) {
                                    openGame("11", "Left Digit");
                                    ander = true;
                                }
                            } else if (game_data.get(key).toString().contains("bhr")) {
                                if (!bhr) {
                                    openGame("12", "Right Digit");
                                    bhr = true;
                                }
                            } else if (game_data.get(key).toString().contains("jantri")) {
                                if (!jantri) {
                                    openGame("13", "JODI");
                                    jantri = true;
                                }
                            }
                        }

                    } else {
                        // openGame itself rejects an empty crossing list with a message.
                        openGame("14", "Crossing");
                    }
                } else {
                    play_game.setClickable(true);
                    Toasty.error(JantriGameActivity.this, "Don't have Enough Money", Toasty.LENGTH_SHORT).show();
                }
                // When a request was enqueued inFlight is above zero, so the button stays off
                // until the callbacks bring the count back to zero.
                play_game.setClickable(inFlight == 0);
            }
        });
    }

    public void andrnumber() {
        // Both lists show the digits 1 to 9 and then 0, ten rows in that order.
        data = new ArrayList<>();

        itemDatamodels = new ArrayList<>();

        for (int i = 1; i <= 10; i++) {
            if (i == 10) {
                itemDatamodel = new ItemDatamodel(i, 0);
                itemDatamodels.add(itemDatamodel);
                data.add(new Model("0"));
            } else {
                itemDatamodels.add(itemDatamodel);
                data.add(new Model("" + i));
            }
        }

        ander_rv.setLayoutManager(new LinearLayoutManager(this));
        bahar_rv.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters share the same data list and differ only by the tag "andr" or "bhr" passed
        // in.
        game_Adapter = new JantriGameAdapter(data, JantriGameActivity.this, this, "andr");
        ander_rv.setAdapter(game_Adapter);
        game_Adapter = new JantriGameAdapter(data, JantriGameActivity.this, this, "bhr");
        bahar_rv.setAdapter(game_Adapter);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 100);
    }

    /**
     * Stores the left-side total and shows it added to the right one; with bhr at 20,
     * andrtotal("30") shows ₹50. op must parse as an int.
     */
    public void andrtotal(String op) {
        andr = Integer.parseInt(op);
        ttl = 0;
        ttl = andr + bhr;
        total.setText("\u20b9" + ttl);
    }

    /**
     * Mirror of andrtotal for the right side; with andr at 30, bhrtotal("15") shows ₹45.
     */
    public void bhrtotal(String op) {
        bhr = Integer.parseInt(op);
        ttl = 0;
        ttl = andr + bhr;
        total.setText("\u20b9" + ttl);
    }

    /**
     * Builds the crossing list from the two single digits. Example: first "1", sec "2" gives 12,
     * 21, 11, 22, in that order. With an amount of 50 that is 4 numbers and a total of 200. Equal
     * digits such as 3 and 3 give only "33". crossNumbers keeps the order, and its contains checks
     * stop any pair appearing twice.
     */
    public void crossData() {
        // All three collections are rebuilt on each add, so a new digit pair replaces the previous
        // crossing list instead of extending it.
        cross_data = new ArrayList<>();
        crossNumbersByValue = new HashMap<>();
        crossNumbers = new ArrayList<>();
        int pos = 0;

        // This fixed floor of 10 applies on top of the min_bet check already made in add_btn.
        if (Integer.parseInt(amnt.getText().toString()) >= 10) {
            int amount = Integer.parseInt(amnt.getText().toString());
            // First pass pairs every digit of first with every digit of sec, giving for example
            // 12.
            for (int i = 0; i < first.getText().length(); i++) {
                int digit1 = Integer.parseInt(String.valueOf(first.getText().charAt(i)));
                Log.d("sdaa", String.valueOf(digit1));
                for (int j = 0; j < sec.getText().length(); j++) {
                    int digit2 = Integer.parseInt(String.valueOf(sec.getText().charAt(j)));
                    crossNumbersByValue.put(Integer.parseInt(String.valueOf(digit1) + digit2), String.valueOf(digit1) + digit2);
                    crossNumbers.add(String.valueOf(digit1) + digit2);
                }
            }

            // Second pass adds the reversed pair, such as 21, skipping any already present.
            for (int i = 0; i < first.getText().length(); i++) {
                int digit1 = Integer.parseInt(String.valueOf(sec.getText().charAt(i)));
                Log.d("sdaa", String.valueOf(digit1));
                for (int j = 0; j < first.getText().length(); j++) {
                    int digit2 = Integer.parseInt(String.valueOf(first.getText().charAt(j)));
                    if (!crossNumbers.contains(String.valueOf(digit1) + digit2)) {
                        crossNumbersByValue.put(Integer.parseInt(String.valueOf(digit1) + digit2), String.valueOf(digit1) + digit2);
                        crossNumbers.add(String.valueOf(digit1) + digit2);
                    }
                }
            }

            // Then the double of each first digit, such as 11.
            for (int i = 0; i < first.getText().length(); i++) {
                int digit = Integer.parseInt(String.valueOf(first.getText().charAt(i)));
                if (!crossNumbers.contains(String.valueOf(digit) + digit)) {
                    crossNumbersByValue.put(Integer.parseInt(String.valueOf(digit) + digit), String.valueOf(digit) + digit);
                    crossNumbers.add(String.valueOf(digit) + digit);
                }
            }

            // And the double of each second digit, such as 22, which equal digits would already
            // have added.
            for (int i = 0; i < sec.getText().length(); i++) {
                int digit2 = Integer.parseInt(String.valueOf(sec.getText().charAt(i)));
                if (!crossNumbers.contains(String.valueOf(digit2) + digit2)) {
                    crossNumbersByValue.put(Integer.parseInt(String.valueOf(digit2) + digit2), String.valueOf(digit2) + digit2);
                    crossNumbers.add(String.valueOf(digit2) + digit2);
                }
            }

            Log.d("sdhjasd", String.valueOf(crossNumbersByValue.size()));
            // pos is 1-based and ttl grows by the amount per number, so four numbers at 50 give
            // 200.
            for (int i = 0; i < crossNumbers.size(); i++) {
                pos++;
                ttl = ttl + amount;
                cross_data.add(new Cross(pos, crossNumbers.get(i), amnt.getText().toString()));
            }
            cross_total_no.setText("Number Count: " + cross_data.size());
            cross_rcy.setLayoutManager(new LinearLayoutManager(this));
            // A fresh adapter is set each time, so the list redraws from the new cross_data.
            cross_adapter = new Cross_Adapter(cross_data, this, JantriGameActivity.this);
            cross_rcy.setAdapter(cross_adapter);
            cross_rcy.setVisibility(View.VISIBLE);

            Log.d("syhdas", crossNumbersByValue.toString());
            Log.d("syhdas", crossNumbers.toString());

            total.setText("" + ttl);
        } else {
            Toasty.error(getApplicationContext(), "Please add amount more than 10 Rs", Toasty.LENGTH_SHORT).show();
        }

    }


    /**
     * Removes the row at pos, which must be a valid index, and recomputes the total as rows times
     * the per-number amount passed in; with four rows at 50, removing one shows 150. The adapter
     * is rebuilt rather than notified.
     */
    public void setCross_data(int pos, int total_amnt) {
        cross_data.remove(pos);
        ttl = 0;
        ttl = cross_data.size() * total_amnt;
        total.setText("" + ttl);
        cross_total_no.setText("Number Count: " + cross_data.size());
        cross_rcy.setLayoutManager(new LinearLayoutManager(this));
        cross_rcy.setAdapter(new Cross_Adapter(cross_data, this, JantriGameActivity.this));
    }


    /**
     * Hides the soft keyboard for the window that holds view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public void openGame(String gamechoice, String gamename) {
        try {

            // Each Harup branch filters game_data by its tag in the entry's toString text and
            // rechecks every amount against the limits; one out-of-range entry returns before
            // anything is sent and before inFlight is raised.
            if (gamename.equals("JODI")) {
                jsonArray = new JsonArray();
                for (String key : game_data.keySet()) {
                    if (game_data.get(key).toString().contains("jantri")) {
                        if (Integer.parseInt(game_data.get(key).getAmount())>Integer.parseInt(max_bet)){
                            Toasty.error(JantriGameActivity.this, "Please add amount less than "+max_bet+" Rs", Toasty.LENGTH_SHORT).show();
                            return;
                        }else if (Integer.parseInt(game_data.get(key).getAmount())<Integer.parseInt(min_bet)){
                            Toasty.error(JantriGameActivity.this, "Please add amount more than "+min_bet+" Rs", Toasty.LENGTH_SHORT).show();
                            return;

                        }
                        JsonObject entry = new JsonObject();
                        entry.addProperty("number", game_data.get(key).getNumber());
                        entry.addProperty("amount", game_data.get(key).getAmount());
                        jsonArray.add(entry);
                    }
                }
            }
            else if (gamename.equals("Left Digit")) {
                jsonArray = new JsonArray();
                for (String key : game_data.keySet()) {
                    if (game_data.get(key).toString().contains("andr")) {
                        if (Integer.parseInt(game_data.get(key).getAmount())>Integer.parseInt(max_bet)){
                            Toasty.error(JantriGameActivity.this, "Please add amount less than "+max_bet+" Rs", Toasty.LENGTH_SHORT).show();
                            return;
                        }else if (Integer.parseInt(game_data.get(key).getAmount())<Integer.parseInt(min_bet)){
                            Toasty.error(JantriGameActivity.this, "Please add amount more than "+min_bet+" Rs", Toasty.LENGTH_SHORT).show();
                            return;

                        }
                        JsonObject entry = new JsonObject();
                        entry.addProperty("number", game_data.get(key).getNumber());
                        entry.addProperty("amount", game_data.get(key).getAmount());
                        jsonArray.add(entry);

                    }
                }
            }else if (gamename.equals("Right Digit")) {
                jsonArray = new JsonArray();

                for (String key : game_data.keySet()) {
                    if (game_data.get(key).toString().contains("bhr")) {
                        if (Integer.parseInt(game_data.get(key).getAmount())>Integer.parseInt(max_bet)){
                            Toasty.error(JantriGameActivity.this, "Please add amount less than "+max_bet+" Rs", Toasty.LENGTH_SHORT).show();
                            return;
                        }else if (Integer.parseInt(game_data.get(key).getAmount())<Integer.parseInt(min_bet)){
                            Toasty.error(JantriGameActivity.this, "Please add amount more than "+min_bet+" Rs", Toasty.LENGTH_SHORT).show();
                            return;

                        }
                        JsonObject entry = new JsonObject();
                        entry.addProperty("number", game_data.get(key).getNumber());
                        entry.addProperty("amount", game_data.get(key).getAmount());
                        jsonArray.add(entry);
                    }
                }
            } else if (gamename.equals("Crossing")) {

                // Crossing entries go out as they stand in cross_data, each with its own price,
                // with no further limit check here.
                if (cross_data == null || cross_data.isEmpty()) {
                    Toasty.error(JantriGameActivity.this, "Please add bid", Toasty.LENGTH_LONG).show();
                    return;
                }

                jsonArray = new JsonArray();
                for (int i = 0; i < cross_data.size(); i++) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("number", cross_data.get(i).getNumber());
                    entry.addProperty("amount", cross_data.get(i).getPrice());
                    jsonArray.add(entry);
                }
            } else {
                // An unknown game name re-enables the button and sends nothing.
                play_game.setClickable(true);
                return;
            }

            // Each request still carries its own values because the body is turned into the json
            // string below before the next openGame call overwrites these properties. GameId
            // carries the market id as well.
            jsonObject.addProperty("MemberId", FetchDataRepository.customerid);
            jsonObject.addProperty("MarketId", marketid);
            jsonObject.addProperty("GameId", marketid);
            jsonObject.addProperty("GamechoiceId", gamechoice);
            jsonObject.addProperty("MarketName", marketName);
            jsonObject.addProperty("GameName", gamename);
            jsonObject.addProperty("status", "1");
            jsonObject.add("openGame", jsonArray);

            String json = JsonDeserializer.serializeJson(jsonObject);
            Log.e("TAG", "openGame: " + json);
            ApiConfig apiInterface = AppConfig.getRetrofit().create(ApiConfig.class);
            Call<DataResponse> call = apiInterface.setDelhiGameDetails(json);
            // Raised only once the call is built; both callbacks decrement it, and Retrofit runs
            // them on the main thread on Android, so the count is only changed there.
            inFlight++;
            call.enqueue(new Callback<DataResponse>() {
                @Override
                public void onResponse(Call<DataResponse> call,
                                       Response<DataResponse> response) {
                    // The button comes back only when this was the last outstanding request.
                    play_game.setClickable(--inFlight == 0);
                    if (response.isSuccessful()) {
                        String res = response.body().getStatus();
                        Log.e("TAG", "onResponse: " + res);
                        // Any other status, or an unsuccessful HTTP code, only re-enables the
                        // button and shows no message.
                        if (res.equalsIgnoreCase("success")) {
                            // The wallet refresh runs on every success, even when the dialog step
                            // below is skipped.
                            mutablelivedata();
                            // Only the first successful bet shows the dialog
                            if (dialog != null) {
                                dialog.isShowing();
                                return;
                            }
                            bettingDone();
                        } else if (res.equalsIgnoreCase("err") || res.equalsIgnoreCase("err2")) {
                            Toasty.error(JantriGameActivity.this, "Market Betting closed", Toasty.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<DataResponse> call, Throwable t) {
                    // A failed call also releases its slot in inFlight, so one failure does not
                    // keep the button off.
                    play_game.setClickable(--inFlight == 0);
                    Toasty.error(JantriGameActivity.this, "Network Connection Failure", Toasty.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // A parse failure in an amount or limit lands here; if it happens before enqueue,
            // inFlight is unchanged and play_game leaves the button clickable.
            e.printStackTrace();
            Log.e("TAG", "openGame: " + e.getMessage());
        }
    }


    public void mutablelivedata() {
        // The view model is scoped to this activity and the observer to its lifecycle; the first
        // profile entry's balance replaces the shared wallet string that play_game checks.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(List<ProfileDetailsModal> profileDetailsModals) {
                if (profileDetailsModals != null && profileDetailsModals.size() > 0) {
                    ProfileDetailListTable detailsModals = new ProfileDetailListTable(profileDetailsModals);
                    MainActivity.wallet_amt = detailsModals.getProfileDetailsModals().get(0).getMember_wallet_balance();
                }
            }
        });
    }

    public void bettingDone() {
        // Once dialog is set, later successes in onResponse skip this method.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 88% of the value MainActivity.getWidth returns, so 1000 px gives 880 px; height
        // wraps the content.
        dialog.getWindow().setLayout((int) (0.88f * MainActivity.getWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.betting_dialog);
        // Not cancelable, so the button below is the only way out: it stops and releases the
        // player, closes the dialog and leaves the screen.
        dialog.setCancelable(false);
        mediaPlayer = MediaPlayer.create(this, R.raw.succes_sound);
        mediaPlayer.start();

        AppCompatButton succesBtnDoublePana = dialog.findViewById(R.id.succesBtnDoublePana);
        succesBtnDoublePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.stop();
                mediaPlayer.release();
                dialog.dismiss();
                onBackPressed();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
