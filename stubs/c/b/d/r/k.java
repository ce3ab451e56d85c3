// Stand-in for the shared clock: the system's wall clock.
package c.b.d.r;

public class k {
    public static final k shared = new k();

    public static k c() {
        return shared;
    }

    /** The current time in ms. */
    public long a() {
        return System.currentTimeMillis();
    }
}
