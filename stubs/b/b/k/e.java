// Stand-in for AppCompat's activity base class: a plain framework Activity.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

public class e extends Activity {

    /** The activity's action bar handle. */
    public a r() {
        return new a(this);
    }

    public static class a {
        public final Activity activity;

        public a(Activity activity) {
            this.activity = activity;
        }

        /** Hides the action bar, where the theme has one. */
        public void e() {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }
}
