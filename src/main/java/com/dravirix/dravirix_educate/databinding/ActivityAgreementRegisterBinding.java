/*
 * Declares the binding for the registration agreement screen as one TextView. The generated Impl
 * subclass passes that view in, and it stays fixed for the life of the binding.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_agreement_register: the registration agreement text.
 */
public abstract class ActivityAgreementRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    protected ActivityAgreementRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
}
