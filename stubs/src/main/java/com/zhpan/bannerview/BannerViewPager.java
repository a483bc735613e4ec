/*
 * Stand-in for the banner pager library's BannerViewPager (com.zhpan.bannerview), which no
 * registry here serves: written from the app's calls only. A ViewPager of pages made from a list
 * through a holder, turning on its own at an interval, with dots for the pages.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BannerViewPager.ViewHolder<T>> extends FrameLayout {

    /** Makes a page's view and fills it with its item. */
    public interface ViewHolder<T> {
        View createView(ViewGroup parent);

        void onBind(View itemView, T data, int position, int size);
    }

    public interface HolderCreator<VH> {
        VH createViewHolder();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Indicator slide modes: the dot jumps to the new page, or slides along as the page moves. */
    public static final int INDICATOR_NORMAL = 0;

    private final ViewPager viewPager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final List<T> data = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener onPageClickListener;
    private int indicatorSlideMode = INDICATOR_NORMAL;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int interval = 3000;
    private int pageStyle;
    private int scrollPosition;
    private float scrollOffset;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                // Past the last page this scrolls back across every page to the first, unlike the
                // library, which by default loops on as if endless.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) {
        indicatorSlideMode = mode;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> creator) {
        holderCreator = creator;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /** Milliseconds between two turns of the page. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Space in px between two pages. */
    public BannerViewPager<T, VH> setPageMargin(int margin) {
        viewPager.setPageMargin(margin);
        return this;
    }

    /** Width in px of the neighbouring pages shown at each side of the current one. */
    public BannerViewPager<T, VH> setRevealWidth(int width) {
        viewPager.setPadding(width, 0, width, 0);
        return this;
    }

    /** 0 shows the pages flat; any other style shows the neighbouring pages smaller. */
    public BannerViewPager<T, VH> setPageStyle(int style) {
        pageStyle = style;
        return this;
    }

    /** Makes the pages from the list (replacing those before) and starts turning them. */
    public void create(List<T> list) {
        data.clear();
        data.addAll(list);
        viewPager.setPageTransformer(false, pageStyle == 0 ? null : (page, position) -> {
            page.setScaleY(1 - 0.15f * Math.min(1f, Math.abs(position)));
        });
        viewPager.setAdapter(new Pages());
        startLoop();
    }

    public void startLoop() {
        stopLoop();
        postDelayed(turn, interval);
    }

    public void stopLoop() {
        removeCallbacks(turn);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = data.size();
        if (count < 2) return;
        float radius = 3 * density;
        float gap = 10 * density;
        float first = (getWidth() - (count - 1) * gap) / 2;
        float y = getHeight() - 10 * density;
        dotPaint.setColor(normalColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(first + i * gap, y, radius, dotPaint);
        }
        float at = indicatorSlideMode == INDICATOR_NORMAL ? viewPager.getCurrentItem()
                : scrollPosition + (scrollPosition + 1 < count ? scrollOffset : 0);
        dotPaint.setColor(checkedColor);
        canvas.drawCircle(first + at * gap, y, radius, dotPaint);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VH holder = holderCreator.createViewHolder();
            View page = holder.createView(container);
            holder.onBind(page, data.get(position), position, data.size());
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(position);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
