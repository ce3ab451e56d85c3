/*
 * Measures bowling speed with taps on one button. releaseButton cycles through state 1 (ready), 2
 * (timing) and 3 (result). The first tap records startTime and starts timerTask and a rotating
 * image. The second tap stops them and turns elapsed time and distanceMeters into km/h and mph,
 * saving speeds below the limit to "historyList" with a "QuickTap" marker, and the third tap
 * resets the display. Stored preferences decide whether ads are set up and whether the how-to
 * dialog appears.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import b.b.k.h;

import app.bowling.AdsInitializer;
import app.bowling.DismissDialogListener;
import app.bowling.DistanceInputListener;
import app.bowling.AdsLoadedListener;
import app.bowling.HistoryDatabaseHelper;
import app.bowling.SavePressedListener;

import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class QuickTapMeaurment extends AppCompatActivity {
    public ImageView releaseButton ,changeDistanceButton, rotatingImage;
    public TextView speedText, timeText ,distanceText;
    /**
     * Lap length in milliseconds used for the speed, copied from lapElapsed on the second tap.
     */
    public int elapsedMillis;
    public AdView adView;

    public float distanceMeters =20.12F;
    public boolean purchased = false ;
    /**
     * 1 means ready, 2 timing and 3 showing a result; only the button's onClick changes it.
     */
    public int state =1 ;
    public Handler handler = new Handler();
    public long startTime =0;
    /**
     * Milliseconds since startTime as last computed by timerTask. The second tap reads this value
     * rather than the clock, so the result matches the last displayed tick.
     */
    public long lapElapsed =0;
    public long accumulatedMillis = 0;
    public long totalMillis = 0;
    public int totalSeconds;
    public int secondsPart;
    public String lastSpeedText ;
    public int minutesPart;
    public int millisPart;
    public boolean foreverPressed =false ;
    public String speedKmhText, speedMphText;
    public SQLiteDatabase database;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_quick_tap_meaurment);

        SharedPreferences sharedPreferences = getSharedPreferences("purchaseHistory", Context.MODE_PRIVATE);
        purchased = sharedPreferences.getBoolean("purchaseHistory", false);

        SharedPreferences foreverPreferences = getSharedPreferences("foreverPressed", Context.MODE_PRIVATE);
        foreverPressed = foreverPreferences.getBoolean("foreverPressed", false);
        // The how-to dialog appears on every creation while the stored foreverPressed flag is
        // false.
        if (!foreverPressed){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View v = QuickTapMeaurment.this.getLayoutInflater().inflate(R.layout.how_to_dialog, null);
            alertDialog.setView(v); //this alertdialog has a view inside, so set it by 'linking' the dialog with the view you made up above
            final ImageView closeButton = v.findViewById(R.id.closehowtouse);
            final ImageView closeForever = v.findViewById(R.id.closeForeverId);

            final AlertDialog dialog = alertDialog.create(); //this is just the mechanics of creating the alert dialog
            // requireNonNull fails fast if the dialog has no window. The transparent background
            // lets the inflated layout supply its own shape.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            dialog.show(); //this shows the dialog to the user

            closeButton.setOnClickListener(new DismissDialogListener(this, dialog));
            closeForever.setOnClickListener(new SavePressedListener(this,dialog));
        }
        if (!purchased) {
            // Ad setup is skipped when the stored purchase flag is true.
            h.i.T(this, new AdsLoadedListener(this));
        }

        database = new HistoryDatabaseHelper(this).getWritableDatabase();
        releaseButton = findViewById(R.id.quickRelease);
        speedText = findViewById(R.id.quicktaptime);
        timeText = findViewById(R.id.milliTime);
        changeDistanceButton = findViewById(R.id.changeDistance);
        distanceText = findViewById(R.id.showDistance);
        rotatingImage = findViewById(R.id.imageView15);

// Create an ObjectAnimator for the ImageView
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(rotatingImage, View.ROTATION, 0f, 360f).setDuration(60 * 1000);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());


        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.my_statusbar_color, getTheme()));
        releaseButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onClick(View v) {
                switch (state) {

                    case 1:
                        releaseButton.setImageResource(R.drawable.quick_tap_running);
                        // uptimeMillis is monotonic, so changing the wall clock during a run
                        // cannot distort the measured time.
                        startTime = SystemClock.uptimeMillis();
                        handler.postDelayed(timerTask, 0);
                        rotation.start();
                        state = 2;
                        break;

                    case 2:
                        releaseButton.setImageResource(R.drawable.quick_tap_result);
                        // resume applies only if the animation is already paused. Normally it is
                        // running here and gets paused, which freezes the image at the moment of
                        // the tap.
                        if (rotation.isPaused()) {
                            rotation.resume();
                        } else {
                            rotation.pause();
                        }
                        elapsedMillis = (int) lapElapsed;
                        accumulatedMillis += lapElapsed;
                        // accumulatedMillis ends at 0, so the next run's display counts from zero.
                        accumulatedMillis = 0;
                        handler.removeCallbacks(timerTask);
                        // Worked example at 20.12 m with a 500 ms lap: record = 0.5 - 0.005 =
                        // 0.495 s and t = 20.12 * 3.28084 / 3282 ≈ 0.02011. Then speed = 0.02011 /
                        // (0.495 / 3600) ≈ 146.3 km/h, and 146.3 / 1.609 ≈ 90.9 mph.
                        float record = (float) (((float)elapsedMillis / 1000) - 0.005);
                        float t = (float) (distanceMeters * 3.28084) / (float)3282;
                        float speed = t / (float)(((double)record / 3600));
                        speedMphText = String.format("%.1f", (float) (speed / 1.609));
                        speedKmhText = String.format("%.1f", speed);
                        // At 20.12 m the 161.3 limit is reached for laps shorter than about 454
                        // ms. Such taps only show a message, and nothing is saved.
                        if (speed < 161.3) {
                            speedText.setText(speedKmhText + " Km/h " + speedMphText + " Mph");
                            lastSpeedText = speedKmhText + " Km/h " + speedMphText + " Mph ";
                            saveToDatabase();

                        } else {
                            speedText.setText("You taped too fast!");

                        }
                        state = 3;
                        break;

                    case 3:
                        releaseButton.setImageResource(R.drawable.quick_tap_ready);
                        state = 1;
                        // end() jumps the animation to its final value of 360 degrees, which looks
                        // the same as the starting angle.
                        rotation.end();
                        if (!purchased) {
                            if (AdsInitializer.interstitialAd != null && AdsInitializer.interstitialAd.a()) {
                                AdsInitializer.interstitialAd.f();
                            }
                        }
                        speedText.setText("00.0 Km/h 00.0 Mph");
                        timeText.setText("Time - 0:00:000 Secs");
                        break;
                }
            }
        });
    }
    /**
     * Writes one row per accepted measurement: a full-style date with two leading spaces, the
     * speed text, a 12-hour "hh:mm a" time with a trailing space, and the "QuickTap" marker. Both
     * formatters use the device's default locale.
     */
    private void saveToDatabase() {
        ContentValues values = new ContentValues();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        values.put("date", "  " + dateFormat.format(cal.getTime()) );
        values.put("speed",lastSpeedText );
        values.put("time", sdf.format(cal.getTime()) + " ");
        values.put("quicktap", "QuickTap");

        // Insert a new row into the table
        database.insert("historyList", null, values);

    }
    /**
     * Each tick recomputes the display from the clock. For example, a total of 75,123 ms gives 75
     * s, 1 minute, 15 seconds and 123 ms, shown as "Time - 1:15:123 Secs" because %2d pads the
     * minutes with a space.
     */
    public Runnable timerTask = new Runnable() {
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void run() {
            lapElapsed = SystemClock.uptimeMillis() - startTime;
            totalMillis = accumulatedMillis + lapElapsed;
            totalSeconds = (int) (totalMillis / 1000);
            secondsPart = totalSeconds % 60;
            minutesPart = totalSeconds / 60;
            millisPart = (int) (totalMillis % 1000);
            timeText.setText("Time -" +
                    String.format("%2d", minutesPart) + ":"
                    + String.format("%02d", secondsPart) + ":"
                    + String.format("%03d", millisPart)+" Secs");


            // Reposting after 1 ms keeps the loop going until removeCallbacks runs on the second
            // tap or in onPause.
            handler.postDelayed(this, 1);
        }

    };
    /**
     * Builds and shows a new change-distance dialog on each call; the View parameter fits a layout
     * onClick attribute. The OK button hands the typed text to DistanceInputListener.
     */
    public void changeDistanceInQT(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View v = QuickTapMeaurment.this.getLayoutInflater().inflate(R.layout.change_distance_dialoge, null);
        alertDialog.setView(v); //this alertdialog has a view inside, so set it by 'linking' the dialog with the view you made up above
        final AlertDialog dialog = alertDialog.create(); //this is just the mechanics of creating the alert dialog

        final ImageView okButton = v.findViewById(R.id.btnOkChangeQTId);

        final EditText enterDistance = v.findViewById(R.id.changeEdittextId);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        //this is where we set the onclick listener
        okButton.setOnClickListener(new DistanceInputListener(this,enterDistance,dialog));

        // Touching outside cancels the dialog without calling that listener.
        dialog.setCanceledOnTouchOutside(true);

        dialog.show(); //this shows the dialog to the user
    }
    @Override
    public void onPause() {
        super.onPause();

        // Stops the ticks while the screen is hidden. state and startTime are kept, so onResume
        // can continue the same run.
        handler.removeCallbacks(timerTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // a measurement still running when the screen was left keeps timing from its start
        if (state == 2) {
            handler.post(timerTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        database.close();
    }


}
