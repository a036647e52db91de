/*
 * Tests SDK_Mta by what it leaves in the StatConfig and StatService logs and what it prints to
 * System.out. Output is captured into a buffer before each test and the real stream is put back
 * after, so one test's printing never reaches another's assertions.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SDK_MtaTest extends LaunchedApp {
    /**
     * Kept so restorePrinted can hand System.out back even when a test fails.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capturePrinted() throws Exception {
        // Autoflush is on, so printed() sees every println without an explicit flush.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
    }

    @After
    public void restorePrinted() {
        System.setOut(stdout);
    }

    private String printed() {
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void initStartsTheStatServiceOnce() {
        SDK_Mta.init("key", 1);
        SDK_Mta.init("key2", 0);
        // The callbacks are registered only by init, after the activity was already resumed at
        // launch. So this pause yields just "page end" with no matching "page start".
        app.pause();
        assertEquals(Collections.singletonList("setDebugEnable true"), logs("StatConfig"));
        // The second init, with another key and debug 0, must add nothing: only the first key and
        // "setDebugEnable true" appear.
        assertEquals(Arrays.asList("registerActivityLifecycleCallbacks",
                "startStatService appKey=key version=3.4.7",
                "page end " + AppActivity.class.getName()), logs("StatService"));
    }

    @Test
    public void aStartFailureIsOnlyPrinted() {
        // An empty key makes startStatService throw. The failure only goes to stdout, and the
        // lifecycle callbacks were already registered before it.
        SDK_Mta.init("", 0);
        assertTrue(printed().startsWith("MTA初始化失败 com.tencent.stat.MtaSDkException"));
        assertEquals(Collections.singletonList("registerActivityLifecycleCallbacks"), logs("StatService"));
    }

    @Test
    public void statSendsStringPairsAsOneEvent() {
        SDK_Mta.stat("level", "{\"id\":\"3\"}");
        // The JSON object {"id":"3"} becomes one event whose properties print as {id=3}.
        assertEquals(Collections.singletonList("trackCustomKVEvent level {id=3}"), logs("StatService"));
    }

    @Test
    public void statDropsANonStringValueOrBadJson() {
        // The number 3 (not a string) and the unparseable "{id" are each rejected with a printed
        // line, and neither reaches StatService.
        SDK_Mta.stat("level", "{\"id\":3}");
        SDK_Mta.stat("level", "{id");
        assertEquals("Mta发送参数错误：{\"id\":3}\nMta发送参数错误：{id\n", printed());
        assertEquals(Collections.emptyList(), logs("StatService"));
    }
}
