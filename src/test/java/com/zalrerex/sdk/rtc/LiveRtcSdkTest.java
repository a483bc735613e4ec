/*
 * Robolectric tests drive a LiveRtcSdk, and in one case an RtcLiveManager, against local servers
 * for the class room, the page images and the statistics, and check what the app's listeners are
 * told. Every listener call appends a text line to one shared events list, and the tests poll the
 * main looper with LooperWait until an expected line appears, so each check rests on the events
 * themselves and not on fixed delays. setUp points the SDK at the servers through system
 * properties, registers the App object under several listener keys and gives the SDK a FrameLayout
 * inside a real activity; tearDown releases any sdk still held and stops the servers. A Teacher
 * object opens its own RTC engine in the same channel, so the tests can see the student join and
 * leave it.
 */
package com.zalrerex.sdk.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zalrerex.LooperWait;
import com.zalrerex.media.player.config.SdkConfig;
import com.zalrerex.rtc.RtcEngineFactory;
import com.zalrerex.rtc.RtcEnginePresenter;
import com.zalrerex.rtc.openlive.event.RtcEventListener;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;
import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;
import com.zalrerex.rtc.openlive.model.RtcAudioVolumeInfo;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.presenter.IInterAction;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.sdk.widget.MtVideoView;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.live.ImageServer;
import standin.live.LiveRoomServer;
import standin.live.StatsServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h480dp-mdpi")
public class LiveRtcSdkTest {
    /**
     * Listeners add to this list while LooperWait predicates read it, so a copy-on-write list lets
     * both happen without a ConcurrentModificationException. Lines stay until a test calls clear,
     * so an await is also satisfied by a line recorded earlier.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private LiveRoomServer server;
    private ImageServer images;
    private StatsServer stats;
    private FrameLayout container;
    private LiveRtcSdk sdk;
    /**
     * One App instance answers every listener key registered in setUp, so all of its lines land in
     * the same events list.
     */
    private final App app = new App();
    /**
     * Passed to the operator's apply: success records "applied" and failure records the
     * description, so a test that awaits "applied" only goes on after a successful application.
     */
    private final Callback<String> applied = new Callback<String>() {
        @Override public void success(String result) { events.add("applied"); }
        @Override public void failed(String desc) { events.add("apply failed " + desc); }
    };

    /** The app's listeners, recording what the SDK tells as text */
    private class App implements LiveOperatorsDispatcher, OnMemberKickListener, OnMemberForceoutListener,
            OnRtcMemberListener, OnMultiMediaStatusChangeListener, IInterAction.IDialListener {
        @Override public void onInitSuccess() { events.add("init ok"); }
        @Override public void onInitFail(String msg) { events.add("init failed " + msg); }
        @Override public void liveStart(JSONObject source) { events.add("live start"); }
        @Override public void liveStop() { events.add("live stop"); }
        @Override public void onMemberKick() { events.add("kicked"); }
        @Override public void OnMemberForceout() { events.add("forced out"); }
        /**
         * Only the xid is kept, so a test can await "up 12" whatever view comes with it.
         */
        @Override public void onUp(RtcUserEntity user, SurfaceView view) { events.add("up " + user.getXid()); }
        @Override public void onDown(RtcUserEntity user) { }
        @Override public void onKick(RtcUserEntity user) { }
        @Override public void onInvite() { }
        /**
         * All four values go into one line; the synced-player test expects "media 1 5 media 60"
         * for a 60-second file.
         */
        @Override public void onMultiMediaApplicate(int id, int mode, String tag, int duration) {
            events.add("media " + id + " " + mode + " " + tag + " " + duration);
        }
        @Override public void onMultiMediaStatusChange(int status, int time, String msg) { events.add("media status " + status + " " + time); }
        @Override public void onMultiMediaTime(int time) { }
        /**
         * The three times and the expire flag form one line; a test matches it by its "dial 10 30
         * 60" prefix.
         */
        @Override public void onStart(int beginTime, int countdownTime, int endTime, boolean expire) {
            events.add("dial " + beginTime + " " + countdownTime + " " + endTime + " " + expire);
        }
        @Override public void onApplicate() { events.add("dial result"); }
        @Override public void onClose() { events.add("dial close"); }
    }

    /** The teacher's RTC engine in the class's room, recording who joins and leaves */
    private class Teacher implements RtcEventListener, RtcInitCallback {
        /**
         * The field initializer reads container, so a Teacher can only be built after setUp has
         * created the container.
         */
        final IRtcEngine engine = new RtcEnginePresenter(RtcEngineFactory.create(container.getContext(), RtcEngineFactory.RTC_TYPE_AGORA));

        /**
         * The listener is set before joinChannel so that no join event of another user is lost.
         * The teacher joins the channel named by LiveRoomServer.ZHUBO_ID with uid 1.
         */
        Teacher() {
            engine.init("app-1", this);
            engine.setRtcEventListener(this);
            engine.configEngine(2);
            engine.joinChannel(null, LiveRoomServer.ZHUBO_ID, 1);
        }

        @Override public void onInitSuccess() { }
        @Override public void onInitFail(String msg) { }
        @Override public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }
        @Override public void onRejoinChannelSuccess() { }
        /**
         * A student that joins the RTC channel with uid 12 shows up here as "teacher sees 12".
         */
        @Override public void onUserJoined(int uid, int elapsed) { events.add("teacher sees " + uid); }
        @Override public void onUserOffline(int uid, int reason) { events.add("teacher lost " + uid); }
        @Override public void onFirstLocalVideoFrame() { }
        @Override public void onFirstRemoteVideoDecoded(int uid) { }
        @Override public void onUserMuteVideo(int uid, boolean muted) { }
        @Override public void onUserMuteAudio(int uid, boolean muted) { }
        @Override public void onStreamPublish(int error) { }
        @Override public void onNetworkQuality(int quality) { }
        @Override public void onAudioVolumeIndication(int totalVolume, RtcAudioVolumeInfo[] speakers) { }
        @Override public void onConnectionLost() { }
        @Override public void onConnectionInterrupted() { }
        @Override public void onError(int code) { }
    }

    @Before
    public void setUp() throws Exception {
        // Each server is started fresh for every test, and stopped again in tearDown.
        server = new LiveRoomServer(0, 0);
        images = new ImageServer(0);
        stats = new StatsServer(0, "app-1", "secret-1");
        // The app id and both host properties must be set before the SDK is built in join, because
        // they decide which servers it talks to.
        SdkConfig.appId = "app-1";
        System.setProperty("zalrerex.host.api.liveclass.example", server.url());
        System.setProperty("zalrerex.host.log.stats-host.example", stats.url());
        // Only the class "live-12" exists, with student xid "12", so join("live-12") succeeds and
        // any other id ends in "init failed no such class".
        server.addStudent("live-12", "12");
        String base = "http://127.0.0.1:" + images.getPort();
        // Page URLs are built from the port the image server reports. The first test expects the
        // first page to load 400 pixels wide and the second 300, matching the sizes in these
        // paths.
        server.setPages(base + "/400x300/p1.png", base + "/300x200/p2.png");
        for (int key : new int[]{4097, 4098, 4099, 4114, 4118, 12291}) {
            ListenerManager.getInstance().addListener(key, app);
        }
        // The container becomes the activity's content view, so the views the SDK adds are
        // attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // sdk is null when no test joined, or when a test released it itself and cleared the
        // field.
        if (sdk != null) {
            sdk.release();
        }
        server.stop();
        images.stop();
        stats.stop();
    }

    private void join(String liveId) throws InterruptedException {
        // onResume is called before the wait, and only then do the init events come. A successful
        // join also waits for the socket to connect, so later pushes from the server reach the
        // SDK.
        sdk = new LiveRtcSdk(container.getContext(), container, null, liveId);
        sdk.onResume();
        if (liveId.equals("live-12")) {
            await("init ok");
            LooperWait.until(SocketManager.getInstance()::connected);
        } else {
            await("init failed no such class");
        }
    }

    private void await(String event) throws InterruptedException {
        LooperWait.until(() -> events.contains(event));
    }

    /**
     * This assumes the whiteboard is the container's first child. It returns 0 while no page image
     * is set, so a width predicate simply keeps waiting.
     */
    private int pageWidth() {
        WhiteBoardView board = (WhiteBoardView) container.getChildAt(0);
        BitmapDrawable page = (BitmapDrawable) board.getImageView().getDrawable();
        return page == null ? 0 : page.getBitmap().getWidth();
    }

    @Test
    public void joiningLoadsTheRoomAndShowsTheClassPagesAsTheTeacherTurnsThem() throws Exception {
        // A failed join is released first, and a new SDK for a known class must then still load
        // normally.
        join("live-99");
        sdk.release();

        join("live-12");
        LooperWait.until(() -> pageWidth() == 400);
        // Turning to page index 1 shows the second page, whose image is 300 pixels wide.
        server.turnPage(1);
        LooperWait.until(() -> pageWidth() == 300);
    }

    @Test
    public void theLiveStartConnectsRtcAndSendsStatisticsAndTheStopDisconnects() throws Exception {
        // The stage is opened before the join, so its state is read while the SDK loads the room.
        server.openStage();
        join("live-12");
        Teacher teacher = new Teacher();
        server.startLive();
        await("live start");
        // Statistics beats are kept as maps; the test waits for one whose playerStatus is "1",
        // which is sent once the live has started.
        LooperWait.until(() -> stats.stats.stream().anyMatch(beat -> "1".equals(beat.get("playerStatus"))));
        // up returns false while the user has not applied, so this shows that no application was
        // sent before apply was called.
        assertFalse("no auto apply unless the room says so", server.up("12", "me"));

        sdk.getRtcOperatorProxy().apply(applied);
        await("applied");
        assertTrue(server.up("12", "me"));
        await("up 12");
        await("teacher sees 12");

        // Stopping the live must also take the student out of RTC, which the teacher sees as
        // "teacher lost 12".
        server.stopLive();
        await("live stop");
        await("teacher lost 12");
        // tearDown only releases the sdk, so the teacher's engine is released here.
        teacher.engine.release();
    }

    @Test
    public void joiningALiveClassThatPutsUsersUpAppliesByItself() throws Exception {
        // Auto-up, the open stage and the live are all set before the join, so the SDK meets them
        // during its load.
        server.setAutoUp(true);
        server.openStage();
        server.startLive();
        join("live-12");
        await("live start");
        // The teacher puts the user up as soon as they have applied.
        boolean[] up = {false};
        // up returns false until the application has reached the server. The one-element array
        // keeps the first true result, because a lambda cannot assign a local variable, and the
        // short-circuit stops further up calls once it has succeeded.
        LooperWait.until(() -> up[0] || (up[0] = server.up("12", "me")));
        await("up 12");
    }

    @Test
    public void theOlderManagerWorksWhenCreatedAsTheSdkCreatesItsManager() throws Exception {
        // The video-mode listener is registered before the manager starts, so the first mode
        // change is recorded.
        ListenerManager.getInstance().addListener(4116, new OnVideoChangeListener() {
            @Override public void onVideoModeChanging(int originMode, int targetMode) { events.add("mode " + originMode + " to " + targetMode); }
            @Override public void onVideoModeChanged() { events.add("mode changed"); }
        });
        server.openStage();
        // The manager is built, given a whiteboard presenter and the App as listener, and only
        // then started with the class id, just as the SDK creates its own manager.
        RtcLiveManager manager = new RtcLiveManager(container.getContext());
        manager.init(new WhiteboardPresenterImpl(container.getContext()), null, app);
        manager.start("live-12");
        await("init ok");
        LooperWait.until(SocketManager.getInstance()::connected);
        server.startLive();
        await("live start");

        manager.getRtcOperator().apply(applied);
        await("applied");
        assertTrue(server.up("12", "me"));
        // Going up changes the video mode from 1 to 2, and going down changes it back from 2 to 1.
        await("mode 1 to 2");
        await("mode changed");
        assertTrue(server.down("12"));
        await("mode 2 to 1");
        server.stopLive();
        await("live stop");
        // Releasing the manager must close the shared socket.
        manager.release();
        assertFalse(SocketManager.getInstance().connected());
    }

    @Test
    public void theInteractionsReachTheirListeners() throws Exception {
        // Timer and responder events go to their own lists, so their order can be compared
        // exactly.
        List<String> timer = new CopyOnWriteArrayList<>();
        ListenerManager.getInstance().addListener(12293, new IInterAction.ITimerListener() {
            @Override public void onStart(int beginTime, int secondsLeft) { timer.add("start " + secondsLeft); }
            @Override public void onApplicate() { }
            @Override public void onPause(int timeLeft) { timer.add("pause " + timeLeft); }
            @Override public void onReReady() { }
            @Override public void onEnd() { timer.add("end"); }
            @Override public void onClose() { }
        });
        List<String> responder = new CopyOnWriteArrayList<>();
        ListenerManager.getInstance().addListener(12295, new IInterAction.IResponderListener() {
            @Override public void onStart(long delay) { responder.add("start " + delay); }
            @Override public void onApplicate() { }
            @Override public void onResponder(boolean isSelf, String nickname, int times) {
                responder.add("chosen " + isSelf + " " + nickname + " " + times);
            }
            @Override public void onEnd() { }
            @Override public void onClose() { responder.add("close"); }
        });
        // The dial is set on the server before the join, so its times arrive while the room loads.
        server.interact(1, 1, 10, 30, 60);
        join("live-12");
        LooperWait.until(() -> events.stream().anyMatch(event -> event.startsWith("dial 10 30 60")));

        // The traced results are: the first two pushes give "dial result" and "dial close"; the
        // timer pushes give "start 90", "pause 75" and "end"; the responder pushes give "start 0",
        // "chosen true me 2" and "close".
        server.interact(1, 0);
        server.interact(1, 4);
        server.interact(2, 1, 0, 90);
        server.interact(2, 2, 75);
        server.interact(2, 5);
        server.interact(3, 1);
        server.interact(3, 6, 12, "me", 2);
        server.interact(3, 4);
        await("dial close");
        // The test waits until each list holds exactly three lines before it compares their order.
        LooperWait.until(() -> timer.size() == 3 && responder.size() == 3);
        assertTrue(events.contains("dial result"));
        assertEquals(Arrays.asList("start 90", "pause 75", "end"), timer);
        assertEquals(Arrays.asList("start 0", "chosen true me 2", "close"), responder);
    }

    @Test
    public void theSyncedPlayerFollowsTheTeachersCommands() throws Exception {
        // The shadow player only knows the https form of the URL, with a length of 60000 ms. The
        // server sends it without a scheme, so playback only works if the SDK adds https, and the
        // 60000 ms show up as 60 in the "media" line.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/song.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        join("live-12");
        server.multiMedia(5, 0, 0, "//media.example/song.mp3");
        await("media 1 5 media 60");
        // The player view is expected to be the container's last child.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof MtVideoView);
        MtVideoView player = (MtVideoView) container.getChildAt(container.getChildCount() - 1);

        // The play command at time 10 must start the player and report "media status 3 10".
        server.multiMedia(5, 1, 10, "//media.example/song.mp3");
        LooperWait.until(player::isVideoPlaying);
        assertTrue(events.contains("media status 3 10"));
        // The pause at time 12 reports status 2 and stops the playback.
        server.multiMedia(5, 2, 12, "//media.example/song.mp3");
        await("media status 2 12");
        assertFalse(player.isVideoPlaying());
        server.multiMedia(5, 3, 30, "//media.example/song.mp3");
        await("media status 3 30");
        server.multiMedia(5, 4, 0, "//media.example/song.mp3");
        await("media status 4 0");
        // The final command removes the player view from the container.
        assertFalse(container.indexOfChild(player) >= 0);
    }

    @Test
    public void pauseReloadReleaseKickAndForceOutEndTheClass() throws Exception {
        join("live-12");
        // onPause disconnects the socket; events are then cleared, so "init ok" must come again
        // from the reload.
        sdk.onPause();
        assertFalse(SocketManager.getInstance().connected());
        events.clear();
        sdk.reload();
        await("init ok");
        LooperWait.until(() -> SocketManager.getInstance().connected());

        // Kicking student 13 must not affect this user; only the kick of 12 ends the class.
        server.kickOut("13");
        server.kickOut("12");
        await("kicked");
        assertFalse(SocketManager.getInstance().connected());
        // Being kicked removes every view the SDK added to the container.
        assertEquals(0, container.getChildCount());

        events.clear();
        join("live-12");
        // The kicked SDK no longer hears the class.
        server.interact(1, 4);
        await("dial close");
        server.forceOut("12");
        await("forced out");
        // Both SDKs report to the same App, so a count of one shows that only the new SDK handled
        // the close push.
        assertEquals(1, events.stream().filter("dial close"::equals).count());
        assertFalse(SocketManager.getInstance().connected());
        assertEquals(0, container.getChildCount());
        // The SDK was forced out, so the field is cleared and tearDown does not release it.
        sdk = null;
    }
}
