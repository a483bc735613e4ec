/*
 * Renders a MyCourseBean into the item_my_course row. setCourse stores the bean and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and each schedules a rebind. executeBindings then takes and
 * clears the flags under the lock and, when either bit is set, writes the title and a student
 * count.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.MyCourseBean;

public class ItemMyCourseBindingImpl extends ItemMyCourseBinding {

    /**
     * ll_teachers has no binding expression, so it is found by id as slot 3; slots 0 to 2 come
     * from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_teachers, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * -1 sets every bit, keeping the binding pending until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMyCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemMyCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the view, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            setCourse((MyCourseBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCourse(@Nullable MyCourseBean course) {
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
        MyCourseBean course = mCourse;
        // Flags 0x2 from the constructor give 0x2 & 0x3 = 0x2, so the first pass fills both views
        // even before any course is set.
        if ((dirtyFlags & 0x3L) != 0) {
            String courseTitle = null;
            int courseStudent_num = 0;
            if (course != null) {
                courseTitle = course.getTitle();
                courseStudent_num = course.getStudent_num();
            }
            TextViewBindingAdapter.setText(this.mboundView1, courseTitle);
            // A course with 25 students reads 25 followed by the student_origin_num string; a null
            // course reads 0 followed by it.
            TextViewBindingAdapter.setText(this.mboundView2, courseStudent_num + mboundView2.getResources().getString(R.string.student_origin_num));
        }
    }
}
