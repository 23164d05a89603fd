/*
 * Shows the wallet statement screen by inflating its layout; the fragment holds no state and loads
 * no data itself.
 */
package zalmelin.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import zalmelin.com.R;

public class WalletStatementFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves adding the view to container to the fragment manager.
        return inflater.inflate(R.layout.fragment_wallet_statement, container, false);
    }
}
