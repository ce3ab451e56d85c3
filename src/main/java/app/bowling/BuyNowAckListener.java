/*
 * Result callback held for BuyNowBowls; its single method a receives a billing result and ignores
 * it.
 */
package app.bowling;

import com.jaltania.bowlometer_measurebowlingspeed.BuyNowBowls;

public class BuyNowAckListener implements c.a.a.a.b_2 {
    public final BuyNowBowls activity;

    public BuyNowAckListener(BuyNowBowls activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
    }
}
