/*
 * Handles the confirm button of a distance dialog. It parses the typed text into
 * videoViewPlayer.distance, refreshes the pitch label and closes the dialog. Empty or unparsable
 * text only shows a toast, which leaves the dialog open and keeps the old distance.
 */
package app.bowling;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class DistanceConfirmListener implements View.OnClickListener {
    public final VideoViewPlayer videoViewPlayer;
    public final EditText distanceEditText;
    public final AlertDialog dialog;

    public DistanceConfirmListener(VideoViewPlayer videoViewPlayer, EditText distanceEditText, AlertDialog dialog) {
        this.videoViewPlayer = videoViewPlayer;
        this.distanceEditText = distanceEditText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only an empty field is caught here. A field of only spaces passes this check and is then
        // rejected by the parse below.
        if (distanceEditText.getText().toString().length() == 0) {
            Toast.makeText(videoViewPlayer, "Please Enter The Distance", Toast.LENGTH_SHORT).show();
        } else {
            try {
                videoViewPlayer.distance = Float.parseFloat(distanceEditText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(videoViewPlayer, "Please Enter The Distance", Toast.LENGTH_SHORT).show();
                return;
            }
            videoViewPlayer.distanceText.setText("Pitch - " + videoViewPlayer.distance + " Meter");
            dialog.dismiss();
        }
    }
}
