/*
 * Declares the ask-answer screen's binding: one recycler view field and a bindable view-model
 * slot, plus static factories that inflate or attach to the activity_ask_answer layout and cast
 * the result to this type. setViewModel is left to the subclass.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

@SuppressWarnings("unchecked")
public abstract class ActivityAskAnswerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final me.jingbin.library.ByRecyclerView rv;
    @Bindable
    protected com.dravirix.dravirix_educate.viewmodel.AskViewModel mViewModel;

    protected ActivityAskAnswerBinding(Object _bindingComponent, View _root, int localFieldCount, @NonNull me.jingbin.library.ByRecyclerView rv
        ) {
        // localFieldCount goes to the base binding as the number of observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, localFieldCount);
        this.rv = rv;
    }
    public abstract void setViewModel(@Nullable com.dravirix.dravirix_educate.viewmodel.AskViewModel ViewModel);
    @Nullable
    public com.dravirix.dravirix_educate.viewmodel.AskViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAskAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAskAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (ActivityAskAnswerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dravirix.dravirix_educate.R.layout.activity_ask_answer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAskAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAskAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no parent layout parameters and stays
        // detached.
        return (ActivityAskAnswerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dravirix.dravirix_educate.R.layout.activity_ask_answer, null, false, component);
    }
    public static ActivityAskAnswerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAskAnswerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view is expected to be the root of an already-inflated activity_ask_answer layout.
        return (ActivityAskAnswerBinding)bind(component, view, com.dravirix.dravirix_educate.R.layout.activity_ask_answer);
    }
}
