/*
 * Builds this screen's binding from an inflated ScrollView root. A static table gives nineteen
 * view ids the slots 1 to 19, mapBindings fills a twenty-slot array from it, and the private
 * constructor casts each slot into the matching parent field. There are no variables or observed
 * fields. setVariable rejects every id, and the remaining methods only set, test and clear a
 * single pending bit, so no view content is written by this class.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.R;

public class ActivityMineBindingImpl extends ActivityMineBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order. For example, iv_avatar is slot 5 and becomes the parent's
        // first view argument, while rl_abort, slot 17, becomes the sixth.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_message, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
        sViewsWithIds.put(R.id.tv_intro, 7);
        sViewsWithIds.put(R.id.rl_ask, 8);
        sViewsWithIds.put(R.id.rl_reply, 9);
        sViewsWithIds.put(R.id.rl_collection, 10);
        sViewsWithIds.put(R.id.rl_course, 11);
        sViewsWithIds.put(R.id.rl_down, 12);
        sViewsWithIds.put(R.id.rl_item_bank, 13);
        sViewsWithIds.put(R.id.rl_order, 14);
        sViewsWithIds.put(R.id.rl_wallet, 15);
        sViewsWithIds.put(R.id.rl_message, 16);
        sViewsWithIds.put(R.id.rl_abort, 17);
        sViewsWithIds.put(R.id.rl_feedback, 18);
        sViewsWithIds.put(R.id.rl_agreement, 19);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the slot count: the root ScrollView at slot 0 plus the nineteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, so the indexes jump around. A
        // wrong index here causes a ClassCastException where the types differ, or silently binds
        // the wrong row where they match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root ScrollView, kept privately; its plain tag is cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single pending bit; requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bit; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
