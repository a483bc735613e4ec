package com.haibin.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void markedDaysCarryTheirMarkWhenChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView view = new CalendarView(activity, null);
        Calendar[] chosen = new Calendar[1];
        view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                chosen[0] = calendar;
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 700, view.getMeasuredHeight());
        int year = view.getCurYear(), month = view.getCurMonth(), today = view.getCurDay();
        // keyed as the timetable keys its lesson days: by the marked day's own toString()
        Map<String, Calendar> map = new HashMap<>();
        Calendar mark = mark(year, month, today);
        map.put(mark(year, month, today).toString(), mark);
        view.setSchemeDate(map);

        view.scrollToCurrent();
        assertEquals(today, chosen[0].getDay());
        assertTrue(chosen[0].hasScheme());
        assertEquals("课", chosen[0].getScheme());
        assertEquals(0xFFD83C39, chosen[0].getSchemeColor());

        int other = today == 1 ? 2 : 1;
        int cell = new GregorianCalendar(year, month - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1 + other - 1;
        tap(view, 100 * (cell % 7) + 50, 30 + 52 * (cell / 7) + 26);
        assertEquals(other, chosen[0].getDay());
        assertFalse(chosen[0].hasScheme());

        assertEquals("正月", mark(2024, 2, 10).getLunar());
        assertEquals("十五", mark(2024, 2, 24).getLunar());
    }

    private static Calendar mark(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xFFD83C39);
        calendar.setScheme("课");
        return calendar;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
