/*
 * Binds item_my_course_mod_content without any data: the card is the root in slot 0, tv_title is
 * found by id in slot 1, and executeBindings only clears the dirty flags. Its pending state exists
 * only so hasPendingBindings reports true until the first binding pass runs.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.R;

public class ItemMyCourseModContentBindingImpl extends ItemMyCourseModContentBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title has no binding expression, so it is located by its id rather than by a binding
        // tag.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemMyCourseModContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemMyCourseModContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tag used to find the root before setRootTag attaches this binding to it.
        this.cv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
