// Stand-in for the billing library's product details listener.
package c.a.a.a;

import java.util.List;

public interface l {
    void a(g result, List<j> details);
}
