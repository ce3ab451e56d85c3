/*
 * Starts ad setup through a static call. The callback it passes first logs one debug line for each
 * entry of the adapter status map. It then builds the static interstitialAd from the stored
 * context, gives it adUnitId and a fresh request, and attaches an empty listener. The context and
 * adUnitId are only read inside that callback, so values set after it has run do not reach the
 * instance it built.
 */
package app.bowling;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AdsInitializer {
    /**
     * Static, so every completed initAds replaces the one instance shared by all AdsInitializer
     * objects.
     */
    public static c.b.b.b.a.k interstitialAd;
    public Context context;

    public String adUnitId;

    public AdsInitializer(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void initAds() {
        b.b.k.h.i.T(context, new c.b.b.b.a.x.c_2() {
            @Override
            public void a(c.b.b.b.a.x.b_2 initializationStatus) {
                Map<String, c.b.b.b.a.x.a_2> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    c.b.b.b.a.x.a_2 status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.n0(),
                            status.o0()));
                }
                interstitialAd = new c.b.b.b.a.k(context);
                interstitialAd.d(adUnitId);
                c.b.b.b.a.e adRequest = new c.b.b.b.a.e(new c.b.b.b.a.e.a_2());
                interstitialAd.b(adRequest);
                interstitialAd.c(new c.b.b.b.a.c_2() {
                    @Override
                    public void y() {

                    }

                    @Override
                    public void r(c.b.b.b.a.l p0) {

                    }
                });

            }
        });
    }
}
