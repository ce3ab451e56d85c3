// Stand-in for AppCompat's AlertController: only its params, which the dialog builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context a;
        /** Custom view. */
        public View o;
        /** Custom view's layout id, used when no view is given. */
        public int n;
        /** Whether the custom view's spacing is given. */
        public boolean p;

        public b_2(Context context) {
            a = context;
        }
    }
}
