package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;
import com.zalrerex.whiteboard.util.MeasureUtil;

/**
 * A shape on the whiteboard, in page units. The base class is a stroke through its points;
 * texts, images and groups extend it. Two drawables with the same id are the same shape (a
 * newer state of it replaces the older one).
 */
public class CDrawable {
    private final String id;
    private final int drawType;
    protected final Paint paint;
    private final float[] points;
    /** Whether the shape can be erased or picked. */
    public boolean isClear = true;
    private boolean show = true;
    private boolean undo = true;
    private String extraData;

    /**
     * @param id     the shape's id, or null for a new one
     * @param points x and y pairs of the stroke
     */
    public CDrawable(String id, int drawType, Paint paint, float... points) {
        // An id is generated for null, so the id is never null and equals and hashCode cannot fail
        // on it.
        this.id = id == null ? DrawableIDGenerateTool.generateID() : id;
        this.drawType = drawType;
        this.paint = paint;
        // The array is kept as given, so changing it later changes the shape.
        this.points = points;
    }

    public String getId() {
        return id;
    }

    public int getDrawType() {
        return drawType;
    }

    public Paint getPaint() {
        return paint;
    }

    /** False when the shape is hidden: undone, erased or cleared. */
    public boolean isShow() {
        return show;
    }

    public void setIsShow(boolean show) {
        this.show = show;
    }

    /** Whether adding the shape can be undone. */
    public boolean isUndo() {
        return undo;
    }

    public void setUndo(boolean undo) {
        this.undo = undo;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /** Whether the shape lies partly inside the rectangle. */
    public boolean intersects(RectF rect) {
        // i + 1 < length skips an unpaired trailing value in an odd-length array.
        for (int i = 0; i + 1 < points.length; i += 2) {
            // Only the vertices are tested, so a segment that crosses the rectangle with both ends
            // outside it is not found.
            if (MeasureUtil.isIncludeInRect(new PointF(points[i], points[i + 1]), rect)) {
                return true;
            }
        }
        return false;
    }

    public void draw(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i + 1 < points.length; i += 2) {
            if (i == 0) {
                path.moveTo(points[i], points[i + 1]);
            } else {
                path.lineTo(points[i], points[i + 1]);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, not the type or the points, so list removal in DrawDataCacher drops
        // an older state of the same shape.
        return o instanceof CDrawable && id.equals(((CDrawable) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: drawables with the same id hash alike.
        return id.hashCode();
    }
}
