// Stand-in for the ads SDK's entry points: initialising the ad service, and its error log.
package b.b.k;

import android.content.Context;
import android.util.Log;

import java.util.Collections;

public class h {

    public static class i {

        /** Initialises the ad service; the stand-in has no adapters, so the status lists none. */
        public static void T(Context context, c.b.b.b.a.x.c_2 listener) {
            Log.i("Ads", "ad service initialised");
            listener.a(Collections::emptyMap);
        }

        public static void y2(String message, Throwable error) {
            Log.w("Ads", message, error);
        }
    }
}
