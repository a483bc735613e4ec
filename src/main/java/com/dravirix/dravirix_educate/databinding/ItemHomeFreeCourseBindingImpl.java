/*
 * Fills a free-course card from a course object. The image view gets a URL built from
 * R.string.base_image_url plus the course picture. One text view shows the student count followed
 * by R.string.student_origin_num, and the title view shows the title. setCourse and invalidateAll
 * set dirty bits and ask for a rebind. executeBindings takes and clears the bits under lock and,
 * when either bit is set, reads the three course fields and applies them in one pass. The image
 * URL is handed to GlideUtil.displayImg rather than set on the view directly.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ItemHomeFreeCourseBindingImpl extends ItemHomeFreeCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 and 5 of the 6-slot array are filled by looking up these ids. Slot 0 is the root
        // card, slot 1 the image, slot 2 the title and slot 3 the count text.
        sViewsWithIds.put(R.id.rl_bottom, 4);
        sViewsWithIds.put(R.id.tv_start_student, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHomeFreeCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeFreeCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.cv.setTag(null);
        this.ivImg.setTag(null);
        // The count text has no public field, so this private reference is kept for
        // executeBindings.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. That is enough, because the 0x3 test in
                // executeBindings refreshes all three views.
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
        // Returns false for any id but BR.course. A value that is not a FreeCourseBean fails the
        // cast.
        if (BR.course == variableId) {
            setCourse((com.dravirix.dravirix_educate.bean.FreeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.dravirix.dravirix_educate.bean.FreeCourseBean Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Sets the course bit. The views change only when the requested rebind runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is cleared while the lock is held, so a setCourse during this pass raises
            // new bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravirix.dravirix_educate.bean.FreeCourseBean course = mCourse;
        java.lang.String coursePicture = null;
        java.lang.String mboundView3AndroidStringStudentOriginNumCourseStudentNum = null;
        java.lang.String ivImgAndroidStringBaseImageUrlCoursePicture = null;
        int courseStudent_num = 0;
        java.lang.String ivImgAndroidStringBaseImageUrl = null;
        java.lang.String courseTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null course leaves the picture and title null and the count at 0. The URL then
                // becomes the base text followed by "null", the count text becomes "0" plus the
                // suffix, and the title receives null. A student_num of 120 gives "120" followed
                // by the student_origin_num text.
                if (course != null) {
                    // read course.picture
                    coursePicture = course.getPicture();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.student_num
                    courseStudent_num = course.getStudent_num();
                }


                // read @{@string/base_image_url}
                ivImgAndroidStringBaseImageUrl = ivImg.getResources().getString(R.string.base_image_url);
                // read {course.student_num}@{@string/student_origin_num}
                mboundView3AndroidStringStudentOriginNumCourseStudentNum = courseStudent_num + mboundView3.getResources().getString(R.string.student_origin_num);
            // read @{@string/base_image_url}{course.picture}
            ivImgAndroidStringBaseImageUrlCoursePicture = ivImgAndroidStringBaseImageUrl + coursePicture;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dravirix.dravirix_educate.utils.GlideUtil.displayImg(this.ivImg, ivImgAndroidStringBaseImageUrlCoursePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringStudentOriginNumCourseStudentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, courseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
