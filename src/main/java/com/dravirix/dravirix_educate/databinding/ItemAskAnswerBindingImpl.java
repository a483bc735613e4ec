/*
 * Shows one AskBean in a row: setAsk or setVariable stores the bean and marks bit 0x1,
 * requestRebind schedules executeBindings, and that pass copies the title, text and creation time
 * into three text views. invalidateAll marks bit 0x2 instead, so a full refresh and a new bean
 * take the same path.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.bean.AskBean;

public class ItemAskAnswerBindingImpl extends ItemAskAnswerBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemAskAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id table: the root layout and the three text views are all found
        // through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemAskAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only BR.ask is accepted; any other id returns false so the caller knows this layout
        // lacks that variable. A value of another type throws ClassCastException here.
        if (BR.ask == variableId) {
            setAsk((AskBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAsk(@Nullable AskBean ask) {
        this.mAsk = ask;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees the change; the
            // OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ask);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AskBean ask = mAsk;
        // 0x3 covers both bits: for example setAsk alone leaves 0x1, and 0x1 & 0x3 = 1, so the
        // texts are set. A null ask leaves all three strings null, which empties the views.
        if ((dirtyFlags & 0x3L) != 0) {
            String askTitle = null;
            String askText = null;
            String askCreate_time = null;
            if (ask != null) {
                askTitle = ask.getTitle();
                askText = ask.getText();
                askCreate_time = ask.getCreate_time();
            }
            TextViewBindingAdapter.setText(this.mboundView1, askTitle);
            TextViewBindingAdapter.setText(this.mboundView2, askText);
            TextViewBindingAdapter.setText(this.mboundView3, askCreate_time);
        }
    }
}
