/*
 * Loads a course's log settings over HTTP from a local LogServer and waits on the main looper for
 * the callback. The server's url is put into a system property before each test and removed after
 * it. The callback stores either the LogConfig or the marker string failed in one AtomicReference,
 * and the tests poll it for non-null.
 */
package com.zalrerex.liblog;

import static org.junit.Assert.assertEquals;

import com.zalrerex.LooperWait;
import com.zalrerex.liblog.interfaces.Callback;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.live.LogServer;

@RunWith(RobolectricTestRunner.class)
public class LogConfigLoaderTest {
    private LogServer server;
    /**
     * Set from the callback and read by the polling test code, so it is held in an
     * AtomicReference.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final Callback<LogConfig> callback = new Callback<LogConfig>() {
        @Override
        public void success(LogConfig config) {
            result.set(config);
        }

        @Override
        public void failed(String errorMsg) {
            result.set("failed");
        }
    };

    @Before
    public void start() throws Exception {
        server = new LogServer(0);
        // The loader is expected to find the server through this property, so it is set before any
        // load starts.
        System.setProperty("zalrerex.host.api.liveclass.example", server.url());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("zalrerex.host.api.liveclass.example");
    }

    @Test
    public void givesTheCoursesConfig() throws Exception {
        server.addCourse("7001", 7001, 5);
        new LogConfigLoader().loadLogConfig("7001", callback);
        LooperWait.until(() -> result.get() != null);

        LogConfig config = (LogConfig) result.get();
        assertEquals(1, config.enable);
        // The upload address in the config points back at the same server: its url plus
        // /log/upload.
        assertEquals(server.url() + "/log/upload", config.handlerConfig.serverUrl);
        // The 5 and the room id 7001 match the values passed to addCourse.
        assertEquals(5, config.handlerConfig.queueSize);
        assertEquals(7001, config.user.roomid);
    }

    @Test
    public void aFailedRequestReachesFailed() throws Exception {
        // Stopping the server before loading makes the request fail, so the callback's failed
        // branch runs.
        server.stop();
        new LogConfigLoader().loadLogConfig("7001", callback);
        LooperWait.until(() -> result.get() != null);
        assertEquals("failed", result.get());
    }
}
