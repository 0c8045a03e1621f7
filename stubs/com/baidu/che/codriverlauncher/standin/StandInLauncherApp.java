package com.baidu.che.codriverlauncher.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.baidu.che.codriverlauncher.LauncherApp;
import com.baidu.che.codriversdk.RequestManager;

import org.robolectric.Robolectric;

/**
 * Prepares the host as the head unit has it before the launcher starts: the assistant app's service
 * and upgrade provider, the head unit's proxy services and the statistics server (its address set in
 * stat.server). Then LauncherApp's own start runs.
 */
public class StandInLauncherApp extends LauncherApp {
    public static AssistantService assistant;
    public static HeadUnitProxy headUnit;
    public static UpgradeProvider upgradeProvider;
    public static StatServer statServer;

    @Override
    public void onCreate() {
        assistant = new AssistantService();
        Intent intent = new Intent(RequestManager.ACTION_SERVICE).setPackage(RequestManager.PKG_CODRIVER);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(RequestManager.PKG_CODRIVER, AssistantService.class.getName()), assistant);
        headUnit = new HeadUnitProxy();
        headUnit.publish();
        upgradeProvider = Robolectric.setupContentProvider(UpgradeProvider.class, RequestManager.PKG_CODRIVER);
        try {
            if (statServer != null) {
                statServer.stop();
            }
            statServer = new StatServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("stat.server", statServer.url());
        super.onCreate();
    }
}
