package com.zalrerex.whiteboard.drawable;

import java.util.List;

/**
 * Shapes changed together, such as those of one erase: showing or hiding the group shows or
 * hides each of them.
 */
public class CDrawableGroup extends CDrawable {
    private final List<CDrawable> drawables;

    public CDrawableGroup(List<CDrawable> drawables) {
        // Draw type 0 with no points, so the inherited intersects is always false.
        super(null, 0, null);
        this.drawables = drawables;
    }

    public List<CDrawable> getDrawablesList() {
        return drawables;
    }

    @Override
    public void setIsShow(boolean show) {
        super.setIsShow(show);
        // The list is kept as passed in, so shapes added to it later are also shown or hidden.
        for (CDrawable drawable : drawables) {
            drawable.setIsShow(show);
        }
    }
}
