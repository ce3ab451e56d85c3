// Stand-in for the ads SDK's rewarded ad load callback wrapper.
package c.b.b.b.e.a;

import c.b.b.b.a.e0.d_2;

public class aj {
    public final d_2 callback;
    public final xi ad;

    public aj(d_2 callback, xi ad) {
        this.callback = callback;
        this.ad = ad;
    }

    /** The ad loaded. */
    public void a() {
        ad.loaded = true;
        callback.b();
    }
}
