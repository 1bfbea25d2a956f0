/*
 * Tests AppDumpMgr after Init with a project, app key, version and one more string. It covers
 * user-info posts, crash capture and dump uploads, read back from messages logged under the
 * MyNetworkUtils tag. Before launch and Init, the default uncaught-exception handler is replaced
 * by one that records each error. That lets the test see whether the handler in place after Init
 * passes crashes on. After restores the original handler, so later tests get the JVM's own.
 */
package com.netease.tools.appdump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.ntunisdk.unisdk4UnityPlugin.PluginTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDumpMgrTest {
    private Thread.UncaughtExceptionHandler saved;
    /**
     * Errors that reached the handler that was the default before Init.
     */
    private final List<Throwable> handedOn = new ArrayList<>();

    @Before
    public void setUp() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        PluginTestSupport.launch();
        AppDumpMgr.Init("l17", "appkey1", "1.2", "guest");
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    private static List<String> posts() {
        return PluginTestSupport.logs("MyNetworkUtils");
    }

    @Test
    public void initTagsReportsAndCatchesCrashes() {
        AppDumpMgr.PostUserInfo("Server A", "101", "Ann", "p9");
        String post = posts().get(0);
        // client_v joins the version and the last Init argument, as 1.2(guest).
        assertTrue(post, post.startsWith("postUserInfo(101, Ann, Server A) "));
        for (String param : new String[]{"project=l17", "appkey=appkey1", "client_v=1.2(guest)",
                "server_name=Server A", "uid=101", "username=Ann", "info=p9"}) {
            assertTrue(post, post.contains(param));
        }

        RuntimeException crash = new RuntimeException("boom");
        // Calls whatever default handler is now in place, just as the runtime would for an
        // uncaught crash.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        String identity = AndroidCrashHandler.getInstance().getCrashIdentity();
        assertNotNull(identity);
        // The crash callback logs the crash identity exactly once, under a tag that includes the
        // trailing colon.
        assertEquals(Arrays.asList(identity), PluginTestSupport.logs("crashCallBack:"));
        // The crash is passed on exactly once to the earlier default handler.
        assertEquals(Arrays.asList(crash), handedOn);
    }

    @Test
    public void scriptErrorPostsOneScriptReportThenTheU3dReport() {
        AppDumpMgr.PostMessage("dump1", "/logs/dump1", 1, "id1", "d1");

        // Error type 1 yields two posts in order: the script report, then the U3D report.
        assertEquals(2, posts().size());
        assertTrue(posts().get(0), posts().get(0).startsWith("postScriptError ")
                && posts().get(0).contains("file=dump1.script (/logs/dump1, text/plain)")
                && posts().get(0).contains("identify=id1") && posts().get(0).contains("dumpid=d1"));
        assertTrue(posts().get(1), posts().get(1).startsWith("post ")
                && posts().get(1).contains("error_type=U3D_ERROR") && posts().get(1).contains("file=dump1.u3d"));
    }

    @Test
    public void otherErrorPostsOneOtherReportThenTheU3dReport() {
        AppDumpMgr.PostMessage("dump2", "/logs/dump2", 2, "id2", "d2");

        // Type 2 takes the other-error route, with .other in place of .script in the file name,
        // and the U3D post still follows.
        assertEquals(2, posts().size());
        assertTrue(posts().get(0), posts().get(0).startsWith("postOtherError ")
                && posts().get(0).contains("file=dump2.other (/logs/dump2, text/plain)"));
        assertTrue(posts().get(1), posts().get(1).startsWith("post ") && posts().get(1).contains("file=dump2.u3d"));
    }
}
