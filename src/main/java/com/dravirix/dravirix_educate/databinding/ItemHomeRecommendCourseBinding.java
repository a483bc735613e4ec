/*
 * Declares the binding for the item_home_recommend_course layout. It holds that layout's views as
 * final public fields and keeps the bound RecommendCourseBean in mCourse. Its static factories
 * either inflate the layout or attach to a view already inflated from it. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(),
 * and those call into ViewDataBinding with the layout id. setCourse is abstract, so storing the
 * course and pushing it into the views is left to a subclass, while getCourse only reads the field
 * back.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.RecommendCourseBean;

public abstract class ItemHomeRecommendCourseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final LinearLayout llTeachers;
    @NonNull
    public final RelativeLayout rlLeft;
    @NonNull
    public final RelativeLayout rlRight;
    @NonNull
    public final TextView tvOprice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStudentNum;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written by the subclass's setCourse and returned as is by getCourse; both annotate it as
     * nullable, so callers of getCourse must handle null.
     */
    @Bindable
    protected RecommendCourseBean mCourse;

    /**
     * Stores the views the subclass pulls out of its mapped view array; _localFieldCount is passed
     * to ViewDataBinding unchanged.
     */
    protected ItemHomeRecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cv, LinearLayout llTeachers, RelativeLayout rlLeft, RelativeLayout rlRight,
        TextView tvOprice, TextView tvPrice, TextView tvStudentNum, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.llTeachers = llTeachers;
        this.rlLeft = rlLeft;
        this.rlRight = rlRight;
        this.tvOprice = tvOprice;
        this.tvPrice = tvPrice;
        this.tvStudentNum = tvStudentNum;
        this.tvTitle = tvTitle;
    }

    public abstract void setCourse(@Nullable RecommendCourseBean course);

    @Nullable
    public RecommendCourseBean getCourse() {
        return mCourse;
    }

    @NonNull
    public static ItemHomeRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRecommendCourseBinding>inflateInternal(inflater, R.layout.item_home_recommend_course, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root view is attached to nothing and gets no
        // layout params from a parent.
        return ViewDataBinding.<ItemHomeRecommendCourseBinding>inflateInternal(inflater, R.layout.item_home_recommend_course, null, false, component);
    }
    @NonNull
    public static ItemHomeRecommendCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendCourseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeRecommendCourseBinding)bind(component, view, R.layout.item_home_recommend_course);
    }
}
