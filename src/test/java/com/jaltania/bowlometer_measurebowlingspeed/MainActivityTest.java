/*
 * Walks a free user through the main screen. It covers the Pro offer shown at start, Continue
 * leading to the interstitial, the intent each button starts, the how-to dialog, and a picked
 * video reaching VideoViewPlayer.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void freeUserGetsProOfferThenInterstitialAndButtonsOpenScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The offer is an androidx AlertDialog, not an android.app.AlertDialog, so the general
        // ShadowDialog lookup is used.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.continueId).performClick();
        assertFalse(offer.isShowing());
        // An Ads log entry starting with interstitial shown is the evidence that Continue took the
        // interstitial branch.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("interstitial shown")));

        assertEquals(QuickTapMeaurment.class.getName(), clickAndNext(main, R.id.quickTapId).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), clickAndNext(main, R.id.historyId).getComponent().getClassName());
        // Facts uses OpenFactsListener, whose intent is ACTION_VIEW rather than a screen of this
        // app.
        assertEquals(Intent.ACTION_VIEW, clickAndNext(main, R.id.factsId).getAction());
        main.findViewById(R.id.howToUseId).performClick();
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        // The tutorial button must both close the how-to dialog and start a view intent.
        howTo.findViewById(R.id.watchTutorialId).performClick();
        assertFalse(howTo.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        Intent pick = clickAndNext(main, R.id.videoId);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());
        // receiveResult answers the intent just started, so onActivityResult sees its request code
        // PICK_VIDEO.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://videos/1")));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoViewPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("content://videos/1", play.getStringExtra("videoPath"));
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each click is checked
     * against its own intent, and a click that starts nothing gives null.
     */
    private static Intent clickAndNext(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
