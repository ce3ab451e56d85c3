// Stand-in for GestureDetectorCompat: wraps the framework's GestureDetector.
package b.h.k;

import android.content.Context;
import android.view.GestureDetector;

public class d_2 {
    public final GestureDetector detector;

    public d_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }
}
