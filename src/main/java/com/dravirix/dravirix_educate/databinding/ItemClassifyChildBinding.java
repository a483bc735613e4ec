/*
 * Declares the chip TextView and the bindable ClassifyListBean.ChildrenBean for a classification
 * chip; the subclass implements setClassify and writes the child's name into tvChild.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.ClassifyListBean;

/**
 * Binding for item_classify_child: a course classification chip.
 */
public abstract class ItemClassifyChildBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvChild;
    /**
     * Holds the nested child type, unlike the group row binding, which holds the outer
     * ClassifyListBean.
     */
    @Bindable
    protected ClassifyListBean.ChildrenBean mClassify;

    protected ItemClassifyChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChild = tvChild;
    }

    public abstract void setClassify(@Nullable ClassifyListBean.ChildrenBean classify);
}
