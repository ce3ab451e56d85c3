// Stand-in for the ads SDK's interstitial ad: it loads at once and shows nothing; it logs both.
package c.b.b.b.a;

import android.content.Context;
import android.util.Log;

public class k {
    public final Context context;
    public String unitId;
    public c_2 listener;
    public boolean loaded;

    public k(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void d(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an ad. */
    public void b(e request) {
        loaded = true;
        Log.i("Ads", "interstitial loaded: " + unitId);
    }

    /** Sets the ad listener. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which is then spent. */
    public void f() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "interstitial shown: " + unitId);
        }
    }
}
