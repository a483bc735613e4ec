/*
 * Binds one code input two-way to CouponViewModel's code ObservableField. In mDirtyFlags, 0x1
 * marks a change in code (observable slot 0), 0x2 a new view model and 0x4 a full refresh.
 * setViewModel and field changes set bits and request a rebind, then executeBindings copies code
 * into the input and re-registers to watch it. Typed text returns through an
 * InverseBindingListener.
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
import com.dravirix.dravirix_educate.viewmodel.CouponViewModel;

public class ActivityCouponExchangeBindingImpl extends ActivityCouponExchangeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 is the button. Slot 1, the input, has no id and comes from the view that carries
        // the binding expression.
        sViewsWithIds.put(R.id.tv_exchange_btn, 2);
    }
    @NonNull
    private final EditText mboundView1;
    /**
     * Copies the input's text into code as the user types. If no view model is set, the text is
     * not stored.
     */
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            CouponViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.code.set(TextViewBindingAdapter.getTextString(mboundView1));
            }
        }
    };

    public ActivityCouponExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCouponExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for code.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((CouponViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CouponViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 makes the next executeBindings reload the input from the new view model's code.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on slot 0 is accepted, and it sets bit 0x1.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId >= 1) {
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
        CouponViewModel viewModel = mViewModel;
        // 0x7 covers every bit, so any pending change reloads the input. For example, dirtyFlags
        // 0x1 from a code change passes this test but not the 0x4 test below.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> code = viewModel != null ? viewModel.code : null;
            // Moves slot 0's listener to the current code field, or drops it when the view model
            // is null.
            updateRegistration(0, code);
            // A null view model or field empties the input. setText skips equal text, so text just
            // written back by the listener does not loop.
            TextViewBindingAdapter.setText(mboundView1, code != null ? code.get() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full refresh, once after construction or
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(mboundView1, null, null, null, mboundView1androidTextAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
