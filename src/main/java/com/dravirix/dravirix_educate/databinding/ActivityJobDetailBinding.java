package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.JobBean;
import com.dravirix.dravirix_educate.viewmodel.JobViewModel;

/**
 * Binding for activity_job_detail: the job's title, pay, experience and education
 * come from the job; the company line and the apply button are the screen's.
 */
public abstract class ActivityJobDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRem;
    @NonNull
    public final TextView tvSubmitBtn;

    /**
     * Supplies the four text views held by the subclass. A null job clears them.
     */
    @Bindable
    protected JobBean mJob;

    /**
     * Stored only. No view reads it, and setting it schedules nothing.
     */
    @Bindable
    protected JobViewModel mViewModel;

    protected ActivityJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRem, TextView tvSubmitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRem = tvRem;
        this.tvSubmitBtn = tvSubmitBtn;
    }

    public abstract void setJob(@Nullable JobBean job);

    public abstract void setViewModel(@Nullable JobViewModel viewModel);
}
