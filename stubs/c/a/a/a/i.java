// Stand-in for the billing library's purchases listener.
package c.a.a.a;

import java.util.List;

public interface i {
    void e(g result, List<h> purchases);
}
