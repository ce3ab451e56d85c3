// Stand-in for AppCompat's AlertDialog: a framework Dialog showing the builder's custom view.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /** The dialog's builder; its params carry the custom view. */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            // Only the custom view is shown and spacing is ignored; AppCompat's dialog also lays
            // out the title, message and buttons.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (P.mView != null) {
                dialog.setContentView(P.mView);
            } else if (P.mViewLayoutResId != 0) {
                dialog.setContentView(P.mViewLayoutResId);
            }
            return dialog;
        }
    }
}
