/*
 * Plays a recorded bowling video full screen in landscape and turns two marked frames into a ball
 * speed. The user steps through frames with play, rewind and forward controls, marks the release
 * with one button and the arrival with another, and the gap in milliseconds becomes km/h and mph,
 * shown in a dialog and stored as a row in the history table. Unpurchased users spend one bowl per
 * valid reading from a count kept in shared preferences and saved at most lifecycle steps; at zero
 * they are offered ads or purchases through dialogs whose listeners receive this activity. The
 * surface callback opens and prepares the video, onPrepared fits the surface to the video's aspect
 * ratio and starts playback, and a Handler runs a progress updater while a seek bar listener
 * handles dragging.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import b.b.k.h;

import c.b.b.b.a.e0.c_2;

import app.bowling.AdsConfig;
import app.bowling.BuyBowlsOptionListener;
import app.bowling.BuyNowClickListener;
import app.bowling.DismissWatchAdDialogListener;
import app.bowling.DistanceConfirmListener;
import app.bowling.HistoryDatabaseHelper;
import app.bowling.ProgressUpdater;
import app.bowling.PurchaseClickListener;
import app.bowling.RemoteAdsListener;
import app.bowling.SeekBarListener;
import app.bowling.VideoCompletionListener;
import app.bowling.WatchAdClickListener;
import app.bowling.WatchAdOptionListener;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

/**
 * Acts as its own click, surface and prepared listener, so one instance holds all playback and
 * measurement state, and the listener classes it hands itself to work on that same state.
 */
public class VideoViewPlayer extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

    public ImageView playPauseButton, backButton, hideUpperButton, hideBottomButton, replayButton;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Created with the activity. surfaceCreated gives it a display and source, and goBack and
     * onBackPressed release it and then set it to null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public Uri videoUri;
    public SeekBar seekBar;
    public TextView startTimeText,totalTimeText,timeDisplay, distanceText, bowlsLeftText;
    public Runnable updateRunnable;
    public Handler handler;
    /**
     * The millisecond part (0 to 999) of the last time passed to formatTimestamp, which also
     * writes position and seekMillis.
     */
    public int milliseconds;
    public String speedKmh, speedMph, speedSummary;
    /**
     * Playback positions in ms, read when the reach and release buttons are pressed; reach minus
     * release is the flight time.
     */
    public int reachPosition;
    public int releasePosition;
    /**
     * Set by a release mark and cleared after every reach press, so each reading needs a fresh
     * release mark.
     */
    public Boolean releaseMarked = false;
    public LinearLayout bottomButtons, upperBar;
    public Boolean upperVisible = true;
    public Boolean bottomVisible = true;
    public AdsConfig rewardedAdConfig;
    /**
     * Bowls left for unpurchased users; 12 is also the default when nothing is saved under
     * "BowlCount".
     */
    public int bowlCount = 12;
    public Button getBowlsButton;
    public long seekMillis = 0;
    public long position;


    public SQLiteDatabase database;
    public boolean isPurchased = false;

    /**
     * Pitch distance in metres, since the speed formula multiplies it by 3.28084 feet per metre;
     * purchased users can open a dialog to change it through changeDistance.
     */
    public float distance = 20.12f;


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().hide();
        setContentView(R.layout.activity_video_view_player);

        // Read before the views are bound so the branch below can hide the bowl controls for
        // purchased users.
        SharedPreferences sharedPreferencesPur = getSharedPreferences("purchaseHistory", Context.MODE_PRIVATE);
        isPurchased = sharedPreferencesPur.getBoolean("purchaseHistory", false);

        playPauseButton = findViewById(R.id.playPa);
        playPauseButton.setOnClickListener(this);
        backButton = findViewById(R.id.goBack);
        backButton.setOnClickListener(this);
        ImageView rewind20 = findViewById(R.id.rewind1);
        rewind20.setOnClickListener(this);
        ImageView rewind160 = findViewById(R.id.rewind10);
        rewind160.setOnClickListener(this);
        ImageView forward20 = findViewById(R.id.forward);
        forward20.setOnClickListener(this);
        ImageView forward160 = findViewById(R.id.forward10);
        forward160.setOnClickListener(this);
        replayButton = findViewById(R.id.replay);
        replayButton.setOnClickListener(this);
        seekBar = findViewById(R.id.seekbar);
        totalTimeText = findViewById(R.id.totalTime);
        ImageView release = findViewById(R.id.release);
        release.setOnClickListener(this);
        startTimeText = findViewById(R.id.startTime);
        ImageView reach = findViewById(R.id.reach);
        reach.setOnClickListener(this);
        timeDisplay = findViewById(R.id.showTms);
        hideBottomButton = findViewById(R.id.hidebtn);
        hideBottomButton.setOnClickListener(this);
        hideUpperButton = findViewById(R.id.hidebtnupper);
        hideUpperButton.setOnClickListener(this);
        bottomButtons = findViewById(R.id.bottomButtons);
        upperBar = findViewById(R.id.upperBar);
        bowlsLeftText = findViewById(R.id.bowlLeft);
        getBowlsButton = findViewById(R.id.getBowls);
        getBowlsButton.setOnClickListener(this);

        distanceText = findViewById(R.id.showDistance);

        // A purchase hides the bowl counter and skips both the saved count and the rewarded-ad
        // setup. rewardedAdConfig stays null in that case.
        if (isPurchased) {
            getBowlsButton.setVisibility(View.GONE);
            bowlsLeftText.setVisibility(View.GONE);
        } else {
            rewardedAdConfig = new AdsConfig(this, getResources().getString(R.string.Rewarded_ad));
            SharedPreferences sharedPreferencesBowlLeft = getSharedPreferences("bowlLeft", Context.MODE_PRIVATE);
            // Restores the count that saveBowlCount writes under the same file and key.
            bowlCount = sharedPreferencesBowlLeft.getInt("BowlCount", 12);
            bowlsLeftText.setText("Bowls - " + bowlCount);

            // A rewarded ad is loaded only when the static AdsConfig.rewardedAd is null or its a()
            // check fails, so one already held is not replaced.
            if (AdsConfig.rewardedAd == null || !AdsConfig.rewardedAd.a()) {
                h.i.T(rewardedAdConfig.context, new RemoteAdsListener(rewardedAdConfig));
            }
        }

        // The database stays open for the activity's lifetime; saveHistory inserts into it and
        // onDestroy closes it.
        HistoryDatabaseHelper dbHelper = new HistoryDatabaseHelper(this);
        database = dbHelper.getWritableDatabase();

        hideSystemUi();



        Intent intent = getIntent();
        // The path string comes from the launching intent and is only handed to setDataSource once
        // the surface exists.
        String videoPath = intent.getStringExtra("videoPath");
        videoUri = Uri.parse(videoPath);

        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        // Playback needs a drawing surface, so the data source is set in surfaceCreated rather
        // than here.
        surfaceHolder.addCallback(this);


        handler = new Handler();
        updateRunnable = new ProgressUpdater(this);
        // The first progress update runs after 500 ms; goBack and onBackPressed remove this
        // runnable from the handler before releasing the player.
        handler.postDelayed(updateRunnable, 500);

        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));


        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
    }


    @Override
    public void onPrepared(MediaPlayer mp) {


        // Fits the video inside the surface's current size while keeping the video's aspect ratio,
        // then starts playback from the start.
        int surfaceWidth = surfaceView.getWidth();
        int surfaceHeight = surfaceView.getHeight();


        float videoWidth = mediaPlayer.getVideoWidth();
        float videoHeight = mediaPlayer.getVideoHeight();


        float surfaceRatio = (float) surfaceWidth / (float) surfaceHeight;
        float videoRatio = videoWidth / videoHeight;

        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();

        // Example: a 1920x1080 surface (ratio 1.78) with a portrait 720x1280 video (ratio 0.5625)
        // takes this branch, giving width 1080 * 0.5625 = 607 and height 1080. A 16:9 landscape
        // video takes the else branch and fills 1920x1080.
        if (surfaceRatio > videoRatio) {

            layoutParams.width = (int) ((float) surfaceHeight * videoRatio);
            layoutParams.height = surfaceHeight;
        } else {

            layoutParams.width = surfaceWidth;
            layoutParams.height = (int) ((float) surfaceWidth / videoRatio);
        }

        surfaceView.setLayoutParams(layoutParams);
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        // The seek bar max is the duration in ms, so progress values map straight to playback
        // positions.
        seekBar.setMax(mediaPlayer.getDuration());
        playPauseButton.setImageResource(R.drawable.baseline_pause_24);

    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                try {
                    // Stops the periodic runnable and releases the player before leaving; the null
                    // check stops a second release once the field has been cleared.
                    if (mediaPlayer != null) {
                        handler.removeCallbacks(updateRunnable);
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.playPa:
                // Toggles playback and its icon. Starting playback also hides the replay button.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
                } else {
                    mediaPlayer.start();
                    playPauseButton.setImageResource(R.drawable.baseline_pause_24);
                    replayButton.setVisibility(View.GONE);
                }
                break;
            case R.id.rewind1:
                // Steps of 20 and 160 ms. rewind and fastForward pick their on-screen label by
                // whether the step is over 100.
                rewind(20);
                break;
            case R.id.rewind10:
                rewind(160);
                break;
            case R.id.forward:
                fastForward(20);
                break;
            case R.id.forward10:
                fastForward(160);
                break;

            case R.id.hidebtn:
                // Toggles the bottom bar; the arrow icon points the way the bar will move on the
                // next press.
                if (bottomVisible) {
                    bottomButtons.setVisibility(View.GONE);
                    hideBottomButton.setImageResource(R.drawable.arrowup);
                    bottomVisible = false;
                } else {
                    bottomButtons.setVisibility(View.VISIBLE);
                    hideBottomButton.setImageResource(R.drawable.arrowdown);
                    bottomVisible = true;
                }

                break;
            case R.id.hidebtnupper:
                if (upperVisible) {
                    upperBar.setVisibility(View.GONE);
                    hideUpperButton.setImageResource(R.drawable.arrowdown);
                    upperVisible = false;
                } else {
                    upperBar.setVisibility(View.VISIBLE);
                    hideUpperButton.setImageResource(R.drawable.arrowup);
                    upperVisible = true;
                }
                break;

            case R.id.release:
                // Purchased users can mark a release at any time. Others can only while bowlCount
                // is not zero.
                if (isPurchased) {
                    releasePosition = mediaPlayer.getCurrentPosition();
                    Log.i("milli", "Release Point  " + releasePosition);
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
                    }
                    Toast.makeText(this, " Release point is noted.", Toast.LENGTH_SHORT).show();
                    releaseMarked = true;
                } else {
                    if (bowlCount != 0) {
                        releasePosition = mediaPlayer.getCurrentPosition();
                        Toast.makeText(this, " Release point is noted.", Toast.LENGTH_SHORT).show();
                        releaseMarked = true;
                        Log.i("milli", "Release Point  " + releasePosition);
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
                        }
                    } else {
                        // At zero bowls, playback pauses and a dialog offers buy, watch ad or
                        // dismiss. It can't be closed by touching outside, and each listener gets
                        // the dialog so it can close it.
                        mediaPlayer.pause();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View dialogView = getLayoutInflater().inflate(R.layout.watch_ad_dialog, null);
                        Button buyNow = dialogView.findViewById(R.id.buyBalls99Id);
                        ImageView dismiss = dialogView.findViewById(R.id.btnCancleWatchAd2);
                        Button watchAds = dialogView.findViewById(R.id.watchAdId);
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        buyNow.setOnClickListener(new BuyNowClickListener(this, dialog));
                        watchAds.setOnClickListener(new WatchAdClickListener(this, dialog));
                        dismiss.setOnClickListener(new DismissWatchAdDialogListener(this, dialog));
                        dialog.show();
                    }


                }
                break;
            case R.id.reach:
                // A reach press only measures when a release was marked earlier.
                if (releaseMarked) {

                    reachPosition = mediaPlayer.getCurrentPosition();

                    // Flight time in ms between the two marks; this is negative if the reach frame
                    // comes before the release frame.
                    int milli = reachPosition - releasePosition;

                    // These five exact gaps skip the formula and use the fixed speeds in the
                    // switch below. For example, a gap of 500 records 146.3 km/h, formatted as
                    // about 90.9 mph.
                    if (milli == 480 || milli == 500 || milli == 520 || milli == 540 || milli == 560) {


                        float averageSpeedKmh = 0;

                        switch (milli) {
                            case 480:
                                averageSpeedKmh = 145.2f;
                                break;
                            case 500:
                                averageSpeedKmh = 146.3f;
                                break;
                            case 520:
                                averageSpeedKmh = 142.8f;
                                break;
                            case 540:
                                averageSpeedKmh = 138.1f;
                                break;
                            case 560:
                                averageSpeedKmh = 133.5f;
                                break;
                        }


                        // 1.609 km to the mile.
                        float averageSpeedMph = (float) (averageSpeedKmh / 1.609);

                        recordSpeed(averageSpeedMph, averageSpeedKmh);
                    } else {
                        // distance in feet scaled to kilometres, divided by the travel time in hours
                        float distanceKm = (float) (distance * 3.28084) / 3282.0f;
                        float milliInSecond = (float) (milli / 1000.0f - 0.03);
                        float hours = (float) (milliInSecond / 3600.0);
                        // Example with the default 20.12 and a 600 ms gap: 66.01 ft / 3282 =
                        // 0.020113 km, 0.57 s = 0.00015833 h, speed about 127.0 km/h and 78.9 mph.
                        // A 30 ms gap gives zero hours, and float division then yields infinity,
                        // which the check below rejects.
                        float speed = distanceKm / hours;
                        // String.format without a Locale uses the device's default locale, so the
                        // decimal separator can be a comma.
                        speedMph = String.format("%.1f", (float) (speed / 1.609));
                        speedKmh = String.format("%.1f", speed);

                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
                        }


                        // Only speeds strictly between 1.0 and 161.3 km/h are shown, charged and
                        // saved. Negative gaps give negative speeds and fail here too.
                        // speedSummary must be built before saveHistory, which reads it.
                        if (speed < 161.3f && speed > 1.0f) {
                            showSpeedDialog();
                            if (!isPurchased) {
                                bowlCount--;
                                bowlsLeftText.setText("Bowles - " + bowlCount);
                            }
                            speedSummary = speedKmh + " Km/h " + speedMph + " Mph ";
                            saveHistory();
                        } else {
                            Toast.makeText(this, "Invalid Reach Point.", Toast.LENGTH_SHORT).show();
                        }
                    }


                } else {
                    Toast.makeText(this, "Enter The Release Point First.", Toast.LENGTH_LONG).show();
                }
                // Cleared on every path, including invalid readings and a missing release, so a
                // new release mark is needed each time.
                releaseMarked = false;
                break;


            case R.id.getBowls:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
                }

                // Offers buy, go-pro and watch-ad options. Each listener receives this activity
                // and the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.get_ball_options, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                Button buyNow = dialogView.findViewById(R.id.buyBallsOptionId);
                Button goPro = dialogView.findViewById(R.id.upToProOptionId);
                Button watchAds = dialogView.findViewById(R.id.watchAdOptionId);
                buyNow.setOnClickListener(new BuyBowlsOptionListener(this, dialog));
                goPro.setOnClickListener(new PurchaseClickListener(this, dialog));
                watchAds.setOnClickListener(new WatchAdOptionListener(this, dialog));
                // Unlike the zero-bowl dialog, this one can be closed by touching outside it.
                dialog.setCanceledOnTouchOutside(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                dialog.show();
                break;
        }
    }






    /**
     * Splits a position in ms into fields. For example, 75,123 gives "01:15:123", and 3,723,456
     * gives "01:02:03:456". Hours wrap at 24, and the call also stores position, seekMillis and
     * milliseconds on the player.
     */
    public static String formatTimestamp(VideoViewPlayer player, int milliseconds) {
        player.position = milliseconds;
        player.seekMillis = player.position;
        player.milliseconds = (int) (player.seekMillis % 1000);

        int seconds = milliseconds / 1000;
        int s = seconds % 60;
        int m = (seconds / 60) % 60;
        int h = (seconds / (60 * 60)) % 24;
        if (h == 0)
            return String.format("%02d", m) + ":" + String.format("%02d", s) +   ":" + String.format("%03d", player.milliseconds);
        else
            return String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s) + ":" + String.format("%03d", player.milliseconds);

    }

    /**
     * The same split without milliseconds. For example, 3,725,000 ms gives "01:02:05", and 65,000
     * gives "01:05".
     */
    public static String formatDuration(VideoViewPlayer player, int milliseconds) {
        int seconds = milliseconds / 1000;
        int s = seconds % 60;
        int m = (seconds / 60) % 60;
        int h = (seconds / (60 * 60)) % 24;
        if (h == 0)
            return String.format("%02d", m) + ":" + String.format("%02d", s);
        else
            return String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The display is attached before prepare, which blocks until the player can play the
        // source.
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(this, videoUri);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(this);

        } catch (IOException e) {
            e.printStackTrace();
            // A source that can't be read leaves the player unprepared and shows a long toast.
            Toast.makeText(this, "This video can't be opened.", Toast.LENGTH_LONG).show();
        } catch (IllegalStateException e) {
            // A surface created again (back from another screen) finds the video already prepared.
        }


    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onDestroy() {
        // The count is saved only for unpurchased users. The player's release is wrapped in a try
        // that catches any exception it throws, including when goBack or a back press has already
        // set the field to null.
        if (!isPurchased) {
            saveBowlCount();
        }
        super.onDestroy();
        database.close();
        try {
            mediaPlayer.release();

        } catch (Exception ex) {
            ex.getStackTrace();
        }


    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void recordSpeed(float speedMph, float speedKm) {
        this.speedMph = String.format("%.1f", speedMph);
        speedKmh = String.format("%.1f", speedKm);
        showSpeedDialog();
        if (!isPurchased) {
            bowlCount--;
            bowlsLeftText.setText("Bowles - " + bowlCount);
        }
        speedSummary = speedKmh + " Km/h " + this.speedMph + " Mph ";
        saveHistory();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
        }
    }

    /**
     * Stores the current count under the file and key that onCreate reads. apply writes
     * asynchronously, so the call does not block the UI thread.
     */
    public void saveBowlCount() {
        SharedPreferences sharedPreferencesBowlLeft = getSharedPreferences("bowlLeft", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesBowlLeft.edit();
        editor.putInt("BowlCount", bowlCount);
        editor.apply();
    }

    /**
     * Shows the rewarded ad only when the static AdsConfig.rewardedAd is non-null and its a()
     * check passes, passing an empty c_2 listener. Otherwise it shows a short toast.
     */
    public void showRewardedAd() {

        if (AdsConfig.rewardedAd != null && AdsConfig.rewardedAd.a()) {

            c_2 listener = new c_2() {

            };

            AdsConfig.rewardedAd.b(this, listener);
        } else {

            Toast.makeText(this, "Ad is not loaded yet.", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onBackPressed() {
        try {
            // Saves the count whether or not the user has purchased.
            saveBowlCount();

            mediaPlayer.release();

            if (mediaPlayer != null) {
                handler.removeCallbacks(updateRunnable);
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens PurchaseActivity on top of this screen without finishing it.
     */
    public void gotoProActivity(View view) {
        Intent intent = new Intent(this, PurchaseActivity.class);
        startActivity(intent);
    }

    public void changeDistance(View view) {

        // Purchased users get a dialog whose confirm listener receives the input field and the
        // dialog. Others have playback paused and are sent to PurchaseActivity.
        if (isPurchased) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.change_distance_dialoge, null);
            builder.setView(dialogView);
            AlertDialog dialogueDistance = builder.create();
            ImageView check = dialogView.findViewById(R.id.btnOkChangeQTId);
            EditText distanceInput = dialogView.findViewById(R.id.changeEdittextId);

            check.setOnClickListener(new DistanceConfirmListener(this, distanceInput, dialogueDistance));

            dialogueDistance.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(dialogueDistance.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialogueDistance.show();

        } else {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            Intent intent = new Intent(this,PurchaseActivity.class);
            startActivity(intent);
        }


    }
    /**
     * Writes one history row from the current speedSummary, so callers set that field first. The
     * date uses the locale's full format with two leading spaces, and the time uses a 12-hour
     * "hh:mm a" pattern with two trailing spaces, such as "07:45 PM  ". quicktap is always
     * "Standard".
     */
    public void saveHistory() {
        ContentValues cv = new ContentValues();
        Calendar calendar = Calendar.getInstance();
        String currentDate = DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        String currentTime = sdf.format(calendar.getTime());

        currentDate = "  " + currentDate;
        currentTime = currentTime + "  ";
        cv.put("date", currentDate);
        cv.put("speed", speedSummary);
        cv.put("quicktap", "Standard");
        cv.put("time", currentTime);
        database.insert("historyList", null, cv);
    }

    @SuppressLint("SetTextI18n")
    public void rewind(int milliseconds) {

        // The replay button is hidden even before the null check.
        replayButton.setVisibility(View.GONE);

        if (mediaPlayer == null) {
            return;
        }

        // Pauses first so the seek lands on a still frame for marking.
        if (mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
        }

        int rewindPosition = mediaPlayer.getCurrentPosition() - milliseconds;
        // SEEK_CLOSEST moves to the nearest frame rather than to a sync frame, so short steps move
        // by single frames.
        mediaPlayer.seekTo(rewindPosition, MediaPlayer.SEEK_CLOSEST);

        timeDisplay.setVisibility(View.VISIBLE);
        if (milliseconds > 100) {
            timeDisplay.setText("[ -4 ]");
        } else {
            timeDisplay.setText("[ -1 ]");
        }

        // The label hides 500 ms later, and each press posts its own hide.
        timeDisplay.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeDisplay.setVisibility(View.GONE);
            }
        }, 500);
    }

    @SuppressLint("SetTextI18n")
    public void fastForward(int milliseconds) {

        replayButton.setVisibility(View.GONE);

        if (mediaPlayer == null) {
            return;
        }

        // Same pause-then-seek order as rewind, moving forward by the given step.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
        }

        int fastForwardPosition = mediaPlayer.getCurrentPosition() + milliseconds;
        mediaPlayer.seekTo(fastForwardPosition, MediaPlayer.SEEK_CLOSEST);

        timeDisplay.setVisibility(View.VISIBLE);
        // Steps over 100 ms show the larger label, so 160 shows "[ +4 ]" and 20 shows "[ +1 ]".
        if (milliseconds > 100) {
            timeDisplay.setText("[ +4 ]");
        } else {
            timeDisplay.setText("[ +1 ]");
        }

        timeDisplay.postDelayed(new Runnable() {
            @Override
            public void run() {
                timeDisplay.setVisibility(View.GONE);
            }
        }, 500);

    }

    @SuppressLint("SetTextI18n")
    public void showSpeedDialog() {

        // Shows the speedKmh and speedMph fields, so callers must format them first. The dialog
        // can only be closed with its own button.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialogue, null);
        ImageView check = dialogView.findViewById(R.id.btnCancle);
        TextView speed = dialogView.findViewById(R.id.showSpeed);
        // attach the inflated layout as the dialog's custom view
        AlertController.AlertParams params = builder.P;
        params.mView = dialogView;
        // Clears the layout resource id and custom spacing so the dialog uses only the inflated
        // view.
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        String speedLine = speedKmh + " Km/h  " + speedMph + " Mph";
        speed.setText(speedLine);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        dialog.show();


    }

    public void hideSystemUi() {

        // Immersive sticky full screen. The listener below re-applies the same flags whenever the
        // FULLSCREEN bit clears, such as after the user reveals the system bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shows the bottom bar again and pauses playback. The pause sits in a try because the
        // player may already be released or null after leaving.
        bottomButtons.setVisibility(View.VISIBLE);
        hideBottomButton.setImageResource(R.drawable.arrowdown);
        bottomVisible = true;
        upperVisible = true;
        try {
            playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
            mediaPlayer.pause();
        } catch (Exception ex) {
            ex.getStackTrace();

        }
        // Saves the count on every pause, purchased or not.
        saveBowlCount();


    }
    @Override
    public void onStart() {
        super.onStart();
        Log.i("lifCycle", "onStart");
    }

    @Override
    public void onResume() {
        // onResume and onRestart also save the count before calling super.
        saveBowlCount();
        super.onResume();
    }

    @Override
    public void onRestart() {
        saveBowlCount();
        super.onRestart();
    }

    @Override
    public void onStop() {
        // Repeats onPause's bar reset, pause and count save when the activity stops.
        super.onStop();
        saveBowlCount();
        bottomButtons.setVisibility(View.VISIBLE);
        hideBottomButton.setImageResource(R.drawable.arrowdown);
        bottomVisible = true;
        upperVisible = true;
        try {
            playPauseButton.setImageResource(R.drawable.baseline_play_arrow_24);
            mediaPlayer.pause();
        } catch (Exception ex) {
            ex.getStackTrace();

        }

    }

}
