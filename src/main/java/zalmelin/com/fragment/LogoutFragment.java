/*
 * Logs the member out as soon as its view is created. It clears every stored customer detail,
 * starts the login screen and finishes the host activity. Nothing on the inflated layout is used
 * afterwards.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import zalmelin.com.R;
import zalmelin.com.activity.LoginActivity;

/**
 * Logs the member out: clears the stored customer details and returns to the login screen.
 */
public class LogoutFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logout, container, false);
        // apply clears the in-memory values at once and writes to disk in the background, so the
        // login screen already sees no stored member.
        getActivity().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE).edit().clear().apply();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Finishing the host keeps Back on the login screen from returning to the logged-in
        // screens.
        getActivity().finish();
        return view;
    }
}
