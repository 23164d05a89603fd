/*
 * Fetches the game rate list from the server once, when the view is created, and shows it in a
 * vertical list through GameRateAdapter. Building the view also sets MainActivity's home flag to
 * false.
 */
package zalmelin.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.adapter.GameRateAdapter;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.GameRateModel;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRateFragment extends Fragment {
    RecyclerView recyclerViewRateList;
    LinearLayout layout;
    View view;
    String status;
    ProgressBar progressBar;
    List<GameRateModel> list;
    GameRateAdapter adapter;
    LinearLayoutManager llm;
    public GameRateFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       view =  inflater.inflate(R.layout.fragment_game_rate, container, false);
        init();
        return view;
    }

    private void init() {
        // Static flag on the activity, set to false each time this view is built.
        MainActivity.isHomeFragment = false;

        recyclerViewRateList = view.findViewById(R.id.recyclerViewRateList);
        layout = view.findViewById(R.id.layout);
        // The empty listener makes the layout clickable, so it takes taps instead of letting them
        // reach views beneath it.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        progressBar = new ProgressBar(getActivity());

        gameRate();
    }

    private void gameRate() {
        // A fresh empty list on each call, replaced by the server's list on success.
        list = new ArrayList<>();
        progressBar.showDialog();
        ApiConfig apiService = AppConfig.getRetrofit().create(ApiConfig.class);
        apiService.getGameRateList().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Replies that arrive after the fragment has left its activity are dropped before
                // any view is touched.
                if (getActivity() == null) return;

                if (response.isSuccessful()) {
                    status = response.body().getStatus();

                    // Only a success status builds the adapter; any other status shows a generic
                    // toast and leaves the list without an adapter.
                    if (status.equalsIgnoreCase("success")) {
                        list = response.body().getGameRateList();
                        recyclerViewRateList.setLayoutManager(new LinearLayoutManager(getContext()));
                        adapter = new GameRateAdapter(list, getContext());
                        recyclerViewRateList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toasty.error(getContext(), "No Any List", Toast.LENGTH_SHORT).show();
                    }
                }

                // Reached for every reply that passes the detach check, whether the HTTP call
                // succeeded or not.
                progressBar.hideDiaolg();
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;

                Toasty.error(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDiaolg();
            }
        });
    }
}
