/*
 * Binds the activity_my_course layout, which exposes a single ByRecyclerView, rv, together with a
 * bindable CourseViewModel. Static inflate overloads either build the layout under an optional
 * parent or detach it, and bind overloads wrap an existing root. Every overload passes
 * R.layout.activity_my_course and, when no component is given,
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel, and
 * getViewModel returns the protected field.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView rv;

  /**
   * Stays null until the subclass's setViewModel writes a model.
   */
  @Bindable
  protected CourseViewModel mViewModel;

  protected ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView rv) {
    // The super constructor must run before rv is assigned. rv is final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable CourseViewModel viewModel);

  @Nullable
  public CourseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // Forwards to the component-taking form with the default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Adds the result to root only when attachToParent is true.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with a null parent and no attachment.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
  }

  public static ActivityMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view belonging to an activity_my_course layout, which is looked up by
    // layout id.
    return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
  }
}
