package zalmelin.com.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import zalmelin.com.R;

/**
 * A modal spinner dialog shown while a request runs. Showing or hiding it twice does nothing more.
 */
public class ProgressBar {
    Dialog dialog;

    public ProgressBar(Context context) {
        dialog = new Dialog(context);
        // A transparent window background, so only the spinner layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progrss_bar_row);
        // Back and outside taps do not dismiss it. Only hideDiaolg does.
        dialog.setCancelable(false);
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDiaolg() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
