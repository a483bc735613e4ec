/*
 * Holds the root recycler view of a coupon layout as a final field and declares no variables, so
 * the binding gives access to that view only.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for fragment_coupon: the list of coupons.
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
    @NonNull
    public final ByRecyclerView rv;

    protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ByRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }
}
