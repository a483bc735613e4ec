/*
 * Holds the login screen's mobile field, password field and login button as public final fields,
 * so callers reach the views without looking them up. A subclass supplies them after finding them
 * in the inflated layout.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_login: mobile, password and the login button.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvLoginBtn;

    /**
     * Each view is stored once, and the fields are final, so a binding instance keeps the same
     * three views for its lifetime.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etMobile, EditText etPassword, TextView tvLoginBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.tvLoginBtn = tvLoginBtn;
    }
}
