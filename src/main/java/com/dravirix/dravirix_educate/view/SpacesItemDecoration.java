package com.dravirix.dravirix_educate.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (px) around the rows of a list. With type BETWEEN_ROWS the first row gets no top space,
 * so the top space only stands between rows.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final int EVERY_ROW = 1;
    public static final int BETWEEN_ROWS = 2;

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;
    private final int type;

    public SpacesItemDecoration(int top, int bottom, int left, int right, int type) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // While a row is being removed, its position can be NO_POSITION, which counts as not
        // first.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        // Every row gets the bottom space, and every row but the first gets the top space. So the
        // gap between two rows is bottom + top; for example, 10 + 10 gives 20 px.
        outRect.set(left, type == BETWEEN_ROWS && first ? 0 : top, right, bottom);
    }
}
