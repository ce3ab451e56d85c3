/*
 * Tests Quick Tap as reached from the main screen. It covers a start and stop tap pair timed by
 * Robolectric's main looper, the saved history row, the reset tap, the too-fast case, the
 * pitch-length dialog and the how-to dialog shown on opening.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuickTapMeaurmentTest {

    /** Opens Quick Tap from the main screen's button, as a free user does. */
    static QuickTapMeaurment open() {
        // A new MainActivity is built each time, so its Pro offer is shown too; only the intent it
        // starts is used.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.quickTapId).performClick();
        return Robolectric.buildActivity(QuickTapMeaurment.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps start, lets the clock run, taps stop; returns the speed text. */
    static String measure(QuickTapMeaurment quickTap, long millis) {
        ShadowChoreographer.setPaused(true); // frames of the spinning ball move no clock
        quickTap.releaseButton.performClick();
        // The speed follows from this gap: 600 ms gives 121.7 Km/h, while 400 ms is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        quickTap.releaseButton.performClick();
        ShadowChoreographer.setPaused(false);
        // A short idle after unpausing lets posted UI updates run before speedText is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return quickTap.speedText.getText().toString();
    }

    @Test
    public void measurementShowsSpeedSavesItAndResetShowsInterstitial() {
        QuickTapMeaurment quickTap = open();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("banner loaded")));
        // Mph is Km/h over about 1.609: 121.7 / 1.609 ≈ 75.6.
        assertEquals("121.7 Km/h 75.6 Mph", measure(quickTap, 600));
        Cursor row = quickTap.database.rawQuery("SELECT speed, quicktap FROM historyList", null);
        assertTrue(row.moveToFirst());
        // The stored text keeps a trailing space that the on-screen text lacks.
        assertEquals("121.7 Km/h 75.6 Mph ", row.getString(0));
        assertEquals("QuickTap", row.getString(1));

        // A third tap resets both readouts to zero and, for a free user, shows an interstitial.
        quickTap.releaseButton.performClick();
        assertEquals("00.0 Km/h 00.0 Mph", quickTap.speedText.getText().toString());
        assertEquals("Time - 0:00:000 Secs", quickTap.timeText.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("interstitial shown")));
    }

    @Test
    public void tooFastSavesNothingAndPitchLengthDialogChangesTheNextSpeed() {
        QuickTapMeaurment quickTap = open();
        assertEquals("You taped too fast!", measure(quickTap, 400));
        assertEquals(0, quickTap.database.rawQuery("SELECT * FROM historyList", null).getCount());
        // Resets the screen so the next measurement begins with a fresh start tap.
        quickTap.releaseButton.performClick();

        quickTap.findViewById(R.id.changeDistance).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = dialog.findViewById(R.id.changeEdittextId);
        // Empty input and a lone dot are both refused with a toast while the dialog stays open; 22
        // is accepted and shown as 22.0.
        dialog.findViewById(R.id.btnOkChangeQTId).performClick();
        assertEquals("Please Enter The Distance", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Cleared so the second refusal proves a new toast, not the first one still being the
        // latest.
        ShadowToast.reset();
        field.setText(".");
        dialog.findViewById(R.id.btnOkChangeQTId).performClick();
        assertEquals("Please Enter The Distance", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        field.setText("22");
        dialog.findViewById(R.id.btnOkChangeQTId).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("22.0", ((TextView) quickTap.findViewById(R.id.showDistance)).getText().toString());
        // The same 600 ms at the new length gives 133.1 instead of 121.7: a longer pitch over the
        // same time means a higher speed.
        assertEquals("133.1 Km/h 82.7 Mph", measure(quickTap, 600));
    }

    @Test
    public void howToDialogClosesAndStaysAwayAfterDontShowAgain() {
        open();
        // closehowtouse hides the dialog for this opening only; the next open shows it again.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.closehowtouse).performClick();
        assertFalse(dialog.isShowing());

        open();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.closeForeverId).performClick();
        assertFalse(dialog.isShowing());
        // Reset so a stale dialog cannot pass the check. The main screen's Pro offer is not an
        // android.app.AlertDialog, so it cannot show up here either.
        ShadowAlertDialog.reset();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
