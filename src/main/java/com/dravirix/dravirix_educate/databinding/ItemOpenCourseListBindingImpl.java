/*
 * Renders an OpenCourseBean into the item_open_course_list row: a picture through GlideUtil, plus
 * four text views for title, teacher, time and status. setCourse stores the bean and sets bit 0x1,
 * invalidateAll sets bit 0x2, and each schedules a rebind. executeBindings snapshots and clears
 * the flags under the lock, then writes all five views when either bit is set. No id map is
 * passed: the root fills slot 0 and the five bound views fill slots 1 to 5 by their binding tags.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;
import com.dravirix.dravirix_educate.utils.GlideUtil;

public class ItemOpenCourseListBindingImpl extends ItemOpenCourseListBinding {

    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * -1 marks every bit, so hasPendingBindings is true from construction until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemOpenCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemOpenCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlItem is the root in slot 0 and tvStatus is slot 5. Both are public and tvStatus is
        // also bound, so any direct write to it is overwritten on the next pass that sees a dirty
        // bit.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlItem.setTag(null);
        this.tvStatus.setTag(null);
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
        if (BR.course == variableId) {
            setCourse((OpenCourseBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCourse(@Nullable OpenCourseBean course) {
        // The field is written before the flag, so the pass that sees bit 0x1 reads the new bean.
        this.mCourse = course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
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
        // Read once so every view in this pass shows the same bean even if setCourse runs
        // meanwhile; a later call sets bit 0x1 again and triggers another pass.
        OpenCourseBean course = mCourse;
        if ((dirtyFlags & 0x3L) != 0) {
            String coursePicture = null;
            String courseCourse_title = null;
            String courseTeacher = null;
            String courseTime = null;
            String courseStatus = null;
            if (course != null) {
                coursePicture = course.getPicture();
                courseCourse_title = course.getCourse_title();
                courseTeacher = course.getTeacher();
                courseTime = course.getTime();
                courseStatus = course.getStatus();
            }
            // The image address is the base_image_url string resource with the picture value
            // appended directly; no separator is added here.
            GlideUtil.displayOpenCourseImg(this.mboundView1, mboundView1.getResources().getString(R.string.base_image_url) + coursePicture);
            TextViewBindingAdapter.setText(this.mboundView2, courseCourse_title);
            TextViewBindingAdapter.setText(this.mboundView3, courseTeacher);
            TextViewBindingAdapter.setText(this.mboundView4, courseTime);
            TextViewBindingAdapter.setText(this.tvStatus, courseStatus);
        }
    }
}
