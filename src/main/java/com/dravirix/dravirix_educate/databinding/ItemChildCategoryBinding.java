/*
 * Declares the name text, the underline view and the bindable category bean for a category tab;
 * the subclass supplies setCategory and writes the name into tvName.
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
 * Binding for item_child_category: a category tab with its underline.
 */
public abstract class ItemChildCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    /**
     * Found by the v_line id; the binding pass never changes it.
     */
    @NonNull
    public final View vLine;
    /**
     * Read by the subclass's binding pass and null until setCategory is called.
     */
    @Bindable
    protected CategoryClassifyBean mCategory;

    protected ItemChildCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.vLine = vLine;
    }

    public abstract void setCategory(@Nullable CategoryClassifyBean category);
}
