/*
 * Joins a class for one user in a fixed order. init registers the listeners for the socket's live,
 * page and member events and builds the command dispatcher. start then asks the server for the
 * room data over HTTP, and load stores that data in fields and in the shared MtConfig and
 * StatisticalConfig statics, adds the pages, connects the socket and calls the subclass's
 * handleInitData. After that, socket events drive liveStart, liveStop, page turns and the kick and
 * force-out listeners, and any failure during loading reaches the operators listener's onInitFail.
 * reset and release undo the connection and the registrations.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.http.HttpApi;
import com.zalrerex.sdk.http.HttpObserver;
import com.zalrerex.sdk.module.LiveData;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.socket.SocketManager;

import org.json.JSONObject;

import java.util.List;

import io.socket.emitter.Emitter;
import okhttp3.ResponseBody;

/**
 * A class as one user joins it: the room data from the live-class server over HTTP, then the
 * class's socket, whose events it hands on (the live's start and stop, page turns, the user put
 * out of the class or forced out), then handleInitData sets the class up.
 */
public abstract class BaseLiveManager {
    protected final Context context;
    /**
     * Set by load from each server response; subclasses read liveData, roomInfo and liveStatus in
     * handleInitData.
     */
    protected LiveData liveData;
    protected LiveData.RoomInfo roomInfo;
    protected LiveData.LiveStatus liveStatus;
    /** "start" while the class is live, "stop" after it stopped */
    protected String liveAction;
    /**
     * reload sets this to true before it calls start again; nothing in this class clears it.
     */
    protected boolean isReload;
    protected LiveCmdDispatcher liveCmdDispatcher;
    protected WhiteboardDispatcher whiteboardPresenter;
    protected VideoDispatcher videoPresenter;
    protected LiveOperatorsDispatcher initListener;
    /** The class's chat, where a chat is shown */
    protected ChatDispatcher chatDispatcher;
    /**
     * Holds the last "live" event whose action was start. Every liveStart passes it to the
     * operators listener, including the call syncLiveStatus makes, so that call sends an empty
     * object if no such event has arrived yet.
     */
    private JSONObject liveSource = new JSONObject();
    private OnMemberKickListener kickListener;
    private OnMemberForceoutListener forceoutListener;

    /**
     * Any action other than "start" counts as a stop, including a missing one, for which optString
     * gives an empty string. args[0] must be a JSONObject or the cast throws.
     */
    private final Emitter.Listener liveListener = args -> {
        JSONObject live = (JSONObject) args[0];
        if ("start".equals(live.optString("action"))) {
            liveSource = live;
            liveStart();
        } else {
            liveStop();
        }
    };
    /**
     * A page turn is dropped while no whiteboard is set; an event without an index goes to page 0.
     */
    private final Emitter.Listener pageListener = args -> {
        if (whiteboardPresenter != null) {
            whiteboardPresenter.gotoPage(((JSONObject) args[0]).optInt("index"));
        }
    };
    /**
     * Only events whose xid matches MtConfig.xid act, and load sets that value. The cmd "kick"
     * goes to the kick listener; any other cmd counts as a force-out.
     */
    private final Emitter.Listener memberListener = args -> {
        JSONObject member = (JSONObject) args[0];
        if (!MtConfig.xid.equals(member.optString("xid"))) {
            return;
        }
        if ("kick".equals(member.optString("cmd"))) {
            if (kickListener != null) {
                kickListener.onMemberKick();
            }
        } else if (forceoutListener != null) {
            forceoutListener.OnMemberForceout();
        }
    };

    public BaseLiveManager(Context context) {
        this.context = context;
    }

    /**
     * Must run before start: it sets the dispatchers and registers the listeners that the socket
     * connected in load will feed. The LiveCmdDispatcher it builds registers for "live:cmd"
     * itself.
     */
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher operatorsDispatcher) {
        this.whiteboardPresenter = whiteboardDispatcher;
        this.videoPresenter = videoDispatcher;
        this.initListener = operatorsDispatcher;
        liveCmdDispatcher = new LiveCmdDispatcher();
        SocketManager.getInstance().on("live", liveListener);
        SocketManager.getInstance().on("page", pageListener);
        SocketManager.getInstance().on("member", memberListener);
    }

    /** Loads the room that the live id opens, connects the class's socket and sets the class up. */
    public void start(String liveId) {
        // onNext receives the raw ResponseBody. A body whose code is not 0 fails with its msg. Any
        // parse or load error, such as a missing field, ends in onInitFail with the exception's
        // message, which is "null" when the exception has none.
        HttpApi.requestLiveData(liveId, new HttpObserver() {
            @Override
            public void onNext(Object o) {
                try {
                    JsonObject answer = new Gson().fromJson(((ResponseBody) o).string(), JsonObject.class);
                    if (answer.get("code").getAsInt() != 0) {
                        initFail(answer.get("msg").getAsString());
                        return;
                    }
                    load(new Gson().fromJson(answer.get("data"), LiveData.class));
                } catch (Exception e) {
                    ZalreRexLogger.e("room data: " + e);
                    initFail(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                initFail(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Order matters here: the statics are set before the socket connects and before handleInitData
     * runs, because the member listener compares against MtConfig.xid and LiveManager's liveStart
     * plays MtConfig.videoCmd. Room data without roomInfo throws a NullPointerException here,
     * which start reports as an init failure.
     */
    private void load(LiveData data) throws IllegalAccessException {
        liveData = data;
        roomInfo = data.getRoomInfo();
        liveStatus = data.getLiveStatus();
        MtConfig.xid = roomInfo.getXid();
        MtConfig.rtcAppId = roomInfo.getRtcAppId();
        MtConfig.modeType = roomInfo.getModeType();
        MtConfig.videoCmd = roomInfo.getVideoCmd();
        StatisticalConfig.xid = roomInfo.getXid();
        StatisticalConfig.rid = roomInfo.getZhuboId();
        if (whiteboardPresenter != null && data.getPages() != null) {
            whiteboardPresenter.addPages(data.getPages());
        }
        SocketManager.getInstance().connect(roomInfo.getSocketUrl());
        handleInitData();
    }

    private void initFail(String msg) {
        if (initListener != null) {
            initListener.onInitFail(msg);
        }
    }

    /** Sets the class up from the room data. */
    protected abstract void handleInitData() throws IllegalAccessException;

    /** The class goes live when the room says it is. */
    protected void syncLiveStatus() {
        // Only "start" acts; a stopped or unknown status leaves the video as it is and does not
        // call liveStop.
        if ("start".equals(liveAction)) {
            liveStart();
        }
    }

    public LiveData.RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void liveStart() {
        // The action is recorded before the listener hears it, so a later syncLiveStatus sees the
        // current state.
        liveAction = "start";
        if (initListener != null) {
            initListener.liveStart(liveSource);
        }
    }

    public void liveStop() {
        liveAction = "stop";
        if (initListener != null) {
            initListener.liveStop();
        }
    }

    /** Loads the room again; what was shown once (the chat) is not shown again. */
    public void reload(String liveId) {
        // reset closes the old socket before start connects again. It does not remove the
        // listeners that init registered.
        reset();
        isReload = true;
        start(liveId);
    }

    /** Leaves the class's socket; start joins again. */
    public void reset() {
        SocketManager.getInstance().disconnect();
        // Cleared so that a later syncLiveStatus cannot start the class from the old status.
        liveAction = null;
    }

    /**
     * Undoes init. Afterwards no socket event reaches this manager and no listener is told
     * anything; the whiteboard and video dispatchers are kept. Requires that init has run, since
     * it releases liveCmdDispatcher.
     */
    public void release() {
        reset();
        SocketManager.getInstance().off("live", liveListener);
        SocketManager.getInstance().off("page", pageListener);
        SocketManager.getInstance().off("member", memberListener);
        liveCmdDispatcher.release();
        initListener = null;
        kickListener = null;
        forceoutListener = null;
    }

    public void setOnMemberKickListener(OnMemberKickListener listener) {
        kickListener = listener;
    }

    public void setOnMemberForceoutListener(OnMemberForceoutListener listener) {
        forceoutListener = listener;
    }

    /** Shows the class's chat. */
    public interface ChatDispatcher {
        void dispatchChatList(List<Object> chatList);
    }
}
