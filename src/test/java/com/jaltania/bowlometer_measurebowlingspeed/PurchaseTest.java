/*
 * Covers the paid flows: Pro bought from the main screen's offer, a pending purchase, Pro already
 * owned at opening, and the bowls pack. A purchase is delivered by calling the screen's e with
 * g(0) and a list of h built from JSON. Results are read from the purchaseHistory and bowlLeft
 * preferences, from toasts and Billing logs, and from the next started activity.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import c.a.a.a.d_2;
import c.a.a.a.g;
import c.a.a.a.h;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE; the names match the files the activities write.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Opens Buy Pro from the main screen's Pro offer. */
    static PurchaseActivity openBuyPro() {
        // A fresh MainActivity shows the Pro offer to a free user. Its goProId button starts
        // PurchaseActivity through MainActivity.onClick, and that intent builds the purchase
        // screen.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.goProId).performClick();
        return Robolectric.buildActivity(PurchaseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Buys Pro through the purchase screen, as the store delivers a purchase (the test's own call). */
    static void buyPro() {
        // Also used by VideoViewPlayerTest to make the user Pro before reopening the player.
        openBuyPro().e(new g(0), Collections.singletonList(
                new h("{\"productId\":\"bowlometer_pro\",\"purchaseToken\":\"token-1\",\"acknowledged\":false}")));
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // null when nothing was started since the last read; otherwise the started class name.
        return next == null ? null : next.getComponent().getClassName();
    }

    @After
    public void emptyStore() {
        // proOwnedInTheStoreIsRecognisedOnOpening adds to d_2.owned; clearing it after every test
        // keeps that entry out of the other tests.
        d_2.owned.clear();
    }

    @Test
    public void buyProShowsPriceLaunchesFlowAndADeliveredPurchaseMakesPro() {
        PurchaseActivity purchase = openBuyPro();
        assertTrue(purchase.buyButton.isEnabled());
        assertEquals("199.00 INR", purchase.buyButton.getText().toString());
        purchase.buyButton.performClick();
        assertTrue(ShadowLog.getLogsForTag("Billing").stream().anyMatch(l -> l.msg.equals("purchase flow launched for bowlometer_pro")));
        // Launching the flow grants nothing; the flag stays false until a purchase is delivered.
        assertFalse(prefs("purchaseHistory").getBoolean("purchaseHistory", false));

        // Delivery with acknowledged false must acknowledge token-1, then store the flag
        // MainActivity reads, show the welcome toast and return to the main screen.
        purchase.e(new g(0), Collections.singletonList(
                new h("{\"productId\":\"bowlometer_pro\",\"purchaseToken\":\"token-1\",\"acknowledged\":false}")));
        assertTrue(ShadowLog.getLogsForTag("Billing").stream().anyMatch(l -> l.msg.equals("acknowledged token-1")));
        assertTrue(prefs("purchaseHistory").getBoolean("purchaseHistory", false));
        assertEquals("Welcome To BowloMeter Pro", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(purchase));
    }

    @Test
    public void pendingPurchaseGrantsNothing() {
        PurchaseActivity purchase = openBuyPro();
        purchase.e(new g(0), Collections.singletonList(
                new h("{\"productId\":\"bowlometer_pro\",\"purchaseToken\":\"token-2\",\"purchaseState\":4}")));
        // purchaseState 4 is the pending case here: no Pro flag on the screen and no return to the
        // main screen.
        assertFalse(purchase.proPurchased);
        assertNull(nextStarted(purchase));
    }

    @Test
    public void proOwnedInTheStoreIsRecognisedOnOpening() {
        // Added before opening, so the screen must find the owned Pro while starting and act as it
        // does after a purchase.
        d_2.owned.add(new h("{\"productId\":\"bowlometer_pro\",\"purchaseToken\":\"token-3\"}"));
        PurchaseActivity purchase = openBuyPro();
        assertEquals("You Are A Pro Member", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("purchaseHistory").getBoolean("purchaseHistory", false));
        assertEquals(MainActivity.class.getName(), nextStarted(purchase));
    }

    @Test
    public void buyBowlsShowsPriceAndADeliveredPurchaseAdds150() {
        BuyNowBowls bowls = Robolectric.setupActivity(BuyNowBowls.class);
        assertEquals("99.00 INR", bowls.buyButton.getText().toString());
        bowls.buyButton.performClick();
        assertTrue(ShadowLog.getLogsForTag("Billing").stream().anyMatch(l -> l.msg.equals("purchase flow launched for pack_of_bowls")));

        bowls.e(new g(0), Collections.singletonList(new h("{\"productId\":\"pack_of_bowls\",\"purchaseToken\":\"token-4\"}")));
        // Nothing set the count before, so the default 12 plus the pack's 150 gives 162.
        assertEquals(162, prefs("bowlLeft").getInt("BowlCount", 12));
        assertEquals(MainActivity.class.getName(), nextStarted(bowls));

        // The bowls screen also links to the Pro purchase screen.
        bowls.findViewById(R.id.goProFromBowlsId).performClick();
        assertEquals(PurchaseActivity.class.getName(), nextStarted(bowls));
    }
}
