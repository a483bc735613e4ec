/*
 * Concrete binding for activity_more_course that wires the root ByRecyclerView and tracks a single
 * dirty-flag word, but binds no expressions to views. The public constructor maps exactly one
 * view, which is the root at slot 0, casts it to ByRecyclerView and marks the whole binding dirty.
 * setViewModel only stores the model. executeBindings resets the flags under the instance lock and
 * touches no view, so a rebind changes nothing on screen.
 */
package com.dravirix.dravirix_educate.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.BR;

public class ActivityMoreCourseBindingImpl extends ActivityMoreCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityMoreCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count is 1 because the only mapped view is the root. Both tables are null because
        // the layout has no includes and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityMoreCourseBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.jingbin.library.ByRecyclerView) bindings[0]
            );
        // The tag is cleared after mapBindings has read it. setRootTag then links the root back to
        // this binding object.
        this.rv.setTag(null);
        setRootTag(root);
        // Called last, once rv is assigned, so the first rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 in place of the initial all-ones value. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel ViewModel) {
        // Only assigns the field. It sets no dirty bit and sends no notification, so this call
        // schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the same lock that invalidateAll uses. An invalidation
            // that happens at the same moment therefore either lands before the reset or survives
            // it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
