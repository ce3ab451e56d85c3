// Stand-in for the ads SDK's initialisation status: each adapter's status by its class name.
package c.b.b.b.a.x;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> a();
}
