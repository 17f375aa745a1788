// Stand-in for the AppLovin ad SDK: no ad network is reached; calls are only logged.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

public class AppLovinInterstitialAd {
    public static void show(Context context) {
        Log.d("AppLovinInterstitialAd", "show");
    }
}
