/*
 * Shows a settings screen with a toggle button that turns the app's incoming and outgoing call
 * receivers on or off through PackageManager. Two checkboxes choose which receivers stay on while
 * the toggle is ON. onCreate binds the views, starts an interstitial load and a native ad load,
 * then attaches the toggle listener. The activity is itself the interstitial listener, so a loaded
 * interstitial is shown at once and a failed one is replaced by an AppLovin interstitial. The
 * native listener fills its container only after its own ad loads, and the Start.io object adds an
 * ad on the back key.
 */
package com.dalvodex.locationtracker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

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
 * Implementing InterstitialAdListener lets loadInterstitialAd register the activity itself, so the
 * callbacks at the end of the class decide what happens after each interstitial load.
 */
public class CallerInfoActivity extends Activity implements InterstitialAdListener {
    CheckBox incoming, outgoing;
    ToggleButton buttonToggleDetect;
    TextView textViewDetectState;
    public static String c1state, c2state;
    public static int info_pos;
    String[] mapItems = {"TOP", "CENTER", "BOTTOM"};
    Spinner sp;
    /**
     * Built during field initialisation, before onCreate runs; in this class it is used only in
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

        setContentView(R.layout.fragment_callerinfo);

        incoming = findViewById(R.id.incoming);
        outgoing = findViewById(R.id.outgoing);

        buttonToggleDetect = findViewById(R.id.togglebtn);
        // Set before the listener below is attached, so this initial ON state fires no callback
        // and the receivers keep whatever enabled state PackageManager last stored until the user
        // flips the toggle.
        buttonToggleDetect.setChecked(true);

        textViewDetectState = findViewById(R.id.textViewDetectState);

        // Both loads are asynchronous; their results arrive later through the listener callbacks,
        // independent of the toggle logic.
        loadInterstitialAd();
        showNativeAd();


        buttonToggleDetect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Component states set through PackageManager are stored by the system and persist
                // across app restarts; DONT_KILL_APP keeps the app's process running when a state
                // changes.
                PackageManager pm = getApplicationContext().getPackageManager();
                if (isChecked) {
                    buttonToggleDetect.setText("ON");
                    textViewDetectState.setText("To disable the Caller Information during Incoming or Outgoing Call. Please click on ON Button.");
                    // Enable each call receiver only if its checkbox is checked
                    if (incoming.isChecked()) {
                        ComponentName incomingReceiver = new ComponentName(getApplicationContext(), IncomigReeciver.class);
                        pm.setComponentEnabledSetting(incomingReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    } else {
                        ComponentName incomingReceiver = new ComponentName(getApplicationContext(), IncomigReeciver.class);
                        pm.setComponentEnabledSetting(incomingReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                    }
                    if (outgoing.isChecked()) {
                        ComponentName outgoingReceiver = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
                        pm.setComponentEnabledSetting(outgoingReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    } else {
                        ComponentName outgoingReceiver = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
                        pm.setComponentEnabledSetting(outgoingReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                } else {

                    // OFF disables both receivers whatever the checkboxes show.
                    buttonToggleDetect.setText("OFF");
                    textViewDetectState.setText("To enable the Caller Information during Incoming or Outgoing Call. Please click on OFF Button.");
                    ComponentName incomingReceiver = new ComponentName(getApplicationContext(), IncomigReeciver.class);
                    ComponentName outgoingReceiver = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
                    pm.setComponentEnabledSetting(outgoingReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    pm.setComponentEnabledSetting(incomingReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }

            }
        });

    }


    /**
     * Each call creates a new NativeAd and stores it in the field; onAdLoaded compares the loaded
     * ad with that field, so only the most recent request is rendered.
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
     * Each call builds a fresh InterstitialAd and overwrites the field before loading.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(this);
        // Load the interstitial ad
        interstitialAd.loadAd();
    }

    /**
     * The Start.io call runs first; super then performs the normal back action.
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
        // Shows the ad held in the field, not the ad passed in, as soon as any load completes.
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to an AppLovin interstitial
        AppLovinSdk.initializeSdk(getApplicationContext());
        // The AppLovin SDK is initialised here, only when an interstitial load fails, and every
        // failure repeats the initialisation before showing the fallback.
        AppLovinInterstitialAd.show(this);
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
    }
}
