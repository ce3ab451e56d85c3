// Stand-in for the billing library's connection listener.
package c.a.a.a;

public interface e {
    /** Setup finished. */
    void a(g result);

    /** Disconnected. */
    void b();
}
