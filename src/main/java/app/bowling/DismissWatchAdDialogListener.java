/*
 * onClick calls only dismiss on the dialog passed at construction, so a tap starts no activity,
 * requests no ad and changes nothing on the player.
 */
package app.bowling;

import android.app.AlertDialog;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class DismissWatchAdDialogListener implements View.OnClickListener {
    public final VideoViewPlayer videoViewPlayer;
    public final AlertDialog dialog;

    public DismissWatchAdDialogListener(VideoViewPlayer videoViewPlayer, AlertDialog dialog) {
        this.videoViewPlayer = videoViewPlayer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
