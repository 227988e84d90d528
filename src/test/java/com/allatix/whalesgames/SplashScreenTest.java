/*
 * Checks that the splash screen starts all_recipes and finishes itself once its configured delay
 * has passed on the main looper.
 */
package com.allatix.whalesgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void opensTheRecipesOnceTheSplashTimeHasPassed() {
        splash_screen splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        // The delay is kept as a string resource of whole seconds and parsed here; advancing the
        // main looper's clock by exactly that long runs the delayed work without waiting in real
        // time.
        int seconds = Integer.parseInt(splash.getString(R.string.splash_screen_duration_by_seconds));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(all_recipes.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
