// Stand-in for the billing library's result constants.
package c.a.a.a;

public class u {
    public static final g l = new g(-1); // service disconnected
    public static final g f = new g(5); // developer error
    public static final g m = new g(-3); // service timeout
    public static final g j = new g(6); // error
}
