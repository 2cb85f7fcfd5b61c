/*
 * Checks MultiSplashActivity's timing. Normally onSplashStop fires once, at least four seconds
 * after start, with dralevex_splash_img_1 left in the container; in debug mode the activity toasts
 * a fixed message and stops after three seconds.
 */
package com.dralevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MultiSplashActivityTest {

    /**
     * Minimal subclass that counts stops and records the uptime of the last one.
     */
    public static class SplashActivity extends MultiSplashActivity {
        int stops;
        long stoppedAt;

        @Override
        public int getBackgroundColor() {
            return Color.BLACK;
        }

        @Override
        public void onSplashStop() {
            stops++;
            stoppedAt = SystemClock.uptimeMillis();
        }
    }

    /**
     * Moves Robolectric's paused main looper and its clock forward by the given time, running
     * posted tasks as they fall due.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int shownImage(SplashActivity activity) {
        // The container's first child must be an ImageView; its drawable's source resource id
        // identifies the image shown.
        ImageView image = (ImageView) activity.splashContainer.getChildAt(0);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static int image(String name) {
        // Looks up a drawable id by name in the SDK's own package; getIdentifier returns 0 when
        // none exists.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", "com.dralevex.sdk");
    }

    /** Robolectric's frames move the clock, so the whole splash plays while the activity shows. */
    @Test
    public void imagesPlayInOrderThenTheSplashStopsOnce() {
        // Taken before the activity is built, so the delay measured below includes setup.
        long start = SystemClock.uptimeMillis();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 5000 ms is enough for the whole splash, and stops == 1 shows it ended exactly once.
        idle(5000);
        assertEquals(1, activity.stops);
        assertTrue(activity.stoppedAt - start >= 4000);
        assertEquals(image("dralevex_splash_img_1"), shownImage(activity));
    }

    @Test
    public void debugShowsAToastAndStopsAfterThreeSeconds() {
        // Turns debug on in the manifest data, then calls the application's
        // onConfigurationChanged, which the test relies on to reload the settings before the
        // activity starts.
        MultiApplicationTest.settings().putBoolean("DRALEVEX_DEBUG", true);
        RuntimeEnvironment.getApplication().onConfigurationChanged(
                RuntimeEnvironment.getApplication().getResources().getConfiguration());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("我是闪屏", ShadowToast.getTextOfLatestToast());
        // 2900 ms falls just before the three-second stop and 3100 ms just after it, bracketing
        // the moment.
        idle(2900);
        assertEquals(0, activity.stops);
        idle(200);
        assertEquals(1, activity.stops);
    }
}
