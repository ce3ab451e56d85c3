// Stand-in for the ads SDK's load error.
package c.b.b.b.a;

public class l {
}
