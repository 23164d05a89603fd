/*
 * Reads market and game details from the launching intent and, for type 2, places
 * ForgatePasswordFragment in the replaceMainActivity container; type 1 and any other type leave
 * the layout unchanged. gameicon is kept in a static field, so it outlives this instance.
 */
package zalmelin.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import zalmelin.com.R;
import zalmelin.com.fragment.ForgatePasswordFragment;

public class ReplaceActivity extends AppCompatActivity {

    String marketId, gameId, gameChoiceId, marketName, marketStatus  , status ,  bettingTimeStarLine;
    public static String gameicon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace);
        Intent intent = getIntent();
        marketId = intent.getStringExtra("marketId");
        gameId = intent.getStringExtra("gameId");
        try {
            gameChoiceId = intent.getStringExtra("gameChoiceId");
        } catch (Exception e) {

        }
        marketName = intent.getStringExtra("marketName");
        marketStatus = intent.getStringExtra("marketStatus");
        String typeId = intent.getStringExtra("typeId");
        gameicon = intent.getStringExtra("gameicon");
        status = intent.getStringExtra("status");
        bettingTimeStarLine = intent.getStringExtra("bettingTimeStarLine");
        // typeId must be present and numeric, since Integer.parseInt throws on null or non-digit
        // text.
        int type = Integer.parseInt(typeId);
        Log.e("ReplaceActivity", "onCreate: " + marketId);
        switch (type) {
            case 1:
                break;
            case 2:
                // replace removes whatever fragment the container already holds before adding this
                // one.
                getSupportFragmentManager().beginTransaction().replace(R.id.replaceMainActivity, new ForgatePasswordFragment()).commit();
                break;
            default:
                break;
        }
    }
}
