/*
 * Exposes the login and register tab views and the frame that holds the chosen form as final
 * fields, filled once by a subclass constructor.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_login_register: the login and register tabs over the
 * container that holds the chosen form.
 */
public abstract class ActivityLoginRegisterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;

    /**
     * The arguments come in the order frame, login tab, register tab. That is not their slot order
     * in the implementation's id table, so callers must match each one by type and name.
     */
    protected ActivityLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, TextView tvLogin, TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }
}
