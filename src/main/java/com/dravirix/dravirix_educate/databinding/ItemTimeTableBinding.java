package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_time_table, a lesson row that its adapter fills through the view ids.
 */
public abstract class ItemTimeTableBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the layout tracks; the Impl passes 0.
     */
    protected ItemTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
