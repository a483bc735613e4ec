/*
 * Binds activity_wrong_collection: a static table numbers tv_num, tabs and viewpager 1 to 3,
 * mapBindings fills a 4-slot array from the root, and the private constructor reorders those slots
 * into the superclass parameters. A long dirty-flag field, guarded by synchronizing on this, is
 * raised by invalidateAll, checked by hasPendingBindings and cleared by executeBindings. Only
 * BR.viewModel is accepted as a variable, cast to ItemBankViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ActivityWrongCollectionBindingImpl extends ActivityWrongCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root; the constructor reads the array by
        // these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    /**
     * All bits are set at construction, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWrongCollectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWrongCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is tabs, tvNum, viewpager, so tabs comes from slot 2 and tvNum from
        // slot 1, the reverse of their table order.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root RelativeLayout has no id entry, so it stays private to this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind works on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending until executeBindings resets it.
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
        // Returns false for ids other than BR.viewModel, so the caller knows the variable was not
        // taken.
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
        // Only keeps the reference; it neither sets a dirty bit nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means observed field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the same lock as invalidateAll, so a concurrent invalidation
            // is not dropped between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
