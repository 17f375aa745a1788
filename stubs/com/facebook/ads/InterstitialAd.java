// Stand-in for the Facebook Audience Network ad SDK: no ad network is reached.
// loadAd hands the listener a loaded ad at once; show() only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final String TAG = "InterstitialAd";
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + placementId);
        listener.onAdLoaded(this);
    }

    public void show() {
        Log.d(TAG, "show " + placementId);
    }
}
