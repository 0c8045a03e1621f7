/*
 * Starts the application under Robolectric with StandInLauncherApp and checks the startup wiring:
 * the static instance, a callback held by its assistant, exactly one callback held by its head
 * unit, and a launch intent that opens AboutDuerOsActivity.
 */
package com.baidu.che.codriverlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.che.codriverlauncher.standin.StandInLauncherApp;
import com.baidu.che.codriverlauncher.ui.AboutDuerOsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInLauncherApp.class)
public class AppStartTest {

    @Test
    public void launcherAppStartsTheSdkAndTheProxyAndTheLauncherOpensAbout() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs posted main-thread work, such as the service-connection callback, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, LauncherApp.getInstance());
        assertNotNull(StandInLauncherApp.assistant.callback);
        assertEquals(1, StandInLauncherApp.headUnit.callbacks.size());
        assertEquals(AboutDuerOsActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
    }
}
