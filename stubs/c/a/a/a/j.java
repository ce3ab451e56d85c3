// Stand-in for the billing library's product details, read from their JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class j {
    public final JSONObject b;

    public j(String json) {
        try {
            b = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The product id. */
    public String a() {
        return b.optString("productId");
    }
}
