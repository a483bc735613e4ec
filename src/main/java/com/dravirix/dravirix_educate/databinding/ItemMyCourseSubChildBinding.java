package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_my_course_sub_child; it has no views the code reads.
 */
public abstract class ItemMyCourseSubChildBinding extends ViewDataBinding {

    /**
     * Nothing is bound here. The base class keeps only the root view.
     */
    protected ItemMyCourseSubChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
