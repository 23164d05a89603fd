/*
 * Shows the admin's phone and chat numbers and makes each row open the matching app. Each number
 * comes from its own preference file and falls back to a fixed default when it is missing. init
 * finds the views first, then calls dail and chat, which set the texts and attach the row tap
 * handlers to the views found there.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import es.dmoral.toasty.Toasty;

import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;

public class ContactUsFragment extends Fragment {


    View view;
    TextView txtMobileNumber, txtWhatsappNumber;
    String mobileNum;
    String chatWhatsappNumber;

    LinearLayout layoutMobileNumber, layoutWhatsappNumber, layout;


    public ContactUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        init();
        return view;
    }

    private void init() {
        MainActivity.isHomeFragment = false;
        txtWhatsappNumber = view.findViewById(R.id.adminPhoneWhatsappNumberText);
        layoutWhatsappNumber = view.findViewById(R.id.adminWhatsappLayout);
        layoutMobileNumber = view.findViewById(R.id.adminPhoneNumberLayout);
        txtMobileNumber = view.findViewById(R.id.adminPhoneNumberText);
        layout = view.findViewById(R.id.layout);
        // The empty handler makes the root layout clickable, so taps on it are consumed and do
        // nothing.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dail();
        chat();
    }

    /**
     * after calling this method open dialer and call on admin mobile number
     */
    public void dail() {
        SharedPreferences sharedPreferences;
        // The phone number lives in the AppData file, while chat reads AppData1, so the two
        // numbers are stored and updated independently.
        sharedPreferences = getActivity().getSharedPreferences("AppData", Context.MODE_PRIVATE);
        mobileNum = sharedPreferences.getString("mobileNumber", "9000000000");
        txtMobileNumber.setText(mobileNum);
        // The tel: URI is built once, when the view is created. A number saved later is picked up
        // only when the view is rebuilt.
        String uri = "tel:" + mobileNum;
        layoutMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only pre-fills the dialer; the user still places the call. This
                // launch has no catch, unlike the chat one.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            }
        });
    }

    /**
     * after calling this method open whatsapp and chat with admin whatsapp number
     */
    public void chat() {
        SharedPreferences sharedPreferences;
        sharedPreferences = getActivity().getSharedPreferences("AppData1", Context.MODE_PRIVATE);
        // The key must be spelled exactly as the code that writes it; a mismatch silently gives
        // the default.
        chatWhatsappNumber = sharedPreferences.getString("whatesappNumber", "9000000000");
        txtWhatsappNumber.setText(chatWhatsappNumber);
        layoutWhatsappNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The stored number is appended after the literal "+91", so it must be saved
                    // without that prefix, or the prefix will appear twice in the link.
                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91" + chatWhatsappNumber));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toasty.error(getContext(), "it may be don't have whatsapp application", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
