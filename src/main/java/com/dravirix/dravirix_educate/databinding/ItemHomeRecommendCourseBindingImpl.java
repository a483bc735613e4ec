/*
 * Fills a course item's text views from a RecommendCourseBean. The constructor pulls nine view
 * slots from the inflated tree and calls invalidateAll. After that, setCourse sets bit 0x1 and
 * invalidateAll sets bit 0x2 in mDirtyFlags, and each requests a rebind. executeBindings reads and
 * clears those bits under the object lock, then writes the title, both prices and the student
 * count. Price texts join the money string with an int, and the student text puts the count before
 * the student_origin_num string.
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
import com.dravirix.dravirix_educate.bean.RecommendCourseBean;

public class ItemHomeRecommendCourseBindingImpl extends ItemHomeRecommendCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to bindings-array slots for views that carry no bound value but are still exposed
     * as fields: rl_left to 6, ll_teachers to 7, rl_right to 8. mapBindings fills slots 0 to 5
     * without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_left, 6);
        sViewsWithIds.put(R.id.ll_teachers, 7);
        sViewsWithIds.put(R.id.rl_right, 8);
    }
    /**
     * A second view that also receives the course title; it is held only here and is not exposed
     * on the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHomeRecommendCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Slot 0 is the root CardView, 1 tvTitle, 3 tvPrice, 4
        // tvOprice and 5 tvStudentNum.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // setTag(null) removes the tags that mapBindings used to locate these views.
        this.cv.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvOprice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStudentNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views are filled even if setCourse is never called; with
        // no course they get a null title and zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit; that loses nothing, because
                // 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags after setCourse or invalidateAll. It is
            // also true before construction finishes, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.course is ignored and reported as not set.
        if (BR.course == variableId) {
            // The cast throws ClassCastException for any object that is not a RecommendCourseBean;
            // null passes through.
            setCourse((RecommendCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable RecommendCourseBean Course) {
        // The field is written outside the lock, so executeBindings uses whichever course was
        // assigned last when it runs.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.course are notified first; the views themselves change only when the
        // requested rebind runs executeBindings.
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
        // Copying and zeroing in one locked step means a setCourse that lands during the rest of
        // this pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendCourseBean course = mCourse;
        java.lang.String tvStudentNumAndroidStringStudentOriginNumCourseStudentNum = null;
        java.lang.String tvOpriceAndroidStringMoneyCourseOprice = null;
        java.lang.String tvPriceAndroidStringMoneyCoursePrice = null;
        // These defaults are what reach the views when course is null.
        int courseOprice = 0;
        java.lang.String courseTitle = null;
        int coursePrice = 0;
        int courseStudent_num = 0;

        // 0x3 covers both bits, so either setCourse (0x1) or invalidateAll (0x2) recomputes every
        // text. For example, price 199 and student_num 35 give the money string followed by 199,
        // and 35 followed by the student_origin_num string.
        if ((dirtyFlags & 0x3L) != 0) {

                if (course != null) {
                    // read course.oprice
                    courseOprice = course.getOprice();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.price
                    coursePrice = course.getPrice();
                    // read course.student_num
                    courseStudent_num = course.getStudent_num();
                }

                // read (@string/money) + (course.oprice)
                tvOpriceAndroidStringMoneyCourseOprice = tvOprice.getResources().getString(R.string.money) + courseOprice;
                // read (@string/money) + (course.price)
                tvPriceAndroidStringMoneyCoursePrice = tvPrice.getResources().getString(R.string.money) + coursePrice;
                // read (course.student_num) + (@string/student_origin_num)
                tvStudentNumAndroidStringStudentOriginNumCourseStudentNum = courseStudent_num + tvStudentNum.getResources().getString(R.string.student_origin_num);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same title string goes to both mboundView2 and tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOprice, tvOpriceAndroidStringMoneyCourseOprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringMoneyCoursePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentNum, tvStudentNumAndroidStringStudentOriginNumCourseStudentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, courseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
