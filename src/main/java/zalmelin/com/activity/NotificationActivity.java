/*
 * Shows the logged-in member's notifications. The list starts with an adapter holding no data. One
 * request for the stored member id then runs under a spinner, and on a "success" reply the adapter
 * gets the returned list. A network failure shows a toast, and other replies leave the list as it
 * was.
 */
package zalmelin.com.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.R;
import zalmelin.com.adapter.NotificationListAdapter;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.view.ProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the member's notifications.
 */
public class NotificationActivity extends AppCompatActivity {
    RecyclerView notificationRecycler;
    NotificationListAdapter adapter;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        progressBar = new ProgressBar(this);
        notificationRecycler = findViewById(R.id.list_notification);
        // The adapter starts with null data and receives the list later through setData.
        adapter = new NotificationListAdapter(this, null);
        notificationRecycler.setLayoutManager(new LinearLayoutManager(this));
        notificationRecycler.setAdapter(adapter);
        getNotificationList();
    }

    private void getNotificationList() {
        // With no stored member id the request is sent with an empty id.
        String memberId = getSharedPreferences("CustomerDetails", MODE_PRIVATE).getString("CustomerId", "");
        progressBar.showDialog();
        Call<DataResponse> call = AppConfig.getRetrofit().create(ApiConfig.class).getNotificationList(memberId);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // The spinner is hidden first so it closes whatever the reply holds.
                progressBar.hideDiaolg();
                if (response.isSuccessful()) {
                    // Replies whose status is not "success", ignoring case, leave the list
                    // unchanged.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        adapter.setData(response.body().getNotificationListModels());
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                progressBar.hideDiaolg();
                Toasty.error(getApplicationContext(), "Network Connection Failure", Toasty.LENGTH_SHORT).show();
            }
        });
    }
}
