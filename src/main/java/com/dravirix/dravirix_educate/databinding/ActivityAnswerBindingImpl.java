/*
 * Finds the answer screen's pager and three text views by id and passes them to the abstract
 * binding in its parameter order. It keeps one dirty bit that a bind pass only clears, because the
 * layout has no variables.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.R;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slots are viewpager 1, tv_time 2, tv_card 3 and tv_collect 4; slot 0 is the root.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_card, 3);
        sViewsWithIds.put(R.id.tv_collect, 4);
    }

    public ActivityAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's order (tvCard, tvCollect, tvTime,
        // viewpager), which means slots 3, 4, 2 and 1. Putting a TextView slot where the ViewPager
        // goes throws ClassCastException. Swapping two TextView slots would compile and run but
        // wire the wrong views.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ViewPager) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones initializer to 1 and requests a rebind.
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
        // No fields are observed, so nothing reacts to changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
