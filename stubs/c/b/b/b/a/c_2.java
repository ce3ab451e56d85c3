// Stand-in for the ads SDK's ad listener.
package c.b.b.b.a;

public abstract class c_2 {
    /** The ad closed. */
    public abstract void y();

    /** The ad failed to load. */
    public abstract void r(l error);
}
