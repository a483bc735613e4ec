/*
 * Abstract data-binding base for the job application form. It exposes five EditTexts and the
 * submit TextView as final fields, together with a bindable JobViewModel. The generated subclass
 * hands in each view through the protected constructor and implements setViewModel; it binds none
 * of the EditTexts to the model.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.JobViewModel;

/**
 * Binding for activity_job_submit: the application form.
 */
public abstract class ActivityJobSubmitBinding extends ViewDataBinding {
    @NonNull
    public final EditText etEducate;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etSchool;
    @NonNull
    public final EditText etSex;
    @NonNull
    public final TextView tvSubmitBtn;

    @Bindable
    protected JobViewModel mViewModel;

    /**
     * Parameters are in alphabetical field order, not the layout order used for the binding
     * indices.
     */
    protected ActivityJobSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEducate, EditText etName, EditText etPhone, EditText etSchool, EditText etSex, TextView tvSubmitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEducate = etEducate;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etSchool = etSchool;
        this.etSex = etSex;
        this.tvSubmitBtn = tvSubmitBtn;
    }

    public abstract void setViewModel(@Nullable JobViewModel viewModel);
}
