/*
 * Binds a coupon object to a row layout. The price view shows the R.string.money text followed by
 * the price, and a second text view shows the R.string.expiry text followed by the deadline.
 * setCoupon and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and, if either bit is set, reads the coupon
 * and writes both strings. The constructor ends with invalidateAll, so the first pass fills the
 * views even before any coupon is set.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirix.dravirix_educate.BR;
import com.dravirix.dravirix_educate.R;

public class ItemCouponBindingImpl extends ItemCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 3 of the bindings array is filled by looking up rl_content by id. Slots 0 to 2 are
        // the root, the price text and the expiry text.
        sViewsWithIds.put(R.id.rl_content, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 4-slot array. The private constructor
        // then casts each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root and the expiry text have no public field, so they are kept here for
        // executeBindings to use.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings
                // tests the mask 0x3 and refreshes both texts whenever either bit is set.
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
        // Any id other than BR.coupon leaves the binding unchanged and returns false. A value of
        // another type fails the cast with ClassCastException.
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
            // Bit 0x1 marks the coupon as changed. The views are updated only on the rebind
            // requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a setCoupon that arrives
            // during this pass sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravirix.dravirix_educate.bean.CouponBean coupon = mCoupon;
        int couponPrice = 0;
        java.lang.String couponDeadline = null;
        java.lang.String mboundView2AndroidStringExpiryCouponDeadline = null;
        java.lang.String tvPriceAndroidStringMoneyCouponPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon the deadline stays null and the price stays 0. Concatenation
                // then yields the expiry text followed by "null", and the money text followed by
                // "0". A price of 25 gives the money text followed by "25".
                if (coupon != null) {
                    // read coupon.deadline
                    couponDeadline = coupon.getDeadline();
                    // read coupon.price
                    couponPrice = coupon.getPrice();
                }


                // read @{@string/expiry}{coupon.deadline}
                mboundView2AndroidStringExpiryCouponDeadline = mboundView2.getResources().getString(R.string.expiry) + couponDeadline;
                // read @{@string/money}{coupon.price}
                tvPriceAndroidStringMoneyCouponPrice = tvPrice.getResources().getString(R.string.money) + couponPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringExpiryCouponDeadline);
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
