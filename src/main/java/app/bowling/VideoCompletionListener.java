/*
 * When playback finishes, it shows the player's replay button with the replay icon and resets the
 * play/pause icon. It then gives the replay button a handler that restarts mediaPlayer.
 */
package app.bowling;

import android.media.MediaPlayer;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.R;
import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewPlayer player;

    public VideoCompletionListener(VideoViewPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.replayButton.setVisibility(View.VISIBLE);
        player.replayButton.setImageResource(R.drawable.ic_replay_black_24dp);
        player.playPauseButton.setImageResource(R.drawable.play_pause_custom);

        // Each completion installs a new handler that replaces the previous one. A tap while
        // playing does nothing; otherwise it restarts playback, hides the button and shows the
        // pause icon.
        player.replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!player.mediaPlayer.isPlaying()){
                    player.mediaPlayer.start();
                    player.replayButton.setVisibility(View.GONE);
                    player.playPauseButton.setImageResource(R.drawable.pause_custom);
                }
            }
        });
    }
}
