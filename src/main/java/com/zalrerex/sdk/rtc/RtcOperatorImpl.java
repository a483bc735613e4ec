/*
 * Entry point for on-stage operations. Each call checks the shared apply status where needed,
 * sends the request through HttpApi with a response observer, and wraps the caller's callback in a
 * per-operation callback. That wrapper updates the apply status or calls back into the
 * RtcOperatorListener. Down and media results reach the caller only while a listener is set
 * through setListener.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.HttpApi;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.interfaces.IInviteRespond;
import com.zalrerex.sdk.rtc.interfaces.IRtcOperator;
import com.zalrerex.sdk.rtc.interfaces.MultiMediable;

public final class RtcOperatorImpl implements IInviteRespond, IRtcOperator<String>, MultiMediable<RtcUserEntity> {

    @Override
    public void respondInvite(String type, Callback callback) {
        HttpApi.requestRtcInvite("respondInvite", type, new InviteResponseObserver(this, callback));
    }

    @Override
    public void apply(Callback<String> callback) {
        // No stage check is made, so apply can be sent in any status.
        requestOperation("apply", -1, new ApplyCallback(this, callback));
    }

    @Override
    public void cancel(Callback<String> callback) {
        if (isOnStage()) {
            if (callback != null) {
                callback.failed("你已上讲台！");
            }
            return;
        }

        requestOperation("cancel", -1, new CancelCallback(this, callback));
    }

    @Override
    public void down(Callback<RtcUserEntity> callback) {
        if (!isOnStage()) {
            if (callback != null) {
                callback.failed("你已下讲台！");
            }
            return;
        }

        requestOperation("down", -1, new DownCallback(this, callback));
    }

    @Override
    public void closeVideo(Callback<RtcUserEntity> callback) {
        if (!isOnStage()) {
            if (callback != null) {
                callback.failed("你未上讲台");
            }
            return;
        }

        requestOperation("media", 2, new CloseVideoCallback(this, callback));
    }

    @Override
    public void openVideo(Callback callback) {
        if (!isOnStage()) {
            if (callback != null) {
                callback.failed("你未上讲台");
            }
            return;
        }
        requestOperation("media", 1, new OpenVideoCallback(this, callback));
    }

    @Override
    public void openAudio(Callback<RtcUserEntity> callback) {
        if (!isOnStage()) {
            if (callback != null) {
                callback.failed("您未上讲台");
            }
            return;
        }

        requestOperation("media", 3, new OpenAudioCallback(this, callback));
    }

    @Override
    public void closeAudio(Callback<RtcUserEntity> callback) {
        if (!isOnStage()) {
            if (callback != null) {
                callback.failed("你未上讲台");
            }
            return;
        }

        requestOperation("media", 4, new CloseAudioCallback(this, callback));

    }

    /**
     * Local only: no request is sent, and nothing happens without a listener.
     */
    public void swapVideo() {
        if(listener!= null){
            listener.onSwapVideo();
        }
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        if (listener == null) {
            return;
        }

        listener.adjustPlaybackSignalVolume(volume);
    }

    /**
     * Non-media operations pass -1 as the type.
     */
    private void requestOperation(String apiName ,int type, Callback<String> callback){
        HttpApi.requestRtcOperation(apiName, type, new OperationResponseObserver(this, callback));
    }

    /**
     * True only for UP; APPLY and NONE both count as off stage.
     */
    private static boolean isOnStage() {
        return RtcInfoRepository.getInstance().getUserApplyStatus() == ApplyStatus.UP;
    }

    /**
     * Package-private so the wrapper callbacks can read it directly when a response arrives;
     * clearing it makes later successes silent.
     */
    RtcOperatorListener listener;

    public void setListener(RtcOperatorListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public interface RtcOperatorListener {
        RtcUserEntity onDown();

        void onSwapVideo();

        RtcUserEntity onSwitchVideo(boolean isOpen);

        RtcUserEntity onSwitchAudio(boolean isOpen);

        void adjustPlaybackSignalVolume(int volume);
    }
}
