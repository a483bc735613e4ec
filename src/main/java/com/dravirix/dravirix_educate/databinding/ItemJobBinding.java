/*
 * Declares the binding for the item_job layout: five of its views as final public fields, the
 * bound JobBean in mJob, and static factories. The factories either inflate the layout or attach
 * to a view already inflated from it. Factories without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated variants, which call ViewDataBinding
 * with the layout id. setJob is abstract and left to a subclass, and getJob only returns the
 * field.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.JobBean;

public abstract class ItemJobBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final LinearLayout llLabels;
    @NonNull
    public final TextView tvRem;
    @NonNull
    public final TextView tvSalary;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written by the subclass's setJob and returned by getJob; it may be null.
     */
    @Bindable
    protected JobBean mJob;

    /**
     * Stores the views the subclass takes from its mapped array; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ItemJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cv, LinearLayout llLabels, TextView tvRem, TextView tvSalary, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.llLabels = llLabels;
        this.tvRem = tvRem;
        this.tvSalary = tvSalary;
        this.tvTitle = tvTitle;
    }

    public abstract void setJob(@Nullable JobBean job);

    @Nullable
    public JobBean getJob() {
        return mJob;
    }

    @NonNull
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, root, attachToRoot, component);
    }
    @NonNull
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned view is attached to nothing.
        return ViewDataBinding.<ItemJobBinding>inflateInternal(inflater, R.layout.item_job, null, false, component);
    }
    @NonNull
    public static ItemJobBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemJobBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemJobBinding)bind(component, view, R.layout.item_job);
    }
}
