/*
 * Writes a CategoryClassifyBean's name into a tab's tvName, holding the LinearLayout root
 * privately and passing the underline to the base class untouched. setCategory stores the bean,
 * marks bit 0x1 and requests a rebind, and executeBindings applies the name when bit 0x1 or the
 * invalidateAll bit 0x2 is set. Only BR.category is accepted by setVariable; any other id returns
 * false, so the caller can tell the variable does not belong to this layout.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;

public class ItemChildCategoryBindingImpl extends ItemChildCategoryBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemChildCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the LinearLayout root, 1 tvName, 2 the v_line view placed by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemChildCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        // The root has no public field; it is kept here only to clear its tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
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
        if (BR.category == variableId) {
            setCategory((CategoryClassifyBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable CategoryClassifyBean category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any observers registered on this binding that the category property changed,
        // before the view update itself is scheduled.
        notifyPropertyChanged(BR.category);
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
        CategoryClassifyBean category = mCategory;
        // With no category set, categoryName stays null and the tab text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            String categoryName = null;
            if (category != null) {
                categoryName = category.getName();
            }
            TextViewBindingAdapter.setText(this.tvName, categoryName);
        }
    }
}
