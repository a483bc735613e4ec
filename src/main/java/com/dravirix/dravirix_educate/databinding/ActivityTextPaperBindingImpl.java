/*
 * Holds the views of a layout whose root is a single ByRecyclerView and lets it accept an
 * ItemBankViewModel. The public constructor collects the views with mapBindings, and the private
 * one passes slot 0 to the superclass as rv, tags the root and schedules a first rebind. A long
 * dirty-flag field, guarded by synchronizing on this, ties three methods together: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings resets it to zero.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.BR;

public class ActivityTextPaperBindingImpl extends ActivityTextPaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings already reports true before
     * invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityTextPaperBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized for one slot and there are no include or id tables, so it holds only
        // the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityTextPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.jingbin.library.ByRecyclerView) bindings[0]
            );
        // Clears the tag mapBindings read from the view; setRootTag then tags the root with this
        // binding so the binding can be found again from the view.
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; requestRebind then schedules
                // executeBindings, which sets the flags back to zero.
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
            setViewModel((com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel ViewModel) {
        // Only stores the reference and leaves mDirtyFlags untouched, so setting a view model
        // alone schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one synchronized block, so an invalidateAll racing
            // with this pass is either consumed now or left pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
