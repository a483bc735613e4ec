/*
 * Runs a 90 second countdown that ticks once a second on the Robolectric main looper. It checks
 * the minute:second text of the ticks and that the end callback fires exactly once. Virtual time
 * moves in two steps, 60 then 31 seconds, to show that nothing ends before the deadline and that
 * the end has come after it.
 */
package com.dravirix.dravirix_educate.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravirix.dravirix_educate.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextViewTimeCountUtilTest {

    @Test
    public void countdownShowsMinutesAndEndsOnceAtZero() {
        List<String> shown = new ArrayList<>();
        // A one-element array lets the anonymous listener count ends, since a local int could not
        // be changed from inside it.
        int[] ends = {0};
        // as the order screens start it: valid_time seconds * 1000, a tick a second
        new TextViewTimeCountUtil(90 * 1000, 1000, new TextViewTimeCountUtil.OnRemindTimeEndListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                shown.add(TimeUtil.getSecondToMinute(millisUntilFinished));
            }

            @Override
            public void remindTimeEnd(int hour) {
                ends[0]++;
            }
        }).start();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The first tick reports 90000 ms, which formats as 01:30.
        assertEquals("01:30", shown.get(0));
        // After 60 s, 30 s still remain, so no end has been reported.
        assertEquals(0, ends[0]);
        // 91 s in total passes the 90 s deadline with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("00:00", shown.get(shown.size() - 1));
        // Running past the end still counts exactly one end.
        assertEquals(1, ends[0]);
    }
}
