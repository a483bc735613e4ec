/*
 * Concrete binding for the job filter layout that finds the four recycler views and two buttons by
 * id and passes them to the base class. setVariable accepts the TeacherListViewModel and stores
 * it, but no expression uses it. executeBindings therefore only clears the dirty flags and never
 * updates a view.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.TeacherListViewModel;
import me.jingbin.library.ByRecyclerView;

public class ActivityJobScreenBindingImpl extends ActivityJobScreenBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1–6 follow the order of these puts, and index 0 is the root, so mapBindings gets
        // a size of 7.
        sViewsWithIds.put(R.id.rv_educat, 1);
        sViewsWithIds.put(R.id.rv_salary, 2);
        sViewsWithIds.put(R.id.rv_experi, 3);
        sViewsWithIds.put(R.id.rv_trade, 4);
        sViewsWithIds.put(R.id.tv_reset, 5);
        sViewsWithIds.put(R.id.tv_commit, 6);
    }

    public ActivityJobScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityJobScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are reordered for the base's parameter list: rvExperi is index 3 and rvSalary is
        // index 2, and tvCommit at index 6 comes before tvReset at index 5.
        super(bindingComponent, root, 0
            , (ByRecyclerView) bindings[1]
            , (ByRecyclerView) bindings[3]
            , (ByRecyclerView) bindings[2]
            , (ByRecyclerView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is used; it flags the pending first bind.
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
        if (BR.viewModel == variableId) {
            setViewModel((TeacherListViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable TeacherListViewModel viewModel) {
        // The model is only stored; no dirty bit or rebind follows, because nothing in the layout
        // reads it.
        this.mViewModel = viewModel;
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
    }

    /**
     * All bits start set until the first executeBindings resets them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
