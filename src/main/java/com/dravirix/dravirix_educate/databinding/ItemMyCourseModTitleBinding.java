package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_my_course_mod_title, a section title that its adapter fills through the view
 * id.
 */
public abstract class ItemMyCourseModTitleBinding extends ViewDataBinding {

    /**
     * There are no view fields and no variables, so the base holds only the root.
     */
    protected ItemMyCourseModTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
