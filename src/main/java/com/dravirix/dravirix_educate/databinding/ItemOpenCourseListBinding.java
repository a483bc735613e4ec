/*
 * Exposes the item root and the status view of item_open_course_list alongside the course
 * variable. The subclass writes the status text from the course, and both views are public so code
 * holding the binding can reach them directly.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.OpenCourseBean;

/**
 * Binding for item_open_course_list: an open course with its picture, teacher, time and status.
 */
public abstract class ItemOpenCourseListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvStatus;
    /**
     * Set by the subclass's setCourse and read once at the start of each binding pass.
     */
    @Bindable
    protected OpenCourseBean mCourse;

    protected ItemOpenCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlItem, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlItem = rlItem;
        this.tvStatus = tvStatus;
    }

    public abstract void setCourse(@Nullable OpenCourseBean course);
}
