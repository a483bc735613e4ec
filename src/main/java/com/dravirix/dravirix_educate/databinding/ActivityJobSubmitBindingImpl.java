/*
 * Concrete binding for the job application form that locates five EditTexts and the submit button
 * by id and passes them to the base class. No view is bound to data. setVariable accepts only
 * BR.viewModel, setViewModel just stores it, and executeBindings clears the dirty flags without
 * touching a view.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.JobViewModel;

public class ActivityJobSubmitBindingImpl extends ActivityJobSubmitBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1–6 follow the order of these puts, and index 0 is the root, so the array has 7
        // entries.
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_sex, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_school, 4);
        sViewsWithIds.put(R.id.et_educate, 5);
        sViewsWithIds.put(R.id.tv_submit_btn, 6);
    }

    public ActivityJobSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityJobSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are remapped into the base's alphabetical parameter order; for example,
        // etEducate comes first but is index 5, and etName is index 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone marks the pending first bind.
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
            setViewModel((JobViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable JobViewModel viewModel) {
        // No dirty bit is set and no requestRebind is made, since no expression reads the model.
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
     * All bits start set until the first executeBindings clears them, so a fresh binding reports
     * pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
