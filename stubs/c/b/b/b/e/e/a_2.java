// Stand-in for the billing library's logger.
package c.b.b.b.e.e;

import android.util.Log;

public class a_2 {
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
