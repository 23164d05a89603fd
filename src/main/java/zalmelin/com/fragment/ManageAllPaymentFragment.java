/*
 * Offers three entries, each opening an activity that manages one payment method: Paytm, Google
 * Pay or PhonePe. The fragment is its own click listener, and onClick picks the target activity by
 * the id of the tapped view.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zalmelin.com.ManagePaymentActivity.ManageGooglePayActivity;
import zalmelin.com.ManagePaymentActivity.ManagePaytmActivity;
import zalmelin.com.ManagePaymentActivity.ManagePhonePayActivity;
import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;

public class ManageAllPaymentFragment extends Fragment implements View.OnClickListener {
    View view;
    TextView txtManagePaytm, txtManageGooglePay, txtManagePhonePe;
    RelativeLayout layout;
    String memberId, status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_manage_all_payment, container, false);
        // The customer id comes from the "CustomerDetails" preferences, with an empty string when
        // none is stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE);
        memberId = sharedPreferences.getString("CustomerId", "");
        init();
        return view;
    }

    public void init() {
        // Clears the flag shared through MainActivity, which HomeFragment sets to true when it
        // builds its view.
        MainActivity.isHomeFragment = false;
        txtManagePaytm = view.findViewById(R.id.txtManagePaytm);
        txtManageGooglePay = view.findViewById(R.id.txtManageGooglePay);
        txtManagePhonePe = view.findViewById(R.id.txtManagePhonePe);
        layout = view.findViewById(R.id.layout);
        // The container gets a listener whose case does nothing, which makes it clickable so taps
        // on empty space are consumed there.
        layout.setOnClickListener(this);
        txtManagePaytm.setOnClickListener(this);
        txtManageGooglePay.setOnClickListener(this);
        txtManagePhonePe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id; an id not listed here matches no case and nothing happens.
        switch (v.getId()) {
            case R.id.layout:
                break;
            case R.id.txtManagePaytm:
                startActivity(new Intent(getActivity(), ManagePaytmActivity.class));
                break;
            case R.id.txtManageGooglePay:
                startActivity(new Intent(getActivity(), ManageGooglePayActivity.class));
                break;
            case R.id.txtManagePhonePe:
                startActivity(new Intent(getActivity(), ManagePhonePayActivity.class));
                break;
        }
    }
}
