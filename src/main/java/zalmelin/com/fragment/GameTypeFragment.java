/*
 * Shows the wallet amount and a live countdown to a market's open time, and offers three game
 * screens for that market. Market id, name, open time and bet limits come from the fragment
 * arguments and are passed unchanged as extras to whichever screen is tapped. startTimer turns the
 * open time into the seconds remaining. A java.util.Timer then ticks once a second on its own
 * thread and posts the formatted hh:mm:ss to the UI thread until zero or until the view is
 * destroyed.
 */
package zalmelin.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import zalmelin.com.R;
import zalmelin.com.activity.JantriGameActivity;
import zalmelin.com.activity.JodiActivity;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.activity.NumberToNumberActivity;

public class GameTypeFragment extends Fragment {

    TextView wallet_tv, time_left_tv, open_jodi, open_cross, open_num_to_num;
    String marketid, marketname;

    Timer timer;
    private String openTime;
    private String min_bet;
    private String max_bet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_type, container, false);
        wallet_tv = view.findViewById(R.id.wallet_tv);
        time_left_tv = view.findViewById(R.id.time_left_tv);

        open_jodi = view.findViewById(R.id.open_jodi);
        open_cross = view.findViewById(R.id.open_cross);
        open_num_to_num = view.findViewById(R.id.open_num_to_num);


        // Reads the static wallet amount as it stands when the view is created; this fragment does
        // not refresh it.
        wallet_tv.setText(MainActivity.wallet_amt);
        // Without arguments, all five values stay null and are passed on as null extras.
        Bundle bundle = getArguments();
        if (bundle != null) {
            marketid = bundle.getString("marketid");
            marketname = bundle.getString("marketname");
            openTime = bundle.getString("openTime");
            min_bet = bundle.getString("min_bet");
            max_bet = bundle.getString("max_bet");
        }
        // The three listeners differ only in the activity they open.
        open_jodi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), JodiActivity.class);
                intent.putExtra("marketid", marketid);
                intent.putExtra("marketName", marketname);
                intent.putExtra("min_bet", min_bet);
                intent.putExtra("max_bet", max_bet);
                startActivity(intent);
            }
        });
        open_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), JantriGameActivity.class);
                intent.putExtra("marketid", marketid);
                intent.putExtra("marketName", marketname);
                intent.putExtra("min_bet", min_bet);
                intent.putExtra("max_bet", max_bet);
                startActivity(intent);
            }
        });
        open_num_to_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NumberToNumberActivity.class);
                intent.putExtra("marketid", marketid);
                intent.putExtra("marketName", marketname);
                intent.putExtra("min_bet", min_bet);
                intent.putExtra("max_bet", max_bet);
                startActivity(intent);
            }
        });
        // A failure to parse the open time is rethrown unchecked, so creating the view fails
        // instead of showing no countdown.
        try {
            startTimer();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view starts its own countdown, so the countdown ends with the view.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "INSIDE");
    }

    void startTimer() throws ParseException {
        // Both times are parsed with only hour, minute and AM/PM, so they land on the same base
        // day and only the time of day is compared. The server sends English AM/PM markers, so
        // they are read in English whatever the device's language.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // The current time is formatted and parsed back so it loses its date the same way the open
        // time does.
        String current = formatter.format(new Date());
        Date cD = formatter.parse(current);
        Date oD = formatter.parse(openTime);

        // The open time is formatted and parsed once more, which keeps the same time of day.
        String gameTime = formatter.format(oD);
        oD = formatter.parse(gameTime);

        if (cD == null) throw new AssertionError();
        if (oD == null) throw new AssertionError();


        // An open time already passed today moves to tomorrow; for example, now 10:00 PM and open
        // 09:00 AM gives 11 hours, or 39600 seconds.
        if (cD.after(oD)) {
            Calendar c = Calendar.getInstance();
            c.setTime(oD);
            c.add(Calendar.DATE, 1);
            oD = c.getTime();
        }
        long millis = oD.getTime() - cD.getTime();

        // Equal times give zero, so no countdown starts and the text stays as laid out.
        if (millis > 0)
            CountDown(millis);
    }

    public void CountDown(long MillisUntilFinished) {
        // Leftover milliseconds are truncated, and the result is below 86400 because the gap is
        // always less than a day.
        int seconds = (int) (MillisUntilFinished / 1000);
        // The task runs on the timer's background thread, first at once and then every 1000 ms.
        timer = new Timer();

        timer.schedule(new DisplayCountdown(seconds), 0, 1000);
    }

    class DisplayCountdown extends TimerTask {
        /**
         * Remaining seconds, lowered by one on each run; the constructor overwrites the default of
         * 60.
         */
        long seconds = 60;

        public DisplayCountdown(long sec) {
            this.seconds = sec;
        }

        @Override
        public void run() {
            // run your UI-updates on the UI thread
            if (seconds > 0) {
                // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, shown as
                // 01:02:05.
                final int sec = (int) (seconds % 60);
                final int minutes = (int) ((seconds / 60) % 60);
                final int hours = (int) ((seconds / 3600) % 24);
                final String strS;
                final String strM;
                final String strH;

                // Each part is padded to two digits.
                if (sec < 10) {
                    strS = "0" + String.valueOf(sec);
                } else strS = String.valueOf(sec);

                if (minutes < 10) {
                    strM = "0" + String.valueOf(minutes);
                } else strM = String.valueOf(minutes);

                if (hours < 10) {
                    strH = "0" + String.valueOf(hours);
                } else strH = String.valueOf(hours);

                // View updates must run on the main thread; while the fragment is detached the
                // display is skipped, but seconds still count down.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            time_left_tv.setText(strH + ":" + strM + ":" + strS);
                        }
                    });
                }
                seconds--;
            } else {
                System.out.println("Countdown finished");
                // At zero the timer stops itself and the field is cleared, so onDestroyView then
                // finds nothing to cancel.
                timer.cancel();
                timer = null;
            }
        }
    }
}
