// Stand-in for GestureDetectorCompat: wraps the framework's GestureDetector.
package androidx.core.view;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Has no onTouchEvent, unlike the AndroidX class.
 */
public class GestureDetectorCompat {
    public final GestureDetector detector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }
}
