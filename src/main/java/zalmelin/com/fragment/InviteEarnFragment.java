/*
 * Turns the app URL from the refer-and-earn data into a short Firebase Dynamic Link and opens the
 * system share sheet with it. onCreateView reads starting values from MainActivity and
 * SharedPreferences, then init creates the progress dialog and starts observing a DataViewModel
 * scoped to the activity. Every non-empty emission of the refer details calls createlink. It shows
 * the dialog, requests the short link, hides the dialog on completion and, if the request
 * succeeded, shares the link as plain text.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.List;

import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.modal.ReferDetailModel;
import zalmelin.com.view.ProgressBar;

public class InviteEarnFragment extends Fragment {
    View view;
    String appurl, memberId, offerCode, offerAmount, memberIdRefer;
    SharedPreferences sharedPreferences;
    String appUrl;
    boolean isOffer = false;
    DataViewModel mainViewModel;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_invite_earn, container, false);
        // Only a starting value; the observer overwrites appUrl before any link is built.
        appUrl = MainActivity.appUrl;
        sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        // getPreferenceData, run from init, later replaces this with the "referid" value from the
        // "ReferAppData" preferences.
        memberId = sharedPreferences.getString("CustomerId", "");
        offerCode = MainActivity.offerCode;
        offerAmount = MainActivity.offerAmount;

        init();

        return view;
    }

    private void init() {
        getPreferenceData();
        // The dialog must exist before observing starts. LiveData delivers a cached value as soon
        // as the view starts, which calls createlink.
        progressBar = new ProgressBar(getActivity());
        mutablelivedata();


    }

    /**
     * The parameter shadows the field of the same name; the observer passes the field's latest
     * value.
     */
    public void createlink(String appUrl) {
        progressBar.showDialog();
        try {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(appUrl))
                    .buildShortDynamicLink()
                    .addOnCompleteListener(requireActivity(), new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            progressBar.hideDiaolg();
                            if (task.isSuccessful()) {
                                Uri shortLink = task.getResult().getShortLink();
                                task.getResult().getPreviewLink();
                                Log.e("main ", "short link " + shortLink.toString());

                                // The link goes out as plain text through ACTION_SEND, letting the
                                // user pick any app that accepts text.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                                intent.setType("text/plain");
                                startActivity(intent);
                            } else {
                                progressBar.hideDiaolg();
                                Log.e("main", " error " + task.getException());
                            }
                        }
                    });
        } catch (Exception e) {
            progressBar.hideDiaolg();
        }

    }

    public void mutablelivedata() {
        // Scoped to the activity, so other fragments of that activity that call
        // ViewModelProviders.of(getActivity()) get this same instance and its cached refer
        // details.
        mainViewModel = ViewModelProviders.of(getActivity()).get(DataViewModel.class);
        mainViewModel.getReferEarnDetail().observe(getViewLifecycleOwner(), new Observer<List<ReferDetailModel>>() {
            @Override
            public void onChanged(List<ReferDetailModel> referDetailModels) {
                if (referDetailModels != null) {
                    // A null or empty list does nothing; each non-empty update, including the
                    // cached one replayed when the view starts, begins a new link request and a
                    // new share sheet.
                    if (referDetailModels.size() > 0) {
                        appUrl = referDetailModels.get(0).getAppurl();
                        createlink(appUrl);
                    }
                }
            }
        });
    }

    public void getPreferenceData() {
        sharedPreferences = getActivity().getSharedPreferences("ReferAppData", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("referid", "");
    }
}
