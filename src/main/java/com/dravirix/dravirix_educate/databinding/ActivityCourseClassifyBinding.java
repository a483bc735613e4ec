/*
 * Abstract data-binding base for the course classify screen. It holds two ByRecyclerView
 * references and a bindable CourseViewModel slot. The generated subclass fills the view fields
 * through the protected constructor and implements setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;
import me.jingbin.library.ByRecyclerView;

/**
 * Binding for activity_course_classify: category groups on the left, their
 * categories on the right.
 */
public abstract class ActivityCourseClassifyBinding extends ViewDataBinding {
    @NonNull
    public final ByRecyclerView rvChild;
    @NonNull
    public final ByRecyclerView rvGroup;

    @Bindable
    protected CourseViewModel mViewModel;

    /**
     * Each view field is final, so it is fixed once the subclass passes it in. _localFieldCount
     * tells ViewDataBinding how many observable fields it may track.
     */
    protected ActivityCourseClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ByRecyclerView rvChild, ByRecyclerView rvGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChild = rvChild;
        this.rvGroup = rvGroup;
    }

    public abstract void setViewModel(@Nullable CourseViewModel viewModel);
}
