// Stand-in for the billing library's result: a response code, 0 for OK.
package c.a.a.a;

public class g {
    public final int a;

    public g(int responseCode) {
        a = responseCode;
    }
}
