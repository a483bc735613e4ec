/*
 * Robolectric tests of RtcPresenter and its RtcOperatorProxy against a local LiveServer, with the
 * singleton socket connected in setUp before any presenter is built. The Events object implements
 * every listener involved and turns each call into a text line. callback(name) builds Callbacks
 * whose result line carries the user's xid and media flags, and await polls the main looper until
 * a line appears, failing with the whole list if it does not. Calls on the server push teacher
 * actions such as opening the stage, putting users up or down, inviting, kicking and desktop
 * sharing. The tests then check the listener lines and the apply status kept in the presenter's
 * RtcInfo.
 */
package com.zalrerex.sdk.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.zalrerex.LooperWait;
import com.zalrerex.rtc.RtcEngineFactory;
import com.zalrerex.rtc.RtcEnginePresenter;
import com.zalrerex.rtc.openlive.interfaces.IRtcEngine;
import com.zalrerex.rtc.openlive.interfaces.RtcInitCallback;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.rtc.desktop.DesktopController;
import com.zalrerex.sdk.rtc.draw.InnerDrawPowerListener;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.AwardEmitter;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;
import com.zalrerex.sdk.socket.SocketManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.live.LiveServer;

@RunWith(RobolectricTestRunner.class)
public class RtcPresenterTest {
    /**
     * The presenter's room and the channel the desktop engine joins share this name, so both
     * engines meet in one channel.
     */
    private static final String ROOM = "teacher-7";
    private final Events events = new Events();
    private LiveServer server;
    private RtcPresenter presenter;
    private RtcOperatorProxy operator;

    /** Records what the SDK reports, as text. */
    private static class Events implements OnRtcMemberListener, OnRtcMediaStatusListener, OnRtcStatusListener,
            PlatformParser.InnerRtcListener, RtcController.OnRtcJoinAndFirstFrameListener,
            DesktopController.DesktopModeListener, OnWhiteboardPowerListener, AwardEmitter.OnInnerAwardListener,
            RtcInitCallback {
        /**
         * Written from listener calls and read by wait predicates, so a copy-on-write list is
         * used.
         */
        final List<String> list = new CopyOnWriteArrayList<>();

        <T> Callback<T> callback(String name) {
            return new Callback<T>() {
                @Override public void success(T result) {
                    list.add(name + " ok" + (result instanceof RtcUserEntity ? " " + user((RtcUserEntity) result) : ""));
                }
                @Override public void failed(String desc) { list.add(name + " failed " + desc); }
            };
        }

        /**
         * Builds the xid followed by the open media. For example, xid 12 with video closed and
         * audio open gives "12 audio", and both open gives "12 video audio".
         */
        static String user(RtcUserEntity user) {
            return user.getXid() + (user.isVideo() ? " video" : "") + (user.isAudio() ? " audio" : "");
        }

        /**
         * Records whether a SurfaceView came with the up, so tests can require "with view".
         */
        @Override public void onUp(RtcUserEntity user, SurfaceView videoView) {
            list.add("up " + user.getXid() + (videoView != null ? " with view" : ""));
        }
        @Override public void onDown(RtcUserEntity user) { list.add("down " + user.getXid()); }
        @Override public void onKick(RtcUserEntity user) { list.add("kick " + user.getXid()); }
        @Override public void onInvite() { list.add("invited"); }
        @Override public void onVideoOpen(RtcUserEntity user) { list.add("video open " + user.getXid()); }
        @Override public void onVideoClose(RtcUserEntity user) { list.add("video close " + user.getXid()); }
        @Override public void onAudioOpen(RtcUserEntity user) { list.add("audio open " + user.getXid()); }
        @Override public void onAudioClose(RtcUserEntity user) { list.add("audio close " + user.getXid()); }
        @Override public void onOpen() { list.add("open"); }
        @Override public void onClose() { list.add("close"); }
        @Override public void onConnectionInterrupted() { list.add("interrupted"); }
        @Override public void onReConnectSuccess() { list.add("reconnected"); }
        /**
         * The inner listener lines carry the isSelf flag: this user gives "inner up 12 true" and
         * another user gives "inner up 13 false".
         */
        @Override public void onUp(boolean isSelf, RtcUserEntity user) { list.add("inner up " + user.getXid() + " " + isSelf); }
        @Override public void onDown(boolean isSelf, RtcUserEntity user) { list.add("inner down " + user.getXid() + " " + isSelf); }
        @Override public void onKicked(boolean isSelf, RtcUserEntity user) { list.add("inner kick " + user.getXid() + " " + isSelf); }
        @Override public void onJoinChannelSuccess() { list.add("joined"); }
        @Override public void onDesktopSuccess() { list.add("desktop shows"); }
        @Override public void startRtcDesktop() { list.add("desktop start"); }
        @Override public void stopRtcDesktop() { list.add("desktop stop"); }
        @Override public void videoModeSwitchSuccess() { list.add("mode switched"); }
        /**
         * Only canDraw is recorded; isNotice is ignored.
         */
        @Override public void onWhiteboardPower(boolean canDraw, boolean isNotice) { list.add("draw " + canDraw); }
        /**
         * These stay empty because Events also serves as the init callback of the desktop engine.
         */
        @Override public void onInitSuccess() { }
        @Override public void onInitFail(String msg) { }
        @Override public void receive(AwardEntity award) { list.add("award " + award.getXid() + " " + award.getNickname()); }
    }

    @Before
    public void setUp() throws Exception {
        server = new LiveServer(0, 0);
        System.setProperty("zalrerex.host.api.liveclass.example", server.url());
        // The SDK's own user is xid 12, which the server's pushes are matched against.
        MtConfig.xid = "12";
        MtConfig.rtcAppId = "app-1";
        ListenerManager.getInstance().addListener(4114, events);
        ListenerManager.getInstance().addListener(4100, events);
        // The socket must be connected before any presenter exists, so that no push from the
        // server is missed.
        SocketManager.getInstance().connect(server.socketUrl());
        LooperWait.until(() -> SocketManager.getInstance().connected());
    }

    @After
    public void tearDown() {
        if (presenter != null) {
            presenter.release();
        }
        // The socket is a singleton, so it is disconnected after each test and the next one starts
        // from a new connection.
        SocketManager.getInstance().disconnect();
        server.stop();
    }

    /** The user joins the class's RTC room as audience with the stage the server gives. */
    private void join() throws InterruptedException {
        init();
        presenter.connectRtc(null);
        await("joined");
    }

    private void init() {
        presenter = new RtcPresenter();
        // The camera info for xid 12 comes from the server as JSON and is parsed with Gson. The
        // listeners are set before the operator proxy is taken from the presenter.
        presenter.init(RuntimeEnvironment.getApplication(), ROOM,
                new Gson().fromJson(server.userCameraInfo("12"), UserCameraInfo.class), false);
        presenter.setOnRtcStatusListener(events);
        presenter.setOnInnerRtcListener(events);
        presenter.setOnRtcJoinAndFirstFrameListener(events);
        presenter.setOnDesktopModeChangeListener(events);
        operator = presenter.getRtcOperatorProxy();
    }

    private void await(String event) throws InterruptedException {
        // A timeout in LooperWait comes as an AssertionError; it is rethrown with the list of
        // recorded lines so a failure shows what did arrive.
        try {
            LooperWait.until(() -> events.list.contains(event));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + event + "\" in " + events.list);
        }
    }

    private long count(String event) {
        return events.list.stream().filter(event::equals).count();
    }

    /** Another user applies, over HTTP as the SDK does. */
    private void apply(String xid) throws IOException {
        // Another user's application is posted as a form with its xid and type to the server's
        // /rtc/apply path; the reply must contain code 0.
        RequestBody form = new FormBody.Builder().add("xid", xid).add("type", "-1").build();
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(server.url() + "/rtc/apply").post(form).build()).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }

    /**
     * As traced in these tests, the status is 0 with no application, 1 after a successful apply,
     * and 2 once the user is up.
     */
    private int applyStatus() {
        return presenter.getRtcInfo().getUserApplyStatus();
    }

    /** The user applies and the teacher puts them up. */
    private void goUp() throws InterruptedException {
        operator.apply(events.callback("apply"));
        await("apply ok");
        assertTrue(server.up("12", "me"));
        await("up 12 with view");
    }

    @Test
    public void applyingAndCancellingFollowTheStage() throws Exception {
        join();
        operator.apply(events.callback("apply"));
        // Before the stage opens, apply fails and the status stays 0.
        await("apply failed the stage is closed");
        assertEquals(0, applyStatus());

        server.openStage();
        await("open");
        operator.apply(events.callback("apply"));
        await("apply ok");
        assertEquals(1, applyStatus());
        operator.cancel(events.callback("cancel"));
        await("cancel ok");
        assertEquals(0, applyStatus());
        // After a cancel the server holds no application, so up returns false.
        assertFalse(server.up("12", "me"));
        operator.cancel(events.callback("cancel again"));
        await("cancel again failed no application");
    }

    @Test
    public void theTeachersUpPutsTheUserOnStageWithAVideoAndDownAndKickTakeThemOff() throws Exception {
        join();
        server.openStage();
        goUp();
        await("inner up 12 true");
        assertEquals(2, applyStatus());
        operator.cancel(events.callback("cancel"));
        // A cancel while the user is up fails with the server's message.
        await("cancel failed 你已上讲台！");

        operator.down(events.callback("down"));
        await("down ok 12 video audio");
        await("inner down 12 true");
        assertEquals(0, applyStatus());
        // A second down fails, because the user is no longer up.
        operator.down(events.callback("down again"));
        await("down again failed 你已下讲台！");

        // Clearing makes goUp wait for new lines and not for the first up's.
        events.list.clear();
        goUp();
        assertTrue(server.kick("12"));
        await("kick 12");
        await("inner kick 12 true");
        assertEquals(0, applyStatus());
    }

    @Test
    public void theUserOnStageClosesAndOpensTheirOwnVideoAndAudio() throws Exception {
        join();
        // Media changes fail until the user is up.
        operator.closeVideo(events.callback("close video"));
        await("close video failed 你未上讲台");
        server.openStage();
        goUp();
        operator.closeVideo(events.callback("close video"));
        // Closing video leaves "12 audio". Reopening video while audio is still closed gives "12
        // video", and opening audio after it gives "12 video audio".
        await("close video ok 12 audio");
        await("video close 12");
        operator.closeAudio(events.callback("close audio"));
        await("close audio ok 12");
        await("audio close 12");
        operator.openVideo(events.callback("open video"));
        await("open video ok 12 video");
        await("video open 12");
        operator.openAudio(events.callback("open audio"));
        await("open audio ok 12 video audio");
        await("audio open 12");
    }

    @Test
    public void onlyTheUsersOwnInvitationIsShownAndAcceptingPutsThemOnStage() throws Exception {
        join();
        // Answering fails while no invitation exists.
        operator.respondInvite("accept", events.callback("respond"));
        await("respond failed no invitation to answer");
        server.openStage();
        // The invitation for 13 must not reach this user, so "invited" is counted once.
        server.invite("13", "other");
        server.invite("12", "me");
        await("invited");
        operator.respondInvite("accept", events.callback("respond"));
        await("respond ok");
        await("up 12 with view");
        assertEquals(1, count("invited"));
        assertEquals(2, applyStatus());
    }

    @Test
    public void othersGoingUpAndDownTheirMediaAndTheStageStatusReachTheListeners() throws Exception {
        join();
        server.openStage();
        await("open");
        // Another user applies over HTTP, as this presenter only acts for xid 12.
        apply("13");
        assertTrue(server.up("13", "other"));
        await("up 13 with view");
        await("inner up 13 false");
        // Changing user 13's media on the server reaches the listeners as "video close 13".
        assertTrue(server.media("13", 2));
        await("video close 13");
        assertTrue(server.down("13"));
        await("down 13");
        await("inner down 13 false");

        goUp();
        // Closing the stage also takes this user down and resets the status to 0.
        server.closeStage();
        await("close");
        await("inner down 12 true");
        assertEquals(0, applyStatus());
    }

    @Test
    public void theTeachersDesktopShareStartsOnceJoinedShowsWithItsFirstFrameAndStops() throws Exception {
        init();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        presenter.setDesktopVideoContainer(container);
        presenter.setLiveCmdDispatcher(new LiveCmdDispatcher());
        // The desktop share starts before the presenter joins RTC. Sleeping and then idling the
        // main looper gives any pushed event time to be handled, and none may start the desktop
        // yet.
        server.startDesktop(777);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.list.contains("desktop start"));

        presenter.connectRtc(null);
        await("desktop start");
        // After the join the desktop view is added, but it stays invisible until its first frame
        // arrives.
        assertEquals(View.INVISIBLE, container.getChildAt(0).getVisibility());
        // A second engine joins the same room with uid 777, the id given to startDesktop, so its
        // frame is taken as the desktop stream.
        IRtcEngine desktop = new RtcEnginePresenter(
                RtcEngineFactory.create(RuntimeEnvironment.getApplication(), RtcEngineFactory.RTC_TYPE_AGORA));
        desktop.init("app-1", events);
        desktop.configEngine(2);
        desktop.joinChannel(null, ROOM, 777);
        await("desktop shows");
        await("mode switched");
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());

        server.stopDesktop();
        await("desktop stop");
        // Stopping the share removes the desktop view.
        assertEquals(0, container.getChildCount());
        desktop.release();
    }

    @Test
    public void drawPowerAtLoadAndLaterReachesItsListenerOnlyForTheUser() throws Exception {
        // The stage, the invitation and the draw power are all set before init, so they come from
        // the loaded state.
        server.openStage();
        server.invite("12", "me");
        server.drawPower("12", 1);
        init();
        presenter.setOnInnerDrawPowerListener(new InnerDrawPowerListener(presenter,
                new WhiteboardPresenterImpl(RuntimeEnvironment.getApplication()), events));
        presenter.handlerInitStatus();
        // This is checked without waiting, so the lines must already be recorded when
        // handlerInitStatus returns.
        assertTrue(events.list.containsAll(Arrays.asList("open", "invited", "draw true")));

        // The change for 13 must be ignored, so "draw false" is counted exactly once.
        server.drawPower("13", 0);
        server.drawPower("12", 0);
        await("draw false");
        assertEquals(1, count("draw false"));
    }

    @Test
    public void theTeachersAwardReachesItsListener() throws Exception {
        // AwardEmitter is used on its own, without a presenter, and is destroyed once the award
        // has arrived.
        AwardEmitter awards = new AwardEmitter();
        awards.setAwardListener(events);
        server.award("12", "me");
        await("award 12 me");
        awards.destroy();
    }
}
