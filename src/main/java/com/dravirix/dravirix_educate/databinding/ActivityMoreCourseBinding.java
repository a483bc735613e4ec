/*
 * Holds the views and view model for the activity_more_course layout: one ByRecyclerView and a
 * bindable HomeFagmentViewModel slot. The static factories either inflate that layout or attach to
 * a view that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_more_course, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. How the model is stored is left to the
 * subclass's setViewModel, while getViewModel only reads the protected field.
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
import com.dravirix.dravirix_educate.viewmodel.fragment.HomeFagmentViewModel;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityMoreCourseBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView rv;

  /**
   * Protected so that the concrete subclass's setViewModel can write it. It stays null until a
   * model is set.
   */
  @Bindable
  protected HomeFagmentViewModel mViewModel;

  protected ActivityMoreCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable HomeFagmentViewModel viewModel);

  @Nullable
  public HomeFagmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMoreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // When attachToParent is true the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned object's rv always comes from
    // activity_more_course.
    return ViewDataBinding.<ActivityMoreCourseBinding>inflateInternal(inflater, R.layout.activity_more_course, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout is inflated on its own, with no parent LayoutParams
    // applied.
    return ViewDataBinding.<ActivityMoreCourseBinding>inflateInternal(inflater, R.layout.activity_more_course, null, false, component);
  }

  public static ActivityMoreCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_more_course layout,
    // because the binding is resolved by that layout id.
    return (ActivityMoreCourseBinding)bind(component, view, R.layout.activity_more_course);
  }
}
