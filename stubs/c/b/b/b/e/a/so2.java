// Stand-in for the ads SDK's request.
package c.b.b.b.e.a;

public class so2 {
    public final ro2 data;

    public so2(ro2 data) {
        this.data = data;
    }
}
