/*
 * Declares the eleven view fields and the open-course variable of the item_home_open_course
 * layout. It also provides static factories that inflate that layout or attach to an existing view
 * tree. Overloads without a component pass DataBindingUtil's default component on to the ones that
 * call ViewDataBinding with R.layout.item_home_open_course. The concrete subclass supplies
 * setCourse and fills the views from mCourse.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.OpenCourseBean;

public abstract class ItemHomeOpenCourseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView ivHeadimg;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RelativeLayout rlLeft;
    @NonNull
    public final RelativeLayout rlTeacher;
    @NonNull
    public final RelativeLayout rlTime;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the last value passed to setCourse. It is returned by getCourse and read by the
     * subclass during executeBindings.
     */
    @Bindable
    protected OpenCourseBean mCourse;

    /**
     * The subclass supplies the views in this parameter order, so the two constructors must change
     * together if a view is added or reordered.
     */
    protected ItemHomeOpenCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cv, ImageView ivHeadimg, ImageView ivImg, RelativeLayout rlLeft, RelativeLayout rlTeacher, RelativeLayout rlTime, TextView tvDate, TextView tvNum, TextView tvStatus, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.ivHeadimg = ivHeadimg;
        this.ivImg = ivImg;
        this.rlLeft = rlLeft;
        this.rlTeacher = rlTeacher;
        this.rlTime = rlTime;
        this.tvDate = tvDate;
        this.tvNum = tvNum;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the course and schedule a rebind instead of writing to the views at
     * once.
     */
    public abstract void setCourse(@Nullable OpenCourseBean course);

    @Nullable
    public OpenCourseBean getCourse() {
        return mCourse;
    }

    @NonNull
    public static ItemHomeOpenCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeOpenCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the view tree from the layout under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemHomeOpenCourseBinding>inflateInternal(inflater, R.layout.item_home_open_course, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeOpenCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<ItemHomeOpenCourseBinding>inflateInternal(inflater, R.layout.item_home_open_course, null, false, component);
    }

    public static ItemHomeOpenCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeOpenCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps a view tree already built from this layout instead of inflating a new one.
        return (ItemHomeOpenCourseBinding)bind(component, view, R.layout.item_home_open_course);
    }
}
