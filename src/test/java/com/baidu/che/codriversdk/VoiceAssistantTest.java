/*
 * Checks the launcher's link to the voice assistant, as StandInLauncherApp brings it up for each
 * test. The SDK's requests reach the AssistantService instance that StandInLauncherApp binds, so
 * the tests read its fields to see what arrived. Commands go the other way through
 * AssistantService.sendCommand, which uses the callback the SDK registered, and they reach the
 * tools the test has set. Each test idles the main looper so that queued work, such as the
 * broadcast receiver, runs before the asserts.
 */
package com.baidu.che.codriversdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.che.codriverlauncher.standin.AssistantService;
import com.baidu.che.codriverlauncher.standin.StandInLauncherApp;
import com.baidu.che.codriversdk.manager.CdPlayerManager;
import com.baidu.che.codriversdk.manager.CdPrivateRadioManager;
import com.baidu.che.codriversdk.manager.CdRemoteRecordManager;
import com.baidu.che.codriversdk.manager.CdTestManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandInLauncherApp.class)
public class VoiceAssistantTest {
    /**
     * Each tool callback appends a line here, so one equality check covers both which calls
     * arrived and their order.
     */
    private final List<String> mCalls = new ArrayList<>();
    private AssistantService mAssistant;

    @Before
    public void setUp() {
        // Runs the work the application queued on the main looper during start-up, such as
        // Robolectric's delivery of the bound service connection, so the SDK is connected before a
        // test begins.
        shadowOf(Looper.getMainLooper()).idle();
        mAssistant = StandInLauncherApp.assistant;
    }

    /**
     * True only when a LauncherApp-tagged log message equals the text exactly; a message that
     * merely contains it does not match.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("LauncherApp").stream().anyMatch(log -> message.equals(log.msg));
    }

    /**
     * A null word sends the broadcast with no ENABLE_VOICE extra at all, which is how the test
     * checks a missing extra.
     */
    private static void voice(String word) {
        Intent intent = new Intent("dordelio.intent.action.CONTROL_VOICE");
        if (word != null) {
            intent.putExtra("ENABLE_VOICE", word);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so idling here lets the receiver act
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sdkConnectsFromLauncherApp() {
        assertTrue(logged("codriver connected"));
        // AssistantService answers "ok" only to requests it knows, and asr.tool with open.dialog
        // is one of them, so "ok" shows that the request crossed the binding.
        assertEquals("ok", RequestManager.getInstance().sendRequest("asr.tool", "open.dialog", null));
    }

    @Test
    public void lostAssistantAnswersNothing() {
        // Assumes the SDK's connection is the first one bound. Calling onServiceDisconnected by
        // hand makes the assistant look lost without unbinding anything.
        shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        assertTrue(logged("codriver disconnected"));
        assertNull(RequestManager.getInstance().sendRequest("asr.tool", "open.dialog", null));
        assertEquals(CdRemoteRecordManager.RecordTool.RECORD_ERROR,
                CdRemoteRecordManager.getInstance().feedAudioBuffer(new byte[4], new byte[4]));
    }

    /**
     * In AssistantService, wakeUp changes only on a bluetooth.tool phone.state request and
     * dialogOpen only on asr.tool open.dialog or close.dialog. These asserts therefore show which
     * requests each word led to.
     */
    @Test
    public void voiceBroadcastSwitchesWakeUpAndDialog() {
        voice("disable_voice");
        assertFalse(mAssistant.wakeUp);
        voice("enable_voice");
        assertTrue(mAssistant.wakeUp);
        voice("open_voice");
        assertTrue(mAssistant.dialogOpen);
        voice("close_voice");
        assertFalse(mAssistant.dialogOpen);

        // Neither a missing extra nor the upper-case "OPEN_VOICE" changes anything: the dialog
        // stays closed from the step before, and wake-up stays on.
        voice(null);
        voice("OPEN_VOICE");
        assertFalse(mAssistant.dialogOpen);
        assertTrue(mAssistant.wakeUp);
    }

    @Test
    public void recordToolHearsTheAssistantAndAudioIsConsumed() throws Exception {
        CdRemoteRecordManager.getInstance().setRecordTool(new CdRemoteRecordManager.RecordTool() {
            @Override
            public void initRecorder() {
                mCalls.add("init");
            }

            @Override
            public void startRecord() {
                mCalls.add("start");
            }

            @Override
            public void endRecord() {
                mCalls.add("end");
            }
        });
        // AssistantService adds a command to tools on any request whose param is "set", so this
        // shows that setRecordTool announced the tool.
        assertTrue(mAssistant.tools.contains("record.tool"));
        for (String param : new String[]{"init", "start", "end"}) {
            mAssistant.sendCommand("record.tool", param, null);
        }
        assertEquals(Arrays.asList("init", "start", "end"), mCalls);
        // Worked number: 320 microphone bytes plus 320 speaker bytes gives 640. AssistantService
        // returns that sum, and audioBytes shows that this single feed was all it counted.
        assertEquals(640, CdRemoteRecordManager.getInstance().feedAudioBuffer(new byte[320], new byte[320]));
        assertEquals(640, mAssistant.audioBytes);
    }

    @Test
    public void testPlayerAndRadioToolsHearTheAssistant() throws Exception {
        CdTestManager.getInstance().setTestTool(result -> mCalls.add("test " + result));
        CdPlayerManager.getInstance().setPlayerTool(new CdPlayerManager.PlayerTool() {
            public void play() {
                mCalls.add("play");
            }

            public void pause() {
            }

            public void prev() {
            }

            public void next() {
                mCalls.add("next");
            }

            public void exit() {
            }

            public void switchMode(int mode) {
                mCalls.add("mode " + mode);
            }

            public void change() {
            }
        });
        CdPrivateRadioManager.getInstance().setPrivateRadioTool(model -> mCalls.add("radio " + model.id + " " + model.name));
        // Each of the three setters has announced its tool through a "set" request.
        assertTrue(mAssistant.tools.containsAll(Arrays.asList("test.tool", "player.tool", "private_radio.tool")));

        mAssistant.sendCommand("test.tool", "ping", null);
        // The data "2" arrives as the string "2", and the expectation "mode 2" shows that it
        // reached switchMode as the int 2.
        mAssistant.sendCommand("player.tool", "switch.mode", "2");
        mAssistant.sendCommand("player.tool", "next", null);
        // The JSON data becomes the radio model, with id 7 and name morning, that the tool
        // receives.
        mAssistant.sendCommand("private_radio.tool", "open", "{\"id\":\"7\",\"name\":\"morning\"}");
        assertEquals(Arrays.asList("test ping", "mode 2", "next", "radio 7 morning"), mCalls);
    }
}
