/*
 * Shows one call-log entry: number, caller info text, date, duration, a call-type icon and an
 * operator image chosen by substring matches on the caller info. onCreate copies the extras into
 * static fields and views. The call and message buttons read the number back from the first text
 * view and start a dial or SMS intent, and each click also starts a new interstitial load. Ad
 * handling mirrors the settings screen: show the interstitial on load, fall back to AppLovin on
 * error, render a native ad once it loads, and link Start.io to resume, pause and back.
 */
package com.dalvodex.locationtracker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * Detail screen for one call-log entry. It reads the extras "CallNumber", "CallerInfo", "Calltype",
 * "CallDate" and "CallDur" from the starting intent.
 */
public class Callloginfo extends Activity implements InterstitialAdListener {
    TextView t1, t2, t3, t4;
    /**
     * Static, so every onCreate overwrites them for all instances, and the last values stay in
     * memory after the activity finishes.
     */
    static String name, calltype, calltime, calldur;
    ImageView iv, callTypeIcon;
    Button call, message;
    Intent intent;
    /**
     * Created during field initialisation and tied to the lifecycle through onResume, onPause and
     * onBackPressed.
     */
    private StartAppAd startAppAd = new StartAppAd(this); // (Start.io) Create the Start.io Ad Object

    private NativeAd nativeAd;
    private AdChoicesView adChoicesView;
    private LinearLayout adView;
    private RelativeLayout nativeAdContainer;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize the StartAppSDK
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.calllogs_click);

        // Ad loads start before the views are bound; their callbacks look up only ad views, inside
        // the native listener.
        loadInterstitialAd();
        showNativeAd();

        t1 = findViewById(R.id.tv1);
        t2 = findViewById(R.id.tv2);
        t3 = findViewById(R.id.tv3);
        t4 = findViewById(R.id.tv4);
        iv = findViewById(R.id.icon);
        callTypeIcon = findViewById(R.id.calltype);
        call = findViewById(R.id.call);
        message = findViewById(R.id.msg);
        intent = getIntent();

        name = intent.getStringExtra("CallerInfo");
        calltype = intent.getStringExtra("Calltype");
        calltime = intent.getStringExtra("CallDate");
        calldur = intent.getStringExtra("CallDur");
        // A missing Calltype extra makes equals throw a NullPointerException, which the catch
        // prints, leaving the icon unchanged. Values other than the three checked also leave it
        // unchanged.
        try {
            // Show the icon for the call type

            if (calltype.equals("OUTGOING")) {
                callTypeIcon.setImageResource(R.drawable.out);
            }
            if (calltype.equals("INCOMING")) {
                callTypeIcon.setImageResource(R.drawable.in);
            }
            if (calltype.equals("MISSED")) {
                callTypeIcon.setImageResource(R.drawable.miscall);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // t1 shows the number, which the call and message buttons use; t4 shows the duration.
        t1.setText(intent.getStringExtra("CallNumber"));
        t4.setText(calldur);
        // Set before the operator checks, which call contains on name outside any try and so need
        // the CallerInfo extra to be present.
        t2.setText(name);
        t3.setText(calltime);
        // Show the network operator's logo
        if (name.contains("AIRCEL")) {

            iv.setImageResource(R.drawable.aircel);
        }
        // No check returns early, so when a name contains several of these substrings the image
        // from the last matching check wins, and a name matching none keeps the view's existing
        // image. contains is case-sensitive, so a spelling differing only in case does not match.
        if (name.contains("Bharti Airtel")) {

            iv.setImageResource(R.drawable.airtel);
        }
        if (name.contains("BSNL - CellOne CDMA")) {
            iv.setImageResource(R.drawable.bsnlcdma);
        }
        if (name.contains("Videocon")) {
            iv.setImageResource(R.drawable.videoconmobile);
        }
        if (name.contains("MTNL \uFFFD DOLPHIN")) {
            iv.setImageResource(R.drawable.mtnldolphin);
        }

        if (name.contains("Etisalat India")) {
            iv.setImageResource(R.drawable.etisalatindia);
        }

        if (name.contains("IDEA")) {
            iv.setImageResource(R.drawable.idea);
        }

        if (name.contains("Loop Mobile")) {
            iv.setImageResource(R.drawable.loopmobile);
        }

        if (name.contains("PING CDMA (HFCL Infotel Ltd.)")) {
            iv.setImageResource(R.drawable.pingcdma);
        }

        if (name.contains("Reliance Mobile CDMA")) {
            iv.setImageResource(R.drawable.reliancemobilecdma);
        }

        if (name.contains("Reliance Mobile GSM")) {
            iv.setImageResource(R.drawable.reliancemobilegsm);
        }

        if (name.contains("Spice Communications Limited.")) {
            iv.setImageResource(R.drawable.spicecommunications);
        }

        if (name.contains("S Tel")) {
            iv.setImageResource(R.drawable.telenor);
        }

        if (name.contains("BSNL - CellOne")) {
            iv.setImageResource(R.drawable.bsnlcdma);
        }

        // A name containing either longer string above also contains this shorter one and lands
        // here too. All three set the same image, so only the check after this can change the
        // result.
        if (name.contains("BSNL")) {
            iv.setImageResource(R.drawable.bsnlcdma);
        }

        // After the general BSNL checks, so that a GSM name keeps its own logo
        if (name.contains("BSNL - CellOne GSM")) {
            iv.setImageResource(R.drawable.bsnlgsm);
        }

        if (name.contains("T24 (BIG BAZAAR)")) {
            iv.setImageResource(R.drawable.ttewntyfour);
        }

        if (name.contains("TATA DOCOMO")) {
            iv.setImageResource(R.drawable.tatadocomo);
        }

        if (name.contains("Tata Indicom")) {
            iv.setImageResource(R.drawable.tataindicom);
        }

        if (name.contains("Uninor")) {
            iv.setImageResource(R.drawable.uninor);
        }
        if (name.contains("Virgin Mobile India CDMA")) {
            iv.setImageResource(R.drawable.virginmobilecdma);
        }
        if (name.contains("Virgin Mobile India GSM")) {
            iv.setImageResource(R.drawable.virginmobilegsm);
        }
        if (name.contains("Vodafone India")) {
            iv.setImageResource(R.drawable.vodafone);
        }

        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Each click starts a fresh interstitial load, replacing the one from onCreate
                    // or from an earlier click.
                    loadInterstitialAd();
                    // ACTION_CALL needs the CALL_PHONE permission. A SecurityException or any
                    // other failure is shown in a Toast.
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + t1.getText().toString()));
                    startActivity(callIntent);
                } catch (Exception e) {
                    // The Toast shows the exception's toString, which holds its class name and
                    // message.
                    Toast.makeText(Callloginfo.this, e.toString(), Toast.LENGTH_LONG).show();
                }

            }
        });

        message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadInterstitialAd();
                // Uri.fromParts encodes the number as the scheme-specific part, so characters such
                // as '#' stay in the number instead of starting a fragment.
                Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", t1.getText().toString(), null));
                startActivity(smsIntent);
            }
        });
    }

    /**
     * A fresh NativeAd replaces the field on each call, and only a load for the current field is
     * rendered.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                adError.getErrorCode();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for any other ad
                if (ad == null || ad != nativeAd) {
                    return;
                }
                // Add the Ad view into the ad container.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.custom, nativeAdContainer, false);
                nativeAdContainer.addView(adView);
                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdTitle.setText(nativeAd.getAdTitle());

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                nativeAd.getAdCoverImage();

                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                if (adChoicesView == null) {
                    adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd);

                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choice_view);
                    adChoicesContainer.addView(adChoicesView);

                }


                // Register the ad view for clicks.
                nativeAd.registerViewForInteraction(adView);

            }


            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

        });

        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }

    /**
     * Overwrites the field each time; onAdLoaded later shows whatever ad the field holds, not the
     * ad passed to it.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(this);
        // Load the interstitial ad
        interstitialAd.loadAd();
    }

    @Override
    public void onResume() {
        // super runs first, then the Start.io object is told the activity resumed.
        super.onResume();
        // Link the activity to Start.io
        startAppAd.onResume();

    }

    @Override
    public void onPause() {
        // super runs first, then the Start.io object is told the activity paused.
        super.onPause();
        // Link the activity to Start.io
        startAppAd.onPause();

    }

    /**
     * super.onBackPressed runs only after the Start.io call returns.
     */
    @Override
    public void onBackPressed() {
        // (Start.io) Show an Ad
        startAppAd.onBackPressed();
        // actually make the back button go back
        super.onBackPressed();

    }

    @Override
    public void onAdClicked(Ad arg0) {
    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Reached for loads started in onCreate and in both click handlers, so a button tap can
        // bring up an interstitial once its load completes.
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to an AppLovin interstitial
        AppLovinSdk.initializeSdk(getApplicationContext());
        // Runs on every failed load, including loads started by the buttons, and initialises the
        // AppLovin SDK each time before showing.
        AppLovinInterstitialAd.show(this);
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
    }
}
