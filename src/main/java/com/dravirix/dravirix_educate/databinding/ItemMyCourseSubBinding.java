/*
 * Holds the courseSub variable that the subclass renders; setCourseSub is the typed setter, and
 * setVariable reaches it through the BR.courseSub id.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.MyCourseSubBean;

/**
 * Binding for item_my_course_sub: the title of a course group.
 */
public abstract class ItemMyCourseSubBinding extends ViewDataBinding {
    /**
     * Written by setCourseSub and read once per binding pass.
     */
    @Bindable
    protected MyCourseSubBean mCourseSub;

    protected ItemMyCourseSubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCourseSub(@Nullable MyCourseSubBean courseSub);
}
