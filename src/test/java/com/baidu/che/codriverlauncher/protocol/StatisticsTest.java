/*
 * Drives StatManager against the statistics server held by StandInLauncherApp and reads back the
 * JSON batches that server receives. The tests check four things: an event arrives with id, label,
 * duration and time and leaves the cache empty; a batch sent to a stopped server is resent with
 * the next event; nothing is sent before the activation setting exists; and GsonRequest turns a
 * non-JSON body into a ParseError. Uploads run on Volley's worker threads, so the helpers
 * alternate idling the main looper with short sleeps.
 */
package com.baidu.che.codriverlauncher.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.baidu.che.codriverlauncher.protocol.data.StatisticResult;
import com.baidu.che.codriverlauncher.standin.StandInLauncherApp;
import com.baidu.che.codriverlauncher.standin.StatServer;
import com.baidu.che.codriverlauncher.stat.StatConstants;
import com.baidu.che.codriverlauncher.stat.StatManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInLauncherApp.class)
public class StatisticsTest {
    private StatServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = StandInLauncherApp.statServer;
        // StatManager keeps the cuid it found for the life of the process.
        Field cuid = StatManager.class.getDeclaredField("mCuid");
        cuid.setAccessible(true);
        // Nulled so each test looks the cuid up again and does not inherit activation from an
        // earlier test.
        cuid.set(StatManager.getInstance(), null);
    }

    private static void activate() {
        // Batches then carry the part before the dash, "ab12", as the header's i field.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "codriver_activate", "ab12-cd34");
    }

    /**
     * Each round runs pending main-thread work, then sleeps 20 ms so Volley's threads can post
     * their results.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Flushes the cache, as uploadBehavior does, until the server has read batch n; then lets its
     * answer reach StatBehaviorManager.
     */
    private JSONObject awaitBatch(int n) throws Exception {
        // Up to 300 rounds, at least 6 s at 20 ms each; if the server never reaches n batches, the
        // assertion fails with the count it saw.
        for (int i = 0; i < 300 && mServer.batches.size() < n; i++) {
            StatManager.getInstance().uploadBehavior();
            idle(1);
        }
        assertEquals(n, mServer.batches.size());
        // The loop ends once the main looper has a pending task, that is, once the server's reply
        // has been posted; the idle below then runs it.
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        idle(1);
        // Batches count from 1, so batch n sits at index n - 1.
        return mServer.batches.get(n - 1);
    }

    @Test
    public void behaviorReachesTheServerAndLeavesTheCacheEmpty() throws Exception {
        activate();
        // Duration 1500 must come back as the event's d field.
        StatManager.getInstance().addBehavior(StatConstants.KEY_VOICE_START_NAVI, StatConstants.LABEL_VOICE_START_NAVI, 1500);
        JSONObject batch = awaitBatch(1);
        assertEquals("ab12", batch.getJSONObject("he").getString("i"));
        JSONObject event = batch.getJSONArray("ev").getJSONObject(0);
        assertEquals(StatConstants.KEY_VOICE_START_NAVI, event.getString("i"));
        assertEquals(StatConstants.LABEL_VOICE_START_NAVI, event.getString("l"));
        assertEquals(1500, event.getLong("d"));
        assertTrue(event.getLong("t") > 0);

        // A zero duration is sent without d; the second batch holds only this event, which shows
        // the first was removed after it succeeded.
        StatManager.getInstance().addBehavior(StatConstants.KEY_VOICE_START_NAVI, StatConstants.LABEL_VOICE_START_NAVI, 0);
        JSONArray second = awaitBatch(2).getJSONArray("ev");
        assertEquals(1, second.length());
        assertFalse(second.getJSONObject(0).has("d"));
    }

    @Test
    public void failedBatchGoesBackAndIsSentWithTheNextEvent() throws Exception {
        activate();
        StatServer stopped = new StatServer();
        stopped.stop();
        // getUserLogApi reads stat.server on every upload, so changing the property redirects the
        // next request.
        System.setProperty("stat.server", stopped.url());
        StatManager.getInstance().addBehavior(StatConstants.KEY_ACCOUNT_LOGOUT, StatConstants.LABEL_ACCOUNT_LOGOUT, 0);
        // Ten rounds of at least 20 ms give the failing request time to come back and put its
        // event back in the cache.
        idle(10);

        System.setProperty("stat.server", mServer.url());
        StatManager.getInstance().addBehavior(StatConstants.KEY_VOICE_START_MEDIA, StatConstants.LABEL_VOICE_START_MEDIA, 0);
        // The first batch the live server records must hold both the failed logout event and the
        // new media event.
        String ids = awaitBatch(1).getJSONArray("ev").toString();
        assertTrue(ids.contains(StatConstants.KEY_ACCOUNT_LOGOUT));
        assertTrue(ids.contains(StatConstants.KEY_VOICE_START_MEDIA));
    }

    @Test
    public void nothingIsSentBeforeActivation() throws Exception {
        // Before activate, the event is held back; ten idle rounds show the server got no batch.
        StatManager.getInstance().addBehavior(StatConstants.KEY_START_NAVI_MANUL, StatConstants.LABEL_START_NAVI_MANUL, 0);
        idle(10);
        assertEquals(0, mServer.batches.size());

        activate();
        // After activation, the held event is the first one sent.
        assertEquals(StatConstants.KEY_START_NAVI_MANUL, awaitBatch(1).getJSONArray("ev").getJSONObject(0).getString("i"));
    }

    @Test
    public void malformedReplyIsAParseError() {
        // No queue is involved: parseNetworkResponse is called directly on the raw bytes.
        GsonRequest<StatisticResult> request = new GsonRequest<>(mServer.url(), StatisticResult.class, null, null);
        Response<StatisticResult> response = request.parseNetworkResponse(new NetworkResponse("not json".getBytes()));
        assertTrue(response.error instanceof ParseError);
    }
}
