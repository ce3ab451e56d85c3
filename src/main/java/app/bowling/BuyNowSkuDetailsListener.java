/*
 * Fills the BuyNowBowls purchase button from the details query that BuyNowBillingListener starts.
 * On a zero result code it walks the returned list. For each entry whose a() equals productId, it
 * stores the entry, shows its price and currency, and wires the button to start a purchase for
 * that entry. A nonzero code or an empty list leaves the button as it was.
 */
package app.bowling;

import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.BuyNowBowls;

import java.util.ArrayList;
import java.util.List;

public class BuyNowSkuDetailsListener implements c.a.a.a.l {
    public final BuyNowBowls activity;

    public BuyNowSkuDetailsListener(BuyNowBowls activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult, List<c.a.a.a.j> skuDetailsList) {
        if (billingResult.a == 0) {
            if (!skuDetailsList.isEmpty()) {
                for (final c.a.a.a.j skuDetails : skuDetailsList) {
                    if (skuDetails.a().equals(activity.productId)) {
                        activity.productDetails = skuDetails;
                        String price = skuDetails.b.optString("price");
                        String currency = skuDetails.b.optString("price_currency_code");
                        // For example, price "1.99" with code "USD" shows "1.99 USD"; if several
                        // entries match, the last one's text and handler win.
                        activity.buyButton.setText(price + " " + currency);
                        activity.buyButton.setEnabled(true);
                        // skuDetails is final, so each handler launches the flow for the exact
                        // entry captured here, wrapped in a one-item list.
                        activity.buyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                c.a.a.a.f.a_2 paramsBuilder = new c.a.a.a.f.a_2();
                                ArrayList<c.a.a.a.j> detailsList = new ArrayList<>();
                                detailsList.add(skuDetails);
                                paramsBuilder.b = detailsList;
                                c.a.a.a.f flowPurchaseParams = paramsBuilder.a();
                                activity.billingClient.c(activity, flowPurchaseParams);
                            }
                        });

                    }
                }
            }
        }
    }

}
