/*
 * Binds a coupon to the dialog row layout. Only the price text depends on data: it shows the
 * R.string.money text followed by the coupon's price. The title, the radio image and the two
 * containers are found by id and exposed through the base class, but they receive no values here.
 * setCoupon and invalidateAll set dirty bits and request a rebind. executeBindings then clears the
 * bits under lock and, when bit 0x1 or 0x2 is set, rewrites the price text.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ItemCouponDialogBindingImpl extends ItemCouponDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 of the 6-slot bindings array are filled by looking up these ids. Slot 0 is
        // the root and slot 1 is the price text.
        sViewsWithIds.put(R.id.rl_price, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_radio, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCouponDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCouponDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to locate the root and price
        // views.
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment keeps only bit 0x2. That bit still passes the 0x3 test in
                // executeBindings, so the price is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id but BR.coupon. A value that is not a CouponBean fails the cast.
        if (BR.coupon == variableId) {
            setCoupon((com.dravirix.dravirix_educate.bean.CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.dravirix.dravirix_educate.bean.CouponBean Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // Marks the coupon bit. A later executeBindings reads the price and clears the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a change made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int couponPrice = 0;
        com.dravirix.dravirix_educate.bean.CouponBean coupon = mCoupon;
        java.lang.String tvPriceAndroidStringMoneyCouponPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null coupon leaves the price at 0, so the text becomes the money string
                // followed by "0". A price of 99 gives the money string followed by "99".
                if (coupon != null) {
                    // read coupon.price
                    couponPrice = coupon.getPrice();
                }


                // read @{@string/money}{coupon.price}
                tvPriceAndroidStringMoneyCouponPrice = tvPrice.getResources().getString(R.string.money) + couponPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringMoneyCouponPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
}
