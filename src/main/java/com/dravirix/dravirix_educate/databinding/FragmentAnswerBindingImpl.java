/*
 * Binds the answer page of a question. It maps seventeen views, fills two text views from a
 * CategoryBean.DataBean and shows or hides the result area from a Boolean. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then copies and clears the
 * bits under the lock and updates only the views whose bits are set. invalidateAll sets a third
 * bit that refreshes everything.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.CategoryBean;
import com.dravirix.dravirix_educate.view.ExpandableTextView;

/**
 * Shows the right answer and the user's answer of the question, and the result area only when
 * isResult is true.
 */
public class FragmentAnswerBindingImpl extends FragmentAnswerBinding {

    /**
     * Maps layout ids to binding slots 4 to 16; slots 0 to 3 are views found without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_answer_title, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.ll_pos, 6);
        sViewsWithIds.put(R.id.tv_pos, 7);
        sViewsWithIds.put(R.id.tv_pos_total, 8);
        sViewsWithIds.put(R.id.ll_material, 9);
        sViewsWithIds.put(R.id.expand_tv, 10);
        sViewsWithIds.put(R.id.vp_material, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.rg, 13);
        sViewsWithIds.put(R.id.ll_boxs, 14);
        sViewsWithIds.put(R.id.tv_tips, 15);
        sViewsWithIds.put(R.id.tv_wrong_fb, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Bits: 0x1 data, 0x2 isResult, 0x4 invalidate everything. All bits stay set until the
     * constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1L;

    public FragmentAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indices 0 to 16, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExpandableTextView) bindings[10]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (RadioGroup) bindings[13]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (ViewPager) bindings[11]
            );
        // Slots 0, 2 and 3 are views only this class uses: the root and the two answer text views.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // rlAnswerResult is slot 1, the view whose visibility executeBindings sets.
        this.rlAnswerResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Returns true only for the data and isResult ids; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.data == variableId) {
            setData((CategoryBean.DataBean) variable);
            return true;
        }
        if (BR.isResult == variableId) {
            setIsResult((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable CategoryBean.DataBean data) {
        this.mData = data;
        synchronized(this) {
            // Ors in the bit so that a pending isResult change is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setIsResult(@Nullable Boolean isResult) {
        this.mIsResult = isResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isResult);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies, then clears, the bits under the lock, so a setter called during the rebind
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryBean.DataBean data = mData;
        Boolean isResult = mIsResult;
        // 0x5 means data or invalidate. For example, after setIsResult alone the bits are 0x2, and
        // 0x2 & 0x5 is 0, so both texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            String dataAnswer = null;
            String dataUseranswer = null;
            // With null data both values stay null, and Java string concatenation renders a null
            // reference as the word null after each label.
            if (data != null) {
                dataAnswer = data.getAnswer();
                dataUseranswer = data.getUseranswer();
            }
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(R.string.answer_right) + dataAnswer);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3.getResources().getString(R.string.answer_yours) + dataUseranswer);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so a null isResult hides the area. With bits 0x2
            // and isResult true, 0x2 & 0x6 is 2 and the area is shown.
            this.rlAnswerResult.setVisibility(safeUnbox(isResult) ? View.VISIBLE : View.GONE);
        }
    }
}
