/*
 * Declares the content container, the price text and the bindable CouponBean of a coupon item,
 * leaving setCoupon to a concrete subclass.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.CouponBean;

/**
 * Binding for item_coupon: the price and the body of a coupon.
 */
public abstract class ItemCouponBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvPrice;
    /**
     * Null until setCoupon is called; only the subclass's binding pass reads it.
     */
    @Bindable
    protected CouponBean mCoupon;

    /**
     * The views arrive already found, so this constructor only stores them after the base setup.
     */
    protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlContent, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContent = rlContent;
        this.tvPrice = tvPrice;
    }

    public abstract void setCoupon(@Nullable CouponBean coupon);
}
