/*
 * Runs once ad setup reports back. It logs each adapter's status and creates a new
 * AdsConfig.rewardedAd from the config's context and adUnitId. It then sends a request through
 * that object's a field with a callback whose methods are empty.
 */
package app.bowling;

import android.os.RemoteException;
import android.util.Log;

import c.b.b.b.e.a.aj;
import c.b.b.b.e.a.il2;
import c.b.b.b.e.a.ro2;
import c.b.b.b.e.a.so2;
import c.b.b.b.e.a.xi;

import java.util.Map;

public class RemoteAdsListener implements c.b.b.b.a.x.c_2 {
    public final AdsConfig config;

    public RemoteAdsListener(AdsConfig config) {
        this.config = config;
    }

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
        AdsConfig.rewardedAd = new c.b.b.b.a.e0.b_2(config.context, config.adUnitId);
        c.b.b.b.a.e0.d_2 loadCallback = new c.b.b.b.a.e0.d_2() {
            @Override
            public void a(c.b.b.b.a.l error) {

            }

            @Override
            public void b() {

            }
        };
        ro2 requestData = new ro2();
        requestData.d.add("YOUR_TEST_DEVICE_ID");
        so2 request = new so2(requestData);
        xi adService = AdsConfig.rewardedAd.a;
        // When the a field is null, the method returns and sends no request; the newly stored
        // rewardedAd stays in place.
        if (adService == null) {
            return;
        }
        try {
            adService.b_4.F3(il2.a(adService.c_4, request), new aj(loadCallback,
                    adService));
        } catch (RemoteException e) {
            b.b.k.h.i.y2("#007 Could not call remote method.", e);
        }
    }
}
