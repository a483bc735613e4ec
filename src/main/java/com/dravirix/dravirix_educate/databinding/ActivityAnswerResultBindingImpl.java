/*
 * Binds the answer-result screen: it locates sixteen views by id plus the scroll-view root, hands
 * them to the parent binding's fields and holds an ItemBankViewModel. Construction maps the
 * inflated tree into a slot array, casts each slot into the parent constructor, then marks
 * everything dirty and asks for a rebind. executeBindings only reads and clears the dirty flags
 * and writes no view, so setViewModel just stores the reference.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ActivityAnswerResultBindingImpl extends ActivityAnswerResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot in the array mapBindings fills; slot 0 is the root, so ids
        // run from 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_nopaper_header, 1);
        sViewsWithIds.put(R.id.wave_view, 2);
        sViewsWithIds.put(R.id.tv_accuracy, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.ll_paper_header, 6);
        sViewsWithIds.put(R.id.iv_score_bg, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.tv_paper_time, 9);
        sViewsWithIds.put(R.id.tv_correct, 10);
        sViewsWithIds.put(R.id.tv_choice_score, 11);
        sViewsWithIds.put(R.id.tv_other, 12);
        sViewsWithIds.put(R.id.tv_paper_tip, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.tv_wrong_btn, 15);
        sViewsWithIds.put(R.id.tv_all_btn, 16);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot in sViewsWithIds, so slot 16 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's field order, not slot order, so each slot number must
        // stay paired with its cast; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (me.jingbin.library.ByRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.dravirix.dravirix_educate.view.waveview.WaveView) bindings[2]
            );
        // Slot 0 is the root NestedScrollView; its layout marker tag is cleared before setRootTag
        // ties this binding to the root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the assignment overwrites the all-ones start value
                // from the field initializer instead of OR-ing into it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters and the rebind pass both touch the flags, possibly from different
        // threads.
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
        // Unknown ids return false, so a caller that sets variables by id can tell this layout
        // ignored them.
        if (BR.viewModel == variableId) {
            setViewModel((com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero in one locked step; afterwards hasPendingBindings returns false until
        // something marks the binding dirty again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
