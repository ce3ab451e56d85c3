// Stand-in for AppCompat's activity base class: a plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The activity's action bar handle. */
    public ActionBar getSupportActionBar() {
        // A new wrapper on each call and never null, unlike AppCompat, which returns null when the
        // theme has no action bar.
        return new ActionBar(this);
    }
}
