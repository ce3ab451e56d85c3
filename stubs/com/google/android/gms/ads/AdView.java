// Stand-in for the ads SDK's banner view: it loads at once, shows nothing and logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import c.b.b.b.a.e;

/**
 * A plain View here, while the SDK's AdView is a ViewGroup that holds the banner.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner. */
    public void a(e request) {
        Log.i("Ads", "banner loaded");
    }
}
