package app.bowling;

import android.app.AlertDialog;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class DismissDialogListener2 implements View.OnClickListener {
    public final VideoViewPlayer videoViewPlayer;
    public final AlertDialog dialog;

    public DismissDialogListener2(VideoViewPlayer videoViewPlayer, AlertDialog dialog) {
        this.videoViewPlayer = videoViewPlayer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
