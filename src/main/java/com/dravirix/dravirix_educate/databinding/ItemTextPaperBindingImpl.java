/*
 * Renders a TextPaperListBean title into the item_text_paper row. setTextPaper stores the bean and
 * sets bit 0x1, invalidateAll sets bit 0x2, and each schedules a rebind. executeBindings takes and
 * clears the flags under the lock and writes the title when either bit is set. The root and title
 * view are found by binding tags in slots 0 and 1, and iv_icon and tv_num by id in slots 2 and 3.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.TextPaperListBean;

public class ItemTextPaperBindingImpl extends ItemTextPaperBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids must stay in step with the constructor's casts: slot 2 becomes ivIcon and slot
        // 3 becomes tvNum.
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll and the first pass
     * replace it.
     */
    private long mDirtyFlags = -1L;

    public ItemTextPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTextPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh and is kept apart from bit 0x1, which only setTextPaper
            // sets.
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
        if (BR.textPaper == variableId) {
            setTextPaper((TextPaperListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTextPaper(@Nullable TextPaperListBean textPaper) {
        this.mTextPaper = textPaper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textPaper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under one lock, so a setTextPaper that lands during the pass
        // sets bit 0x1 again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextPaperListBean textPaper = mTextPaper;
        if ((dirtyFlags & 0x3L) != 0) {
            String textPaperTitle = null;
            if (textPaper != null) {
                textPaperTitle = textPaper.getTitle();
            }
            // A null textPaper leaves the title null and clears the text.
            TextViewBindingAdapter.setText(this.mboundView1, textPaperTitle);
        }
    }
}
