/*
 * Maps five slots of the class layout, the untagged root plus four views by id, and passes the
 * four views to the base class. There are no variables, so invalidateAll sets one bit, the rebind
 * clears it, and no view is updated.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.R;
import me.jingbin.library.ByRecyclerView;

public class FragmentClassBindingImpl extends FragmentClassBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_headimg, 1);
        sViewsWithIds.put(R.id.rl_time_table, 2);
        sViewsWithIds.put(R.id.rl_my_course, 3);
        // Slot indices follow layout order, so the my-course row is slot 3 and the timetable row
        // is slot 2.
        sViewsWithIds.put(R.id.rv, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlMyCourse takes bindings[3] and rlTimeTable takes bindings[2]. This matches the id map
        // even though the parameter order lists my-course first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ByRecyclerView) bindings[4]
            );
        // Clears the root's tag; setRootTag then stores this binding on it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
