/*
 * Calls that a video view takes to play an ad described by a TipVideoDataTransfer.
 */
package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.presenter.playback.TipVideoDataTransfer;

/**
 * 贴片广告播放器
 */
public interface IBaseVideoView {
    void addADVideoViewToContainer();

    void initADVideoView();

    void release();

    void startADVideo(TipVideoDataTransfer model);

    void stopADVideo();
}
