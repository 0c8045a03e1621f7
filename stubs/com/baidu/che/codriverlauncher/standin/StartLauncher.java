package com.baidu.che.codriverlauncher.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.che.codriverlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: Robolectric hosts the app. It creates the manifest's LauncherApp, with the stand-ins up
 * (StandInLauncherApp), opens the launcher activity and prints what the screen shows.
 * mvn test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInLauncherApp.class)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen:  " + screen.getClass().getSimpleName());
        System.out.println("title:   " + ((TextView) screen.findViewById(R.id.title_text)).getText());
        System.out.println("version: " + ((TextView) screen.findViewById(R.id.text_name)).getText());
        System.out.println("terms:   " + ((TextView) screen.findViewById(R.id.serve_items)).getText());
        System.out.println("assistant connected: " + (StandInLauncherApp.assistant.callback != null)
                + ", head unit clients: " + StandInLauncherApp.headUnit.callbacks.size());
    }
}
