/*
 * Concrete binding for activity_my_course, whose only mapped view is the root ByRecyclerView at
 * slot 0. The constructor maps that single view, clears its tag, registers the root, and marks the
 * binding dirty. A long flag word, guarded by the instance lock, records pending work.
 * invalidateAll sets it to 0x2, hasPendingBindings tests it for nonzero, and executeBindings
 * zeroes it. The CourseViewModel is stored as a plain reference and is not read by any view update
 * here.
 */
package com.dravirix.dravirix_educate.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.BR;

public class ActivityMyCourseBindingImpl extends ActivityMyCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityMyCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Maps one slot, the root. No include or id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityMyCourseBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.jingbin.library.ByRecyclerView) bindings[0]
            );
        // Clears the mapped root's tag before setRootTag associates the root with this binding.
        this.rv.setTag(null);
        setRootTag(root);
        // The binding starts out dirty, so the first frame schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting all-ones value with a single bit. Either value reads as
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the lock so that it is consistent with invalidateAll and
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is recognised. A non-null value of another type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dravirix.dravirix_educate.viewmodel.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.CourseViewModel ViewModel) {
        // Assignment only. No flag changes and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock. Afterwards hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
