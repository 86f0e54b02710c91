/*
 * Checks under Robolectric how SplashScreenActivity hands over to MainActivity, idling the paused
 * main looper after each step so that posted callbacks run. With the default network the stubbed
 * ad loads, is shown and closes during launch, so the main screen has already started and the
 * splash is finishing. With no network the ad fails, and the main screen must start later, within
 * a bounded wait.
 */
package com.pelrotia.codigoconsumidor.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void showsTheAdThenOpensTheMainScreenOnItsClose() {
        SplashScreenActivity splash = launchSplash();
        assertEquals(PixelFormat.RGBA_8888, splash.getWindow().getAttributes().format);
        Intent next = opensMainScreen(splash);
        // A second resume must launch nothing more. The peek is null because
        // getNextStartedActivity in opensMainScreen already took the one launch.
        splash.onResume();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One child under android.R.id.content means setContentView put the layout in place.
        assertEquals(1, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void opensTheMainScreenAboutTwoSecondsAfterTheAdFailsToLoad() throws InterruptedException {
        // With no active network, the stubbed loadAd posts onAdFailedToLoad instead of onAdLoaded.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreenActivity splash = launchSplash();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        long deadline = System.currentTimeMillis() + 10000;
        // Polls in wall-clock time, idling the looper every 50 ms for up to 10 s. If nothing has
        // started by then, opensMainScreen fails on a null intent.
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        opensMainScreen(splash);
    }

    private static SplashScreenActivity launchSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private static Intent opensMainScreen(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }
}
