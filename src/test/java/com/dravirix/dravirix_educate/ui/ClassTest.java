/*
 * Drives the Class tab, the timetable screen and lesson playback under Robolectric, with network
 * calls answered by the server that the Screens.Api rule runs. Each test first stores category 11
 * and logs in. It then builds activities, taps visible text through the Screens helpers and checks
 * which activity was started next. Lesson taps are checked by opened, which compares the started
 * WebViewActivity intent's url and title extras against the server's base address. The timetable
 * test also reads CalendarView's private schemes map by reflection and drives the calendar with
 * raw touch events.
 */
package com.dravirix.dravirix_educate.ui;

import static com.dravirix.dravirix_educate.Screens.shown;
import static com.dravirix.dravirix_educate.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.Screens;
import com.dravirix.dravirix_educate.ui.activity.MyCourseActivity;
import com.dravirix.dravirix_educate.ui.activity.TimeTableActivity;
import com.dravirix.dravirix_educate.ui.fragment.CourseListFragment;
import com.dravirix.dravirix_educate.utils.SPUtils;
import com.dravirix.dravirix_educate.view.webview.WebViewActivity;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalrerex.LooperWait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

/** The Class tab, the timetable and watching a lesson, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    /**
     * The rule supplies the server whose baseUrl() prefixes every web address the tests expect.
     */
    @Rule
    public final Screens.Api api = new Screens.Api();

    @Before
    public void logIn() throws InterruptedException {
        // The category is stored before logIn so that every screen built afterwards loads category
        // 11 and does not start with no category chosen.
        SPUtils.putInt("category_id", 11);
        Screens.logIn();
    }

    /** Checks the activity opened the web page with this address ending and title, and forgets it. */
    private void opened(Activity from, String path, String title) throws InterruptedException {
        // The wait uses peek so the intent stays queued; getNextStartedActivity then removes it,
        // so a later opened call sees only later launches.
        LooperWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Callers give only the tail of the address, for example "live/course/101/1001/replay",
        // and the extra must be baseUrl() followed by that tail.
        assertEquals(api.server.baseUrl() + path, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void classTabListsTheLiveCoursesAndOpensTimetableAndMyCourses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "课堂");
        shown(main, "Java面试高频问题解析");
        shown(main, "正在直播");
        shown(main, "即将开始");
        tap(main, "课程表");
        // getNextStartedActivity removes the intent it returns, so the check after tapping 我的课程
        // sees only the launch from that tap.
        assertEquals(TimeTableActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, "我的课程");
        assertEquals(MyCourseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns only once the first lesson title is shown, so callers start with the lesson list
     * loaded.
     */
    private TimeTableActivity timetable() throws InterruptedException {
        TimeTableActivity activity = Robolectric.buildActivity(TimeTableActivity.class).setup().get();
        shown(activity, "Java的历史与特点");
        return activity;
    }

    /**
     * Sends a DOWN at fromX and an UP at toX with no MOVE between them, then idles the main looper
     * so any work the view posted has run. Equal x values give a tap at one point; different
     * values give the sideways sweep that the year loop uses.
     */
    private static void touch(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void timetableMarksLessonDaysAndGoesToAChosenDay() throws Exception {
        TimeTableActivity activity = timetable();
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        CalendarLayout layout = activity.findViewById(R.id.calendarLayout);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView monthDay = activity.findViewById(R.id.tv_month_day);
        // schemes is private, so reflection reads the marked days. Its keys are date strings such
        // as 20240301, and both sides are put into sorted sets so their order does not matter.
        Field schemes = CalendarView.class.getDeclaredField("schemes");
        schemes.setAccessible(true);
        assertEquals(new TreeSet<>(Arrays.asList("20240301", "20240303", "20240305", "20240609", "20240610", "20240612", "20240615")),
                new TreeSet<>(((Map<String, ?>) schemes.get(calendar)).keySet()));

        // dragging the list up shrinks the calendar to a week; the month/day label expands it
        long now = SystemClock.uptimeMillis();
        // Starting 20 px below the list's top puts the DOWN inside the list. The MOVE 100 px
        // higher drags upward, which the next assertion expects to collapse the calendar to a
        // week.
        float y = list.getTop() + 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, y - 100, 0));
        assertFalse(layout.isExpand());
        Screens.tap(monthDay);
        assertTrue(layout.isExpand());

        // expanded, the label opens the year view: back to 2024, June, the 10th
        Screens.tap(monthDay);
        float w = calendar.getWidth();
        float dp = activity.getResources().getDisplayMetrics().density;
        // Each sweep from 10% to 90% of the width is expected to step the year view back one year,
        // so a current year of 2026 runs the loop twice. If the current year is already 2024, the
        // loop does not run.
        for (int year = calendar.getCurYear(); year > 2024; year--) {
            touch(calendar, w * 0.1f, w * 0.9f, 100 * dp);
        }
        assertEquals("2024", monthDay.getText().toString());
        // x is 2.5 thirds of the width, the middle of the third column. y is 30 dp plus 1.5 rows
        // of 52 dp, the middle of the second row. In a three-column grid that cell is the sixth
        // month, which gives "6月1日".
        touch(calendar, w / 3 * 2.5f, w / 3 * 2.5f, (30 + 52 * 1.5f) * dp);
        assertEquals("6月1日", monthDay.getText().toString());
        // x is 1.5 sevenths of the width, the middle of the second weekday column. y is 30 + 2.5 ×
        // 52 dp, the middle of the third week row. The label must then read the 10th of June.
        touch(calendar, w / 7 * 1.5f, w / 7 * 1.5f, (30 + 52 * 2.5f) * dp);
        assertEquals("6月10日", monthDay.getText().toString());
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Choosing a day scrolls the lesson list, and the 10th's lessons are expected to start at
        // row 4. The wait ends only once that scroll has landed.
        LooperWait.until(() -> rows.findFirstVisibleItemPosition() == 4);
        shown(activity, "项目结构与自动配置");

        // fl_current returns to today, so the expected label is built from the calendar's own
        // current month and day and not from a fixed date.
        Screens.tap(activity.findViewById(R.id.fl_current));
        assertEquals(calendar.getCurMonth() + "月" + calendar.getCurDay() + "日", monthDay.getText().toString());
    }

    @Test
    public void aLiveLessonOpensItsLiveAddressAndAFinishedOneItsReplay() throws Exception {
        TimeTableActivity activity = timetable();
        tap(activity, "Java的历史与特点");
        // The first lesson has finished, so its intent carries the replay address and the title
        // 回放.
        opened(activity, "live/course/101/1001/replay", "回放");
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollToPosition(4);
        // Row 4 is scrolled into view first so that the live lesson's row exists to tap. Its
        // address has no replay suffix, and its title is 直播.
        tap(activity, "项目结构与自动配置");
        opened(activity, "live/course/102/1011", "直播");
    }

    @Test
    public void anOpenCourseOnHomeAndAChaptersPlayButtonDoTheSame() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(main, "Java面试高频问题解析");
        tap(main, "Java面试高频问题解析");
        opened(main, "live/opencourse/201", "直播");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts CourseListFragment with inline JSON. The JSON holds one
        // chapter containing lesson 1001 of course 101, the same lesson the timetable opens as a
        // replay.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CourseListFragment.newInstance(
                "{\"course_id\":101,\"course_info\":[{\"title\":\"第一章 Java概述\",\"children\":"
                        + "[{\"id\":1001,\"title\":\"Java的历史与特点\",\"status\":3}]}]}", "free")).commitNow();
        // The chapter title is tapped first so that its lesson row, with the 播放 button, is shown.
        tap(host, "第一章 Java概述");
        tap(host, "播放");
        opened(host, "live/course/101/1001/replay", "回放");
    }
}
