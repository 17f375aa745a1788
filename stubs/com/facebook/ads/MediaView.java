// Stand-in for the Facebook Audience Network ad SDK: no ad network is reached.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        Log.d("MediaView", "setNativeAd");
    }
}
