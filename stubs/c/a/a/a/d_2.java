// Stand-in for the billing client: a small store that answers unpaid. It connects at once, knows
// two products, owns what is in `owned` (nothing unless a test adds to it), and a launched purchase
// flow buys nothing.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 extends c_2 {
    public static final String[] CATALOGUE = {
            "{\"productId\":\"bowlometer_pro\",\"price\":\"199.00\",\"price_currency_code\":\"INR\"}",
            "{\"productId\":\"pack_of_bowls\",\"price\":\"99.00\",\"price_currency_code\":\"INR\"}"};
    /** The purchases that the store holds as owned. */
    public static final List<h> owned = new ArrayList<>();

    public boolean connected;

    /** Purchases reach the listener only through a test's own call, so it is not kept. */
    public d_2(String version, Context context, i purchasesListener) {
    }

    @Override
    public void e(e listener) {
        connected = true;
        listener.a(new g(0));
    }

    @Override
    public boolean b() {
        return connected;
    }

    @Override
    public void d(k params, l listener) {
        List<j> details = new ArrayList<>();
        for (String json : CATALOGUE) {
            j product = new j(json);
            if (params.b.contains(product.a())) {
                details.add(product);
            }
        }
        listener.a(new g(0), details);
    }

    @Override
    public g c(Activity activity, f params) {
        for (j product : params.a) {
            Log.i("Billing", "purchase flow launched for " + product.a());
        }
        return new g(0);
    }

    @Override
    public void a(a_2 params, b_2 listener) {
        Log.i("Billing", "acknowledged " + params.a);
        listener.a(new g(0));
    }

    /** Runs a task off the main thread. */
    public <T> Future<T> h(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        FutureTask<T> future = new FutureTask<>(task);
        new Thread(future).start();
        return future;
    }
}
