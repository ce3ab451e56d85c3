// Stand-in for the ads SDK's request parcel.
package c.b.b.b.e.a;

import android.content.Context;

public class il2 {
    public static il2 a(Context context, so2 request) {
        return new il2();
    }
}
