/*
 * Lists the customer's winning transactions between two dates. init fills both date fields with
 * today's date in yyyy-MM-dd form, and tapping either field opens a date picker that rewrites it.
 * The show button reads the two fields as text and sends them, with the stored customer id, to the
 * winning-transactions endpoint. The reply either feeds a fresh TransectionHistoryAdapter in the
 * RecyclerView or shows an empty-result message. The date range lives only in the two text fields
 * between taps.
 */
package zalmelin.com.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class WinningHistoryFrgment extends Fragment implements View.OnClickListener{

    View view;
    TextView dateFrom,dateTo,txt;
    AppCompatButton showBidHistoryBtn;
    /**
     * Seed values for a date picker; the picker callbacks take parameters of the same names, so a
     * chosen date never changes these fields.
     */
    int year, month, dayOfMonth;
    RelativeLayout layout;
    TransectionHistoryModel model;
    /**
     * status holds the last reply's status; the two date strings are refreshed from the text
     * fields on every request.
     */
    String memberId,currentDate,status,dateFromString="",dateToString="";
    RecyclerView recyclerView;
    TransectionHistoryAdapter adapter;
    /**
     * Replaced by the server's list on each successful load rather than filled in place.
     */
    List<TransectionHistoryModel> list = new ArrayList<>();
    LinearLayoutManager llm;
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_winning_history_frgment, container, false);

        SharedPreferences preferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        // Empty string when no customer id was saved.
        memberId = preferences.getString("CustomerId", "");
        init();
        return view;
    }

    private void init() {

        // Static flag on MainActivity, set false whenever this screen builds its views.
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
        layout =  view.findViewById(R.id.layout);
        layout.setOnClickListener(this);
        // Below API 24, currentDate stays null and both date fields start blank.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            currentDate = dateFormat.format(new Date());
        }

        dateTo.setText(currentDate);
        dateFrom.setText(currentDate);
    }

    private void getListWinningHistory() {

        // The range is sent exactly as displayed, so the server receives either the initial
        // yyyy-MM-dd text or the picker's unpadded form.
        dateToString = dateTo.getText().toString().trim();
        dateFromString = dateFrom.getText().toString().trim();
        progressBar.showDialog();
        Call<DataResponse> dataResponseCall = AppConfig.getRetrofit().create(ApiConfig.class).GetWinningTransactionDetails(memberId,dateFromString,dateToString);
        dataResponseCall.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()){
                    // The dialog is hidden before the body is read, for a success status and an
                    // error status alike.
                    progressBar.hideDiaolg();
                    status = response.body().getStatus();
                    // Each successful load builds a new layout manager and adapter around the
                    // returned list and hides the empty-result message. Any other status clears
                    // the list and shows that message.
                    if (status.equalsIgnoreCase("success")){
                        list = response.body().getTransectionHistoryList();
                        llm = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(llm);
                        adapter = new TransectionHistoryAdapter(getContext(),list);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        txt.setVisibility(View.GONE);

                    }else {
                        recyclerView.setAdapter(null);
                        txt.setText("No Any Transactions");
                        txt.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A non-2xx reply only hides the dialog; any list already shown stays in
                    // place.
                    progressBar.hideDiaolg();
                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                // Retrofit reports transport errors and bodies it cannot convert here, and both
                // get the same fixed message.
                Toasty.error(getContext(),"Network Connection Failure",Toast.LENGTH_SHORT).show();
                progressBar.hideDiaolg();
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Each picker opens on today's date, not on the date already shown in the field.
        if (view.getId() == R.id.dateFrom) {
            // calender class's instance and get current date , month and year from calender
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR); // current year
            month = c.get(Calendar.MONTH); // current month
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        // monthOfYear is zero-based, so adding 1 gives the calendar month; month
                        // index 2 and day 5 produce year-3-5, with no leading zeros.
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // set year, month and day of month value in the text view
                            dateFrom.setText(year + "-"+ (monthOfYear + 1) +  "-" +dayOfMonth);
                        }
                    }, year, month, dayOfMonth);
            datePickerDialog.show();

        }else if (view.getId() == R.id.dateTo) {
            // calender class's instance and get current date , month and year from calender
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR); // current year
            month = c.get(Calendar.MONTH); // current month
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        // Same as the from picker, but writes the upper bound of the range.
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // set year, month and day of month value in the text view
                            dateTo.setText(year + "-"+ (monthOfYear + 1) +  "-" +dayOfMonth);
                        }
                    }, year, month, dayOfMonth);
            datePickerDialog.show();

        }
        else if (view.getId() == R.id.showBidHistoryBtn){
            // Each tap issues a new request using the dates shown at that moment.
            getListWinningHistory();
        }
        else if (view.getId() == R.id.layout){

        }

    }

}
