// Stand-in for the billing library's purchase flow params and their builder.
package c.a.a.a;

import java.util.ArrayList;

public class f {
    public final ArrayList<j> a;

    public f(ArrayList<j> products) {
        a = products;
    }

    public static class a_2 {
        public ArrayList<j> b;

        public f a() {
            return new f(b);
        }
    }
}
