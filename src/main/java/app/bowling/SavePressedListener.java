/*
 * Click handler that sets measurement.foreverPressed, writes it under the key "foreverPressed" in
 * the private preferences file of the same name, and closes the dialog.
 */
package app.bowling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.QuickTapMeaurment;

public class SavePressedListener implements View.OnClickListener {
    public final QuickTapMeaurment measurement;
    public final AlertDialog dialog;

    public SavePressedListener(QuickTapMeaurment measurement, AlertDialog dialog) {
        this.measurement = measurement;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        measurement.foreverPressed = true;
        SharedPreferences.Editor editor = measurement.getSharedPreferences("foreverPressed", Context.MODE_PRIVATE).edit();
        editor.putBoolean("foreverPressed", measurement.foreverPressed);
        // apply writes in the background, so the dialog closes without waiting; the in-memory flag
        // is already true before the write.
        editor.apply();
        dialog.dismiss();
    }
}
