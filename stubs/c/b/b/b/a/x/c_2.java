// Stand-in for the ads SDK's initialisation listener.
package c.b.b.b.a.x;

public interface c_2 {
    void a(b_2 initializationStatus);
}
