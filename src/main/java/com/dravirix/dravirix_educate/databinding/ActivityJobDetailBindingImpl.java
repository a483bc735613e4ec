/*
 * Concrete binding for the job detail layout. Two id-tagged views go to the base, while four
 * tag-found TextViews show the JobBean's title, pay, work years and education. setJob sets bit 0x1
 * and schedules a rebind. executeBindings copies and clears the flags and, when 0x1 or the full
 * bit 0x4 is set, writes all four texts together. The JobViewModel is stored but no expression
 * reads it.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.JobBean;
import com.dravirix.dravirix_educate.viewmodel.JobViewModel;

public class ActivityJobDetailBindingImpl extends ActivityJobDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_rem and tv_submit_btn take indices 5 and 6. Indices 1–4 are the job texts and index 0
        // is the root, so there are 7 entries.
        sViewsWithIds.put(R.id.tv_rem, 5);
        sViewsWithIds.put(R.id.tv_submit_btn, 6);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityJobDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityJobDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, which is also covered by the 0x5 mask in
            // executeBindings.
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
        if (BR.job == variableId) {
            setJob((JobBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JobViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setJob(@Nullable JobBean job) {
        this.mJob = job;
        synchronized(this) {
            // 0x1 marks the job as changed, and requestRebind defers the view updates to
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable JobViewModel viewModel) {
        // The model is only stored; no bit is set and no rebind follows.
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
        JobBean job = mJob;
        // 0x5 is 0x1 | 0x4. A null job is not skipped here: each text is set to null, which
        // empties it.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, job != null ? job.getTitle() : null);
            TextViewBindingAdapter.setText(mboundView2, job != null ? job.getPay() : null);
            TextViewBindingAdapter.setText(mboundView3, job != null ? job.getWork_year() : null);
            TextViewBindingAdapter.setText(mboundView4, job != null ? job.getEducation() : null);
        }
    }

    /**
     * All bits start set, so hasPendingBindings is true straight after construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
