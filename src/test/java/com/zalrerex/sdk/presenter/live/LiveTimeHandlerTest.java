/*
 * Checks the play clock of the shared LiveTimeHandler singleton. A time taken from a t: string
 * sets the position and then advances while the clock runs. After reset, the duration follows the
 * init value plus the time of a playing MtVideoView. Because getInstance hands out a shared
 * object, the test releases it at the end.
 */
package com.zalrerex.sdk.presenter.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalrerex.sdk.widget.MtVideoView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LiveTimeHandlerTest {

    @Test
    public void takesThePlayTimeAdvancesItWhileRunningAndResets() throws Exception {
        LiveTimeHandler handler = LiveTimeHandler.getInstance();
        handler.setInitDuration(5);
        handler.setStartTime(100);
        // Takes the time from the text after t:, trailing carriage return included. The start time
        // of 100 is subtracted below to isolate that time.
        handler.setDisposeTime("t:12.345\r");
        double first = handler.getPlayDuration() - 100;
        // rounded half-up to 12.35, then 0.2 a tick
        assertEquals(0.15, first % 0.2, 1e-6);
        // Below 12.8 means at most two steps happened before the first read.
        assertTrue(first < 12.8);
        Thread.sleep(700);
        // 700 ms of real time must have added at least two 0.2 steps.
        assertTrue(handler.getPlayDuration() - 100 >= first + 0.4);

        // reset: back to the init duration plus the playing video's time
        handler.reset();
        String path = "http://live.example/stream.mp4";
        // Registers a 60 s media length for the path with the shadow media player, so the view can
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MtVideoView video = new MtVideoView(RuntimeEnvironment.getApplication());
        video.setVideoPath(path);
        // Three virtual seconds of playback pass on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 8.0 is the init duration of 5 plus the 3 s played.
        assertEquals(8.0, handler.getPlayDuration(), 0.01);
        video.destroy();
        // Once the view is destroyed, only the init duration of 5 remains.
        assertEquals(5.0, handler.getPlayDuration(), 0.01);
        handler.release();
    }
}
