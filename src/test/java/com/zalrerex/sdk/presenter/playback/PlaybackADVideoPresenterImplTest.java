/*
 * Drives PlaybackADVideoPresenterImpl, which plays ad video segments in a container and counts
 * down the ad's total length. Robolectric's shadow media player supplies the video addresses, and
 * a local StatsServer receives failure reports. The presenter's timer posts ticks to the main
 * looper, so the helpers wait in real time for a posted tick and then run it with one second of
 * virtual time. Listener callbacks are recorded as text in events, countdown seconds in countDown,
 * and the stop listener sets stopped. Each test starts an ad with a TipVideoDataTransfer, and
 * tearDown releases the presenter and stops the server.
 */
package com.zalrerex.sdk.presenter.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.zalrerex.LooperWait;
import com.zalrerex.media.player.config.SdkConfig;
import com.zalrerex.sdk.config.ADConfig;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.module.VideoInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.live.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackADVideoPresenterImplTest {
    private static final String A = "http://ad.example/a.mp4";
    private static final String B = "http://ad.example/b.mp4";
    private static final String BAD = "http://ad.example/missing.mp4";

    private final List<String> events = new ArrayList<>();
    private final List<Integer> countDown = new ArrayList<>();
    private PlaybackADVideoPresenterImpl presenter;
    private FrameLayout container;
    private boolean stopped;
    private StatsServer stats;

    @Before
    public void setUp() throws IOException {
        stats = new StatsServer(0, "app-1", "secret-1");
        // Failure reports are sent to the stats host named by this property, so it points at the
        // local server.
        System.setProperty("zalrerex.host.log.stats-host.example", stats.url());
        SdkConfig.appId = "app-1";
        presenter = new PlaybackADVideoPresenterImpl(RuntimeEnvironment.getApplication());
        container = new FrameLayout(RuntimeEnvironment.getApplication());
        presenter.setADVideoContainer(container);
        presenter.setOnADVideoStopListener(() -> stopped = true);
        presenter.setAdVideoStatusChangeListener(new OnADVideoListener() {
            @Override
            public void onADPrepare(ADConfig config) {
                events.add("prepare " + config.getDuration());
            }

            @Override
            public void onADVideoStatusChange(int status, String msg) {
                events.add("status " + status + " " + msg);
            }

            @Override
            public void OnADCountDownTime(int seconds) {
                countDown.add(seconds);
            }
        });
    }

    @After
    public void tearDown() {
        presenter.release();
        stats.stop();
        System.clearProperty("zalrerex.host.log.stats-host.example");
    }

    /** The failure the stats server got for a video address */
    private Map<String, String> failure(String url) {
        // Returns the first recorded report that has a msg and the given url, or null until one
        // has arrived, which lets LooperWait poll it.
        return stats.stats.stream().filter(f -> f.containsKey("msg") && url.equals(f.get("url"))).findFirst().orElse(null);
    }

    /**
     * Registers a playable length for the address and returns the info, so a test can schedule
     * errors on it.
     */
    private static ShadowMediaPlayer.MediaInfo media(String path, int duration) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        return info;
    }

    /**
     * A segment from start to end in milliseconds with one or more addresses, listed in the order
     * the test expects them to be tried.
     */
    private static VideoInfo segment(int start, int end, String... urls) {
        return new VideoInfo(start, end, Arrays.asList(urls));
    }

    /** Waits until the timer has posted its next tick to the main looper. */
    private static ShadowLooper awaitTick() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Polls up to 300 times at 10 ms, about 3 s, until something is posted. The looper is not
        // run here, so the tick stays pending.
        for (int i = 0; i < 300 && looper.isIdle(); i++) {
            Thread.sleep(10);
        }
        assertFalse("no tick", looper.isIdle());
        return looper;
    }

    /** Waits for the timer's next tick on the main looper, runs it, and lets a second pass. */
    private static void tick() throws InterruptedException {
        // One second of virtual time runs the tick and anything it schedules within that second.
        awaitTick().idleFor(Duration.ofSeconds(1));
    }

    /** Runs what was posted before, then checks that the timer posts nothing more. */
    private static void assertNoMoreTicks() throws InterruptedException {
        // The short sleep and idle flush a tick already in flight. The 1.2 s that follows is
        // longer than one tick interval, so an idle looper afterwards means the timer posted
        // nothing more.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1200);
        assertTrue("the count down has stopped", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void playsTheVideosInTurnCountsDownAndEnds() throws Exception {
        media(A, 5000);
        media(B, 5000);
        // Two 1.5 s segments in a 3000 ms ad, so prepare reports 3.
        presenter.startADVideo(new TipVideoDataTransfer(Arrays.asList(segment(0, 1500, A), segment(1500, 3000, B)), 3000, true));
        // prepare is reported at once, before any tick.
        assertEquals(Collections.singletonList("prepare 3"), events);

        List<String> played = new ArrayList<>();
        // Runs at most 8 ticks and stops early once the stop listener has fired.
        for (int i = 0; i < 8 && !stopped; i++) {
            tick();
            if (presenter.videoView != null) {
                // While a video plays, its view is the container's first child.
                assertSame(presenter.videoView, container.getChildAt(0));
                assertEquals(1, presenter.videoView.getCurrentState());
                // Records each path once, in order of first appearance.
                if (!played.contains(presenter.videoView.getVideoPath())) played.add(presenter.videoView.getVideoPath());
            }
        }
        // A plays first, then B, each exactly once.
        assertEquals(Arrays.asList(A, B), played);
        // seconds left, from 2.5 s at the first tick (a late tick may repeat one)
        assertEquals(2, (int) countDown.get(0));
        assertTrue(countDown.contains(1));
        assertEquals(0, (int) countDown.get(countDown.size() - 1));
        assertEquals(Arrays.asList("prepare 3", "status 2 ", "status 3 "), events);
        assertTrue(stopped);
        // Stopping empties the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void pausesPlaysAndSkips() throws Exception {
        media(A, 10000);
        presenter.startADVideo(new TipVideoDataTransfer(Collections.singletonList(segment(0, 10000, A)), 10000, true));
        tick();
        presenter.pause();
        assertEquals(2, presenter.videoView.getCurrentState());
        // While paused, the timer posts no tick.
        assertNoMoreTicks();

        presenter.play();
        assertEquals(1, presenter.videoView.getCurrentState());
        tick();

        // a tick already posted when the ad stops opens no player
        ShadowLooper looper = awaitTick();
        // Stops while a tick is pending. Idling then runs that tick, which must leave videoView
        // null and the container empty.
        presenter.stopADVideo();
        looper.idle();
        assertTrue(stopped);
        assertEquals("status 5 ", events.get(events.size() - 1));
        assertNull(presenter.videoView);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void countsAGapInWholeSecondsAndHoldsItWhilePaused() throws Exception {
        // With no segments, the whole 3 s ad is a gap with nothing to play.
        presenter.startADVideo(new TipVideoDataTransfer(Collections.emptyList(), 3000, true));
        tick();
        presenter.pause();
        assertNoMoreTicks();

        presenter.play();
        for (int i = 0; i < 8 && !stopped; i++) {
            tick();
        }
        // The gap counts 2 then 1 in whole seconds, with nothing repeated or lost across the pause
        // and no 0 at the end.
        assertEquals(Arrays.asList(2, 1), countDown);
        assertTrue(stopped);
    }

    @Test
    public void anAddressThatFailsGivesWayToTheNextAndTheLastFailureIsReported() throws Exception {
        // Setting BAD as a data source throws an IOException with the text unreachable.
        ShadowMediaPlayer.addException(DataSource.toDataSource(BAD), new IOException("unreachable"));
        // A starts playing but errors 500 ms in. Its what and extra values reappear in the status
        // text and in the stats msg.
        media(A, 5000).scheduleErrorAtOffset(500, 1, -1004);
        presenter.startADVideo(new TipVideoDataTransfer(Collections.singletonList(segment(0, 5000, BAD, A)), 5000, false));
        // Ticks until the prepare and the error status have both arrived, 5 ticks at most.
        for (int i = 0; i < 5 && events.size() < 2; i++) {
            tick();
        }
        // Only A's error reaches the status listener; BAD's failure adds no status event.
        assertEquals(Arrays.asList("prepare 5", "status 4 what:1,extra:-1004"), events);
        assertEquals("the failed player gave way", 1, container.getChildCount());
        // After the last address fails, the timer stops.
        assertNoMoreTicks();

        // Both failures reach the stats server asynchronously, so this polls until each is there.
        LooperWait.until(() -> failure(BAD) != null && failure(A) != null);
        assertTrue(failure(BAD).get("msg").contains("unreachable"));
        assertEquals("5", failure(BAD).get("type"));
        // A's report carries the same what and extra text as the status event.
        assertEquals("what:1,extra:-1004", failure(A).get("msg"));
    }
}
