package com.dravirix.dravirix_educate.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravirix.dravirix_educate.view.SpacesItemDecoration;

/**
 * Sets up the lists: their layout manager and the space around their rows.
 */
public class RefreshHelper {

    /**
     * A vertical list; each row gets the given space (px) on its four sides.
     */
    public static void initLinear(RecyclerView recyclerView, int top, int bottom, int left, int right) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Decorations add up, so calling this twice on one list doubles the spacing.
        recyclerView.addItemDecoration(new SpacesItemDecoration(top, bottom, left, right, SpacesItemDecoration.EVERY_ROW));
    }

    /**
     * A vertical grid of spanCount columns; cells are space (px) apart.
     */
    public static void initStaggeredGrid(RecyclerView recyclerView, int spanCount, int space) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        // Half the space on every side of each cell puts a full space between neighbours, for
        // example 20 px as 10 + 10. The outer edges get only half, and an odd space loses 1 px: 21
        // gives 10 + 10.
        recyclerView.addItemDecoration(new SpacesItemDecoration(space / 2, space / 2, space / 2, space / 2,
                SpacesItemDecoration.EVERY_ROW));
    }
}
