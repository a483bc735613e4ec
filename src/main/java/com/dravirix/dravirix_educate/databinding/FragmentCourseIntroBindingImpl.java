/*
 * Maps the course intro layout into eight slots, the root at 0 and seven views by id at 1 to 7,
 * and hands the seven views to the base constructor in its own parameter order. There are no
 * variables, so the single dirty bit is set at construction and cleared by the rebind.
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

import com.dravirix.dravirix_educate.R;

public class FragmentCourseIntroBindingImpl extends FragmentCourseIntroBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices follow layout order, from the title at 1 to the detail image at 7.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.tv_free_label, 3);
        sViewsWithIds.put(R.id.rl_recomm_label, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_oprice, 6);
        sViewsWithIds.put(R.id.iv_detail_img, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentCourseIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentCourseIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reordering happens here: ivDetailImg, the first parameter, is slot 7 from
        // iv_detail_img, while tvTitle, the last parameter, is slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the root's tag before this binding is stored on it.
        root.setTag(null);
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
        // There are no variables, so all ids are rejected.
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
