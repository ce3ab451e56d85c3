// Stand-in for the ads SDK's rewarded ad: loaded through its service `a`, shows nothing, logs.
package c.b.b.b.a.e0;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import c.b.b.b.e.a.xi;

public class b_2 {
    public final xi a;

    public b_2(Context context, String unitId) {
        a = new xi(context, unitId);
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return a.loaded;
    }

    /** Shows the loaded ad, which is then spent. */
    public void b(Activity activity, c_2 callback) {
        a.loaded = false;
        Log.i("Ads", "rewarded ad shown: " + a.unitId);
    }
}
