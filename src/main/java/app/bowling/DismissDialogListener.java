/*
 * Click handler that only dismisses the dialog it was built with; onClick never reads the stored
 * measurement reference.
 */
package app.bowling;

import android.app.AlertDialog;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.QuickTapMeaurment;

public class DismissDialogListener implements View.OnClickListener {
    public final QuickTapMeaurment measurement;
    public final AlertDialog dialog;

    public DismissDialogListener(QuickTapMeaurment measurement, AlertDialog dialog) {
        this.measurement = measurement;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
