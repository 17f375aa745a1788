/*
 * Sends real broadcasts to both call receivers under Robolectric and checks which toast each one
 * shows. Every broadcast goes through send. A ringing state should show the incoming number, a
 * later idle state should add no toast, and an outgoing-call broadcast should show the dialled
 * number.
 */
package com.dalvodex.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so without idling it the receiver would
        // not have run yet and no toast would exist to read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingShowsIncomingNumberAndIdleShowsNone() {
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+919812345678"));
        assertEquals("+919812345678", ShadowToast.getTextOfLatestToast());

        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // The count stays at 1 because the idle broadcast carries no ringing state, so no second
        // toast appears.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void outgoingCallShowsDialledNumber() {
        send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "9876543210"));
        assertEquals("9876543210", ShadowToast.getTextOfLatestToast());
    }
}
