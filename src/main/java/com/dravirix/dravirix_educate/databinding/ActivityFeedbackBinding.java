package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.FeedbackViewModel;

/**
 * Binding for activity_feedback. The text and phone fields are bound two-way to the
 * view model, which sends them.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSubmitBtn;

    /**
     * Its text and phone fields are observed, so replacing the view model rebinds both edit
     * fields.
     */
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * Only the submit button is public. The two edit fields are held by the subclass.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSubmitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSubmitBtn = tvSubmitBtn;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
}
