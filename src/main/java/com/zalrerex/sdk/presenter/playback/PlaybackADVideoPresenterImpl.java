/*
 * Plays an ad made of timed video segments during playback. startADVideo stores the segment list
 * and total length, reports an ADConfig to the status listener and starts a one-second timer. Each
 * tick is posted to the main thread as a CountTickRunnable, which uses the package-private fields
 * here to open, seek or release the MtVideoView. Player state changes come back through
 * onStateChange, which sends quality statistics, tracks whether playback began and moves a segment
 * to its next URL on failure. pause and play stop and restart the timer, stopADVideo ends the ad
 * and blocks play, and release drops the player, timer and references.
 */
package com.zalrerex.sdk.presenter.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.common.utils.CountTimeUitls;
import com.zalrerex.sdk.config.ADConfig;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.config.VideoViewConfig;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.http.StatisticalSender;
import com.zalrerex.sdk.module.VideoInfo;
import com.zalrerex.sdk.presenter.IBaseVideoView;
import com.zalrerex.sdk.widget.MtVideoView;

import java.util.List;

public class PlaybackADVideoPresenterImpl implements IBaseVideoView, MtVideoView.OnPreparedListener, MtVideoView.OnVideoStateChangeListener {

    /* 贴片广告没有播放器前的总时长 */
    int totalDuration;
    /**
     * Ad position in milliseconds, updated by CountTickRunnable on each tick.
     */
    int   currentPosition;
    private Context context;
    ViewGroup container;
    MtVideoView videoView;
    private int backgroundColor = -1;

    List<VideoInfo> videoInfoList;
    //当前正在播放的视频片
    VideoInfo   currentVideoInfo = null;
    /**
     * Non-null only while ticks should act; CountTickRunnable returns early once it is null.
     */
    CountTimeUitls countTimer;
    /**
     * Set by stopADVideo so play does nothing afterwards; release clears it.
     */
    private boolean stopped;
    /**
     * Set on player state 1 and cleared on state 3; onPrepared reports status 2 only while it is
     * set.
     */
    private boolean isPlaying;
    OnADVideoListener listener;
    private OnADVideoStopListener stopListener;

    public PlaybackADVideoPresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * 添加计时器 在对应的时间播放对应片段
     */
    private void addCountTimer() {
        countTimer = new CountTimeUitls(0,1000);
        countTimer.startTime(new CountTimeUitls.CountTimerListener() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onTick(long leftSeconds) {
                // Moves each tick onto the main looper, where the player view and container are
                // changed.
                new Handler(Looper.getMainLooper()).post(new CountTickRunnable(PlaybackADVideoPresenterImpl.this));
            }
        });
    }


    /**
     * 是否正在播放
     *
     * @param videoView
     * @return
     */
    static boolean isVideoActive(MtVideoView videoView) {
        int currentState = 0;
        if (videoView != null)
            currentState = videoView.getCurrentState();
        // A null view gives false; states 1, 2 and 5 count as active.
        return videoView != null && (currentState == 1 || currentState == 5 || currentState == 2);

    }



    /**
     * 停止计时器
     */
    final void stopCountTimer() {
        if (countTimer != null) {
            countTimer.stopTime();
            // Nulling the field is what makes ticks that were already posted do nothing.
            countTimer = null;
        }
    }

    /**
     * 通知贴片广告停止了
     */
    final void notifyADVideoStop() {
        if (stopListener != null)
            stopListener.onADVideoStop();
    }

    /**
     * 释放播放器
     */
    final void releaseVideoView() {
        if (videoView != null) {
            // Stops the player before removing and destroying it. The field is then nulled so the
            // next startVideo builds a new view.
            videoView.stop();
            if (container != null)
                container.removeView(videoView);
            videoView.destroy();
            videoView = null;
        }
    }

    @Override
    public void addADVideoViewToContainer() {
        // Adds the view only if it is not yet a child, so repeated ticks don't add it twice.
        if (videoView != null && container != null && container.indexOfChild(videoView) < 0) {
            container.addView(videoView);
        }
    }

    @Override
    public void initADVideoView() {
        if (context == null)
            return;

        videoView = new MtVideoView(context);
        // -1 means no colour was configured.
        if (backgroundColor != -1) {
            videoView.setBackgroundColor(backgroundColor);
        }
        videoView.setOnVideoStateChangeListener(this);
        videoView.setOnPreparedListener(this);
    }

    @Override
    public void onPrepared(int type) {
        if (listener != null && isPlaying)
            listener.onADVideoStatusChange(2, "");
    }

    @Override
    public void onStateChange(int state, String msg) {
        // In proxy mode no URL is read and no statistics are sent.
        String url = MtConfig.isProxy ? "" : ((videoView == null) ? "url is empty" : videoView.getVideoPath());

        if (!MtConfig.isProxy) {
            QualityStatistical.getInstance().startSendStatistical(url, state);
        }

        switch (state) {
            case 1:
                isPlaying = true;
                break;
            case 3:
                isPlaying = false;
                if (!MtConfig.isProxy)
                    StatisticalSender.send(url, msg, StatisticalConfig.cid, (MtConfig.playType == 1 ? "4" : "5"), StatisticalConfig.pid, StatisticalConfig.rid, StatisticalConfig.xid, MtConfig.hostGroup);
                // State 3 on the last URL of the segment, or with no segment, ends the ad and
                // stops the timer. Otherwise the failed player is released and the next URL index
                // is chosen, so the next tick opens a fresh player for it.
                if (currentVideoInfo == null || currentVideoInfo.getUrlList() == null || currentVideoInfo.getCurrentIndex() >= currentVideoInfo.getUrlList().size() - 1) {
                    stopCountTimer();
                    if (listener != null)
                        listener.onADVideoStatusChange(4, msg);
                } else {
                    releaseVideoView();
                    currentVideoInfo.setCurrentIndex(currentVideoInfo.getCurrentIndex() + 1);
                }
                break;
        }
    }

    public void pause() {
        stopCountTimer();
        // Pauses only from state 1; the player is left alone in other states.
        if (videoView != null && videoView.getCurrentState() == 1)
            videoView.pause();
    }

    public void play() {
        if (stopped)
            return;
        // Resumes the player from state 2, and restarts the one-second timer that pause stopped.
        if (videoView != null && videoView.getCurrentState() == 2)
            videoView.play();
        // Stopping first ensures only one timer posts ticks.
        stopCountTimer();
        addCountTimer();
    }

    @Override
    public void release() {
        releaseVideoView();
        stopCountTimer();

        context = null;
        container = null;
        stopListener = null;
        listener = null;

        isPlaying = false;
        // Clearing stopped lets play run again.
        stopped = false;
    }

    public void setADVideoContainer(ViewGroup container) {
        this.container = container;
    }

    public void setADVideoContainerConfig(VideoViewConfig config) {
        if (config == null) {
            return;
        }
        backgroundColor = config.getBgColor();

    }

    public void setAdVideoStatusChangeListener(OnADVideoListener listener) {
        this.listener = listener;
    }

    public void setOnADVideoStopListener(OnADVideoStopListener listener) {
        stopListener = listener;
    }


    @Override
    public void startADVideo(TipVideoDataTransfer model) {
        // Without context, container or data, the ad is reported as stopped at once so the caller
        // can go on.
        if (context == null || container == null || model == null) {
            notifyADVideoStop();
            return;
        }

        videoInfoList = model.getVideoInfoList();
        totalDuration = model.getTotalDuration();
        ADConfig videoConfig = new ADConfig();
        // ADConfig takes whole seconds, e.g. 15500 ms gives 15.
        videoConfig.setDuration(totalDuration / 1000);
        videoConfig.setSkipAD(model.isSkipAd());
        if (listener != null)
            listener.onADPrepare(videoConfig);
        // Any running timer is stopped before the new one is made.
        stopCountTimer();
        addCountTimer();
    }

    public void startVideo(String videoPath, int startOffset) {
        if (TextUtils.isEmpty(videoPath) || context == null)
            return;

        // The view is created lazily and attached if needed; the start offset is set before the
        // path.
        if (videoView == null)
            initADVideoView();
        addADVideoViewToContainer();
        videoView.setStartOffset(startOffset);
        videoView.setVideoPath(videoPath);
    }

    @Override
    public void stopADVideo() {
        // Set first so that a later play call cannot restart the timer.
        stopped = true;
        stopCountTimer();
        releaseVideoView();
        notifyADVideoStop();
        if (listener != null)
            listener.onADVideoStatusChange(5, "");
    }

    public interface OnADVideoStopListener {
        /**
         * 贴片广告结束了
         */
        void onADVideoStop();
    }
}
