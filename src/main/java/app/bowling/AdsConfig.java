package app.bowling;

import android.content.Context;

public class AdsConfig {

    public String appId;
    public static c.b.b.b.a.e0.b_2 adConfig;
    public Context context;

    public AdsConfig(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
