// Stand-in for the Start.io (StartApp) ad SDK: no ad network is reached; calls are only logged.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        Log.d("StartAppSDK", "init " + appId);
    }
}
