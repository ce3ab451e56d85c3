/*
 * Callback for QuickTapMeaurment. Once it fires, it logs every adapter status, looks up the adView
 * in the activity's layout, stores it on the activity and passes it a freshly built request.
 */
package app.bowling;

import android.util.Log;

import com.jaltania.bowlometer_measurebowlingspeed.QuickTapMeaurment;
import com.jaltania.bowlometer_measurebowlingspeed.R;

import java.util.Map;

public class AdsLoadedListener implements c.b.b.b.a.x.c_2 {
    public final QuickTapMeaurment activity;

    public AdsLoadedListener(QuickTapMeaurment activity) {
        this.activity = activity;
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
        // activity.adView is assigned only here; findViewById returns null if the activity's
        // current layout lacks R.id.adView, and the next call would then throw.
        activity.adView = activity.findViewById(R.id.adView);
        c.b.b.b.a.e adRequest = new c.b.b.b.a.e(new c.b.b.b.a.e.a_2());
        activity.adView.a(adRequest);

    }
}
