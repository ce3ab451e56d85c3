// Stand-in for the ads SDK's rewarded ad service: a load through `b_4` succeeds at once.
package c.b.b.b.e.a;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public class xi {
    public final Context c_4;
    public final String unitId;
    public final a b_4 = new a();
    public boolean loaded;

    public xi(Context context, String unitId) {
        c_4 = context;
        this.unitId = unitId;
    }

    public class a {
        /** Loads an ad for a request. */
        public void F3(il2 request, aj callback) throws RemoteException {
            Log.i("Ads", "rewarded ad loaded: " + unitId);
            callback.a();
        }
    }
}
