/*
 * Declares the avatar image, the status text and the bindable OpenCourseBean of a live course row;
 * the subclass fills title, teacher and time text from the bean and leaves both exposed views
 * untouched.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.OpenCourseBean;

/**
 * Binding for item_class_live: a live course with its teacher, time and status.
 */
public abstract class ItemClassLiveBinding extends ViewDataBinding {
    /**
     * Found by the iv_headimg id; no binding expression writes it.
     */
    @NonNull
    public final ImageView ivHeadimg;
    @NonNull
    public final TextView tvStatus;
    @Bindable
    protected OpenCourseBean mCourse;

    protected ItemClassLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeadimg, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadimg = ivHeadimg;
        this.tvStatus = tvStatus;
    }

    public abstract void setCourse(@Nullable OpenCourseBean course);
}
