package app.bowling;

import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.MainActivity;

public class ProUpgradeListener implements View.OnClickListener {

    public final MainActivity activity;
    public final b.b.k.d_2 dialog;

    public ProUpgradeListener(MainActivity activity, b.b.k.d_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!activity.purchased) {
            if (AdsInitializer.billingClient == null || !AdsInitializer.billingClient.a()) {
                activity.adsEnabled = true;
            } else {
                activity.showInterstitialThenNext();
            }
        }
    }
}
