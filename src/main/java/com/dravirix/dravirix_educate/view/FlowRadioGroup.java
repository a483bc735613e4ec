package com.dravirix.dravirix_educate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A RadioGroup (one button checked at a time) whose buttons run left to right and wrap onto a new
 * line when the next one does not fit. Each button keeps its margins, whether its layout params
 * are the group's own or plain MarginLayoutParams.
 */
public class FlowRadioGroup extends RadioGroup {

    /** The widest line of the last flow. */
    private int flowWidth;

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means there is no line limit, so every button stays on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child is measured against the group's whole width, so a single button may
                // be as wide as the group. This needs MarginLayoutParams, which RadioGroup's own
                // params extend.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // The same pass that lays out children also sets flowWidth. For example, with maxWidth 300
        // and buttons 120 wide, two fit on a line, the third wraps, and flowWidth is 240.
        int height = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(flowWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This reuses the sizes from onMeasure and flows within the laid-out width minus padding.
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places the measured children in lines of maxWidth (laying them out if asked); returns the height used. */
    private int flow(int maxWidth, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        flowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The x > 0 test keeps a button wider than maxWidth on a line of its own instead of
            // putting an empty line before it.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            flowWidth = Math.max(flowWidth, x);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // The height is every finished line plus the current one. With no visible children it is
        // 0.
        return y + lineHeight;
    }
}
