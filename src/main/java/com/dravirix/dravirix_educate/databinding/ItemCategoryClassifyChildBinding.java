/*
 * Declares the chip TextView and the single bindable subject bean of a chip layout, leaving the
 * setter to the concrete subclass.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.CategoryClassifyBean;

/**
 * Binding for item_category_classify_child: a subject chip.
 */
public abstract class ItemCategoryClassifyChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvChild;
    /**
     * Read by the subclass in its binding pass and null until setClassify is called.
     */
    @Bindable
    protected CategoryClassifyBean mClassify;

    protected ItemCategoryClassifyChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChild = tvChild;
    }

    public abstract void setClassify(@Nullable CategoryClassifyBean classify);
}
