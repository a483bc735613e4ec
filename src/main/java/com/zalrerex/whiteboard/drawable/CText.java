/*
 * Keeps a text with its own anti-aliased paint, and draws and hit-tests it from its top-left
 * corner rather than from Android's baseline.
 */
package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A text on the whiteboard (draw type 5); its position is the top left of the text, in page
 * units.
 */
public class CText extends CDrawable {
    private final String text;
    private final float x;
    private final float y;

    public CText(String id, String text, float x, float y, float textSize, int color) {
        super(id, 5, new Paint(Paint.ANTI_ALIAS_FLAG));
        this.text = text;
        this.x = x;
        this.y = y;
        paint.setTextSize(textSize);
        paint.setColor(color);
    }

    public String getText() {
        return text;
    }

    public float getXcoords() {
        return x;
    }

    public float getYcoords() {
        return y;
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public RectF getTextRegion() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Spans the measured width and the font's full line height from the top left; ascent -20
        // and descent 5 give a height of 25.
        return new RectF(x, y, x + paint.measureText(text), y + metrics.descent - metrics.ascent);
    }

    @Override
    public boolean intersects(RectF rect) {
        return RectF.intersects(rect, getTextRegion());
    }

    @Override
    public void draw(Canvas canvas) {
        // Ascent is negative, so text at y=100 with ascent -20 is drawn on baseline 120, matching
        // getTextRegion's top.
        canvas.drawText(text, x, y - paint.getFontMetrics().ascent, paint);
    }
}
