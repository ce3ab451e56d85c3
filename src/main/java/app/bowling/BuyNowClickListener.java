/*
 * Click handler that closes the given dialog and then starts BuyNowBowls from the video player
 * activity.
 */
package app.bowling;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.BuyNowBowls;
import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class BuyNowClickListener implements View.OnClickListener {
    public final VideoViewPlayer player;
    public final AlertDialog dialog;

    public BuyNowClickListener(VideoViewPlayer player, AlertDialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the new activity starts, so the dialog is already gone when the user
        // comes back to the player.
        dialog.dismiss();
        Intent intent = new Intent(player, BuyNowBowls.class);
        player.startActivity(intent);
    }
}
