/*
 * Checks the call-log detail screen, which takes one call from its starting intent. controller
 * builds that intent with a fixed number, date and duration, plus a caller text and call type
 * chosen by each test, and then sets the activity up. image reads back which drawable resource an
 * image view received, and text reads a text view. The tests cover the shown fields, the call-type
 * and operator icons, the call and message buttons, and the ad hooks tied to resume, pause and
 * back.
 */
package com.dalvodex.locationtracker;

import static com.dalvodex.locationtracker.CallerInfoActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CallloginfoTest {
    /**
     * Extra keys are matched exactly, with case, so CallNumber, CallerInfo, Calltype, CallDate and
     * CallDur must keep this spelling.
     */
    private static ActivityController<Callloginfo> controller(String callerInfo, String callType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Callloginfo.class)
                .putExtra("CallNumber", "9876543210").putExtra("CallerInfo", callerInfo).putExtra("Calltype", callType)
                .putExtra("CallDate", "16/12/2026 10:30").putExtra("CallDur", "42");
        return Robolectric.buildActivity(Callloginfo.class, intent).setup();
    }

    /**
     * Builds a new activity on every call, so each lookup stands on its own. It returns 0 when the
     * view has no drawable, and otherwise the resource id that Robolectric's shadow recorded when
     * the drawable was created.
     */
    private static int image(String callerInfo, String callType, int id) {
        ImageView view = controller(callerInfo, callType).get().findViewById(id);
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Callloginfo activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEntryAndCallType() {
        Callloginfo activity = controller("Vodafone India", "OUTGOING").get();
        assertEquals("9876543210", text(activity, R.id.tv1));
        assertEquals("Vodafone India", text(activity, R.id.tv2));
        assertEquals("16/12/2026 10:30", text(activity, R.id.tv3));
        assertEquals("42", text(activity, R.id.tv4));
        assertEquals(R.drawable.out, image("Vodafone India", "OUTGOING", R.id.calltype));
        assertEquals(R.drawable.in, image("Vodafone India", "INCOMING", R.id.calltype));
        assertEquals(R.drawable.miscall, image("Vodafone India", "MISSED", R.id.calltype));
        // With a null call type no icon is set, so image returns 0.
        assertEquals(0, image("Vodafone India", null, R.id.calltype));
    }

    @Test
    public void showsOperatorLogo() {
        assertEquals(R.drawable.vodafone, image("Vodafone India", "OUTGOING", R.id.icon));
        assertEquals(R.drawable.idea, image("IDEA Cellular", "OUTGOING", R.id.icon));
        // These two caller texts share their opening words and differ in GSM against CDMA, so
        // these asserts tell the two logos apart; the first one also has more text after a comma.
        assertEquals(R.drawable.bsnlgsm, image("BSNL - CellOne GSM, Kerala", "OUTGOING", R.id.icon));
        assertEquals(R.drawable.bsnlcdma, image("BSNL - CellOne CDMA", "OUTGOING", R.id.icon));
    }

    @Test
    public void callButtonDialsAndShowsAnotherInterstitial() {
        Callloginfo activity = controller("IDEA Cellular", "INCOMING").get();
        activity.findViewById(R.id.call).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        assertEquals(Uri.parse("tel:9876543210"), started.getData());
        // Two shows: one from setting the activity up and one from the click.
        assertEquals(2, logged("InterstitialAd", "show"));
    }

    @Test
    public void messageButtonOpensSmsAndShowsAnotherInterstitial() {
        Callloginfo activity = controller("IDEA Cellular", "INCOMING").get();
        activity.findViewById(R.id.msg).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // fromParts builds an sms URI with the number as its scheme-specific part and no fragment.
        assertEquals(Uri.fromParts("sms", "9876543210", null), started.getData());
        assertEquals(2, logged("InterstitialAd", "show"));
    }

    @Test
    public void lifecycleReachesStartApp() {
        ActivityController<Callloginfo> controller = controller("IDEA Cellular", "MISSED");
        // setup has already resumed the activity, so one onResume is logged before any step here.
        assertEquals(1, logged("StartAppAd", "onResume"));
        controller.pause();
        assertEquals(1, logged("StartAppAd", "onPause"));
        controller.get().onBackPressed();
        assertEquals(1, logged("StartAppAd", "onBackPressed"));
        // The back press reaches the ad hook first and then finishes the activity.
        assertTrue(controller.get().isFinishing());
    }
}
