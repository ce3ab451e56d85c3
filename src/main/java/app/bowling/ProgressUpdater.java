/*
 * Keeps the player's seek bar and time labels in step with mediaPlayer by running every 50 ms on
 * videoViewPlayer.handler. Each run reposts itself unconditionally, so the loop keeps going, even
 * after an exception, until it is removed from that handler.
 */
package app.bowling;

import android.annotation.SuppressLint;

import com.jaltania.bowlometer_measurebowlingspeed.VideoViewPlayer;

public class ProgressUpdater implements Runnable {
    public final VideoViewPlayer videoViewPlayer;

    public ProgressUpdater(VideoViewPlayer videoViewPlayer) {
        this.videoViewPlayer = videoViewPlayer;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        try {
            // A duration of zero or less means there is nothing to show yet, so the UI is left
            // untouched.
            if (videoViewPlayer.mediaPlayer.getDuration() > 0) {
                int currentPosition = videoViewPlayer.mediaPlayer.getCurrentPosition();
                videoViewPlayer.seekBar.setProgress(currentPosition);
                videoViewPlayer.startTimeText.setText("" + VideoViewPlayer.formatTimestamp(videoViewPlayer,currentPosition));
                videoViewPlayer.totalTimeText.setText("-" + VideoViewPlayer.formatDuration(videoViewPlayer,videoViewPlayer.mediaPlayer.getDuration()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        videoViewPlayer.handler.postDelayed(this, 50); // 50 milliseconds
    }

}
