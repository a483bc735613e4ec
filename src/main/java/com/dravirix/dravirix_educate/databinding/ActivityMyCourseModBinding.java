/*
 * Exposes the five named views of the activity_my_course_mod layout: a ProgressBar, a
 * RelativeLayout, a ByRecyclerView and two TextViews. It also holds a bindable CourseViewModel.
 * Static inflate overloads create the view tree from R.layout.activity_my_course_mod, with or
 * without a parent, and bind overloads wrap an existing root. Overloads without a component
 * forward to ones with DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * setViewModel and hands the constructor the five views. The fields are final, so the view set is
 * fixed for the binding's lifetime.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityMyCourseModBinding extends ViewDataBinding {
  /**
   * Both this and tvPer are plain views. Any progress value or text is set by whoever uses the
   * binding.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlSetbacks;

  @NonNull
  public final ByRecyclerView rv;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPer;

  /**
   * Shares the CourseViewModel type with the activity_my_course binding. It is null until the
   * subclass stores a model.
   */
  @Bindable
  protected CourseViewModel mViewModel;

  /**
   * The parameters come in alphabetical field order, which does not follow the layout slot order.
   * Subclasses must pass each view in this position.
   */
  protected ActivityMyCourseModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb, RelativeLayout rlSetbacks, ByRecyclerView rv, TextView tvLabel,
      TextView tvPer) {
    // The super constructor runs first, and then each final view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.rlSetbacks = rlSetbacks;
    this.rv = rv;
    this.tvLabel = tvLabel;
    this.tvPer = tvPer;
  }

  public abstract void setViewModel(@Nullable CourseViewModel viewModel);

  @Nullable
  public CourseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCourseModBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // Forwards with the default component. The tree joins root only when attachToParent is true.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseModBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // All inflate paths use this one layout id, so the cast type always matches its views.
    return ViewDataBinding.<ActivityMyCourseModBinding>inflateInternal(inflater, R.layout.activity_my_course_mod, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMyCourseModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToParent false.
    return ViewDataBinding.<ActivityMyCourseModBinding>inflateInternal(inflater, R.layout.activity_my_course_mod, null, false, component);
  }

  public static ActivityMyCourseModBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseModBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an activity_my_course_mod layout, because lookup is by that layout
    // id.
    return (ActivityMyCourseModBinding)bind(component, view, R.layout.activity_my_course_mod);
  }
}
