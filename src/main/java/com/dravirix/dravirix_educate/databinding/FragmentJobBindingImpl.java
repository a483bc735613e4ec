/*
 * Wires the job screen's four views: a static id table assigns each a slot, mapBindings fills a
 * five-slot array from the root's tree, and the constructor casts the slots into the base fields.
 * No variables exist, so rebinding only clears the flag.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravirix.dravirix_educate.R;
import me.jingbin.library.ByRecyclerView;

public class FragmentJobBindingImpl extends FragmentJobBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are taken here; slot 0 is the root, hence the 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_city, 1);
        sViewsWithIds.put(R.id.iv_screen, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is ivScreen and bindings[1] is tvCity because of the table; the cast order
        // follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ByRecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (TextView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false once the scheduled pass runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
