/*
 * Declares the abstract password-change binding. Only the submit TextView is exposed as a field,
 * and the bindable AboutPwdViewModel slot is set through the subclass's setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.AboutPwdViewModel;

/**
 * Binding for activity_change_pwd. The three password fields are bound two-way to
 * the view model, which sends them.
 */
public abstract class ActivityChangePwdBinding extends ViewDataBinding {
    /**
     * The three password inputs are not fields here; they stay private to the subclass that binds
     * them.
     */
    @NonNull
    public final TextView tvSubmitBtn;

    @Bindable
    protected AboutPwdViewModel mViewModel;

    protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSubmitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubmitBtn = tvSubmitBtn;
    }

    public abstract void setViewModel(@Nullable AboutPwdViewModel viewModel);
}
