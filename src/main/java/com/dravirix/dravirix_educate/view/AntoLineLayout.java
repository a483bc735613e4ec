/*
 * Measuring and layout walk the visible children with the same wrapping rule: a child starts a new
 * line when it would cross the inner width and the line already holds something. Measuring takes
 * the widest line as the width and the sum of line heights as the height. Layout then places each
 * child at its measured size, with its top on its line's top. Child margins are not applied.
 */
package com.dravirix.dravirix_educate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit.
 */
public class AntoLineLayout extends ViewGroup {

    public AntoLineLayout(Context context) {
        super(context);
    }

    public AntoLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width there is no limit, so measuring keeps every child on one line;
        // layout still wraps at the final width.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test lets a child wider than the line sit alone on its own line instead of
            // leaving an empty line before it.
            if (bounded && x > 0 && x + w > lineWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // e.g. inner width 100 and children of 40, 40 and 30: x goes to 40 and 80, then 80 +
            // 30 > 100 starts line two with x at 30; usedWidth stays 80.
            x += w;
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the exact size for EXACTLY and caps the content size for AT_MOST.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap width must match the one used while measuring, or lines break at other children
        // than were measured.
        int lineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > lineWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // Shorter children stay at the top of their line.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
