// Stand-in for AppCompat's AlertController: only its params, which the dialog builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertController {

    /**
     * Holds only the custom-view fields, unlike AppCompat's params, which also carry the title,
     * message and buttons.
     */
    public static class AlertParams {
        public final Context mContext;
        /** Custom view. */
        public View mView;
        /** Custom view's layout id, used when no view is given. */
        public int mViewLayoutResId;
        /** Whether the custom view's spacing is given. */
        public boolean mViewSpacingSpecified;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
