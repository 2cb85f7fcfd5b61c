/*
 * Checks that MultiApplication.onCreate rereads the manifest settings and starts the configured
 * plugins. It edits the package's meta-data in place, runs onCreate again, and expects the one
 * test plugin to have received the initApplication theme and debug to be on.
 */
package com.dralevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.dralevex.sdk.thirdSdk.IThirdSdkPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiApplicationTest {

    /**
     * Static because plugins are built by reflection through a no-argument constructor and cannot
     * be given a list; callers clear it before use.
     */
    static final List<String> themes = new ArrayList<String>();

    public static class TestPlugin implements IThirdSdkPlugin {
        @Override
        public void onPluginTheme(String theme, String data) {
            themes.add(theme);
        }
    }

    /** Changes one of the manifest's settings, as an integrator would. */
    static Bundle settings() {
        // Returns the live meta-data Bundle that Robolectric keeps for this package, so puts into
        // it are seen by the next getApplicationInfo call.
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void onCreateReadsTheSettingsAndStartsThePlugins() {
        MultiApplication app = (MultiApplication) RuntimeEnvironment.getApplication();
        // The settings read at startup have debug off, so a later true proves onCreate reread
        // them.
        assertFalse(ReflectFactory.getInstance().isDebug());

        // The leading space and trailing comma exercise SDKUtils' trimming and blank skipping;
        // exactly one plugin results.
        settings().putString("DRALEVEX_PLUGINS", " " + TestPlugin.class.getName() + " ,");
        settings().putBoolean("DRALEVEX_DEBUG", true);
        themes.clear();
        app.onCreate();

        // A single entry shows onCreate sent initApplication once, to the one configured plugin.
        assertEquals(List.of("initApplication"), themes);
        assertTrue(ReflectFactory.getInstance().isDebug());
    }
}
