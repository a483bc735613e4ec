/*
 * setVideoPath creates a new MediaPlayer for each path, and the SurfaceView's callbacks attach or
 * detach the display as the surface comes and goes. Calls that need a prepared player, such as
 * play and seekTo, only record autoPlay or seekWhenPrepared until onPrepared replays them. Every
 * state change goes through setState, which tells the state listener and, on entering playing,
 * tells HtSdk that this view plays; releasePlayer tells HtSdk that it no longer does. With
 * reconnectWhenOnCompletion set, the end of a video reopens the same path instead of reporting
 * state 6.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zalrerex.sdk.HtSdk;

/**
 * 播放器控件: one video on Android's MediaPlayer, shown on a SurfaceView.
 * States: 0 idle, 1 playing, 2 paused, 3 error, 4 stopped, 5 preparing or buffering, 6 ended.
 * Positions are on the caller's timeline: the start offset plus the player's position.
 */
public class MtVideoView extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private MediaPlayer player;
    private SurfaceHolder holder;
    private String videoPath;
    private int startOffset;
    private int currentState;
    private boolean prepared;
    private boolean autoPlay;
    private boolean audioStarted;
    /**
     * -1 means no seek is pending; onPrepared and releasePlayer reset it to -1.
     */
    private int seekWhenPrepared = -1;
    private boolean isBuffer;
    private boolean reconnectWhenOnCompletion = true;
    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnVideoStateChangeListener stateChangeListener;

    public MtVideoView(Context context) {
        super(context);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        setVideoPath(path, true);
    }

    /** Opens the path afresh; with autoPlay it plays once prepared. */
    public void setVideoPath(String path, boolean autoPlay) {
        videoPath = path;
        this.autoPlay = autoPlay;
        // A seekTo made before this call is lost, because releasePlayer resets seekWhenPrepared.
        releasePlayer();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        // With no surface yet, surfaceCreated attaches the display later.
        if (holder != null) {
            player.setDisplay(holder);
        }
        try {
            player.setDataSource(path);
            player.prepareAsync();
            // State 5 is set as soon as prepareAsync returns, before onPrepared. If setDataSource
            // or prepareAsync throws, the state is 3 instead, with the exception text.
            setState(5, "");
        } catch (Exception e) {
            setState(3, e.toString());
        }
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setIsBuffer(boolean isBuffer) {
        this.isBuffer = isBuffer;
    }

    public void setReconnectWhenOnCompletion(boolean reconnect) {
        reconnectWhenOnCompletion = reconnect;
    }

    public void play() {
        // autoPlay is set even while preparing, so that onPrepared starts playback later.
        autoPlay = true;
        if (!prepared) {
            return;
        }
        player.start();
        setState(1, "");
        // Fires only on the first start of each new player, because releasePlayer clears
        // audioStarted.
        if (!audioStarted) {
            audioStarted = true;
            if (renderingStartListener != null) {
                renderingStartListener.onAudioRederingStart();
            }
        }
    }

    public void pause() {
        // Clearing autoPlay keeps a pause made while preparing from being undone by onPrepared.
        autoPlay = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            setState(2, "");
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }
        // stop is only called on a prepared player; an unprepared one is reset instead. Either way
        // play does nothing afterwards until setVideoPath prepares a new player.
        if (prepared) {
            player.stop();
        } else {
            player.reset();
        }
        prepared = false;
        setState(4, "");
    }

    public void seekTo(int position) {
        if (prepared) {
            player.seekTo(position);
        } else {
            seekWhenPrepared = position;
        }
    }

    /** Seeks to a position on the timeline, that is less the start offset in the video. */
    public void seekToByOffset(int position) {
        // Example: with a start offset of 30000 and a position of 45000, the player seeks to
        // 15000.
        seekTo(position - startOffset);
    }

    public int getCurrentPosition() {
        if (prepared) {
            return startOffset + player.getCurrentPosition();
        }
        // Before preparing, it reports the offset plus the pending seek; -1 counts as 0.
        return startOffset + Math.max(seekWhenPrepared, 0);
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Back to idle after the end, without telling the listener */
    public void resetCurrentState() {
        currentState = 0;
    }

    public boolean isVideoPlaying() {
        return currentState == 1;
    }

    public void destroy() {
        releasePlayer();
        // The state is set to idle directly, so the listener is not told, and then the listeners
        // are dropped.
        currentState = 0;
        preparedListener = null;
        renderingStartListener = null;
        stateChangeListener = null;
    }

    private void releasePlayer() {
        HtSdk.getInstance().setPlayingVideoView(this, false);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        audioStarted = false;
        seekWhenPrepared = -1;
    }

    private void setState(int state, String msg) {
        currentState = state;
        if (state == 1) {
            HtSdk.getInstance().setPlayingVideoView(this, true);
        }
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(state, msg);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Only a positive pending seek is applied; a pending seek to 0 is skipped.
        if (seekWhenPrepared > 0) {
            mp.seekTo(seekWhenPrepared);
        }
        seekWhenPrepared = -1;
        if (preparedListener != null) {
            preparedListener.onPrepared(mp.getDuration());
        }
        // play runs after the prepared listener, so that listener still sees state 5.
        if (autoPlay) {
            play();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering is reported only when isBuffer is set. Buffering end returns to playing only
        // from state 5, so a pause during buffering stays paused.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && renderingStartListener != null) {
            renderingStartListener.onVideoRederingStart();
        } else if (isBuffer && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setState(5, "");
        } else if (isBuffer && what == MediaPlayer.MEDIA_INFO_BUFFERING_END && currentState == 5) {
            setState(1, "");
        }
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        setState(3, "what:" + what + ",extra:" + extra);
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion
        // after it.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (reconnectWhenOnCompletion) {
            // Reopening builds a new player, so the state goes through 5 and, with autoPlay true,
            // back to 1 once it is prepared.
            setVideoPath(videoPath, true);
        } else {
            setState(6, "");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        if (player != null) {
            // Detaches the display so the player no longer draws to the destroyed surface;
            // playback is not paused here.
            player.setDisplay(null);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public interface OnPreparedListener {
        /** The video's duration in milliseconds */
        void onPrepared(int duration);
    }

    public interface OnRenderingStartListener {
        void onAudioRederingStart();

        void onVideoRederingStart();
    }

    public interface OnVideoStateChangeListener {
        void onStateChange(int state, String msg);
    }
}
