package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CText;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

/**
 * The top layer of the whiteboard, where the local user draws; what is drawn goes to its
 * listener.
 */
public class DrawFabricView extends FabricView {
    /** 5 is the text tool. */
    private int drawType = 1;
    private int color = Color.RED;
    private float textSize;
    private OnDrawListener drawListener;

    public DrawFabricView(Context context) {
        super(context);
        // 16 scaled pixels, so the default text size follows the user's font scale.
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        drawListener = listener;
    }

    public int getDrawType() {
        return drawType;
    }

    public int getColor() {
        return color;
    }

    /** The text size on screen, in pixels. */
    public float getTextSize() {
        return textSize;
    }

    /**
     * Draws a text at a point on screen; an edited text keeps its id.
     */
    public void addText(Context context, String text, int x, int y, String textId) {
        // The clip bounds give the visible part of the board. The tap point is moved by their
        // corner and divided by the scale to get page units: x 300, left 100, scale 2 gives 100.
        // The size is divided too, so the text keeps its screen size.
        Rect page = new Rect();
        getClipBounds(page);
        // An empty or null textId gets a new id. A given one is reused, so the edited text takes
        // the place of the old one.
        CText cText = new CText(TextUtils.isEmpty(textId) ? DrawableIDGenerateTool.generateID() : textId,
                text, (x - page.left) / scaleRatio, (y - page.top) / scaleRatio, textSize / scaleRatio, color);
        if (drawListener != null) {
            drawListener.onDraw(cText);
        }
    }

    public interface OnDrawListener {
        void onDraw(CDrawable drawable);
    }
}
