/*
 * Shows the market list fetched from the server and opens the game-type screen for a tapped
 * market. onCreateView binds the RecyclerView and starts GetMarketData. When the server reports
 * success, that method's callback builds a PlayGameAdapter with this fragment as the click
 * listener. OnClick looks up the tapped market by position in the same gameModals list the adapter
 * was given. It packs that market's details into a Bundle and replaces the host container with
 * GameTypeFragment on the back stack.
 */
package zalmelin.com.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.R;
import zalmelin.com.adapter.PlayGameAdapter;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.GameModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayGameFragment extends Fragment implements PlayGameAdapter.OnItemClick {
    RecyclerView rv_play_game;

    /**
     * Set only by a successful response; OnClick indexes into it, so it must be the same list the
     * adapter displays.
     */
    List<GameModal> gameModals;
    PlayGameAdapter mGameAdapter;
    String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_game, container, false);

        rv_play_game = view.findViewById(R.id.rv_play_game);

        // The fetch runs on every view creation, including when the user comes back to this
        // fragment from the back stack.
        GetMarketData();
        return view;
    }

    public void GetMarketData() {
        ApiConfig anInterface = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = anInterface.getMarketDetails();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Guards against a response arriving after the fragment has been detached, when
                // getActivity() and getContext() would be null.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    status = response.body().getStatus();

                    if (status.equalsIgnoreCase("success")) {
                        gameModals = response.body().getMarketList();

                        Log.e("TAG", "onResponse: " + response);

                        // The layout manager and adapter are attached only on success, so a
                        // failure or a non-success status leaves the list empty.
                        rv_play_game.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mGameAdapter = new PlayGameAdapter(getActivity(), gameModals, PlayGameFragment.this);
                        rv_play_game.setAdapter(mGameAdapter);
                        mGameAdapter.notifyDataSetChanged();
                    } else {
                        Toasty.error(getContext(), "No Any List", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void OnClick(String market_id, String market_name, int position) {
        // The position comes from the adapter, which was built from gameModals, so both index the
        // same list; the id and name come from the adapter and the time and bet limits from the
        // model.
        GameModal modal = gameModals.get(position);

        Bundle b = new Bundle();
        b.putString("marketid", market_id);
        b.putString("marketname", market_name);
        b.putString("openTime", modal.getGame_time());
        b.putString("min_bet", modal.getMinimum_bet());
        b.putString("max_bet", modal.getMaximum_bet());

        GameTypeFragment fragment = new GameTypeFragment();
        fragment.setArguments(b);

        // replace removes this fragment from nav_host_fragment, and addToBackStack lets Back
        // restore it, which recreates its view and fetches the market list again.
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.nav_host_fragment, fragment).addToBackStack("fragBack").commit();
    }
}
