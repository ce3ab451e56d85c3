/*
 * Lets the user buy a pack of bowls and keeps the remaining bowl count in the "bowlLeft"
 * preferences under "BowlCount". onCreate loads the count, disables the buy button, adds productId
 * to skuList and hands a BuyNowBillingListener to billingClient.e. The class implements i, and its
 * e method handles the list it is given. Each entry matching "pack_of_bowls" that is not in state
 * 4 is acknowledged through BuyNowAckListener when needed, adds 150 bowls, saves the count and
 * opens MainActivity. The count is written again on pause, stop and destroy.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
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
import app.bowling.BuyNowAckListener;
import app.bowling.BuyNowBillingListener;

import java.util.ArrayList;
import java.util.List;

public class BuyNowBowls extends AppCompatActivity implements i {
    public c_2 billingClient;
    public List skuList = new ArrayList();
    public String productId = "pack_of_bowls";
    public Button buyButton;
    public j productDetails;
    public int bowlCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_buy_now_bowls);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //load count back
        SharedPreferences sharedPreferences = getSharedPreferences("bowlLeft", Context.MODE_PRIVATE);
        // When nothing is stored yet, the count starts at 12.
        bowlCount = sharedPreferences.getInt("BowlCount", 12);

        buyButton = findViewById(R.id.btnBuyBowlsId);
        buyButton.setEnabled(false);

        skuList.add(productId);
        billingClient = new d_2(null, this, this);

        billingClient.e(new BuyNowBillingListener(this));

    }
    @Override
    public void e(g billingResult, List<h> list) {
        // Only a result code of 0 with a non-null list is handled. Any other result is ignored
        // without feedback to the user.
        if (billingResult.a == 0 && list != null) {
            for (final h purchase : list) {
                if (purchase.b().equals(productId)) {
                    // 4 marks a pending purchase, everything else counts as purchased
                    int purchaseSate = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                    // consumed is true whenever purchaseState is not 4. That includes a missing
                    // key, where optInt falls back to 1.
                    boolean consumed = purchaseSate != 1 ? false : true;
                    if (consumed) {
                        // A missing "acknowledged" key defaults to true, so no acknowledgement
                        // call is made for that entry.
                        boolean ack = purchase.c.optBoolean("acknowledged", true);
                        if (!ack) {
                            String purchasetoken = purchase.a();
                            if (purchasetoken == null) {
                                // Throwing here leaves the callback before the count is raised and
                                // skips any later entries in the list.
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            c.a.a.a.a_2 aVar = new c.a.a.a.a_2();
                            aVar.a = purchasetoken;
                            c_2 billingClient = this.billingClient;
                            BuyNowAckListener billingClientStateListener = new BuyNowAckListener(this);
                            billingClient.a(aVar, billingClientStateListener);
                        }
                        // Every matching entry adds 150 each time e delivers it, whether or not it
                        // needed acknowledging; for example, 12 becomes 162.
                        bowlCount = bowlCount+150;
                        saveBowlCount();

                        Toast.makeText(BuyNowBowls.this,"Thank You For Purchasing :)",Toast.LENGTH_LONG).show();
                        startActivity(new Intent(BuyNowBowls.this, MainActivity.class));
                    }
                }
            }
        }
    }

    public void goToPurchaseActivity(View view) {
        startActivity(new Intent(BuyNowBowls.this,PurchaseActivity.class));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        saveBowlCount();
    }
    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * calling it from each lifecycle hook does not block the UI.
     */
    public void saveBowlCount() {
        SharedPreferences sharedPreferences = getSharedPreferences("bowlLeft", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("BowlCount", bowlCount);
        editor.apply();
    }
    @Override
    public void onPause() {
        super.onPause();
        saveBowlCount();
    }

    @Override
    public void onStop() {
        super.onStop();
        saveBowlCount();
    }
}
