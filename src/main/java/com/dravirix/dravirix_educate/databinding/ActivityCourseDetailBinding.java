/*
 * Abstract data-binding base for the course detail screen. It exposes the back button, tab layout,
 * buy button and pager as final fields. It also declares two bindable variables: a
 * CourseDetailBean that drives the header views, and a CourseViewModel. The generated subclass
 * supplies the views through the constructor and implements both setters.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.view.TabLayout;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

/**
 * Binding for activity_course_detail: the course header shows the detail; tabs
 * and pager below, and the buy button.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvBuyBtn;
    @NonNull
    public final ViewPager viewpager;

    /**
     * The subclass's executeBindings reads this to fill the header image and texts. A null value
     * leaves those views as they were.
     */
    @Bindable
    protected CourseDetailBean mDetail;

    @Bindable
    protected CourseViewModel mViewModel;

    /**
     * Parameters follow field-name order; the subclass maps its binding indices onto them.
     */
    protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TabLayout tabLayout, TextView tvBuyBtn, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvBuyBtn = tvBuyBtn;
        this.viewpager = viewpager;
    }

    public abstract void setDetail(@Nullable CourseDetailBean detail);

    public abstract void setViewModel(@Nullable CourseViewModel viewModel);
}
