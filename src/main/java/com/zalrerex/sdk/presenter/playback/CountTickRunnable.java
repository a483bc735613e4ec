/*
 * Runs one tick of a playback ad's timeline on the main thread, reading and writing the
 * package-private state of the PlaybackADVideoPresenterImpl that posts it. Each tick moves the ad
 * position forward and finds the segment that covers it. It then opens or re-syncs the player for
 * that segment's current URL and reports the seconds left. Once the position reaches the total
 * duration, it tears the ad down instead.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.module.VideoInfo;

class CountTickRunnable implements Runnable {
    private PlaybackADVideoPresenterImpl creator;

    CountTickRunnable(PlaybackADVideoPresenterImpl creator) {
        this.creator = creator;
    }

    @Override
    public void run() {
        // A tick posted before the timer was stopped (pause, stop, release) does nothing.
        if (creator.countTimer == null)
            return;
        // 当前的进度
        creator.currentPosition = creator.isVideoActive(creator.videoView) ? creator.videoView.getCurrentPosition() : creator.currentPosition + 1000;
        // The position comes from the player while it is in an active state; otherwise it moves
        // one second per tick from the last value. A totalDuration of 0 or less never ends the ad
        // here.
        if ((creator.totalDuration <= 0 || creator.currentPosition < creator.totalDuration)) {
            int curPos = creator.currentPosition;
            VideoInfo videoInfo = null;

            if (creator.videoInfoList != null && creator.videoInfoList.size() > 0) {
                int size = creator.videoInfoList.size();
                // Linear search for a segment with startTime <= position < endTime. The end is
                // exclusive, so at position 5000 a 0–5000 segment is passed over and a 5000–9000
                // one is chosen. With no match, videoInfo ends up null.
                for (int i = 0; i < size; i++) {
                    videoInfo = creator.videoInfoList.get(i);
                    int startTime = videoInfo.getStartTime();
                    int endTime = videoInfo.getEndTime();
                    if (startTime <= curPos && curPos < endTime)
                        break;
                    if (i == size - 1)
                        videoInfo = null;
                }
                // onStateChange also reads this to pick the next URL after a player failure.
                creator.currentVideoInfo = videoInfo;

                if (videoInfo != null) {
                    try {
                        if (videoInfo.getUrlList() != null && videoInfo.getUrlList().size() > 0) {
                            int listSize = videoInfo.getUrlList().size();
                            int urlIndex = videoInfo.getCurrentIndex();
                            // Starts from the segment's stored index; an index past the end yields
                            // an empty url.
                            String url = urlIndex < listSize ? videoInfo.getUrlList().get(urlIndex) : "";
                            // Skips empty entries and saves each advanced index in the segment, so
                            // later ticks start from the URL found here.
                            while (TextUtils.isEmpty(url) && ++urlIndex < listSize) {
                                url = videoInfo.getUrlList().get(urlIndex);
                                videoInfo.setCurrentIndex(urlIndex);
                            }

                            if (TextUtils.isEmpty(url)) {// 没有地址了
                                // No usable URL is left, so the player is released if it is active
                                // or still attached to the container.
                                if (creator.isVideoActive(creator.videoView) || (creator.container != null && creator.videoView != null && creator.container.indexOfChild(creator.videoView) >= 0))
                                    creator.releaseVideoView();
                            } else {
                                // The player already holds one of this segment's URLs and is in a
                                // state other than 0 or 4, so it is kept and only re-synced.
                                if (creator.videoView != null && videoInfo.getUrlList().contains(creator.videoView.getVideoPath()) && creator.videoView.getCurrentState() != 0 && creator.videoView.getCurrentState() != 4) {
                                    // 当前播放器在非空闲状态才seek
                                    if ((Math.abs(curPos - creator.videoView.getCurrentPosition()) > 2000) && (creator.videoView.getCurrentState() != 0 && creator.videoView.getCurrentState() != 4)) {
                                        // Seeks only when the drift is over two seconds, e.g. a
                                        // position of 12000 against a player at 9500.
                                        creator.videoView.setStartOffset(videoInfo.getStartTime());
                                        creator.videoView.seekToByOffset(curPos);
                                    }
                                } else {
                                    // Otherwise a player opens the URL, offset to the segment
                                    // start. If the position is more than two seconds into the
                                    // segment, such as 8500 in a segment starting at 6000, it then
                                    // seeks to the position.
                                    creator.startVideo(url, videoInfo.getStartTime());
                                    if (creator.videoView != null && curPos - videoInfo.getStartTime() > 2000)
                                        creator.videoView.seekToByOffset(curPos);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An exception from segment handling is reported as status 3 with its
                        // text, and the tick still goes on to report the countdown.
                        if (creator.listener != null)
                            creator.listener.onADVideoStatusChange(3, e.toString());
                    }
                }
            }

            // Uses integer division into whole seconds, e.g. a total of 15000 and a position of
            // 4300 report 10.
            if (creator.listener != null)
                creator.listener.OnADCountDownTime((creator.totalDuration - creator.currentPosition) / 1000);

        } else {
            // Stopping the timer nulls countTimer, so ticks already posted return early.
            creator.releaseVideoView();
            creator.stopCountTimer();
            creator.notifyADVideoStop();
            if (creator.listener != null)
                creator.listener.onADVideoStatusChange(3, "");
        }
    }
}
