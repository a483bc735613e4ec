/*
 * Holds a plain RecyclerView, not the ByRecyclerView used by the other list bindings, as the one
 * final field of the course list binding. No bindable variables are declared.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_course_list: the foldable list of chapters and lessons.
 */
public abstract class FragmentCourseListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;

    /**
     * Stores the view as given once the base constructor has run.
     */
    protected FragmentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }
}
