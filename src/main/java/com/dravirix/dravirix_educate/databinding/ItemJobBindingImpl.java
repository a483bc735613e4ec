/*
 * Shows a JobBean in a job item. The title, pay, work year and education strings go into four text
 * views without formatting. The constructor maps seven view slots and calls invalidateAll. After
 * that, setJob sets bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits under the object lock and rewrites all four texts when
 * either bit is set.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.JobBean;

public class ItemJobBindingImpl extends ItemJobBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_labels (slot 5) and tv_rem (slot 6) are found by id; they are exposed on the base class
     * but get no bound value here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_labels, 5);
        sViewsWithIds.put(R.id.tv_rem, 6);
    }
    /**
     * The views in slots 3 and 4, which receive work_year and education.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView, 1 the title and 2 the salary; a local field count of 0
        // means no fields are observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cv.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSalary.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs a first pass so the texts are set even before setJob; with no job, each view
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, but 0x2 alone still passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.job are rejected.
        if (BR.job == variableId) {
            // Throws ClassCastException for any object that is not a JobBean; null passes.
            setJob((JobBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(@Nullable JobBean Job) {
        this.mJob = Job;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so this bit is either seen by the
            // current pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.job);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one step keeps a setJob made mid-pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobBean job = mJob;
        java.lang.String jobPay = null;
        java.lang.String jobEducation = null;
        java.lang.String jobTitle = null;
        java.lang.String jobWork_year = null;

        // When job is null, all four strings stay null and are still passed to their views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (job != null) {
                    // read job.pay
                    jobPay = job.getPay();
                    // read job.education
                    jobEducation = job.getEducation();
                    // read job.title
                    jobTitle = job.getTitle();
                    // read job.work_year
                    jobWork_year = job.getWork_year();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, jobWork_year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, jobEducation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalary, jobPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, jobTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
