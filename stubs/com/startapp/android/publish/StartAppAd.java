// Stand-in for the Start.io (StartApp) ad SDK: no ad network is reached; calls are only logged.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }
}
