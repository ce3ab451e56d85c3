/*
 * Connection callback for PurchaseActivity. On a zero result code with billingClient.b() true, it
 * queries the "inapp" details of a copy of skuList and hands the answer to
 * PurchaseDetailsListener. When the client is not ready, it shows a wait toast.
 */
package app.bowling;

import android.widget.Toast;

import com.jaltania.bowlometer_measurebowlingspeed.PurchaseActivity;

import java.util.ArrayList;

public class PurchaseStateListener implements c.a.a.a.e {
    public final PurchaseActivity activity;

    public PurchaseStateListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
        // A nonzero code does nothing here, not even the toast.
        if (billingResult.a == 0) {
            if (activity.billingClient.b()) {
                ArrayList<String> skuList = new ArrayList<>(activity.skuList);
                c.a.a.a.k params = new c.a.a.a.k();
                params.a = "inapp";
                params.b = skuList;
                activity.billingClient.d(params, new PurchaseDetailsListener(activity));
            } else {
                Toast.makeText(activity, "Billing Client Is Not Ready Please Wait..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void b() {
    }
}
