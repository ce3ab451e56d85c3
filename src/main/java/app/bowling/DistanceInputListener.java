/*
 * Click handler for the distance dialog. It parses the typed text into measurement.distanceMeters,
 * echoes the value in distanceText and closes the dialog. When the text is empty or not a number,
 * it shows a toast and leaves the dialog open.
 */
package app.bowling;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jaltania.bowlometer_measurebowlingspeed.QuickTapMeaurment;

public class DistanceInputListener implements View.OnClickListener {
    public final QuickTapMeaurment measurement;
    public final EditText input;
    public final AlertDialog dialog;

    public DistanceInputListener(QuickTapMeaurment measurement, EditText input, AlertDialog dialog) {
        this.measurement = measurement;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (input.getText().toString().length() == 0) {
            Toast.makeText(measurement, "Please Enter The Distance", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Whitespace-only text passes the length check but trims to "", so parseFloat
                // throws and the old value is kept; input "20" is stored as 20.0 and shown as
                // "20.0".
                measurement.distanceMeters = Float.parseFloat(input.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(measurement, "Please Enter The Distance", Toast.LENGTH_SHORT).show();
                return;
            }
            measurement.distanceText.setText(measurement.distanceMeters + "");
            dialog.dismiss();
        }
    }
}
