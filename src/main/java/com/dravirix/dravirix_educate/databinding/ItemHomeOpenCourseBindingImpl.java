/*
 * Fills an open-course card from a course object. The image gets R.string.base_image_url plus the
 * picture path, passed through GlideUtil.displayOpenCourseImg. Five text views receive the
 * teacher, the year_month value, a student-count line, the time and the course_title. The status
 * text, the teacher image and the three containers are located by id only and get no data here.
 * setCourse and invalidateAll set dirty bits and request a rebind. executeBindings swaps the bits
 * out under lock and, when either bit is set, reads six course fields and applies them together.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ItemHomeOpenCourseBindingImpl extends ItemHomeOpenCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 11 of the 12-slot bindings array are filled by looking up these ids. Slots 0
        // to 6 are the root card, title, teacher text, date, time, count and image, in that order.
        sViewsWithIds.put(R.id.rl_left, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.rl_teacher, 9);
        sViewsWithIds.put(R.id.iv_headimg, 10);
        sViewsWithIds.put(R.id.rl_time, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHomeOpenCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHomeOpenCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, which differs from slot order. For
        // example, ivHeadimg is slot 10 while ivImg is slot 6.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.cv.setTag(null);
        this.ivImg.setTag(null);
        // The teacher text has no public field. executeBindings writes the teacher name through
        // this private reference.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDate.setTag(null);
        this.tvNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards the course bit. Nothing is lost, because executeBindings
                // treats either bit the same way.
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
        // Returns false for any id but BR.course. A value that is not an OpenCourseBean fails the
        // cast.
        if (BR.course == variableId) {
            setCourse((com.dravirix.dravirix_educate.bean.OpenCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.dravirix.dravirix_educate.bean.OpenCourseBean Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Sets bit 0x1. Nothing is written to the views until the requested rebind runs
            // executeBindings.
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
            // The mask is taken and cleared in one locked step, so a setCourse arriving mid-pass
            // raises bits for a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravirix.dravirix_educate.bean.OpenCourseBean course = mCourse;
        java.lang.String courseTime = null;
        java.lang.String courseTeacher = null;
        int courseStudent_num = 0;
        java.lang.String ivImgAndroidStringBaseImageUrlCoursePicture = null;
        java.lang.String ivImgAndroidStringBaseImageUrl = null;
        java.lang.String coursePicture = null;
        java.lang.String tvNumAndroidStringStudentOriginNumCourseStudentNum = null;
        java.lang.String courseYearMonth = null;
        java.lang.String courseCourseTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null course every string stays null and the count stays 0. The image URL
                // then ends in "null", and tvNum reads "0" plus the student_origin_num text. A
                // count of 35 gives "35" followed by that text.
                if (course != null) {
                    // read course.teacher
                    courseTeacher = course.getTeacher();
                    // read course.year_month
                    courseYearMonth = course.getYear_month();
                    // read course.picture
                    coursePicture = course.getPicture();
                    // read course.time
                    courseTime = course.getTime();
                    // read course.course_title
                    courseCourseTitle = course.getCourse_title();
                    // read course.student_num
                    courseStudent_num = course.getStudent_num();
                }


                // read @{@string/base_image_url}
                ivImgAndroidStringBaseImageUrl = ivImg.getResources().getString(R.string.base_image_url);
                // read {course.student_num}@{@string/student_origin_num}
                tvNumAndroidStringStudentOriginNumCourseStudentNum = courseStudent_num + tvNum.getResources().getString(R.string.student_origin_num);
            // read @{@string/base_image_url}{course.picture}
            ivImgAndroidStringBaseImageUrlCoursePicture = ivImgAndroidStringBaseImageUrl + coursePicture;
        }
        // All six views are written on any dirty pass, even when only bit 0x2 is set and no course
        // field changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is not set here; the joined URL is passed to
            // GlideUtil.displayOpenCourseImg.
            com.dravirix.dravirix_educate.utils.GlideUtil.displayOpenCourseImg(this.ivImg, ivImgAndroidStringBaseImageUrlCoursePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseTeacher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, courseYearMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumAndroidStringStudentOriginNumCourseStudentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, courseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, courseCourseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
