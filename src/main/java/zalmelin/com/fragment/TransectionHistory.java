/*
 * Shows the signed-in member's transaction history in a list. onCreateView reads CustomerId from
 * the CustomerDetails preferences, then init marks the screen as not home and starts the history
 * request. The response callback builds a new adapter from the returned list, or shows a
 * no-transactions message when the status is not success.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import zalmelin.com.adapter.TransectionHistoryAdapter;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.TransectionHistoryModel;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransectionHistory extends Fragment {
    View view;
    LinearLayoutManager llm;
    ProgressBar progressBar;
    String status, memberId;
    RecyclerView recyclerView;
    TextView txt;
    RelativeLayout layout;
    TransectionHistoryAdapter adapter;
    TransectionHistoryModel model;
    /**
     * Replaced by the server's list on each successful load.
     */
    List<TransectionHistoryModel> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transection_history, container, false);
        // An empty string is used when no CustomerId is stored, and that empty id is still sent to
        // the server.
        memberId = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE).getString("CustomerId", "");
        init();
        return view;
    }

    private void init() {
        // A static flag on MainActivity, cleared each time this view is created.
        MainActivity.isHomeFragment = false;
        progressBar = new ProgressBar(getActivity());
        recyclerView = view.findViewById(R.id.transectionHistoryRecycler);

        // The request starts before txt and layout are bound; this works because the callbacks run
        // on the main thread only after init has returned.
        getTransactionHistory();
        txt = view.findViewById(R.id.txt_history);
        layout = view.findViewById(R.id.layout);
        // Setting a listener makes the layout clickable, so it takes taps instead of letting them
        // reach views beneath it.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // intentionally does nothing
            }
        });
    }

    private void getTransactionHistory() {
        progressBar.showDialog();
        ApiConfig api = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = api.GetTransactionHistory(memberId);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // The fragment may be detached by the time the reply arrives; returning early
                // avoids using a null activity or context.
                if (getActivity() == null) return;
                progressBar.hideDiaolg();
                // A non-2xx response only hides the dialog and leaves the list and message as they
                // were.
                if (response.isSuccessful()) {
                    status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        list = response.body().getTransectionHistoryList();
                        // A new layout manager and adapter are made on every successful load,
                        // replacing any earlier ones.
                        llm = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(llm);
                        adapter = new TransectionHistoryAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any status other than success, compared without case, is shown as an
                        // empty history.
                        txt.setText("No Any Transactions");
                        txt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getContext(), "Network Connection Failure", Toasty.LENGTH_SHORT).show();
                progressBar.hideDiaolg();
            }
        });

    }
}
