/*
 * Declares the views and the free-course variable of the item_home_free_course layout, along with
 * static factories that produce a binding for it. Inflate overloads without a component delegate
 * to the ones that take DataBindingUtil's default component. Those pass
 * R.layout.item_home_free_course to ViewDataBinding. The bind factories attach to a view tree that
 * already exists. The concrete subclass fills the views from mCourse.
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
import com.dravirix.dravirix_educate.bean.FreeCourseBean;

public abstract class ItemHomeFreeCourseBinding extends ViewDataBinding {
    /**
     * This is the card view; the subclass passes the layout root here.
     */
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView tvStartStudent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the last course given to setCourse. getCourse returns it, and the subclass reads it
     * when refreshing the views.
     */
    @Bindable
    protected FreeCourseBean mCourse;

    protected ItemHomeFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cv, ImageView ivImg, RelativeLayout rlBottom, TextView tvStartStudent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.ivImg = ivImg;
        this.rlBottom = rlBottom;
        this.tvStartStudent = tvStartStudent;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations record the course and request a rebind. The views are updated on that later
     * pass, not during the call.
     */
    public abstract void setCourse(@Nullable FreeCourseBean course);

    @Nullable
    public FreeCourseBean getCourse() {
        return mCourse;
    }

    @NonNull
    public static ItemHomeFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root and attaches only when attachToRoot is true.
        return ViewDataBinding.<ItemHomeFreeCourseBinding>inflateInternal(inflater, R.layout.item_home_free_course, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller adds the returned root to its
        // container.
        return ViewDataBinding.<ItemHomeFreeCourseBinding>inflateInternal(inflater, R.layout.item_home_free_course, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of creating a new one.
     */
    public static ItemHomeFreeCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeFreeCourseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeFreeCourseBinding)bind(component, view, R.layout.item_home_free_course);
    }
}
