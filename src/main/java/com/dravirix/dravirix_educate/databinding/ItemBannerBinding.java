package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_banner, a banner picture; it has no views the code reads.
 */
public abstract class ItemBannerBinding extends ViewDataBinding {

    /**
     * The subclass passes zero local fields, since nothing observable is bound here.
     */
    protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
