/*
 * Shows a CategoryClassifyBean's name in a single TextView that is itself the layout root.
 * setClassify stores the bean, marks bit 0x1 dirty and schedules a rebind. executeBindings later
 * snapshots and clears the flags under the lock, then writes the name if bit 0x1 or the
 * full-refresh bit 0x2 is set. Changes made inside the bean afterwards are not observed, so
 * callers set the bean again to refresh the chip.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;

public class ItemCategoryClassifyChildBindingImpl extends ItemCategoryClassifyChildBinding {

    private long mDirtyFlags = -1L;

    public ItemCategoryClassifyChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, which is the chip TextView and is passed on as tvChild.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCategoryClassifyChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag mapBindings used to locate the view, leaving the view's tag empty.
        this.tvChild.setTag(null);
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
            setClassify((CategoryClassifyBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClassify(@Nullable CategoryClassifyBean classify) {
        this.mClassify = classify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        CategoryClassifyBean classify = mClassify;
        // Mask 0x3 covers both bits; for example after only invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 is nonzero, so the text is written even with a null bean.
        if ((dirtyFlags & 0x3L) != 0) {
            String classifyName = null;
            if (classify != null) {
                classifyName = classify.getName();
            }
            TextViewBindingAdapter.setText(this.tvChild, classifyName);
        }
    }
}
