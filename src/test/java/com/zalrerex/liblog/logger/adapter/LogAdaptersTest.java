/*
 * Exercises three log outputs. The Android log adapter maps the library's error level onto
 * Log.ERROR, and the disk adapter buffers lines until commit. The server adapter uploads batches
 * to a local LogServer, with the properties set and cleared around that test. The last test builds
 * a ServerFormatDecorator directly with a one-second queue time and a lambda strategy. It checks
 * that a partial batch logged from a worker thread is still sent when its time is up, driven by
 * the main looper's virtual clock.
 */
package com.zalrerex.liblog.logger.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import com.google.gson.JsonObject;
import com.zalrerex.LooperWait;
import com.zalrerex.liblog.LogConfig;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.liblog.consts.LogConsts;
import com.zalrerex.liblog.logger.decorator.ServerFormatDecorator;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.live.LogServer;

@RunWith(RobolectricTestRunner.class)
public class LogAdaptersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void androidLogReachesLogcatAtTheMappedLevel() {
        new AndroidLogAdapter().log(LogConfig.LOGGER_LEVEL_ERROR, null, "camera lost");

        // Takes the newest ShadowLog entry, which is the one just written.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, item.type);
        // Uses endsWith because the written message may carry a prefix.
        assertTrue(item.msg.endsWith("camera lost"));
    }

    @Test
    public void diskLogWritesLinesToItsFileOnCommit() throws Exception {
        // Set before the adapter is built, so its file lands under the temporary folder at
        // log/log.txt.
        LogConsts.localDiskPath = tmp.getRoot().getPath();
        DiskLogAdapter adapter = new DiskLogAdapter();
        adapter.log(LogConfig.LOGGER_LEVEL_INFO, null, "joined");
        adapter.log(LogConfig.LOGGER_LEVEL_ERROR, null, "left");
        File file = new File(tmp.getRoot(), "log/log.txt");
        // Nothing reaches the file before commit.
        assertFalse(file.exists());

        adapter.commit();
        List<String> lines = Files.readAllLines(file.toPath());
        // One line for each log call, in call order.
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).endsWith("joined"));
        assertTrue(lines.get(1).endsWith("left"));
    }

    @Test
    public void serverLogUploadsFullBatchesAndTheRestAtRelease() throws Exception {
        LogServer server = new LogServer(0);
        System.setProperty("zalrerex.host.api.liveclass.example", server.url());
        try {
            // The course's queue size is 3, so three messages make one full batch.
            server.addCourse("7002", 7002, 3);
            ServerLogAdapter adapter = new ServerLogAdapter("7002");
            ZalreRexLogger.addLogAdapter(adapter);
            // Waits until the config has arrived over HTTP and INFO passes, before anything is
            // logged.
            LooperWait.until(() -> adapter.isLoggable(LogConfig.LOGGER_LEVEL_INFO, 3));

            ZalreRexLogger.i("one");
            ZalreRexLogger.i("two");
            ZalreRexLogger.i("three");
            // The third message fills the batch of 3 and causes an upload without any release.
            LooperWait.until(() -> server.batches.size() == 1);
            assertEquals(3, server.batches.get(0).size());

            // A fourth message starts a batch below the queue size, so only release sends it.
            ZalreRexLogger.e("four");
            adapter.release();
            LooperWait.until(() -> server.batches.size() == 2);
            JsonObject last = server.batches.get(1).get(0).getAsJsonObject();
            assertEquals(1, server.batches.get(1).size());
            assertEquals("four", last.get("content").getAsString());
            assertEquals(LogConfig.LOGGER_LEVEL_ERROR, last.get("level").getAsInt());
            // rid carries the room id that was given to addCourse.
            assertEquals(7002, last.get("rid").getAsInt());
        } finally {
            // Runs in finally, so a failed assertion leaves no running server or set property for
            // later tests.
            server.stop();
            System.clearProperty("zalrerex.host.api.liveclass.example");
        }
    }

    @Test
    public void serverLogUploadsAPartBatchLoggedOffTheMainThreadWhenItsTimeIsUp() throws Exception {
        LogConfig config = new LogConfig();
        config.handlerConfig = new LogConfig.HandlerConfig();
        config.handlerConfig.queueSize = 20;
        // A queue size of 20 is far above the one message, so only the one-second timer can send
        // it.
        config.handlerConfig.queueTime = 1;
        List<String> uploads = new ArrayList<>();
        ServerFormatDecorator decorator = ServerFormatDecorator.newBuilder().logConfig(config)
                .logStrategy((priority, tag, message) -> uploads.add(message)).build();

        // Logs from a thread without the main looper. The join makes sure the log call has
        // returned before time is advanced.
        Thread worker = new Thread(() -> decorator.log(LogConfig.LOGGER_LEVEL_INFO, null, "joined"));
        worker.start();
        worker.join();
        // Two virtual seconds pass the one-second queue time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).contains("joined"));
    }
}
