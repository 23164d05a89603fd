/*
 * Screen for placing bets on one market. It shows the numbers 01 to 100 in a five-column grid,
 * displays a total, and submits every entered bet in a single request. The market id, name and bet
 * limits come from the launching intent, and entered bets are read from the static game_data map,
 * which onCreate resets. Pressing play checks the wallet balance against the total. openGame then
 * checks each bet against the limits and posts JSON through Retrofit. A successful reply refreshes
 * the wallet balance through the view model and shows a success dialog that plays a sound and
 * leaves the screen.
 */
package zalmelin.com.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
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
import zalmelin.com.adapter.JodiAdapter;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.ItemDatamodel;
import zalmelin.com.modal.Model;
import zalmelin.com.modal.ProfileDetailsModal;
import zalmelin.com.modal.playgame_data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiActivity extends AppCompatActivity {
    ImageView back_btn;
    CardView play_game;
    RecyclerView game_recy;
    String marketid, marketName, min_bet, max_bet;
    TextView total;
    ItemDatamodel itemDatamodel;
    List<Model> data;
    JsonArray jsonArray;
    JsonObject jsonObject = new JsonObject();
    /**
     * Shared static default bid, passed to the grid adapter when it is built.
     */
    public static String bidAmount = "0";
    boolean isQuick = false;
    /**
     * The amount compared with the wallet balance before a bet is sent; only totalamount sets it.
     */
    int ttl = 0;
    JodiAdapter game_Adapter;
    /**
     * Bets to submit, keyed by string. openGame parses each value's amount as an int, so a
     * non-numeric amount ends in its catch block.
     */
    public static HashMap<String, playgame_data> game_data = new HashMap<>() ;
    Dialog dialog;
    ProgressDialog progressDialog;
    MediaPlayer mediaPlayer;
    public static TextView message_amount;
    DataViewModel mainViewModel;
    int jn;
    ArrayList<ItemDatamodel> itemDatamodels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi);

        game_recy = findViewById(R.id.game_recy);
        total = findViewById(R.id.total);
        back_btn = findViewById(R.id.back_btn);
        play_game = findViewById(R.id.play_game);
        message_amount = findViewById(R.id.message_amount);
        ((TextView) findViewById(R.id.wallet_tool_tv)).setText(MainActivity.wallet_amt);
        marketid = getIntent().getStringExtra("marketid");
        marketName = getIntent().getStringExtra("marketName");
        min_bet = getIntent().getStringExtra("min_bet");
        max_bet = getIntent().getStringExtra("max_bet");

        ((TextView) this.findViewById(R.id.jodi_title)).setText(marketName + " Jodi");

        progressDialog = new ProgressDialog(JodiActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner cannot be cancelled and covers the screen until data() has built the grid.
        progressDialog.show();

        // Cleared on each creation, so bets from an earlier visit to this screen are not submitted
        // again.
        game_data = new HashMap<>() ;

        data();

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        play_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the balance is checked and while a bet is in flight. openGame
                // re-enables it on its first line and its request disables it until the reply.
                play_game.setClickable(false);

                // wallet_amt must be a plain integer string. With a balance of 500 and ttl at 600,
                // the button is re-enabled and an error toast is shown instead.
                if (Integer.parseInt(MainActivity.wallet_amt) >= ttl) {
                    // 13 is sent as GamechoiceId and JODI as GameName.
                    openGame("13", "JODI");

                } else {
                    play_game.setClickable(true);
                    Toasty.error(JodiActivity.this, "Don't have Enough Money",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * The total becomes the parsed value of s alone, because ttl is zeroed first:
     * totalamount("40") then totalamount("25") displays 25.
     */
    public void totalamount(String s) {
        jn = Integer.parseInt(s);
        ttl = 0;
        ttl = ttl + jn;
        total.setText("" + ttl);
    }

    public void data() {
        data = new ArrayList<>();
        itemDatamodels = new ArrayList<>();
        // Runs on the calling thread's looper: the grid is built 2000 ms after the call, and the
        // spinner is dismissed 100 ms after that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Labels below 10 are zero-padded: i = 7 gives "07", i = 10 gives "10" and i = 100
                // gives "100". In five columns, the 100 cells fill 20 rows.
                for (int i = 1; i <= 100; i++) {
                    if (i<10){
                        itemDatamodel = new ItemDatamodel(i,i);
                        itemDatamodels.add(itemDatamodel);
                        data.add(new Model("0"+i));
                    } else {
                        itemDatamodel = new ItemDatamodel(i,i);
                        itemDatamodels.add(itemDatamodel);
                        data.add(new Model(""+i));
                    }
                }
                game_recy.setLayoutManager(new GridLayoutManager(JodiActivity.this, 5));
                game_Adapter = new JodiAdapter(data, JodiActivity.this, JodiActivity.this, "jantri",
                        isQuick, bidAmount);
                game_recy.setAdapter(game_Adapter);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                }, 100);

            }
        }, 2000);
    }


    public void bettingDone() {
        dialog = new Dialog(JodiActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is 88% of MainActivity.getWidth, truncated to an int, so 1080 gives 950.
        dialog.getWindow().setLayout((int) (MainActivity.getWidth(JodiActivity.this) * .88f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.betting_dialog);
        dialog.setCancelable(false);
        // Only the dialog's button stops and releases the player, since the dialog cannot be
        // cancelled. The same press also leaves the screen.
        mediaPlayer = MediaPlayer.create(JodiActivity.this, R.raw.succes_sound);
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

        if (!dialog.isShowing())
            dialog.show();
    }

    public void openGame(String jodi, String liveMarketGame) {
        try {
            // The button is re-enabled first, so an early return below (a limit error or an empty
            // bet list) leaves play usable. It is disabled again only once the request is queued.
            play_game.setClickable(true);

            if (liveMarketGame.equals("JODI")) {
                jsonArray = new JsonArray();
                // Collect every number with a positive bet, checking it against the bet limits
                for (String key : game_data.keySet()) {
                    // Zero amounts are skipped. A single amount outside min_bet..max_bet stops the
                    // whole submission: with limits 10 and 5000, an entry of 5 shows the min_bet
                    // toast and nothing is sent, even if the other entries are valid. HashMap
                    // iteration order decides which offending entry is reported.
                    if (Integer.parseInt(game_data.get(key).getAmount()) > 0) {
                        if (Integer.parseInt(game_data.get(key).getAmount()) > Integer.parseInt(max_bet)) {
                            Toasty.error(JodiActivity.this,
                                    "Please add amount less than " + max_bet + " Rs",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else if (Integer.parseInt(game_data.get(key).getAmount()) < Integer.parseInt(min_bet)) {
                            Toasty.error(JodiActivity.this,
                                    "Please add amount more than " + min_bet + " Rs",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            JsonObject entry = new JsonObject();
                            entry.addProperty("number", game_data.get(key).getNumber());
                            entry.addProperty("amount", game_data.get(key).getAmount());
                            jsonArray.add(entry);
                        }
                    }
                }

            }
            // Nothing to submit
            if (jsonArray.size() == 0) {
                return;
            }
            // jsonObject is a field, so each call overwrites the same keys. MarketId and GameId
            // both carry marketid.
            jsonObject.addProperty("MemberId", FetchDataRepository.customerid);
            jsonObject.addProperty("MarketId", marketid);
            jsonObject.addProperty("GameId", marketid);
            jsonObject.addProperty("GamechoiceId", jodi);
            jsonObject.addProperty("MarketName", marketName);
            jsonObject.addProperty("GameName", liveMarketGame);
            jsonObject.addProperty("status", "1");
            jsonObject.add("openGame", jsonArray);

            String data = JsonDeserializer.serializeJson(jsonObject);
            Log.e("TAG", "openGame: " + data);

            // Retrofit delivers this callback on the main thread, so it can touch views directly.
            AppConfig.getRetrofit().create(ApiConfig.class).setDelhiGameDetails(data)
                    .enqueue(new Callback<DataResponse>() {
                        @Override
                        public void onResponse(Call<DataResponse> call,
                                               Response<DataResponse> response) {
                            play_game.setClickable(true);
                            if (response.isSuccessful()) {
                                // Only the body's status string is used. An unsuccessful HTTP
                                // code, or any status other than those below, gives no feedback
                                // apart from the re-enabled button.
                                String status = response.body().getStatus();
                                Log.e("TAG", "onResponse: " + status);
                                if (status.equalsIgnoreCase("success")) {
                                    // The wallet refresh starts before the dialog. The dialog is
                                    // built only while dialog is still null, so later successful
                                    // bets on this screen refresh the balance without showing it
                                    // again.
                                    mutablelivedata();
                                    if (dialog != null) {
                                        if (!dialog.isShowing()) {

                                        }
                                    } else {
                                        bettingDone();
                                    }
                                } else if (status.equalsIgnoreCase("err") ||
                                        status.equalsIgnoreCase("err2")) {
                                    Toasty.error(JodiActivity.this, "Market Betting closed",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DataResponse> call, Throwable t) {
                            play_game.setClickable(true);
                            Toasty.error(JodiActivity.this, "Network Connection Failure",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
            play_game.setClickable(false);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "openGame: " + e.getMessage());
        }

    }

    public void mutablelivedata() {
        // ViewModelProviders returns the view model scoped to this activity, so repeated calls
        // reuse it. Each call does register one more observer.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.profileDetails().observe(this, new Observer<List<ProfileDetailsModal>>() {
            @Override
            public void onChanged(@Nullable List<ProfileDetailsModal> profileDetailsModals) {
                // A null or empty list leaves wallet_amt unchanged; otherwise only the first
                // profile's balance is used.
                if (profileDetailsModals != null && profileDetailsModals.size() > 0) {
                    ProfileDetailListTable profileDetailListTable = new ProfileDetailListTable(profileDetailsModals);
                    MainActivity.wallet_amt = profileDetailListTable.getProfileDetailsModals().get(0).getMember_wallet_balance();
                }
            }
        });
    }

}
