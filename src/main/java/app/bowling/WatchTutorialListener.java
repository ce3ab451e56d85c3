/*
 * Click handler that opens a fixed video link through an ACTION_VIEW intent and then dismisses the
 * dialog.
 */
package app.bowling;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.MainActivity;

public class WatchTutorialListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public WatchTutorialListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The intent starts before the dismiss, so if startActivity throws because no app handles
        // the link, the dialog stays open.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/l-qZ04hEtBY")));
        dialog.dismiss();
    }
}
