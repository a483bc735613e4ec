/*
 * Drives one lazily created MtVideoView from remote multimedia commands and reports its progress
 * to a status listener taken from ListenerManager. onApplicate creates or reuses the view, adds it
 * to the container and loads a new URL. A play, pause or seek that arrives before onPrepared is
 * stored as one pending action with a position; onPrepared replays it, and the first rendering
 * callback pauses at 0 unless that action is play. Positions are kept in milliseconds and reported
 * in seconds. After the view reports state 1, a single-thread scheduler posts the position to the
 * UI thread each second, and stopMultiMediaView and release tear this down.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.widget.MtVideoView;
import com.zalrerex.utils.HandlerUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MultiMediaViewPresenter implements IMultiMediaViewDispatcher, MtVideoView.OnPreparedListener, MtVideoView.OnRenderingStartListener, MtVideoView.OnVideoStateChangeListener {

    private ViewGroup container;
    private Context context;
    private OnMultiMediaStatusChangeListener statusListener;

    private ScheduledExecutorService timerExecutor;
    private ScheduledFuture<?> timerFuture;

    /**
     * The command received before preparation: -1 none, 1 play, 2 pause, 3 seek, as set by onPlay,
     * onPause and onSeek. Only the latest command is kept.
     */
    private int pendingAction = -1;     // 准备时的动作

    /**
     * Set false for each new URL and true in onPrepared. It decides whether a command runs at once
     * or is deferred.
     */
    private volatile boolean prepared;  // 已经准备好了吗？
    /**
     * Set true on the first video rendering callback, or on the first audio one outside mode 4.
     * Until then, pause commands after preparation and drift correction are skipped.
     */
    private boolean renderingStarted = false;  // 是否已开始渲染

    MtVideoView videoView;
    /**
     * Media length in milliseconds from onPrepared. At -1 the near-end checks are off.
     */
    private int duration = -1;          // 多媒体资源的视频长度
    /**
     * Millisecond position of the latest deferred or played command. playAt ignores a repeat of
     * it, and -1 turns that filter off.
     */
    private int lastPosition = -1;      // 最近一次指令的位置

    private int mode;                   //多媒体模式
    private int applicateId;            // 参与ID
    private String applicateTag;

    public MultiMediaViewPresenter(Context context) {
        this.context = context;
    }

    /**
     * Looked up again on each call while null. It can remain null, so every caller checks it.
     */
    final OnMultiMediaStatusChangeListener getStatusListener(){
        if (null == statusListener) {
            statusListener = (OnMultiMediaStatusChangeListener) ListenerManager.getInstance().getListener(4118);
        }
        return statusListener;
    }

    /**
     * Stops the progress timer before reporting status 2 with the position in seconds, so no time
     * update follows the pause report.
     */
    private void pauseAt(int position){
        stopTiming();

        if(getStatusListener() != null && videoView != null){
                getStatusListener().onMultiMediaStatusChange(2, position/1000, "");
        }

        pauseVideo();
    }

    private void pauseVideo(){
        if(videoView != null){
            videoView.pause();
        }
    }
    /**
     * A seek to within 2 s of the end counts as finishing: the view is paused and status 5 is
     * reported instead of seeking.
     */
    private void seekVideo(int position){
        if(isNearDuration(position)){
            pauseVideo();
            finishPlayback();
            return ;
        }

        if(videoView != null){

            if(getStatusListener() != null && videoView != null){
                    getStatusListener().onMultiMediaStatusChange(3, position/1000, "");
            }

            // State 6 is the value onStateChange treats as playback end. In it, the view is reset
            // before seeking, and lastPosition is cleared so a later play at the same position is
            // not filtered out.
            if(videoView.getCurrentState() == 6){
                lastPosition = -1;
                videoView.resetCurrentState();
            }
            videoView.seekTo(position);
        }
    }

    /**
     * Runs on each rendering callback. A stored position near the end finishes playback. With no
     * pending command the view is only paused, and a pending pause or seek becomes a pause
     * reported at 0. Only a pending play is left running.
     */
    private void onRenderingReady(){
        renderingStarted = true;

        if(isNearDuration(lastPosition)){
            pauseVideo();
            finishPlayback();
            return ;
        }

        if(pendingAction == -1){
            pauseVideo();
            return ;
        }

        switch (pendingAction){
            case 1:     // 播放时不做处理
                break;
            default:
                pauseAt(0);
        }

    }

    private void playAt(int currentPosition){
        ZalreRexLogger.i("getCurrentState："+videoView.getCurrentState());
        if(videoView == null){
            return ;
        }

        // Play commands repeating the last position are ignored, as are positions within 2 s of
        // the end.
        if(currentPosition == lastPosition){
            return ;
        }

        if(isNearDuration(currentPosition)){
            return ;
        }

        lastPosition = currentPosition;
        int position = videoView.getCurrentPosition();
        // Drift is corrected only outside state 5 and after rendering has started. For a command
        // at 10000 with the view at 13500, the 3500 ms gap exceeds 2000 and triggers a seek, while
        // a 1500 ms gap would not.
        if(videoView.getCurrentState() != 5){
            //初始化成功之后，才会进行调整位置
            if (renderingStarted && (Math.abs(position - currentPosition) > 2000) ) {    //位置误差大于2秒，校正位置
                seekVideo(currentPosition);
            }
        }

        if(!videoView.isVideoPlaying()){
            videoView.play();
        }
    }

    private void finishPlayback(){
        stopTiming();

        if(getStatusListener() != null){
            // Reports status 5 with the duration in seconds. With duration -1, integer division
            // gives 0.
            getStatusListener().onMultiMediaStatusChange(5, duration/1000, "");
        }
    }

    /**
     * True within 2000 ms either side of the duration: with duration 60000, both 58500 and 61000
     * count as near, but 57000 does not. It is always false before onPrepared.
     */
    private boolean isNearDuration(int position){
        return duration != -1 && Math.abs(position - duration)<2000;
    }

    public void addMultiMediaViewContainer(ViewGroup container) {
        this.container = container;
    }

    public void addMultiMediaViewToContainer() {
        // Adds the view only when indexOfChild is negative, i.e. when it is not already a child.
        if(videoView != null && container != null && container.indexOfChild(videoView) < 0){
            container.addView(videoView);
        }
    }

    @Override
    public void onApplicate(String url, int applicateId, int mode, String applicateTag) {
        // 视频资源只创建一次
        if(null != context && videoView == null){
            videoView = new MtVideoView(context);

            videoView.setIsBuffer(true);
            videoView.setReconnectWhenOnCompletion(false);
            videoView.setOnVideoStateChangeListener(this);
            videoView.setOnPreparedListener(this);
            videoView.setOnRenderingStartListener(this);
        }
        addMultiMediaViewToContainer();

        // Each new URL marks the presenter unprepared, so later commands are deferred until
        // onPrepared. Any earlier pending action and lastPosition are kept.
        prepared = false;
        this.applicateId = applicateId;
        this.mode = mode;
        this.applicateTag = applicateTag;

        if(videoView != null){
            videoView.setVideoPath(url, true);
        }
    }

    @Override
    public void onAudioRederingStart() {
        // In mode 4, audio rendering is ignored and only the video callback counts as rendering
        // ready.
        if(4 == mode) return ;

        onRenderingReady();
    }

    @Override
    public void onPause(int position) {
        if(!prepared){
            lastPosition = position;
            pendingAction = 2;
            return ;
        }
        // Once prepared, a pause that arrives before rendering has started is dropped rather than
        // deferred.
        if(renderingStarted){
            pauseAt(position);
        }
    }

    @Override
    public void onPlay(String url, int position) {
        if(!prepared){
            lastPosition = position;
            pendingAction = 1;
            return ;
        }
        playAt(position);
    }

    @Override
    public void onPrepared(int duration) {
        prepared = true;
        this.duration = duration;

        if(getStatusListener() != null){
            // The listener is told about the new media, with its duration in seconds, on every
            // preparation, even when no command is pending.
            getStatusListener().onMultiMediaApplicate(applicateId, mode, applicateTag, duration/1000);
        }

        // Nothing is replayed when no command is waiting, or when the waiting position equals the
        // exact duration.
        if(pendingAction == -1 || (lastPosition != -1 && lastPosition == this.duration)){
            return ;
        }

        switch (pendingAction){
            case 1:
                playAt(lastPosition);
                break;
            case 2:
                // A deferred pause is applied here only in mode 4 after rendering has started.
                // Otherwise onRenderingReady turns it into a pause at 0.
                if(4 == mode && renderingStarted){
                    pauseAt(lastPosition);
                }
                break;

            case 3:
                // onSeek now sees prepared set to true and seeks directly.
                onSeek(lastPosition);
                break;
        }

    }

    @Override
    public void onSeek(int position) {
        if(!prepared){
            lastPosition = position;
            pendingAction = 3;
            return ;
        }
        seekVideo(position);
    }

    @Override
    public void onStop() {
        // Clears the position, destroys the view, stops the timer and then reports status 4.
        lastPosition = -1;
        stopMultiMediaView();
        stopTiming();

        if(getStatusListener() != null){
            getStatusListener().onMultiMediaStatusChange(4,0,"");
        }
    }

    @Override
    public void onVideoRederingStart() {
        onRenderingReady();
    }

    @Override
    public void onStateChange(int what, String message) {
        // Timing runs from code 1 until code 2, 3, 4 or 6. Code 0 and unknown codes change
        // nothing.
        switch (what){
            case 0:

                break;
            case 3:
                stopTiming();
                if(getStatusListener() != null){
                    getStatusListener().onMultiMediaStatusChange(6, 0, message);
                }
                break;
            case 6://播放结束，播放状态回归到原始状态
                // Clearing lastPosition lets a replay at the same position pass the repeat check
                // in playAt.
                lastPosition = -1;
                finishPlayback();
                break;
            case 1:
                startTiming();

                break;
            case 2:
                stopTiming();
                break;

            case 4:
                stopTiming();
                break;
        }
    }

    /**
     * The executor is shut down only here. After release, startTiming would create a new one, but
     * onApplicate can no longer create a view because the context is cleared.
     */
    public void release() {
        stopMultiMediaView();
        stopTiming();
        if (timerExecutor != null) {
            timerExecutor.shutdown();
            timerExecutor = null;
        }
        context = null;
        container = null;
        statusListener = null;

    }

    public void startTiming(){
        // Cancels any running schedule first, so a second call does not add a second repeating
        // task.
        if(timerExecutor!=null && !timerExecutor.isShutdown()) {
            stopTiming();
        }
        Runnable runnable = new Runnable() {
            public void run() {
                // 每隔一秒钟执行一次
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread and reports whole seconds, e.g. 12750 ms as 12.
                        // The tick is skipped when there is no view or listener, or when the view
                        // is not playing.
                        if (videoView != null && getStatusListener() != null && videoView.isVideoPlaying()){
                            int currentTime = videoView.getCurrentPosition();
                            getStatusListener().onMultiMediaTime(currentTime / 1000);
                        }
                    }
                });
            }
        };

        // 单线程定时执行
        if(timerExecutor == null){
            timerExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        // The first tick comes one second after start and then every second after. The future is
        // kept so stopTiming can cancel it.
        timerFuture = timerExecutor.scheduleAtFixedRate(runnable, 1, 1, TimeUnit.SECONDS);
    }

    public void stopMultiMediaView() {
        if(videoView == null) {
            return;
        }

        if(container != null){
            container.removeView(videoView);
        }
        // The view is detached and destroyed first. The state is then reset to -1 or empty, so
        // nothing deferred survives and the next onApplicate builds a fresh view.
        videoView.destroy();
        videoView = null;

        prepared = false;
        renderingStarted = false;
        lastPosition = -1;
        pendingAction = -1;
        duration = -1;
        mode = -1;
        applicateId = -1;
        applicateTag = "";
    }

    public void stopTiming() {
        if(timerFuture != null) {
            // cancel(true) may interrupt a tick that is running. The reference is cleared even
            // when no schedule was set.
            timerFuture.cancel(true);
        }
        timerFuture = null;
    }

}
