/*
 * Checks, under Robolectric, that the TelephInfro activity's getImsi returns the subscriber id
 * held by the shadow TelephonyManager, with READ_PHONE_STATE granted to the application before the
 * activity is built.
 */
package com.ralbefen.widgets.ccplay.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelephInfroTest {

    @Test
    public void theSystemMakesTheActivityAndItReadsTheSubscriberId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephInfro activity = Robolectric.buildActivity(TelephInfro.class).setup().get();
        // The id is set only after setup, so the test expects getImsi to ask the manager when it
        // is called.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        assertEquals("460001234567890", activity.getImsi());
    }
}
