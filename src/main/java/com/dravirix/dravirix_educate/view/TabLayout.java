/*
 * Shows one text tab per page of a ViewPager in a horizontally scrolling row and keeps it in step
 * by listening to the pager's page events. setViewPager builds the tabs and registers the
 * listener. onPageSelected recolours the tabs and scrolls the chosen one to the middle, while
 * onPageScrolled stores the page and offset that onDraw uses to slide the underline between
 * neighbouring tabs. setAverageTab only takes effect if called before setViewPager, since tab
 * widths are fixed when the tabs are built.
 */
package com.dravirix.dravirix_educate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.R;

/**
 * A strip of tabs over a ViewPager: one tab per page, titled with the page title. A tap on a tab
 * shows its page; the chosen tab has the accent text and a line under it that follows the pager.
 */
public class TabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int selectedTextColor;
    private final int normalTextColor;
    private ViewPager viewPager;
    private boolean averageTab;
    private int averageWidth;
    private int textGravity = Gravity.CENTER;
    private int scrollPosition;
    private float scrollOffset;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the tab row to the view's height, so tabs with MATCH_PARENT height fill the
        // strip.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the underline would never be drawn.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        selectedTextColor = ContextCompat.getColor(context, R.color.colorTab);
        normalTextColor = ContextCompat.getColor(context, R.color.color_333);
        indicatorPaint.setColor(selectedTextColor);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    /**
     * The width of the row of tabs, in px or as a LayoutParams constant.
     */
    public void setViewWidth(int width) {
        // Works only because the constructor already added tabs with its layout params.
        tabs.getLayoutParams().width = width;
        tabs.requestLayout();
    }

    /**
     * When average, the tabs share totalWidth equally; otherwise each is as wide as its title.
     */
    public void setAverageTab(boolean average, int totalWidth) {
        averageTab = average;
        averageWidth = totalWidth;
    }

    public void setTextGravity(int gravity) {
        textGravity = gravity;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setGravity(gravity);
        }
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(textGravity);
            tab.setPadding(padding, 0, padding, 0);
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Integer division: a total of 1000 px over 3 tabs gives 333 px each, with 1 px
            // unused.
            int width = averageTab ? averageWidth / count : ViewGroup.LayoutParams.WRAP_CONTENT;
            tabs.addView(tab, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Set before onPageSelected so the underline starts under the current page rather than the
        // first.
        scrollPosition = pager.getCurrentItem();
        onPageSelected(scrollPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? selectedTextColor : normalTextColor);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with the tab at left 400, width 100 and the strip 300 wide, it
            // scrolls to 400 - 100 = 300.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is already in the row's content coordinates, so tab bounds are used as they
        // are.
        View tab = tabs.getChildAt(scrollPosition);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabs.getChildAt(scrollPosition + 1);
        if (next != null && scrollOffset > 0) {
            // Moves both edges toward the next tab by the pager's offset: tab 1 spanning 100 to
            // 200, tab 2 spanning 200 to 350 and offset 0.5 give an underline from 150 to 275.
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        // The underline runs along the bottom edge and is indicatorHeight (2 dp) tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
