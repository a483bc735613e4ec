/*
 * Gives the first row of each group a blank band above it in getItemOffsets, then paints that band
 * and the group title in onDraw. Both methods ask the GroupRecyclerAdapter, through isGroupStart,
 * which rows begin a group.
 */
package com.dravirix.dravirix_educate.view.grouprecycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each group's title in a band above the group's first row of a
 * {@link GroupRecyclerAdapter}.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupItemDecoration() {
        background.setColor(Color.parseColor("#F5F5F5"));
        text.setColor(Color.parseColor("#333333"));
    }

    /**
     * Converts 36 dp to px; the offset and the drawing share it, so the painted band matches the
     * gap reserved for it.
     */
    private static int headerHeight(RecyclerView parent) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, parent.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        GroupRecyclerAdapter<?, ?> adapter = (GroupRecyclerAdapter<?, ?>) parent.getAdapter();
        // Rows without an adapter position, such as rows being removed, get no band.
        boolean start = position != RecyclerView.NO_POSITION && adapter.isGroupStart(position);
        outRect.set(0, start ? headerHeight(parent) : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GroupRecyclerAdapter<?, ?> adapter = (GroupRecyclerAdapter<?, ?>) parent.getAdapter();
        if (adapter == null) return;
        DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        int height = headerHeight(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !adapter.isGroupStart(position)) continue;
            // The band fills the offset gap and ends at the child's top; onDraw runs beneath the
            // rows, so the rows paint over anything they overlap.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
            Paint.FontMetrics fm = text.getFontMetrics();
            // Centres the text vertically: a band from 428 to 500 (height 72) has its middle at
            // 464, and with ascent -30 and descent 8 the baseline is 464 + 11 = 475.
            float baseline = bottom - height / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(String.valueOf(adapter.getGroupTitle(position)), parent.getPaddingLeft() + padding, baseline, text);
        }
    }
}
