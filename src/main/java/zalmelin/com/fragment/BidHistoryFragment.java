/*
 * Lets the member pick a from/to date range and loads their transaction history for that range
 * into a list. Both date texts start at today's date; tapping either one opens a date picker that
 * rewrites that text. The show button reads the two texts back as the range and sends it with the
 * customer id from preferences. The asynchronous response either builds a fresh adapter over the
 * returned list or removes the adapter and shows a no-transactions message.
 */
package zalmelin.com.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

public class BidHistoryFragment extends Fragment implements View.OnClickListener {

    View view;
    RelativeLayout layout;
    TextView dateFrom, dateTo, txt;
    /**
     * Customer id from the CustomerDetails preferences; if none was saved it is the empty string,
     * and that is sent as it stands.
     */
    String memberId;
    ProgressBar progressBar;
    TransectionHistoryModel model;
    /**
     * The server's list replaces this on each successful response; nothing is ever appended to it.
     */
    List<TransectionHistoryModel> list = new ArrayList<>();
    TransectionHistoryAdapter adapter;
    RecyclerView recyclerView;
    AppCompatButton showBidHistoryBtn;
    String status;
    /**
     * These range strings are re-read from the date TextViews on every request, so the on-screen
     * text is what gets sent.
     */
    String dateFromString = "", dateToString = "", currentDate;
    LinearLayoutManager llm;
    int year, month, dayOfMonth;


    public BidHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bid_history, container, false);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("CustomerId", "");
        init();
        return view;
    }

    private void init() {
        // Sets the shared static flag on MainActivity to false, as the change-password and contact
        // screens also do.
        MainActivity.isHomeFragment = false;
        progressBar = new ProgressBar(getActivity());
        dateFrom = view.findViewById(R.id.dateFrom);
        dateTo = view.findViewById(R.id.dateTo);
        showBidHistoryBtn = view.findViewById(R.id.showBidHistoryBtn);
        recyclerView = view.findViewById(R.id.bidHistoryRecycler);
        txt = view.findViewById(R.id.txt);
        showBidHistoryBtn.setOnClickListener(this);
        dateFrom.setOnClickListener(this);
        dateTo.setOnClickListener(this);
        layout = view.findViewById(R.id.layout);
        // Registering a listener makes the root layout clickable, so taps on it are consumed by
        // the empty branch in onClick.
        layout.setOnClickListener(this);

        // This pads the month and day to two digits. The pickers below do not pad: the fifth day
        // of the third month gives "-3-5". So the request carries either form, depending on
        // whether a picker was used.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = formatter.format(new Date());
        dateTo.setText(currentDate);
        dateFrom.setText(currentDate);
    }

    /**
     * showing all current user listBid
     */
    private void getListBidHistory() {
        dateToString = dateTo.getText().toString().trim();
        dateFromString = dateFrom.getText().toString().trim();
        // The dialog shown here is hidden in both callbacks, after the attachment check.
        progressBar.showDialog();
        Call<DataResponse> call = AppConfig.getRetrofit().create(ApiConfig.class).getTransectionHistory(memberId, dateFromString, dateToString);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Callbacks can arrive after the fragment has left its activity. Returning here
                // keeps the code from touching views or a context that are gone.
                if (getActivity() == null) return;
                progressBar.hideDiaolg();
                // A non-2xx response only hides the dialog, so the previous list or message stays
                // on screen.
                if (response.isSuccessful()) {
                    status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")){
                        list = response.body().getTransectionHistoryList();
                        // Each successful load builds a new layout manager and a new adapter over
                        // the returned list instead of updating the old one.
                        llm = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(llm);
                        adapter = new TransectionHistoryAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        try {
                            // Any exception while hiding the message is swallowed, so a failure
                            // here never interrupts the load that has already been shown.
                            txt.setVisibility(View.GONE);
                        }catch (Exception e){

                        }
                    }else {
                        // Any status other than "success" (in any case) shows the empty message
                        // and clears the previous list from the recycler.
                        recyclerView.setAdapter(null);
                        // Both the text and its visibility are set here, because a previous
                        // success may have hidden this view.
                        txt.setText("No Any Transactions");
                        txt.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
                progressBar.hideDiaolg();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dateFrom) {
            // Each picker opens on today's date, not on the date already shown in the field.
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int y, int monthOfYear, int day) {
                    // DatePicker months are zero-based, so +1 is needed: picking index 2 writes
                    // month "3".
                    dateFrom.setText(y + "-" + (monthOfYear + 1) + "-" + day);
                }
            }, year, month, dayOfMonth);
            datePickerDialog.show();
        } else if (view.getId() == R.id.dateTo) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int y, int monthOfYear, int day) {
                    dateTo.setText(y + "-" + (monthOfYear + 1) + "-" + day);
                }
            }, year, month, dayOfMonth);
            datePickerDialog.show();
        } else if (view.getId() == R.id.showBidHistoryBtn) {
            // The request range comes only from the two date texts at the moment of the tap.
            getListBidHistory();
        } else if (view.getId() == R.id.layout) {
        }
    }
}
