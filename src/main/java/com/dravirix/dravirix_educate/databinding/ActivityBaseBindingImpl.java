/*
 * Concrete base-screen binding. The constructor collects the root LinearLayout and eight id-tagged
 * views through mapBindings, passes them to the parent, then sets one dirty bit and requests a
 * rebind. With no variables and no observed fields, every other method returns a fixed answer or
 * just clears the flags.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    /**
     * Null because the layout pulls in no other layouts through include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 8 are slots in the bindings array, which leaves slot 0 for the root.
        sViewsWithIds.put(R.id.rl_base_title, 1);
        sViewsWithIds.put(R.id.tv_base_back, 2);
        sViewsWithIds.put(R.id.tv_base_title, 3);
        sViewsWithIds.put(R.id.tv_base_release, 4);
        sViewsWithIds.put(R.id.tv_base_exchange, 5);
        sViewsWithIds.put(R.id.sw_base_switch, 6);
        sViewsWithIds.put(R.id.fl_base_container, 7);
        sViewsWithIds.put(R.id.ll_base_loading, 8);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is picked by its slot from the table. For example, bindings[7] is
        // fl_base_container and becomes flBaseContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept in its own field because the parent has no slot for it. Its tag is
        // cleared after the lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and executeBindings resets it to zero.
                mDirtyFlags = 0x1L;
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, executing only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
