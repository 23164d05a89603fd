/*
 * Opens the app's rating link in whatever app handles it, as soon as the fragment builds its view.
 * The URL comes from the static MainActivity.appUrl, and if no app can handle the link the user
 * sees an error toast instead.
 */
package zalmelin.com.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import es.dmoral.toasty.Toasty;

import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;

public class AppRateFragment extends Fragment {
    View view;
    String appRatingUrl = "";
    public AppRateFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_app_rate, container, false);
        // This is read once per view creation, so the link used is whatever MainActivity.appUrl
        // holds when the view is built.
        appRatingUrl = MainActivity.appUrl;
       appRating();
        return view;
    }
    private void appRating() {
        try {
            // A URL that no installed app can handle makes startActivity throw
            // ActivityNotFoundException, which the catch turns into a toast.
            startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(appRatingUrl)));

        } catch (ActivityNotFoundException ex) {
            Toasty.error(getActivity(),"You did'n have any app can open this link",Toast.LENGTH_SHORT).show();
        }
    }
}
