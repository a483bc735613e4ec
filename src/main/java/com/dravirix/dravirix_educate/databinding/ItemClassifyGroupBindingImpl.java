/*
 * Writes a ClassifyListBean's name into a group row's private TextView, while the RelativeLayout
 * root and the v_line view are only captured for the base class. setClassify records the bean,
 * sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags, then on bit
 * 0x1 or 0x2 applies the name.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.ClassifyListBean;

public class ItemClassifyGroupBindingImpl extends ItemClassifyGroupBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // v_line has no binding expression, so it is found by id and placed in slot 2, after the
        // root and the tagged name text.
        sViewsWithIds.put(R.id.v_line, 2);
    }
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ItemClassifyGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root RelativeLayout, 1 the name text, 2 v_line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemClassifyGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (View) bindings[2]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.classify == variableId) {
            setClassify((ClassifyListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClassify(@Nullable ClassifyListBean classify) {
        this.mClassify = classify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's classify property before the view write is
        // scheduled.
        notifyPropertyChanged(BR.classify);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifyListBean classify = mClassify;
        // For example, if setClassify runs before the first pass, the flags are 0x2 | 0x1 = 0x3,
        // and 0x3 & 0x3 is nonzero, so one write covers both requests.
        if ((dirtyFlags & 0x3L) != 0) {
            String classifyName = null;
            if (classify != null) {
                classifyName = classify.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, classifyName);
        }
    }
}
