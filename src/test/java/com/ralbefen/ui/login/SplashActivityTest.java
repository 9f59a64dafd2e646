/*
 * Checks where the splash screen routes after its delay. It opens CodeLoginActivity with no saved
 * user id and MainActivity with one. Once an image file exists in App.DIR_IMG it opens
 * AdvertisementActivity. routeAfterTwoSeconds advances the main looper's clock first to 1900 ms
 * and then to 2000 ms, so it pins the delay as well as the target, and it checks that the splash
 * finishes itself.
 */
package com.ralbefen.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralbefen.application.App;
import com.ralbefen.application.MainApplication;
import com.zalsalix.cclib.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String routeAfterTwoSeconds() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1900 ms nothing has started; the next 100 ms brings the clock to 2000 ms, when it
        // must.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutSavedUserOpensLogin() {
        assertEquals(CodeLoginActivity.class.getName(), routeAfterTwoSeconds());
    }

    @Test
    public void savedUserOpensHomeOrTheSavedAd() throws Exception {
        PreferenceUtils.setPrefString(MainApplication.getInstance(), "key_new_student_userid", "1001");
        assertEquals("com.ralbefen.MainActivity", routeAfterTwoSeconds());
        // createNewFile returns false if the file already exists, so this also proves no earlier
        // run left the image behind.
        assertTrue(new File(App.DIR_IMG, "civa_advement.png").createNewFile());
        assertEquals("com.ralbefen.ui.mvc.AdvertisementActivity", routeAfterTwoSeconds());
    }
}
