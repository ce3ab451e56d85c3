/*
 * Seeks mediaPlayer when the user drags the seek bar with id R.id.seekbar. It then refreshes the
 * elapsed and remaining time labels at once instead of waiting for the next periodic update. Touch
 * start and stop are ignored.
 */
package app.bowling;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

import com.jaltania.bowlometer_measurebowlingspeed.R;
import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoViewPlayer videoViewPlayer;

    public SeekBarListener(VideoViewPlayer videoViewPlayer) {
        this.videoViewPlayer = videoViewPlayer;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Requiring fromUser stops programmatic setProgress calls, such as the periodic progress
        // refresh, from seeking back into the player.
        if (seekBar.getId() == R.id.seekbar && fromUser) {
            videoViewPlayer.mediaPlayer.seekTo(progress);
            int currentPosition = videoViewPlayer.mediaPlayer.getCurrentPosition();
            videoViewPlayer.startTimeText.setText("" + VideoViewPlayer.formatTimestamp(videoViewPlayer,currentPosition));
            videoViewPlayer.totalTimeText.setText("-" + VideoViewPlayer.formatDuration(videoViewPlayer,videoViewPlayer.mediaPlayer.getDuration()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Do nothing
    }
}
