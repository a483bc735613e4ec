/*
 * Draws water as two filled sine curves clipped to a circle or square centred in the view, with an
 * optional border stroked along the clip edge. waterLevelRatio sets the height of the wave line
 * and waveShiftRatio slides both curves sideways. Each setter redraws, which lets WaveHelper
 * animate them.
 */
package com.dravirix.dravirix_educate.view.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a circle or square: two waves, one behind the other, at a level from 0 (empty) to 1
 * (full), drifting sideways as the wave shift runs from 0 to 1.
 */
public class WaveView extends View {
    private static final float AMPLITUDE_RATIO = 0.05f;

    public enum ShapeType {CIRCLE, SQUARE}

    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private ShapeType shapeType = ShapeType.CIRCLE;
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindPaint.setColor(0x28FFFFFF);
        frontPaint.setColor(0x3CFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = borderPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insets by half the stroke width, so the border, which is stroked centred on the clip
        // edge, stays inside the view.
        float left = (getWidth() - size) / 2 + border / 2;
        float top = (getHeight() - size) / 2 + border / 2;
        float inner = size - border;
        clip.reset();
        if (shapeType == ShapeType.CIRCLE) {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, inner / 2, Path.Direction.CW);
        } else {
            clip.addRect(left, top, left + inner, top + inner, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        // The behind wave is offset by a quarter period so the two curves never line up; it is
        // drawn first so the front wave paints over it.
        drawWave(canvas, left, top, inner, waveShiftRatio + 0.25f, behindPaint);
        drawWave(canvas, left, top, inner, waveShiftRatio, frontPaint);
        canvas.restore();
        if (border > 0) {
            canvas.drawPath(clip, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, float left, float top, float size, float shift, Paint paint) {
        // Sets the wave's midline: with size 200 and ratio 0.5 it sits at top + 100, and the
        // amplitude is 200 × 0.05 = 10 px.
        float level = top + size * (1 - waterLevelRatio);
        float amplitude = size * AMPLITUDE_RATIO;
        wave.reset();
        wave.moveTo(left, top + size);
        // Draws one full sine period across the width, sampled every 2 px; a shift of 1 moves the
        // curve a whole period. The path starts at the bottom left, follows the curve, then closes
        // along the bottom so the area under the curve fills.
        for (float x = 0; x <= size; x += 2) {
            double angle = 2 * Math.PI * (x / size + shift);
            wave.lineTo(left + x, level + amplitude * (float) Math.sin(angle));
        }
        wave.lineTo(left + size, top + size);
        wave.close();
        canvas.drawPath(wave, paint);
    }
}
