/*
 * Tests VideoViewPlayer as reached through the main screen's picker with a fake 5000 ms video. It
 * covers playback controls, frame steps, seek readouts and replay, and marking release and reach
 * into a speed. It also covers bowl spending and history, the out-of-bowls and get-bowls dialogs,
 * and the Pro-only pitch length. Helpers call the seek bar's listener and idle the main looper so
 * posted work finishes before each check.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoViewPlayerTest {

    /** Picks a 5 s video on the main screen; Android's part (surface, prepared) is done here. */
    static VideoViewPlayer open() {
        // A fresh MainActivity, so the user is free unless an earlier step bought Pro; the picker
        // intent it starts is answered below.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.videoId).performClick();
        Uri video = Uri.parse("content://videos/ball");
        // MediaInfo(5000, 0) registers a 5000 ms duration with no preparation delay for that Uri.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(video));
        VideoViewPlayer player = Robolectric.buildActivity(VideoViewPlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        player.surfaceCreated(player.surfaceHolder);
        player.onPrepared(player.mediaPlayer);
        // After this click the player is paused with the play icon, which is the state every test
        // starts from.
        player.findViewById(R.id.playPa).performClick();
        return player;
    }

    /** Clicks, and lets the player finish any seek that the click started. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void seek(VideoViewPlayer player, int millis) {
        // Calls the seek bar's listener with fromUser true, as a drag would; millis is the
        // progress value.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, millis, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Marks release and reach; returns the speed dialog's text, or the toast. */
    static String mark(VideoViewPlayer player, int release, int reach) {
        seek(player, release);
        click(player, R.id.release);
        seek(player, reach);
        // Cleared so a toast from the release click is not read as the reach result.
        ShadowToast.reset();
        click(player, R.id.reach);
        String toast = ShadowToast.getTextOfLatestToast();
        // A null toast means reach was accepted, so the speed dialog is the latest one.
        return toast != null ? toast : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.showSpeed)).getText().toString();
    }

    static int image(VideoViewPlayer player, int id) {
        // The resource id the drawable was made from tells the play and pause icons apart.
        return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void controlsPlayStepSeekReplayHideAndGoBack() {
        VideoViewPlayer player = open();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.baseline_play_arrow_24, image(player, R.id.playPa));
        click(player, R.id.playPa);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.baseline_pause_24, image(player, R.id.playPa));

        // forward10 pauses and shows [ +4 ] and forward shows [ +1 ]; the two rewinds mirror them
        // and bring the position back to 0.
        click(player, R.id.forward10);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals("[ +4 ]", text(player, R.id.showTms));
        click(player, R.id.forward);
        assertEquals("[ +1 ]", text(player, R.id.showTms));
        assertEquals(180, player.mediaPlayer.getCurrentPosition());
        click(player, R.id.rewind1);
        assertEquals("[ -1 ]", text(player, R.id.showTms));
        click(player, R.id.rewind10);
        assertEquals("[ -4 ]", text(player, R.id.showTms));
        assertEquals(0, player.mediaPlayer.getCurrentPosition());
        // 500 ms later the step readout timeDisplay is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, player.timeDisplay.getVisibility());

        seek(player, 3723);
        // Start time is minutes, seconds and milliseconds, so 3723 ms reads 00:03:723; the total
        // shows the 5000 ms length as -00:05.
        assertEquals("00:03:723", text(player, R.id.startTime));
        assertEquals("-00:05", text(player, R.id.totalTime));

        click(player, R.id.playPa);
        // From 3723 ms, 1500 ms of play passes the 5000 ms end, so replay shows; replay then
        // restarts playback and hides itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, player.replayButton.getVisibility());
        click(player, R.id.replay);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(View.GONE, player.replayButton.getVisibility());

        // Each hide button toggles its bar between GONE and VISIBLE.
        click(player, R.id.hidebtn);
        assertEquals(View.GONE, player.bottomButtons.getVisibility());
        click(player, R.id.hidebtn);
        assertEquals(View.VISIBLE, player.bottomButtons.getVisibility());
        click(player, R.id.hidebtnupper);
        assertEquals(View.GONE, player.upperBar.getVisibility());
        click(player, R.id.hidebtnupper);
        assertEquals(View.VISIBLE, player.upperBar.getVisibility());

        click(player, R.id.goBack);
        assertEquals(MainActivity.class.getName(), PurchaseTest.nextStarted(player));
        assertTrue(player.isFinishing());
    }

    @Test
    public void marksGiveSpeedSpendABowlAndSaveHistory() {
        VideoViewPlayer player = open();
        assertEquals("Bowls - 12", text(player, R.id.bowlLeft));
        seek(player, 1000);
        click(player, R.id.release);
        assertEquals(" Release point is noted.", ShadowToast.getTextOfLatestToast());
        seek(player, 1600);
        click(player, R.id.reach);
        // A 600 ms gap gives 127.0 Km/h. The dialog has two spaces before Mph, while the stored
        // row has one space and a trailing space.
        assertEquals("127.0 Km/h  78.9 Mph", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.showSpeed)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Bowles - 11", text(player, R.id.bowlLeft));
        Cursor row = player.database.rawQuery("SELECT speed, quicktap FROM historyList", null);
        assertTrue(row.moveToFirst());
        assertEquals("127.0 Km/h 78.9 Mph ", row.getString(0));
        assertEquals("Standard", row.getString(1));
        // The spent bowl is in the bowlLeft preference by the time back is pressed.
        player.onBackPressed();
        assertEquals(11, RuntimeEnvironment.getApplication().getSharedPreferences("bowlLeft", 0).getInt("BowlCount", 12));
    }

    @Test
    public void tableGapsInvalidReachAndNoRelease() {
        VideoViewPlayer player = open();
        // 500 ms gives 146.3 Km/h; a 30 ms gap and a reach before the release are both refused.
        assertEquals("146.3 Km/h  90.9 Mph", mark(player, 1000, 1500));
        assertEquals("Invalid Reach Point.", mark(player, 1000, 1030));
        assertEquals("Invalid Reach Point.", mark(player, 1600, 1000));
        // Only the accepted mark spent a bowl: 12 − 1 = 11.
        assertEquals(11, player.bowlCount);
        ShadowToast.reset();
        // The refused marks leave no release point held, so reach on its own gets this toast.
        click(player, R.id.reach);
        assertEquals("Enter The Release Point First.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outOfBowlsAndGetBowlsDialogs() {
        // Committed before open, so the player starts with no bowls and release opens the
        // out-of-bowls dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("bowlLeft", 0).edit().putInt("BowlCount", 0).commit();
        VideoViewPlayer player = open();
        click(player, R.id.release);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Each option is tried on a new dialog: buy goes to BuyNowBowls, watch ad logs a rewarded
        // ad, and cancel closes the dialog with no release marked.
        dialog.findViewById(R.id.buyBalls99Id).performClick();
        assertEquals(BuyNowBowls.class.getName(), PurchaseTest.nextStarted(player));
        click(player, R.id.release);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.watchAdId).performClick();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("rewarded ad shown")));
        click(player, R.id.release);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnCancleWatchAd2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(player.releaseMarked);

        // The get-bowls dialog offers bowls, Pro or an ad; with no ad loaded, the last only shows
        // a toast.
        click(player, R.id.getBowls);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buyBallsOptionId).performClick();
        assertEquals(BuyNowBowls.class.getName(), PurchaseTest.nextStarted(player));
        click(player, R.id.getBowls);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.upToProOptionId).performClick();
        assertEquals(PurchaseActivity.class.getName(), PurchaseTest.nextStarted(player));
        click(player, R.id.getBowls);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.watchAdOptionId).performClick();
        assertEquals("Ad is not loaded yet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pitchLengthIsProOnly() {
        VideoViewPlayer player = open();
        // For a free user, both the pitch readout and goProFromVideoId lead to PurchaseActivity
        // instead of a dialog.
        click(player, R.id.showDistance);
        assertEquals(PurchaseActivity.class.getName(), PurchaseTest.nextStarted(player));
        click(player, R.id.goProFromVideoId);
        assertEquals(PurchaseActivity.class.getName(), PurchaseTest.nextStarted(player));

        // buyPro stores the Pro flag, so the player opened next runs as Pro and shows no bowl
        // counter.
        PurchaseTest.buyPro();
        player = open();
        assertEquals(View.GONE, player.bowlsLeftText.getVisibility());
        click(player, R.id.showDistance);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The pitch dialog refuses empty input and a lone dot with a toast and stays open; 22 is
        // accepted.
        dialog.findViewById(R.id.btnOkChangeQTId).performClick();
        assertEquals("Please Enter The Distance", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.changeEdittextId)).setText(".");
        dialog.findViewById(R.id.btnOkChangeQTId).performClick();
        assertEquals("Please Enter The Distance", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.changeEdittextId)).setText("22");
        dialog.findViewById(R.id.btnOkChangeQTId).performClick();
        assertEquals("Pitch - 22.0 Meter", text(player, R.id.showDistance));
        // At 22.0 m the same 600 ms gap gives 138.9 Km/h instead of 127.0, and a Pro mark spends
        // no bowl, so the count stays 12.
        assertEquals("138.9 Km/h  86.3 Mph", mark(player, 1000, 1600));
        assertEquals(12, player.bowlCount);

        // back in the app: a new surface, and Android refuses a second data source
        ShadowMediaPlayer.addException(DataSource.toDataSource(player, player.videoUri), new IllegalStateException());
        // surfaceCreated must carry on past the IllegalStateException, and the next play click
        // must still start playback.
        player.surfaceCreated(player.surfaceHolder);
        click(player, R.id.playPa);
        assertTrue(player.mediaPlayer.isPlaying());
    }
}
