package com.dalvodex.locationtracker;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would and prints what its settings screen shows: mvn -B -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        CallerInfoActivity activity = Robolectric.buildActivity(CallerInfoActivity.class)
                .create().start().resume().visible().get();
        int[] ids = {R.id.incoming, R.id.outgoing, R.id.togglebtn, R.id.textViewDetectState, R.id.native_ad_title};
        for (int id : ids) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
    }
}
