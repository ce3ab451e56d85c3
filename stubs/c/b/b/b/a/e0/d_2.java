// Stand-in for the ads SDK's rewarded ad load callback.
package c.b.b.b.a.e0;

import c.b.b.b.a.l;

public abstract class d_2 {
    /** The ad failed to load. */
    public abstract void a(l error);

    /** The ad loaded. */
    public abstract void b();
}
