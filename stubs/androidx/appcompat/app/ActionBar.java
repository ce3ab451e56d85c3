// Stand-in for AppCompat's action bar: it hands on to the framework's, where the theme has one.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike AppCompat's ActionBar, which is abstract, this one is concrete and wraps an Activity.
 */
public class ActionBar {
    public final Activity activity;

    public ActionBar(Activity activity) {
        this.activity = activity;
    }

    /** Hides the action bar, where the theme has one. */
    public void hide() {
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
