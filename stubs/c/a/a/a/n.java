// Stand-in for the billing library's owned-purchases query.
package c.a.a.a;

import java.util.ArrayList;

public class n implements java.util.concurrent.Callable<h.a_2> {
    /** The store holds in-app products only, so the type selects nothing. */
    public n(d_2 client, String type) {
    }

    @Override
    public h.a_2 call() {
        return new h.a_2(new g(0), new ArrayList<>(d_2.owned));
    }
}
