// Stand-in for the ads SDK's rewarded ad show callback.
package c.b.b.b.a.e0;

public interface c_2 {
}
