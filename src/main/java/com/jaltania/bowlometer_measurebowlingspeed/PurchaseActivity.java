/*
 * Unlocks the pro version. It follows the same flow as BuyNowBowls but watches for
 * "bowlometer_pro" and, instead of counting bowls, stores a proPurchased flag in the
 * "purchaseHistory" preferences under the same key. QuickTapMeaurment reads that flag to decide
 * whether to set up and show ads. Matching entries not in state 4 are acknowledged when needed,
 * then set the flag, save it and open MainActivity.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.c_2;
import c.a.a.a.d_2;
import c.a.a.a.g;
import c.a.a.a.h;
import c.a.a.a.i;
import c.a.a.a.j;
import app.bowling.PurchaseAckListener;
import app.bowling.PurchaseStateListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseActivity extends AppCompatActivity implements i {
    public c_2 billingClient;
    public List skuList = new ArrayList();
    public String productId = "bowlometer_pro";
    public Button buyButton;
    public j productDetails;
    /**
     * Starts false on every creation and is only set to true in e, so the value onPause writes
     * reflects only what this instance has received.
     */
    public boolean proPurchased =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_purchase);

        buyButton = findViewById(R.id.btnbuyid);
        buyButton.setEnabled(false);

        skuList.add(productId);

        billingClient = new d_2(null, this, this);
        billingClient.e(new PurchaseStateListener(this));

    }

    @Override
    public void e(g billingResult, List<h> list) {
        // Only a zero result code with a non-null list is processed; other results are dropped
        // silently.
        if (billingResult.a == 0 && list != null) {
            for (final h purchase : list) {
                if (purchase.b().equals(productId)) {
                    // 4 marks a pending purchase, everything else counts as purchased
                    int purchaseSate = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                    boolean consumed = purchaseSate != 1 ? false : true;
                    if (consumed) {
                        // A missing "acknowledged" key counts as acknowledged, so no
                        // acknowledgement is sent for that entry.
                        boolean ack = purchase.c.optBoolean("acknowledged", true);
                        if (!ack) {
                            String purchasetoken = purchase.a();
                            if (purchasetoken == null) {
                                // A null token ends the loop with an exception before the flag is
                                // set.
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            c.a.a.a.a_2 aVar = new c.a.a.a.a_2();
                            aVar.a = purchasetoken;
                            c_2 billingClient = this.billingClient;
                            PurchaseAckListener billingClientStateListener = new PurchaseAckListener(this);
                            billingClient.a(aVar, billingClientStateListener);
                        }
                        // Setting the flag is idempotent, so repeated deliveries of the same entry
                        // leave the same stored state.
                        proPurchased = true ;
                        savePurchaseState();

                        Toast.makeText(PurchaseActivity.this,"Welcome To BowloMeter Pro",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(PurchaseActivity.this, MainActivity.class));
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        savePurchaseState();
    }
    /**
     * The preference file and the key are both "purchaseHistory". apply updates memory at once and
     * persists in the background.
     */
    public void savePurchaseState() {
        SharedPreferences sharedPreferences = getSharedPreferences("purchaseHistory", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("purchaseHistory", proPurchased);

        editor.apply();

    }
}
