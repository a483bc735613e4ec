/*
 * Declares the binding for the item_home_teacher layout: its views as final public fields, the
 * bound TeacherBean in mTeacher, and static factories. The factories either inflate the layout or
 * attach to a view already inflated from it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated variants, which call ViewDataBinding
 * with the layout id. setTeacher is abstract and left to a subclass, and getTeacher only returns
 * the field.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.TeacherBean;

public abstract class ItemHomeTeacherBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvName;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vLine;
    /**
     * Set by the subclass's setTeacher and read back by getTeacher; it may be null.
     */
    @Bindable
    protected TeacherBean mTeacher;

    /**
     * Keeps the views handed in by the subclass; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ItemHomeTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cv, ImageView ivImg, TextView tvName, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.ivImg = ivImg;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    public abstract void setTeacher(@Nullable TeacherBean teacher);

    @Nullable
    public TeacherBean getTeacher() {
        return mTeacher;
    }

    @NonNull
    public static ItemHomeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTeacherBinding>inflateInternal(inflater, R.layout.item_home_teacher, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned view is not attached to any parent.
        return ViewDataBinding.<ItemHomeTeacherBinding>inflateInternal(inflater, R.layout.item_home_teacher, null, false, component);
    }
    @NonNull
    public static ItemHomeTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeTeacherBinding)bind(component, view, R.layout.item_home_teacher);
    }
}
