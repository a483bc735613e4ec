/*
 * Stand-in for the calendar library's month view (com.haibin.calendarview.CalendarView), which no
 * registry here serves: written from the app's calls only. Shows a month (or, inside a shrunk
 * CalendarLayout, the week of the chosen day) with each day's lunar date and its mark; a tap
 * chooses a day, a sideways swipe turns the month (week), and the year view lists the months of a
 * year, a swipe there turning the year.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /** A day outside the years the calendar shows was asked for. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int LIGHT_TEXT_COLOR = Color.parseColor("#999999");
    private static final int ACCENT_COLOR = Color.parseColor("#2F6FE0");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private Calendar selected;
    private int shownYear;
    private boolean yearMode;
    private boolean weekMode;
    private float downX;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        selected = day(curYear, curMonth, curDay);
        shownYear = curYear;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /**
     * Marks days: each value's scheme text and colour go to the day whose toString() is its key.
     * Replaces the marks before.
     */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        schemes.putAll(map);
        selected = day(selected.getYear(), selected.getMonth(), selected.getDay());
        invalidate();
    }

    /** Goes back to today's month and chooses today. */
    public void scrollToCurrent() {
        yearMode = false;
        select(day(curYear, curMonth, curDay), false);
    }

    /** Shows the twelve months of the year; a tap on one shows it. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        shownYear = year;
        requestLayout();
        invalidate();
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar mark = schemes.get(calendar.toString());
        if (mark != null) {
            calendar.setScheme(mark.getScheme());
            calendar.setSchemeColor(mark.getSchemeColor());
        }
        return calendar;
    }

    private void select(Calendar calendar, boolean isClick) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        boolean yearChanged = calendar.getYear() != selected.getYear();
        selected = calendar;
        shownYear = calendar.getYear();
        requestLayout();
        invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(shownYear);
        }
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private GregorianCalendar firstOfMonth() {
        return new GregorianCalendar(selected.getYear(), selected.getMonth() - 1, 1);
    }

    /** Empty cells before the 1st, Sunday first. */
    private int offset() {
        return firstOfMonth().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rowHeight() {
        return (int) (52 * density);
    }

    private int weekBarHeight() {
        return (int) (30 * density);
    }

    private int selectedRow() {
        return (offset() + selected.getDay() - 1) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = yearMode ? 4 : weekMode ? 1 : (offset() + daysInMonth() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), weekBarHeight() + rows * rowHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        if (yearMode) {
            paint.setTextSize(16 * density);
            for (int m = 0; m < 12; m++) {
                boolean chosen = shownYear == selected.getYear() && m + 1 == selected.getMonth();
                paint.setColor(chosen ? ACCENT_COLOR : TEXT_COLOR);
                float x = getWidth() / 3f * (m % 3 + 0.5f);
                float y = weekBarHeight() + rowHeight() * (m / 3 + 0.5f);
                canvas.drawText((m + 1) + "月", x, y, paint);
            }
            return;
        }
        paint.setTextSize(12 * density);
        paint.setColor(LIGHT_TEXT_COLOR);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), weekBarHeight() * 0.65f, paint);
        }
        int offset = offset();
        for (int d = 1; d <= daysInMonth(); d++) {
            int row = (offset + d - 1) / 7;
            if (weekMode && row != selectedRow()) continue;
            Calendar calendar = day(selected.getYear(), selected.getMonth(), d);
            float cx = cellWidth * ((offset + d - 1) % 7 + 0.5f);
            float top = weekBarHeight() + (weekMode ? 0 : row) * rowHeight();
            boolean isSelected = d == selected.getDay();
            boolean isToday = calendar.getYear() == curYear && calendar.getMonth() == curMonth && d == curDay;
            if (isSelected) {
                paint.setColor(ACCENT_COLOR);
                canvas.drawCircle(cx, top + rowHeight() / 2f, 22 * density, paint);
            }
            paint.setColor(isSelected ? Color.WHITE : isToday ? ACCENT_COLOR : TEXT_COLOR);
            paint.setTextSize(16 * density);
            canvas.drawText(String.valueOf(d), cx, top + rowHeight() * 0.48f, paint);
            paint.setColor(isSelected ? Color.WHITE : LIGHT_TEXT_COLOR);
            paint.setTextSize(10 * density);
            canvas.drawText(calendar.getLunar(), cx, top + rowHeight() * 0.78f, paint);
            if (calendar.hasScheme()) {
                paint.setColor(calendar.getSchemeColor());
                canvas.drawCircle(cx + 15 * density, top + 10 * density, 8 * density, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(9 * density);
                canvas.drawText(calendar.getScheme(), cx + 15 * density, top + 13 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                turn(dx < 0 ? 1 : -1);
            } else {
                tap(event.getX(), event.getY());
            }
        }
        return true;
    }

    private void turn(int step) {
        if (yearMode) {
            int year = shownYear + step;
            if (year < MIN_YEAR || year > MAX_YEAR) return;
            shownYear = year;
            invalidate();
            if (yearChangeListener != null) yearChangeListener.onYearChange(year);
            return;
        }
        GregorianCalendar next = new GregorianCalendar(selected.getYear(), selected.getMonth() - 1,
                weekMode ? selected.getDay() : 1);
        next.add(weekMode ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.MONTH, weekMode ? 7 * step : step);
        select(day(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1,
                next.get(java.util.Calendar.DAY_OF_MONTH)), false);
    }

    private void tap(float x, float y) {
        if (yearMode) {
            int month = (int) ((y - weekBarHeight()) / rowHeight()) * 3 + (int) (x / (getWidth() / 3f)) + 1;
            if (y < weekBarHeight() || month > 12) return;
            yearMode = false;
            select(day(shownYear, month, 1), false);
            return;
        }
        if (y < weekBarHeight()) return;
        int row = weekMode ? selectedRow() : (int) ((y - weekBarHeight()) / rowHeight());
        int d = row * 7 + (int) (x / (getWidth() / 7f)) - offset() + 1;
        if (d >= 1 && d <= daysInMonth()) {
            select(day(selected.getYear(), selected.getMonth(), d), true);
        }
    }
}
