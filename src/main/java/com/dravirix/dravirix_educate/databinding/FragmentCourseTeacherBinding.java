package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_course_teacher; it has no views the code reads.
 */
public abstract class FragmentCourseTeacherBinding extends ViewDataBinding {

    /**
     * Passes _localFieldCount through unchanged; the subclass gives 0, as nothing is observed.
     */
    protected FragmentCourseTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
