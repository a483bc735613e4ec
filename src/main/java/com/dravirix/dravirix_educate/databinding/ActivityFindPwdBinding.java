/*
 * Abstract data-binding base for the find-password screen that exposes six views as public final
 * fields: four EditTexts and two TextViews. It declares no bindable variables, so callers work
 * with the fields directly rather than through a view model.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_find_pwd: mobile, SMS code and the new password twice.
 */
public abstract class ActivityFindPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvSubmitBtn;

    /**
     * The subclass passes each view already cast, in this alphabetical parameter order.
     */
    protected ActivityFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etConfirmPassword, EditText etMobile, EditText etPassword, TextView tvSendCode, TextView tvSubmitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.tvSendCode = tvSendCode;
        this.tvSubmitBtn = tvSubmitBtn;
    }
}
