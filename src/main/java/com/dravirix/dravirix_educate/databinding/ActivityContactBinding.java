/*
 * Declares the abstract contact-screen binding, with a final reference to the phone TextView and a
 * bindable NoViewModel slot that the subclass's setViewModel fills.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

/**
 * Binding for activity_contact: the phone line.
 */
public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPhone;

    @Bindable
    protected NoViewModel mViewModel;

    /**
     * tvPhone is handed in once by the subclass, and _localFieldCount is passed to ViewDataBinding
     * unchanged.
     */
    protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhone = tvPhone;
    }

    public abstract void setViewModel(@Nullable NoViewModel viewModel);
}
