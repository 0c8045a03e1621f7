/*
 * Checks the Bluetooth path from the head unit's proxy services to the launcher's listeners.
 * HeadUnitProxy calls each callback registered with it, and FlyAuBTManager passes the events on to
 * the listeners the test adds. FlyProxyManager's queries and calls go back to HeadUnitProxy's
 * fields. Because the application is created lazily, each test first clears the FlyAuBTManager
 * singleton and then has Robolectric create StandInLauncherApp.
 */
package com.dordelio.flyproxyservicelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.che.codriverlauncher.standin.HeadUnitProxy;
import com.baidu.che.codriverlauncher.standin.StandInLauncherApp;
import com.baidu.che.codriverlauncher.util.FlyAuBTManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInLauncherApp.class)
@LazyApplication(LazyLoad.ON)
public class BluetoothProxyTest {
    /**
     * Each listener records its name with each event, so the order in which listeners hear events
     * can be checked.
     */
    private final List<String> mHeard = new ArrayList<>();
    private HeadUnitProxy mHeadUnit;

    @Before
    public void setUp() throws Exception {
        // FlyAuBTManager is made once a process; each test's LauncherApp brings up a new one.
        Field instance = FlyAuBTManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Under LazyApplication the application is created here, after the singleton has been
        // cleared. This runs StandInLauncherApp.onCreate, which assigns headUnit, so the next line
        // has to come after this one.
        RuntimeEnvironment.getApplication();
        mHeadUnit = StandInLauncherApp.headUnit;
    }

    @After
    public void tearDown() {
        // As the last test shows, releaseData removes the manager's callback from the head unit.
        FlyProxyManager.getInstance().releaseData();
    }

    private FlyAuBTManager.LauncherBTChangeListener listener(String name) {
        FlyAuBTManager.LauncherBTChangeListener listener = new FlyAuBTManager.LauncherBTChangeListener() {
            @Override
            public void onBtConnectStateChange(boolean connect) {
                mHeard.add(name + " connect " + connect);
            }

            @Override
            public void onAllContacts(boolean e) {
                mHeard.add(name + " all " + e);
            }

            @Override
            public void onContacts(String s, String s1) {
                mHeard.add(name + " " + s + " " + s1);
            }
        };
        FlyAuBTManager.getInstance().setBTListener(listener);
        return listener;
    }

    @Test
    public void connectionReachesListenersInOrderAndNotRemovedOnes() throws Exception {
        FlyAuBTManager.LauncherBTChangeListener first = listener("first");
        listener("second");
        mHeadUnit.setConnected(true);
        FlyAuBTManager.getInstance().removeBTListener(first);
        mHeadUnit.setConnected(false);
        // Registration order decides delivery order. Once removed, first no longer hears the
        // disconnect.
        assertEquals(Arrays.asList("first connect true", "second connect true", "second connect false"), mHeard);
    }

    @Test
    public void contactsReachListenersAndStatusIsTheHeadUnits() throws Exception {
        mHeadUnit.contacts.put("Alice", "13800000001");
        mHeadUnit.contacts.put("Bob", "13800000002");
        listener("l");
        FlyProxyManager.getInstance().getContactsInfo();
        // HeadUnitProxy sends each contact in the LinkedHashMap's insertion order, then one
        // completion with true, to each callback. A single callback therefore gives exactly these
        // three lines.
        assertEquals(Arrays.asList("l Alice 13800000001", "l Bob 13800000002", "l all true"), mHeard);
        mHeadUnit.callbacks.get(0).onUploadContactsCompleted(false);
        assertEquals("l all false", mHeard.get(3));

        // contactsReady is false by default. The two flags are then set directly, with no event
        // sent, so true results show that the getters ask the head unit each time.
        assertEquals(false, FlyProxyManager.getInstance().isReadyContacts());
        mHeadUnit.contactsReady = true;
        mHeadUnit.connected = true;
        assertTrue(FlyProxyManager.getInstance().isReadyContacts());
        assertTrue(FlyProxyManager.getInstance().getBtConnectStatus());
    }

    @Test
    public void callOutReachesTheHeadUnitUnlessEmpty() {
        FlyProxyManager.getInstance().callOut("");
        // An empty number never reaches the head unit's callOut, so dialled stays null.
        assertNull(mHeadUnit.dialled);
        FlyProxyManager.getInstance().callOut("10086");
        assertEquals("10086", mHeadUnit.dialled);
    }

    @Test
    public void restartRegistersAgainAndReleaseUnregisters() throws Exception {
        listener("l");
        FlyProxyManager.getInstance().setOnServiceRestartListener(() -> mHeard.add("restarted"));
        mHeadUnit.restart(RuntimeEnvironment.getApplication());
        // The restart broadcast is delivered while idling. The manager registers exactly one
        // callback again and runs the restart listener, which puts "restarted" ahead of the
        // connect event.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mHeadUnit.callbacks.size());
        mHeadUnit.setConnected(true);
        // Listener l was added before the restart and still hears events through the new
        // registration.
        assertEquals(Arrays.asList("restarted", "l connect true"), mHeard);

        FlyProxyManager.getInstance().releaseData();
        assertTrue(mHeadUnit.callbacks.isEmpty());
    }
}
