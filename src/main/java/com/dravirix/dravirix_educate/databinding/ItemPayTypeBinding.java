/*
 * Exposes the icon and radio images of item_pay_type with the payType variable. The subclass binds
 * only the name, so the icon image and the radio's look must be set by the code holding the
 * binding.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.PayTypeBean;

/**
 * Binding for item_pay_type: a way to pay with its icon and radio.
 */
public abstract class ItemPayTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivRadio;
    @Bindable
    protected PayTypeBean mPayType;

    protected ItemPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivRadio = ivRadio;
    }

    public abstract void setPayType(@Nullable PayTypeBean payType);
}
