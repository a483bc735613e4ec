/*
 * Declares the typed view fields and the coupon variable for the item_coupon_dialog layout. It
 * also provides static factories that either inflate that layout or attach to a view tree that is
 * already inflated. Each overload without a component argument passes DataBindingUtil's default
 * component to its component-taking counterpart. That counterpart hands
 * R.layout.item_coupon_dialog to ViewDataBinding, which builds the concrete binding.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.bean.CouponBean;

public abstract class ItemCouponDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRadio;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final LinearLayout rlPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected CouponBean mCoupon;

    /**
     * Each view argument is kept in a final field, so callers reach the views directly without
     * looking them up again.
     */
    protected ItemCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRadio, RelativeLayout rlContent, LinearLayout rlPrice, TextView tvPrice, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRadio = ivRadio;
        this.rlContent = rlContent;
        this.rlPrice = rlPrice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the coupon and schedule a rebind. The views change only on that later
     * pass.
     */
    public abstract void setCoupon(@Nullable CouponBean coupon);

    @Nullable
    public CouponBean getCoupon() {
        return mCoupon;
    }

    @NonNull
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the view tree under root and attaches it only when attachToRoot is true.
        return ViewDataBinding.<ItemCouponDialogBinding>inflateInternal(inflater, R.layout.item_coupon_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<ItemCouponDialogBinding>inflateInternal(inflater, R.layout.item_coupon_dialog, null, false, component);
    }

    public static ItemCouponDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Maps an existing view tree by the layout id instead of inflating a new one.
        return (ItemCouponDialogBinding)bind(component, view, R.layout.item_coupon_dialog);
    }
}
