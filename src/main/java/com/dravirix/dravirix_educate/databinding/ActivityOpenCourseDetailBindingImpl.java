/*
 * Binds a course-detail screen layout by mapping its view tree into five slots. The root and two
 * text views stay here, and the two id-only views go to the parent binding. setDetail stores the
 * detail, marks bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x4.
 * executeBindings reads and clears the flags under the lock. If either bit is set, it writes the
 * detail's title to one text view and its learner count, followed by a string resource, to the
 * other. The view-model variable is stored but drives no view.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ActivityOpenCourseDetailBindingImpl extends ActivityOpenCourseDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the title and the learner count; these ids take slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_detail_img, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityOpenCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the slot count. The root is at 0, the two text views at 1 and 2, and the id
        // views at 3 and 4; the mapped array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOpenCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false. Slots 3 and 4 become the parent's image and status views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to locate this view; the same is done for each bound
        // text view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties the root to this binding, then flags everything dirty so the first pass fills the
        // views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Since executeBindings tests mask 0x5, this bit alone
                // redraws both text views even when no detail has been set.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the two variables this layout declares; any other id changes
        // nothing and returns false.
        if (BR.detail == variableId) {
            setDetail((com.dravirix.dravirix_educate.bean.CourseDetailBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dravirix.dravirix_educate.viewmodel.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.dravirix.dravirix_educate.bean.CourseDetailBean Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 records that the detail changed; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.CourseViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change arriving mid-pass sets a
            // fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravirix.dravirix_educate.bean.CourseDetailBean detail = mDetail;
        java.lang.String detailTitle = null;
        int detailStudent_num = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null detail leaves the title null and the count 0.
                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.student_num
                    detailStudent_num = detail.getStudent_num();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: title "Java" with count 120 shows "Java" and "120" followed by the
            // student_origin_num text. With no detail, the title is blank and the count reads "0"
            // plus that text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailTitle);
            // read {detail.student_num}@{@string/student_origin_num}
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailStudent_num + mboundView2.getResources().getString(R.string.student_origin_num));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
