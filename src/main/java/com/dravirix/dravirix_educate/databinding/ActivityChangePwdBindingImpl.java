/*
 * Binds three password inputs two-way to the password, newPassword and confirmPassword
 * ObservableFields of AboutPwdViewModel. In mDirtyFlags, bits 0x1, 0x2 and 0x4 stand for the three
 * fields (observable slots 0 to 2), 0x8 for a new view model and 0x10 for a full refresh. Field
 * changes and setViewModel set bits and request a rebind. executeBindings then copies each flagged
 * field into its EditText, and three InverseBindingListeners carry edits back.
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
import com.dravirix.dravirix_educate.viewmodel.AboutPwdViewModel;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the button has an id. The inputs at slots 1 to 3 are filled by mapBindings from the
        // views that carry binding expressions.
        sViewsWithIds.put(R.id.tv_submit_btn, 4);
    }
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    /**
     * Runs when the first input's text changes and writes it into password. With no view model
     * set, the edit is dropped.
     */
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            AboutPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.password.set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };
    private final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            AboutPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.newPassword.set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };
    private final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            AboutPwdViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.confirmPassword.set(TextViewBindingAdapter.getTextString(mboundView3));
            }
        }
    };

    public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit. executeBindings treats it as a hit for every field
            // and as the cue to attach the text watchers.
            mDirtyFlags = 0x10L;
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
            setViewModel((AboutPwdViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AboutPwdViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 makes the next executeBindings reload all three inputs from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on slots 0 to 2 counts. For example, a change on slot 1 sets
        // bit 0x2, which leads to a rebind of the new-password input.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 3) {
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
        AboutPwdViewModel viewModel = mViewModel;
        // 0x19 is 0x10 | 0x8 | 0x1. This input refreshes on a full refresh, a new view model or a
        // password change, but not when only newPassword changes.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> password = viewModel != null ? viewModel.password : null;
            // Moves slot 0's listener to the current field, or drops it when the view model is
            // null. This way a replaced view model's field no longer triggers rebinds.
            updateRegistration(0, password);
            // A null field or view model clears the text. setText leaves the view alone when the
            // text is unchanged, so an edit written back by the listener does not loop.
            TextViewBindingAdapter.setText(mboundView1, password != null ? password.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> newPassword = viewModel != null ? viewModel.newPassword : null;
            updateRegistration(1, newPassword);
            TextViewBindingAdapter.setText(mboundView2, newPassword != null ? newPassword.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> confirmPassword = viewModel != null ? viewModel.confirmPassword : null;
            updateRegistration(2, confirmPassword);
            TextViewBindingAdapter.setText(mboundView3, confirmPassword != null ? confirmPassword.get() : null);
        }
        // Watchers are attached only on a full refresh, so each input gets its listener once after
        // construction or invalidateAll rather than on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
