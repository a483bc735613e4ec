/*
 * Declares the abstract coupon-exchange binding. The exchange TextView is its only exposed view,
 * and the bindable CouponViewModel slot is set through the subclass's setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.CouponViewModel;

/**
 * Binding for activity_coupon_exchange. The code field is bound two-way to the
 * view model, which sends it.
 */
public abstract class ActivityCouponExchangeBinding extends ViewDataBinding {
    /**
     * The code input is not a field here; the subclass keeps it private and binds it.
     */
    @NonNull
    public final TextView tvExchangeBtn;

    @Bindable
    protected CouponViewModel mViewModel;

    protected ActivityCouponExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvExchangeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvExchangeBtn = tvExchangeBtn;
    }

    public abstract void setViewModel(@Nullable CouponViewModel viewModel);
}
