// Stand-in for the Facebook Audience Network ad SDK: no ad network is reached.
// loadAd hands the listener a plain house ad at once, with a title and a call to action and no images.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private static final String TAG = "NativeAd";
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd " + placementId);
        listener.onAdLoaded(this);
    }

    public String getAdTitle() {
        return "House ad";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    /** The house ad has no images, so the view is left as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        Log.d(TAG, "downloadAndDisplayImage " + image);
    }

    public void registerViewForInteraction(View view) {
        Log.d(TAG, "registerViewForInteraction " + placementId);
    }

    public static class Image {
    }
}
