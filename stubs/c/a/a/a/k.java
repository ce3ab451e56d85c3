// Stand-in for the billing library's product details query.
package c.a.a.a;

import java.util.List;

public class k {
    /** Product type. */
    public String a;
    /** Product ids. */
    public List<String> b;
}
