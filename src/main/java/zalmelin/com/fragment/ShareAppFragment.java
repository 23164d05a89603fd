/*
 * Opens the system share chooser with a plain-text link to the app's store page each time the
 * fragment's view is created.
 */
package zalmelin.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import es.dmoral.toasty.Toasty;

import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;

public class ShareAppFragment extends Fragment {

    String shareMessag, AppUrl, AppContent;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_share_app, container, false);
        AppUrl = MainActivity.appUrl;
        AppContent = MainActivity.appContent;
        shareApp();
        return view;
    }

    /**
     * The subject and message are fixed strings, so every share sends the same store link.
     */
    private void shareApp() {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "DisawarKing");
            shareMessag = "https://play.google.com/store/apps/details?id=zalmelin.com";
            share.putExtra(Intent.EXTRA_TEXT, shareMessag);
            // createChooser shows the picker even when a default app is set; any failure to start
            // it is caught and reported as a toast.
            startActivity(Intent.createChooser(share, "Choose One"));

        } catch (Exception e) {
            Toasty.error(getActivity(), "App Can't Share", Toasty.LENGTH_SHORT).show();
        }
    }
}
