// Stand-in for the ads SDK's request.
package c.b.b.b.e.a;

public class so2 {
    public so2(ro2 data) {
    }
}
