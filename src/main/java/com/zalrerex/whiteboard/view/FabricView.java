package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CDrawableGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the shown drawables of a page, scaled from page units to pixels, and keeps the undo and
 * redo stacks of what was added or erased here.
 */
public class FabricView extends View {
    private final List<CDrawable> drawables = new ArrayList<>();
    private final List<CDrawable> undoList = new ArrayList<>();
    private final List<CDrawable> redoList = new ArrayList<>();
    protected float scaleRatio = 1.0f;

    public FabricView(Context context) {
        super(context);
    }

    /** Shows or hides the drawable (each one of a group) as its state says. */
    private void apply(CDrawable drawable) {
        if (drawable instanceof CDrawableGroup) {
            for (CDrawable member : ((CDrawableGroup) drawable).getDrawablesList()) {
                apply(member);
            }
            return;
        }
        drawables.remove(drawable);
        if (drawable.isShow()) {
            drawables.add(drawable);
        }
    }

    /**
     * Takes the last entry of one stack, flips whether it shows, and puts it on the other. Undoing
     * an erase group therefore shows its members again. Returns null when the source stack is
     * empty.
     */
    private CDrawable move(List<CDrawable> from, List<CDrawable> to) {
        if (from.isEmpty()) {
            return null;
        }
        CDrawable drawable = from.remove(from.size() - 1);
        drawable.setIsShow(!drawable.isShow());
        apply(drawable);
        to.add(drawable);
        invalidate();
        return drawable;
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        invalidate();
    }

    public void addDrawable(CDrawable drawable) {
        apply(drawable);
        // An undoable drawable that is added again moves to the top of the undo stack instead of
        // appearing twice.
        if (drawable.isUndo()) {
            undoList.remove(drawable);
            undoList.add(drawable);
        }
        invalidate();
    }

    /** Shows a drawable that arrived from elsewhere, or hides it if it says so. */
    public void showDrawable(CDrawable drawable) {
        apply(drawable);
        invalidate();
    }

    /**
     * Only the shown list is replaced here; the undo and redo stacks stay as they were.
     */
    public void setFabricViewData(List<CDrawable> list) {
        drawables.clear();
        for (CDrawable drawable : list) {
            apply(drawable);
        }
        invalidate();
    }

    public void setDrawables(List<CDrawable> list, List<CDrawable> undo, List<CDrawable> redo) {
        setFabricViewData(list);
        undoList.clear();
        redoList.clear();
        // A null stack leaves that stack empty.
        if (undo != null) {
            undoList.addAll(undo);
        }
        if (redo != null) {
            redoList.addAll(redo);
        }
    }

    /** Hides the last added or erased shapes again, or brings them back. */
    public CDrawable undo() {
        return move(undoList, redoList);
    }

    public CDrawable redo() {
        return move(redoList, undoList);
    }

    /** Hides the erasable shapes in the rectangle (page units) as one group, or returns null. */
    public CDrawableGroup erase(RectF rect) {
        List<CDrawable> erased = new ArrayList<>();
        for (CDrawable drawable : drawables) {
            // Only drawables marked isClear can be erased.
            if (drawable.isClear && drawable.intersects(rect)) {
                erased.add(drawable);
            }
        }
        if (erased.isEmpty()) {
            return null;
        }
        // One group per erase, so a single undo brings back every shape it hid.
        CDrawableGroup group = new CDrawableGroup(erased);
        group.setIsShow(false);
        apply(group);
        undoList.add(group);
        invalidate();
        return group;
    }

    /**
     * This is the live list, not a copy.
     */
    public List<CDrawable> getDrawableList() {
        return drawables;
    }

    public int getDrawDataSize() {
        return drawables.size();
    }

    public int getUndoListSize() {
        return undoList.size();
    }

    public int getRedoListSize() {
        return redoList.size();
    }

    public void clear() {
        drawables.clear();
        undoList.clear();
        redoList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Rect page = new Rect();
        getClipBounds(page);
        // Translate in pixels first, then scale. A page point p then lands at corner + p × scale,
        // the inverse of the mapping in addText.
        canvas.translate(page.left, page.top);
        canvas.scale(scaleRatio, scaleRatio);
        for (CDrawable drawable : drawables) {
            drawable.draw(canvas);
        }
        canvas.restore();
    }
}
