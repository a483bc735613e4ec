/*
 * Ties one live class's lifecycle to an onResume/onPause cycle: init stores the context and live
 * id, the subclass's initView and manager fill the widgets, onResume starts the manager once per
 * pause, and a kick or force-out releases everything before telling the app. Start, stop and init
 * results are forwarded to whatever dispatcher the app registered, and absent listeners are
 * skipped silently.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.widget.ContainerWidget;
import com.zalrerex.sdk.widget.PptWidget;

import org.json.JSONObject;

/**
 * The SDK's entry for one live class: it joins the class with its manager on onResume, leaves on
 * onPause, and tells the app's listeners (ListenerManager keys: 4097 LiveOperatorsDispatcher for
 * the class loading and going live, 4098 put out of the class, 4099 forced out).
 */
public abstract class BaseLiveSdk<M extends BaseLiveManager> implements OnMemberKickListener, OnMemberForceoutListener,
        WhiteboardPresenterImpl.PageCommandCallback {
    protected Context liveContext;
    protected String liveId;
    /** Joined (onResume) and not paused since */
    protected boolean started;
    /**
     * Set by subclasses; while null, onResume and reload do nothing.
     */
    public M liveManager;
    protected WhiteboardPresenterImpl whiteboardPresenter;
    protected ContainerWidget widget;
    protected PptWidget pptWidget;
    protected ViewGroup viewContainer;
    protected ViewGroup desktopContainer;

    protected void init(Context context, String liveId) {
        this.liveContext = context;
        this.liveId = liveId;
    }

    protected abstract void initView(ViewGroup videoContainer, ViewGroup whiteboardContainer);

    /** Joins the class: loads its room, connects its socket and, while it is live, its RTC stage. */
    public void onResume() {
        // The started flag makes repeated onResume calls start the manager only once until onPause
        // clears it; an empty live id or no manager yet leaves started false so a later call can
        // still start.
        if (TextUtils.isEmpty(liveId) || started || liveManager == null) {
            return;
        }
        started = true;
        liveManager.start(liveId);
    }

    /** Leaves the class until onResume. */
    public void onPause() {
        started = false;
        liveManager.liveStop();
    }

    /** Loads the class again. */
    public void reload() {
        if (liveManager == null || TextUtils.isEmpty(liveId)) {
            return;
        }
        // Unlike onResume, reload runs even when already started, and marks the class joined
        // afterwards.
        started = true;
        liveManager.reload(liveId);
    }

    /**
     * Clears started first so a following onResume can start again, then releases the manager and
     * whiteboard when present.
     */
    public void release() {
        started = false;
        if (liveManager != null) {
            liveManager.release();
        }
        if (whiteboardPresenter != null) {
            whiteboardPresenter.release();
        }
    }

    public void setDesktopVideoContainer(ViewGroup desktopVideoContainer) {
        this.desktopContainer = desktopVideoContainer;
    }

    @Override
    public void onMemberKick() {
        // Releasing before notifying means the app's listener sees the class already torn down.
        release();
        OnMemberKickListener listener = ListenerManager.getInstance().getListener(4098, OnMemberKickListener.class);
        if (listener != null) {
            listener.onMemberKick();
        }
    }

    @Override
    public void OnMemberForceout() {
        release();
        OnMemberForceoutListener listener = ListenerManager.getInstance().getListener(4099, OnMemberForceoutListener.class);
        if (listener != null) {
            listener.OnMemberForceout();
        }
    }

    @Override
    public void onPageCommand(int pageIndex, int totalPage) {
        // pageIndex is zero-based, so index 0 of 12 logs 1/12.
        ZalreRexLogger.i("翻页 " + (pageIndex + 1) + "/" + totalPage);
    }

    public void startLive(JSONObject source) {
        LiveOperatorsDispatcher listener = getLiveListener();
        if (listener != null) {
            listener.liveStart(source);
        }
    }

    public void stopLive() {
        LiveOperatorsDispatcher listener = getLiveListener();
        if (listener != null) {
            listener.liveStop();
        }
    }

    public void notifyInitSuccess() {
        LiveOperatorsDispatcher listener = getLiveListener();
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    public void notifyInitFail(String msg) {
        LiveOperatorsDispatcher listener = getLiveListener();
        if (listener != null) {
            listener.onInitFail(msg);
        }
    }

    private static LiveOperatorsDispatcher getLiveListener() {
        // The typed lookup returns null both when no listener is registered under 4097 and when it
        // is not a LiveOperatorsDispatcher, which is why every caller checks for null.
        return ListenerManager.getInstance().getListener(4097, LiveOperatorsDispatcher.class);
    }
}
