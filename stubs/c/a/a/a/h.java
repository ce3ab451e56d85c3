// Stand-in for the billing library's purchase, read from its JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class h {
    public final JSONObject c;

    public h(String json) {
        try {
            c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The purchase token. */
    public String a() {
        return c.optString("purchaseToken", null);
    }

    /** The product id. */
    public String b() {
        return c.optString("productId");
    }

    /** Purchases result. */
    public static class a_2 {
        public final g b;
        public final List<h> a;

        public a_2(g result, List<h> purchases) {
            b = result;
            a = purchases;
        }
    }
}
