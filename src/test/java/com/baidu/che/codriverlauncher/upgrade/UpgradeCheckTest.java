/*
 * Installs three app versions into Robolectric's package manager and checks UpgradeCheck against
 * the version that the test's UpgradeProvider publishes. An upgrade is flagged only when the
 * published version is above the local one built from those installs. Saving the click hides it
 * until a higher version is published.
 */
package com.baidu.che.codriverlauncher.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.baidu.che.codriverlauncher.standin.StandInLauncherApp;
import com.baidu.che.codriverlauncher.standin.UpgradeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInLauncherApp.class)
public class UpgradeCheckTest {

    private static void install(Application app, String packageName, String versionName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.versionCode = versionCode;
        // Once installed, getPackageInfo finds this package name, version name and code.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void newerPublishedVersionIsFlaggedUntilClicked() {
        Application app = RuntimeEnvironment.getApplication();
        install(app, UpgradeCheck.PKG_NAME_CODRIVER, "2.1.0", 1);
        install(app, UpgradeCheck.PKG_NAME_NAVI, "9.0", 20);
        install(app, UpgradeCheck.PKG_NAME_RADIO, "3.0", 30);
        UpgradeProvider provider = StandInLauncherApp.upgradeProvider;
        UpgradeCheck check = new UpgradeCheck(app);

        // Nothing published: the fallback 1.0.0.0 is below 2.1.0.51 (launcher 1 + navi 20 + radio 30).
        assertFalse(check.hasNewVersion());
        provider.newVersion = "2.1.0.51";
        assertFalse(check.hasNewVersion());
        provider.newVersion = "2.1.0.52";
        // The last part, 52, exceeds the local 51.
        assertTrue(check.hasNewVersion());
        check.saveClickVersion();
        assertFalse(check.hasNewVersion());
        provider.newVersion = "2.2.0.0";
        assertTrue(check.hasNewVersion());
    }
}
