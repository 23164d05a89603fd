/*
 * Shows a how-to-play screen whose link text comes from the first refer-and-earn entry in a
 * DataViewModel scoped to this fragment; tapping that text opens the link with ACTION_VIEW.
 */
package zalmelin.com.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.R;
import zalmelin.com.modal.ReferDetailModel;

public class HowToPlayFragment extends Fragment {
    RelativeLayout layout;
    View view;
    TextView youtube_link;
    DataViewModel mainViewModel;
    String descp = "";
    String youlink = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_how_to_play, container, false);
        youtube_link = view.findViewById(R.id.youtube_link);
        layout = view.findViewById(R.id.layout);
        // An empty click listener still makes the layout clickable, so taps on blank parts of the
        // screen are consumed instead of reaching whatever lies beneath.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        youtube_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // youlink keeps its initial value until the observer fills it; any exception from
                // starting the activity, such as no app able to handle the link, is printed and
                // otherwise ignored.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW
                            , Uri.parse(youlink)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mutablelivedata();
        return view;
    }

    public void mutablelivedata() {
        // Scoped with of(this), so this fragment gets its own ViewModel instance rather than the
        // one its activity holds.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mainViewModel.getReferEarnDetail().observe(getViewLifecycleOwner(), new Observer<List<ReferDetailModel>>() {
            @Override
            public void onChanged(List<ReferDetailModel> referDetailModels) {
                Log.e("HowToPlayFragment", "onChanged: " + referDetailModels);
                // Only the first entry is used; a null or empty list leaves youlink, descp and the
                // shown text unchanged.
                if (referDetailModels != null) {
                    if (referDetailModels.size() > 0) {
                        youlink = referDetailModels.get(0).getYoutubelink();
                        descp = referDetailModels.get(0).getPlaydescription();
                        youtube_link.setText(youlink);
                    }
                }

            }
        });
    }
}
