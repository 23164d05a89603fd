/*
 * Gives a single short buzz through whichever vibrator API the running Android version offers.
 */
package zalmelin.com.Utility;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

public class VibratorUtils {
public static void vibrate(Context mContext) {
    // On API 31 (S) and later, the default vibrator from VibratorManager pulses for 100 ms at
    // amplitude 1 of 255. Older versions use the legacy service for 500 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        VibratorManager vibratorManager = (VibratorManager) mContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
        Vibrator vibrator = vibratorManager.getDefaultVibrator();
        vibrator.vibrate(VibrationEffect.createOneShot(100, 1));
    } else {
        Vibrator vibra = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibra.vibrate(500);
    }
}
}
