/*
 * Declares the row container, the selection line and the bindable ClassifyListBean for a
 * classification group row; the name text lives only in the subclass, which implements
 * setClassify.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.ClassifyListBean;

/**
 * Binding for item_classify_group: a course classification row with its selection line.
 */
public abstract class ItemClassifyGroupBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlItem;
    /**
     * Found by the v_line id; the subclass's binding pass never writes to it.
     */
    @NonNull
    public final View vLine;
    /**
     * The outer list bean, whose own name fills the row.
     */
    @Bindable
    protected ClassifyListBean mClassify;

    protected ItemClassifyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlItem, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlItem = rlItem;
        this.vLine = vLine;
    }

    public abstract void setClassify(@Nullable ClassifyListBean classify);
}
