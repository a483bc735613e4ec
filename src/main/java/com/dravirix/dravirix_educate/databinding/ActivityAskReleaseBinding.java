/*
 * Declares the abstract binding for the question-posting screen. The constructor fixes two
 * EditText references once, and the subclass's setViewModel fills the bindable AskViewModel slot.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

/**
 * Binding for activity_ask_release: the title and text of a new question.
 */
public abstract class ActivityAskReleaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText etText;
    @NonNull
    public final EditText etTitle;

    @Bindable
    protected AskViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged as the number of observable slots the
     * subclass watches. The two inputs are assigned here and never reassigned.
     */
    protected ActivityAskReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText, EditText etTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
        this.etTitle = etTitle;
    }

    public abstract void setViewModel(@Nullable AskViewModel viewModel);
}
