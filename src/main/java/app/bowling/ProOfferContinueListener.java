/*
 * Handles Continue on MainActivity's Pro offer. The dialog is always dismissed first. For a user
 * who has not purchased, it then shows the interstitial through showInterstitialThenNext, or, when
 * AdsInitializer.interstitialAd is null or its a() returns false, only sets adsEnabled.
 */
package app.bowling;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jaltania.bowlometer_measurebowlingspeed.MainActivity;

public class ProOfferContinueListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AlertDialog dialog;

    public ProOfferContinueListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!activity.purchased) {
            if (AdsInitializer.interstitialAd == null || !AdsInitializer.interstitialAd.a()) {
                activity.adsEnabled = true;
            } else {
                activity.showInterstitialThenNext();
            }
        }
    }
}
