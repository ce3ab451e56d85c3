/*
 * Click handler that opens a fixed web page from MainActivity through an ACTION_VIEW intent.
 * startActivity throws ActivityNotFoundException when no installed app can handle it.
 */
package app.bowling;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltania.bowlometer_measurebowlingspeed.MainActivity;

public class OpenFactsListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenFactsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsmirchi.com/cricket-facts-that-one-should-know-part-1/")));
    }
}
