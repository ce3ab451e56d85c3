/*
 * Asks the VideoViewPlayer to show its rewarded ad and then dismisses the dialog given at
 * construction, so one tap both starts the ad and closes the prompt.
 */
package app.bowling;

import android.app.AlertDialog;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class WatchAdClickListener implements View.OnClickListener {
    public final VideoViewPlayer player;
    public final AlertDialog dialog;

    public WatchAdClickListener(VideoViewPlayer player, AlertDialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        player.showRewardedAd();
        dialog.dismiss();
    }
}
