/*
 * Carries the context and ad unit id that RemoteAdsListener reads, and the static rewardedAd slot
 * it fills.
 */
package app.bowling;

import android.content.Context;

public class AdsConfig {

    public String adUnitId;
    public static c.b.b.b.a.e0.b_2 rewardedAd;
    public Context context;

    public AdsConfig(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
