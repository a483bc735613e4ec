/*
 * Concrete chapter binding. With no id table, mapBindings returns just the root, which is the
 * RecyclerView itself. The constructor marks one dirty bit and asks for a rebind. setViewModel
 * only stores the view model, and executeBindings just clears the flags.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

public class ActivityChapterBindingImpl extends ActivityChapterBinding {

    /**
     * Null because no view needs an id lookup; the only bound view is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root cast to RecyclerView, so the cast throws unless the layout root
        // is a RecyclerView.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one refresh bit, so hasPendingBindings reports true until executeBindings
            // clears it.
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
            setViewModel((ItemBankViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ItemBankViewModel viewModel) {
        // Stored without marking anything dirty, since no view reads it.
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
     * Every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
