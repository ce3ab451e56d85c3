// Stand-in for the ads SDK's request builder data.
package c.b.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public class ro2 {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
