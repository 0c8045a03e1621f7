/*
 * Sends system time broadcasts to the application and checks that DateChangeReceiver only logs a
 * time-set action. It also checks that the receiver notifies its static listener once per date
 * change and does nothing once the listener is set to null.
 */
package com.baidu.che.codriverlauncher.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DateChangeReceiverTest {
    private int mNotified;

    private void broadcast(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
        // Broadcast delivery is posted to the main looper, so idling runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dateChangeNotifiesTheListenerAndTimeSetOnlyLogs() {
        DateChangeReceiver.setDateChangeListener(() -> mNotified++);
        broadcast(Intent.ACTION_TIME_CHANGED);
        assertEquals(0, mNotified);
        // The action string of ACTION_TIME_CHANGED is android.intent.action.TIME_SET, which is
        // what the receiver logs.
        assertEquals("android.intent.action.TIME_SET", ShadowLog.getLogsForTag("DateChangeReceiver").get(0).msg);

        broadcast(Intent.ACTION_DATE_CHANGED);
        assertEquals(1, mNotified);

        DateChangeReceiver.setDateChangeListener(null);
        broadcast(Intent.ACTION_DATE_CHANGED);
        assertEquals(1, mNotified);
    }
}
