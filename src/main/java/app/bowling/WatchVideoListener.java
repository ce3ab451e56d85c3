/*
 * Click handler that opens a fixed video link through an ACTION_VIEW intent, then closes the
 * dialog it was built with.
 */
package app.bowling;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.MainActivity;

public class WatchVideoListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public WatchVideoListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // startActivity runs before dismiss, so the dialog stays up if startActivity throws
        // because no app can handle the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/GqxmNqH4AUU")));
        dialog.dismiss();
    }
}
