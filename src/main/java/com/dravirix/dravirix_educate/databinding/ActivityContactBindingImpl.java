/*
 * Concrete contact-screen binding. The constructor finds the phone line by id through mapBindings,
 * clears the root tag, then sets one dirty bit and requests a rebind. No expression uses the view
 * model, so setViewModel only stores it and executeBindings just clears the flags.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

public class ActivityContactBindingImpl extends ActivityContactBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 holds the phone line, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_phone, 1);
    }

    public ActivityContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots in total: the root and the one id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, and bindings[1] becomes tvPhone.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single refresh bit so hasPendingBindings reports true until executeBindings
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
            setViewModel((NoViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable NoViewModel viewModel) {
        // No dirty bit and no rebind, because the phone text is not bound to the view model.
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
            // The flags are read and reset together under the lock; nothing else happens.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
