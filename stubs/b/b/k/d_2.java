// Stand-in for AppCompat's AlertDialog: a framework Dialog showing the builder's custom view.
package b.b.k;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AlertController;

public class d_2 extends Dialog {

    public d_2(Context context) {
        super(context);
    }

    /** The dialog's builder; its params carry the custom view. */
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public d_2 a() {
            d_2 dialog = new d_2(a.a);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (a.o != null) {
                dialog.setContentView(a.o);
            } else if (a.n != 0) {
                dialog.setContentView(a.n);
            }
            return dialog;
        }
    }
}
