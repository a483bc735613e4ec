package com.dravirix.dravirix_educate.view.grouprecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list for a {@link GroupRecyclerAdapter}, whose group titles a {@link GroupItemDecoration}
 * draws.
 */
public class GroupRecyclerView extends RecyclerView {

    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void notifyDataSetChanged() {
        // An adapter must be set.
        getAdapter().notifyDataSetChanged();
        // Offsets are cached per row, so group starts that moved need their header bands
        // recomputed.
        invalidateItemDecorations();
    }
}
