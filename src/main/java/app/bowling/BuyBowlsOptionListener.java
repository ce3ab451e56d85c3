/*
 * On a tap, starts BuyNowBowls with the VideoViewPlayer as the launching context and then
 * dismisses the dialog. Player and dialog are fixed at construction, so each instance serves the
 * one dialog it was built with.
 */
package app.bowling;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.BuyNowBowls;
import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class BuyBowlsOptionListener implements View.OnClickListener {
    public final VideoViewPlayer videoViewPlayer;
    public final AlertDialog dialog;

    public BuyBowlsOptionListener(VideoViewPlayer videoViewPlayer, AlertDialog dialog) {
        this.videoViewPlayer = videoViewPlayer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        videoViewPlayer.startActivity(new Intent(videoViewPlayer, BuyNowBowls.class));
        dialog.dismiss();
    }
}
