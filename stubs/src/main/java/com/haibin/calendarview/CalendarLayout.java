/*
 * Stand-in for the calendar library's CalendarLayout (com.haibin.calendarview), which no registry
 * here serves: written from the app's calls only. A vertical layout holding a CalendarView and a
 * list below it; dragging the list up shrinks the calendar to the chosen day's week, dragging
 * down with the list at its top shows the whole month again.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private final int touchSlop;
    private boolean expand = true;
    private float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isExpand() {
        return expand;
    }

    /** Shows the whole month. */
    public void expand() {
        setExpand(true);
    }

    private void setExpand(boolean expand) {
        this.expand = expand;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).setWeekMode(!expand);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 1) {
            float dy = ev.getY() - downY;
            View list = getChildAt(getChildCount() - 1);
            if (expand && dy < -touchSlop && downY > list.getTop()) {
                setExpand(false);
            } else if (!expand && dy > touchSlop && !list.canScrollVertically(-1)) {
                setExpand(true);
            }
        }
        // Never takes the gesture, and the switch happens at once, unlike the library's layout,
        // which intercepts the drag and animates the change.
        return false;
    }
}
