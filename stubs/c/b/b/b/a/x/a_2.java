// Stand-in for the ads SDK's adapter status.
package c.b.b.b.a.x;

public interface a_2 {
    /** Description. */
    String n0();

    /** Latency in ms. */
    int o0();
}
