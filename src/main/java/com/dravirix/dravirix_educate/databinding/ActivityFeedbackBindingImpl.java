/*
 * Concrete binding for the feedback layout that keeps two EditTexts in two-way sync with the
 * FeedbackViewModel's text and phone ObservableFields. In the model-to-view direction,
 * executeBindings registers each field as local observable 0 or 1. It writes the field's value
 * into the matching EditText when that field's own bit, the view-model bit 0x4 or the full bit 0x8
 * is set. In the view-to-model direction, text watchers installed on a full rebind push each edit
 * back into the fields through the two inverse listeners.
 */
package com.dravirix.dravirix_educate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.FeedbackViewModel;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The submit button is index 3. Indices 1 and 2 are the EditTexts found by binding tags,
        // and index 0 is the root, so the array size is 4.
        sViewsWithIds.put(R.id.tv_submit_btn, 3);
    }
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    /**
     * Runs on each text change of the first EditText and copies the text into viewModel.text.
     * Without a model, the edit stays only in the view.
     */
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.text.set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    /**
     * Same as the listener above, but for the second EditText and viewModel.phone.
     */
    private final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.phone.set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: index 0 is viewModel.text and index 1 is viewModel.phone.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 makes both field blocks in executeBindings rerun, so the new model's fields
            // are registered and shown.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on field 0 or 1 are accepted. This lets the index serve
        // directly as its dirty bit: field 0 sets 0x1 and field 1 sets 0x2.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = mViewModel;
        // 0xd is 0x1 | 0x4 | 0x8: the text field changed, the model was replaced, or a full rebind
        // was requested.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> text = viewModel != null ? viewModel.text : null;
            // Moves the change listener from any previous ObservableField to this one, or drops it
            // when null, so later set() calls reach onFieldChange.
            updateRegistration(0, text);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // stops the value the inverse listener just stored from being written back to the view
            // in a loop.
            TextViewBindingAdapter.setText(mboundView1, text != null ? text.get() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to the phone field.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> phone = viewModel != null ? viewModel.phone : null;
            updateRegistration(1, phone);
            TextViewBindingAdapter.setText(mboundView2, phone != null ? phone.get() : null);
        }
        // Watchers are attached only when bit 0x8 is set, as invalidateAll does. The listeners
        // read mViewModel at change time, so swapping the model needs no new watchers.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
    }

    /**
     * All bits start set, so a fresh binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
