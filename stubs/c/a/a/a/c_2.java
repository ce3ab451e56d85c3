// Stand-in for the billing library's client type.
package c.a.a.a;

import android.app.Activity;

public abstract class c_2 {
    /** Acknowledges a purchase. */
    public abstract void a(a_2 params, b_2 listener);

    /** Whether the client is connected. */
    public abstract boolean b();

    /** Launches the purchase flow. */
    public abstract g c(Activity activity, f params);

    /** Queries product details. */
    public abstract void d(k params, l listener);

    /** Connects. */
    public abstract void e(e listener);
}
