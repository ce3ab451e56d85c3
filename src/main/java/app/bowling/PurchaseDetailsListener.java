/*
 * Handles the details query that PurchaseStateListener starts for PurchaseActivity. For the entry
 * whose a() equals productId, it first asks the client for owned in-app purchases, blocking this
 * callback while it waits. If that product is already owned, it records the pro state and opens
 * MainActivity. Otherwise it shows the price on the buy button and makes the button start a
 * purchase flow for that entry. Entries with other ids are skipped, and a nonzero code or an empty
 * list leaves the activity untouched.
 */
package app.bowling;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jaltania.bowlometer_measurebowlingspeed.MainActivity;
import com.jaltania.bowlometer_measurebowlingspeed.PurchaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PurchaseDetailsListener implements c.a.a.a.l {
    public final PurchaseActivity activity;

    public PurchaseDetailsListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.g billingResult, List<c.a.a.a.j> skuDetailsList) {
        if (billingResult.a == 0) {
            if (!skuDetailsList.isEmpty()) {
                for (final c.a.a.a.j skuDetails : skuDetailsList) {
                    if (skuDetails.a().equals(activity.productId)) {
                        // Query the owned in-app purchases, waiting at most 5 seconds.
                        c.a.a.a.d_2 client = (c.a.a.a.d_2) activity.billingClient;
                        c.a.a.a.h.a_2 purchasesResult;
                        // When client.b() is false, no query is sent and the result is built from
                        // u.l with a null list.
                        if (!client.b()) {
                            purchasesResult = new c.a.a.a.h.a_2(c.a.a.a.u.l, null);
                        } else if (TextUtils.isEmpty("inapp")) {
                            c.b.b.b.e.e.a_2.b("BillingClient", "Please provide a valid SKU type.");
                            purchasesResult = new c.a.a.a.h.a_2(c.a.a.a.u.f, null);
                        } else {
                            // The query object n runs through client.h, and get bounds the wait at
                            // 5000 ms. A timeout or cancellation yields a result from u.m. Any
                            // other failure, such as an interruption or an error thrown inside the
                            // query, yields one from u.j.
                            Future future = client.h(new c.a.a.a.n(client, "inapp"), 5000L, null);
                            try {
                                purchasesResult = (c.a.a.a.h.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                            } catch (TimeoutException | CancellationException e) {
                                purchasesResult = new c.a.a.a.h.a_2(c.a.a.a.u.m, null);
                            } catch (Exception e) {
                                purchasesResult = new c.a.a.a.h.a_2(c.a.a.a.u.j, null);
                            }
                        }
                        boolean isChecked = false;
                        // Stops at the first purchase whose b() equals productId; with no match,
                        // including an empty list, isChecked stays false.
                        Iterator<c.a.a.a.h> iterator = purchasesResult.a.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().b().equals(activity.productId)) {
                                isChecked = true;
                                break;
                            }
                        }
                        // Already owned: proPurchased is set before savePurchaseState runs, then
                        // MainActivity opens; the buy button is not touched in this branch.
                        if (isChecked) {
                            Toast.makeText(activity, "You Are A Pro Member", Toast.LENGTH_SHORT).show();
                            activity.proPurchased = true;
                            activity.savePurchaseState();
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            // Not owned: the button is enabled and shows the price, then the
                            // currency code, so "1.99" and "USD" give "1.99 USD".
                            activity.productDetails = skuDetails;
                            String price = skuDetails.b.optString("price");
                            activity.buyButton.setEnabled(true);
                            activity.buyButton.setText(price + " " + skuDetails.b.optString("price_currency_code"));
                            // skuDetails is final, so a click always launches the flow with a
                            // one-item list holding this exact entry.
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
}
