/*
 * The purchase flag is read once from shared preferences in onCreate, and only when it is false
 * are ads set up and the Pro offer shown. The offer's Go Pro button is routed back into this
 * activity's onClick, and its Continue button goes to ProOfferContinueListener. The video picker
 * started in onClick finishes in onActivityResult, which it is matched to by PICK_VIDEO, and
 * forwards the chosen Uri to VideoViewPlayer.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import app.bowling.AdsInitializer;
import app.bowling.OpenFactsListener;
import app.bowling.ProOfferContinueListener;
import app.bowling.WatchTutorialListener;
import app.bowling.WatchVideoListener;

/**
 * Main screen: opens Quick Tap, the video picker, history, facts and the how-to links. Free users
 * get the Pro offer when it opens, and an interstitial after it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code given to startActivityForResult for the picker; onActivityResult ignores
     * results that carry any other code.
     */
    public static final int PICK_VIDEO = 1;

    /**
     * Read from preferences in onCreate; ProOfferContinueListener checks it again before any ad is
     * shown.
     */
    public boolean purchased = false;
    /**
     * Set by ProOfferContinueListener when Continue finds no interstitial that can be shown.
     */
    public boolean adsEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The preference file and the key are both named purchaseHistory; a missing key reads as
        // false, so a fresh install counts as a free user.
        SharedPreferences sharedPreferences = getSharedPreferences("purchaseHistory", Context.MODE_PRIVATE);
        purchased = sharedPreferences.getBoolean("purchaseHistory", false);

        findViewById(R.id.quickTapId).setOnClickListener(this);
        findViewById(R.id.videoId).setOnClickListener(this);
        findViewById(R.id.historyId).setOnClickListener(this);
        findViewById(R.id.howToUseId).setOnClickListener(this);
        findViewById(R.id.factsId).setOnClickListener(new OpenFactsListener(this));

        // AdsInitializer is created before the offer is shown, so its setup has already begun
        // before Continue can be pressed.
        if (!purchased) {
            new AdsInitializer(this, getResources().getString(R.string.Interstitial_ad)).initAds();
            showProOffer();
        }
    }

    @Override
    public void onClick(View v) {
        // goProId is registered in showProOffer, not in onCreate. Ids with no case here do
        // nothing.
        switch (v.getId()) {
            case R.id.quickTapId:
                startActivity(new Intent(this, QuickTapMeaurment.class));
                break;
            case R.id.videoId:
                Intent pickVideo = new Intent(Intent.ACTION_GET_CONTENT);
                pickVideo.setType("video/*");
                startActivityForResult(pickVideo, PICK_VIDEO);
                break;
            case R.id.historyId:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.goProId:
                startActivity(new Intent(this, PurchaseActivity.class));
                break;
            case R.id.howToUseId:
                // This how-to dialog is the framework AlertDialog. Its buttons' listeners hold the
                // created dialog, so create must run before they are wired.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.how_to_use_dialog, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialogView.findViewById(R.id.watchVideoId).setOnClickListener(new WatchVideoListener(this, dialog));
                dialogView.findViewById(R.id.watchTutorialId).setOnClickListener(new WatchTutorialListener(this, dialog));
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, VideoViewPlayer.class);
            intent.putExtra("videoPath", data.getData().toString());
            startActivity(intent);
        }
    }

    public void showProOffer() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.pro_offer_dialog, null);
        // The custom view is written straight into the builder's params: dialogView as the
        // content, no layout id and no view spacing.
        AlertController.AlertParams params = builder.P;
        params.mView = dialogView;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Go Pro reuses this activity's onClick, whose goProId case starts PurchaseActivity
        // without dismissing the offer.
        dialogView.findViewById(R.id.goProId).setOnClickListener(this);
        dialogView.findViewById(R.id.continueId).setOnClickListener(new ProOfferContinueListener(this, dialog));
        dialog.show();
    }

    /** Shows the loaded interstitial; the user then carries on from this screen. */
    public void showInterstitialThenNext() {
        AdsInitializer.interstitialAd.f();
    }
}
