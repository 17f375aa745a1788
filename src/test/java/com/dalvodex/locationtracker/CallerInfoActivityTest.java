/*
 * Checks the caller-info settings screen: its starting views, how the toggle and the two check
 * boxes enable or disable the two call receivers, and which ad calls happen. Receiver state is
 * read back from the package manager. Ad calls are counted from the ad classes' log lines with
 * logged, which CallloginfoTest also imports.
 */
package com.dalvodex.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.ads.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallerInfoActivityTest {
    /**
     * A field initialiser runs again for every test method, so each test gets a new activity that
     * has already gone through its full start-up.
     */
    private final CallerInfoActivity activity = Robolectric.buildActivity(CallerInfoActivity.class).setup().get();

    /**
     * Counts log lines under a tag whose message starts with the prefix; the interstitial logs
     * "show " followed by its placement id, so only a prefix match can find it.
     */
    static long logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    private int state(Class<?> receiver) {
        return activity.getPackageManager().getComponentEnabledSetting(new ComponentName(activity, receiver));
    }

    @Test
    public void opensWithToggleOnAndAds() {
        ToggleButton toggle = activity.findViewById(R.id.togglebtn);
        assertTrue(toggle.isChecked());
        assertEquals("ON", toggle.getText().toString());
        assertEquals("Incoming", ((CheckBox) activity.findViewById(R.id.incoming)).getText().toString());
        assertEquals("Outgoing", ((CheckBox) activity.findViewById(R.id.outgoing)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.textViewDetectState)).getText().toString().startsWith("To disable"));
        RelativeLayout container = activity.findViewById(R.id.native_ad_container);
        assertEquals("House ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        // InterstitialAd.loadAd reports the ad as loaded at once, so exactly one show is logged by
        // the end of setup.
        assertEquals(1, logged("InterstitialAd", "show"));
    }

    @Test
    public void toggleSwitchesReceiversByCheckBoxes() {
        ToggleButton toggle = activity.findViewById(R.id.togglebtn);
        TextView text = activity.findViewById(R.id.textViewDetectState);
        ((CheckBox) activity.findViewById(R.id.incoming)).setChecked(true);
        // The toggle starts checked, and setChecked(true) on its own would change nothing and fire
        // no listener; turning it off and then on makes it act on the box that was just checked.
        toggle.setChecked(false);
        toggle.setChecked(true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(IncomigReeciver.class));
        // The outgoing box was never checked, so its receiver stays disabled even with the toggle
        // on.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(OutgoingCallReceiver.class));
        assertEquals("ON", toggle.getText().toString());
        assertTrue(text.getText().toString().startsWith("To disable"));

        toggle.setChecked(false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(IncomigReeciver.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(OutgoingCallReceiver.class));
        assertEquals("OFF", toggle.getText().toString());
        assertTrue(text.getText().toString().startsWith("To enable"));
    }

    @Test
    public void adErrorFallsBackToAppLovinAndBackRunsStartAppFirst() {
        // The error should switch to the second ad network, which logs one SDK start and one
        // interstitial show; the ad itself is passed as null.
        activity.onError(null, new AdError(1001));
        assertEquals(1, logged("AppLovinSdk", "initializeSdk"));
        assertEquals(1, logged("AppLovinInterstitialAd", "show"));

        activity.onBackPressed();
        assertEquals(1, logged("StartAppAd", "onBackPressed"));
        assertTrue(activity.isFinishing());
    }
}
