/*
 * Concrete binding for the course classify layout. It looks up the root and the two recycler views
 * by id and hands them to the abstract base. No view in the layout is bound to data: setViewModel
 * only stores the model, and executeBindings clears the dirty flags without touching any view. The
 * binding therefore works as a typed holder for the two lists.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;
import me.jingbin.library.ByRecyclerView;

public class ActivityCourseClassifyBindingImpl extends ActivityCourseClassifyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its index in the array that mapBindings fills. Index 0 is the root, so
        // the array is sized 3.
        sViewsWithIds.put(R.id.rv_group, 1);
        sViewsWithIds.put(R.id.rv_child, 2);
    }

    public ActivityCourseClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCourseClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is rv_child and bindings[1] is rv_group, reordered to fit the base
        // constructor's parameters. Zero local fields are passed because nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (ByRecyclerView) bindings[2]
            , (ByRecyclerView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing replaces any pending bits with the single full-rebind
            // bit 0x2.
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((CourseViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel viewModel) {
        // The model is only stored; no dirty bit is set and no rebind is requested, since no
        // expression reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so hasPendingBindings reports true straight after construction. The
     * constructor's invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
