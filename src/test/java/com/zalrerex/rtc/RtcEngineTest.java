/*
 * Runs the engine that RtcEngineFactory builds for RTC_TYPE_AGORA, wrapped in RtcEnginePresenter,
 * through init, join, video setup, stream publishing and release inside Robolectric. Events
 * records each listener and init callback it handles as a line of text, and notes whether any
 * arrived off the main thread. await polls that list while draining the main looper. The engine
 * helper registers each engine for release after the test, and join sets a role, joins a channel
 * and waits for the joined event. Two engines in one channel let one observe the other's join,
 * video and departure.
 */
package com.zalrerex.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalrerex.rtc.openlive.agora.RtcEngineHandler;
import com.zalrerex.rtc.openlive.config.RtcVideoType;
import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;
import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;
import com.zalrerex.rtc.openlive.model.RtcAudioVolumeInfo;
import com.zalrerex.rtc.openlive.model.RtcVideoCompositingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtcEngineTest {
    /**
     * Every engine a test builds goes here for release in releaseEngines. A test that releases an
     * engine itself removes it first, so it is not released twice.
     */
    private final List<IRtcEngine> engines = new ArrayList<>();

    @After
    public void releaseEngines() {
        for (IRtcEngine engine : engines) engine.release();
    }

    /** Records the events as text, and whether any came off the main thread. */
    private static class Events implements RtcEventListener, RtcInitCallback {
        final List<String> list = new ArrayList<>();
        boolean offMain;
        /**
         * The uid from the last join success, used to address this user's video and to match other
         * users' events.
         */
        int uid;

        void add(String event) {
            // Once any event arrives off the main thread, offMain stays true for the rest of the
            // test.
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            list.add(event);
        }

        @Override public void onInitSuccess() { add("init ok"); }
        @Override public void onInitFail(String msg) { add("init failed"); }
        @Override public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            this.uid = uid;
            add("joined " + channel);
        }
        /**
         * Handlers that do not call add leave no trace, so only events that call add can be
         * awaited.
         */
        @Override public void onRejoinChannelSuccess() { }
        @Override public void onUserJoined(int uid, int elapsed) { add("user joined " + uid); }
        @Override public void onUserOffline(int uid, int reason) { add("user offline " + uid + " " + reason); }
        @Override public void onFirstLocalVideoFrame() { add("local frame"); }
        @Override public void onFirstRemoteVideoDecoded(int uid) { add("remote video " + uid); }
        @Override public void onUserMuteVideo(int uid, boolean muted) { }
        @Override public void onUserMuteAudio(int uid, boolean muted) { }
        @Override public void onStreamPublish(int error) { add("publish " + error); }
        @Override public void onNetworkQuality(int quality) { }
        @Override public void onAudioVolumeIndication(int totalVolume, RtcAudioVolumeInfo[] speakers) { }
        @Override public void onConnectionLost() { }
        @Override public void onConnectionInterrupted() { }
        @Override public void onError(int code) { }
    }

    private static void await(Events events, String event) throws InterruptedException {
        // Up to 300 polls of 10 ms, about 3 s of real time. Each poll drains the main looper so
        // that posted callbacks run.
        for (int i = 0; i < 300 && !events.list.contains(event); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message lists the events that did arrive, which makes a failure readable.
        assertTrue(events.list + " lacks " + event, events.list.contains(event));
    }

    /** An initialised agora engine behind the presenter, as callers hold it. */
    private IRtcEngine engine(Events events) {
        // Wraps the factory engine in the presenter, so tests go through the same layer that
        // callers use.
        IRtcEngine engine = new RtcEnginePresenter(
                RtcEngineFactory.create(RuntimeEnvironment.getApplication(), RtcEngineFactory.RTC_TYPE_AGORA));
        engines.add(engine);
        // The listener is set before init, so the events that init produces are recorded.
        engine.setRtcEventListener(events);
        engine.init("app-id", events);
        return engine;
    }

    /** Joins as the caller's role: 2 a host, 3 the audience. */
    private IRtcEngine join(IRtcEngine engine, Events events, int role, String channel) throws InterruptedException {
        engine.configEngine(role);
        // The user's uid comes back through onJoinChannelSuccess, which stores it on Events.
        engine.joinChannel(null, channel, 0);
        await(events, "joined " + channel);
        return engine;
    }

    @Test
    public void factoryGivesTheAgoraHandlerAndNoEngineForAnUnavailableType() {
        IRtcEngine agora = RtcEngineFactory.create(RuntimeEnvironment.getApplication(), RtcEngineFactory.RTC_TYPE_AGORA);
        engines.add(agora);
        assertTrue(agora instanceof RtcEngineHandler);
        // RTC_TYPE_3T yields null rather than an engine.
        assertNull(RtcEngineFactory.create(RuntimeEnvironment.getApplication(), RtcEngineFactory.RTC_TYPE_3T));
    }

    @Test
    public void presenterOverNoEngineDoesNothing() {
        Events events = new Events();
        // Over a null engine, each call must do nothing: no view, 0 from switchCamera and no
        // events at all.
        IRtcEngine engine = new RtcEnginePresenter(null);
        engine.setRtcEventListener(events);
        engine.init("app-id", events);
        engine.joinChannel(null, "none", 0);
        assertNull(engine.setUpVideo(1, RtcVideoType.VIDEO_LOCAL));
        assertEquals(0, engine.switchCamera());
        engine.leaveChannel();
        engine.release();
        // Idles so that any posted callback would have run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events.list);
    }

    @Test
    public void joiningReportsSuccessOnTheMainThread() throws Exception {
        Events a = new Events();
        join(engine(a), a, 2, "join");
        assertTrue(a.list.contains("init ok"));
        assertNotEquals(0, a.uid);
        // False means every recorded callback, the join included, ran on the main thread.
        assertFalse(a.offMain);
    }

    @Test
    public void localAndRemoteVideoViewsAreSetUp() throws Exception {
        Events a = new Events();
        Events b = new Events();
        IRtcEngine engineA = join(engine(a), a, 2, "video");
        // A second host joins the same channel, so A has a remote user to show.
        join(engine(b), b, 2, "video");
        assertNotNull(engineA.setUpVideo(a.uid, RtcVideoType.VIDEO_LOCAL));
        await(a, "local frame");
        await(a, "remote video " + b.uid);
        // The remote view is set up only after A has decoded b's stream.
        assertNotNull(engineA.setUpVideo(b.uid, RtcVideoType.VIDEO_REMOTE));
        try {
            // 0 is neither VIDEO_LOCAL nor VIDEO_REMOTE, so setUpVideo must throw a
            // RuntimeException.
            engineA.setUpVideo(b.uid, 0);
            fail("an unknown position is refused");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void cdnUrlIsPublishedWithTheCompositingLayoutAsTranscoding() throws Exception {
        Events a = new Events();
        IRtcEngine engine = join(engine(a), a, 2, "cdn");
        RtcVideoCompositingLayout.Region region = new RtcVideoCompositingLayout.Region();
        region.uid = a.uid;
        // The region covers the right half of a 640 by 360 canvas. Its non-whole width of 320.9
        // checks that such a layout still gets published.
        region.x = 320;
        region.width = 320.9;
        region.height = 360;
        RtcVideoCompositingLayout layout = new RtcVideoCompositingLayout();
        layout.mCanvasWidth = 640;
        layout.mCanvasHeight = 360;
        layout.regionList = Collections.singletonList(region);
        engine.setRtcVideoCompositingLayout(layout);
        engine.addPublishStreamUrl("rtmp://cdn.localhost/live/1", true);
        // The test passes only when onStreamPublish reports 0.
        await(a, "publish 0");
    }

    @Test
    public void releaseTakesTheUserOutAndEndsTheEvents() throws Exception {
        Events a = new Events();
        Events b = new Events();
        IRtcEngine engineA = join(engine(a), a, 2, "bye");
        join(engine(b), b, 2, "bye");
        // b must have seen A join before A leaves, so the offline event that follows reflects a
        // real departure.
        await(b, "user joined " + a.uid);
        // Removed from the list so releaseEngines does not release it a second time.
        engines.remove(engineA);
        engineA.release();
        await(b, "user offline " + a.uid + " 0");
        List<String> before = new ArrayList<>(a.list);
        // After release, joining again must add no events, which the snapshot taken before it
        // shows.
        engineA.joinChannel(null, "bye", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, a.list);
    }
}
