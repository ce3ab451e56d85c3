// Stand-in for the billing library's acknowledge params.
package c.a.a.a;

public class a_2 {
    /** Purchase token. */
    public String a;
}
