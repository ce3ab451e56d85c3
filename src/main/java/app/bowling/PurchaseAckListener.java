/*
 * Result callback held for PurchaseActivity; its single method a receives a billing result and
 * ignores it.
 */
package app.bowling;

import com.jaltania.bowlometer_measurebowlingspeed.PurchaseActivity;

public class PurchaseAckListener implements c.a.a.a.b_2 {
    public final PurchaseActivity activity;

    public PurchaseAckListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
    }
}
