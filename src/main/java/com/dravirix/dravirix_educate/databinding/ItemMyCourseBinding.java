/*
 * Declares what callers of the item_my_course binding see: the llTeachers container and the course
 * variable, which a subclass stores and later renders.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.MyCourseBean;

/**
 * Binding for item_my_course: a course of mine with its students and teachers.
 */
public abstract class ItemMyCourseBinding extends ViewDataBinding {
    /**
     * No binding expression writes to this layout, so whatever it holds must be added by the code
     * that owns the binding.
     */
    @NonNull
    public final LinearLayout llTeachers;
    @Bindable
    protected MyCourseBean mCourse;

    protected ItemMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llTeachers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTeachers = llTeachers;
    }

    public abstract void setCourse(@Nullable MyCourseBean course);
}
