/*
 * Connection callback for BuyNowBowls. On a zero result code with a ready client, it asks
 * billingClient.d for the "inapp" details of skuList and routes the answer to
 * BuyNowSkuDetailsListener.
 */
package app.bowling;

import android.widget.Toast;

import com.jaltania.bowlometer_measurebowlingspeed.BuyNowBowls;

import java.util.ArrayList;

public class BuyNowBillingListener implements c.a.a.a.e {
    public final BuyNowBowls activity;

    public BuyNowBillingListener(BuyNowBowls activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
        if (billingResult.a == 0) {
            if (activity.billingClient.b()) {
                // Copied, so later changes to activity.skuList leave this query's list alone; a
                // nonzero code skips everything, including the toast.
                ArrayList<String> skuList = new ArrayList<>(activity.skuList);
                c.a.a.a.k params = new c.a.a.a.k();
                params.a = "inapp";
                params.b = skuList;
                activity.billingClient.d(params, new BuyNowSkuDetailsListener(activity));
            } else {
                Toast.makeText(activity, "Billing client is not ready, please wait", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void b() {
    }
}
