package com.dalvodex.locationtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * Shows the caller information during an incoming call. CallerInfoActivity switches it on and off.
 */
public class IncomigReeciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a ringing phone shows the incoming number
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            Toast.makeText(context, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER), Toast.LENGTH_LONG).show();
        }
    }
}
