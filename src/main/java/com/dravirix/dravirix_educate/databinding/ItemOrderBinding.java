/*
 * Exposes the pay area of item_order and its four text views next to the order variable.
 * executeBindings never writes any of these five views, so the countdown text, the cancel tag and
 * the button listeners all come from the code holding the binding.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.OrderBean;

/**
 * Binding for item_order: an order with its pay countdown and the cancel and pay buttons.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlPayOper;
    @NonNull
    public final TextView tvCancelBtn;
    @NonNull
    public final TextView tvCancelTag;
    @NonNull
    public final TextView tvPayCountdown;
    @NonNull
    public final TextView tvSubmitBtn;
    /**
     * Written by setOrder in the subclass and read once at the start of each binding pass.
     */
    @Bindable
    protected OrderBean mOrder;

    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlPayOper, TextView tvCancelBtn, TextView tvCancelTag, TextView tvPayCountdown, TextView tvSubmitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPayOper = rlPayOper;
        this.tvCancelBtn = tvCancelBtn;
        this.tvCancelTag = tvCancelTag;
        this.tvPayCountdown = tvPayCountdown;
        this.tvSubmitBtn = tvSubmitBtn;
    }

    public abstract void setOrder(@Nullable OrderBean order);
}
