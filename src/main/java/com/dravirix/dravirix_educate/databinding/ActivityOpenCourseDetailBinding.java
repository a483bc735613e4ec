/*
 * Declares the course detail binding. It exposes a detail image and a status text as final fields
 * and carries two bindable values, a CourseDetailBean and a CourseViewModel, each with its own
 * abstract setter for a subclass to implement.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.bean.CourseDetailBean;
import com.dravirix.dravirix_educate.viewmodel.CourseViewModel;

public abstract class ActivityOpenCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetailImg;

  @NonNull
  public final TextView tvStatus;

  /**
   * Detail data held separately from the view model so each can be set on its own.
   */
  @Bindable
  protected CourseDetailBean mDetail;

  @Bindable
  protected CourseViewModel mViewModel;

  protected ActivityOpenCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetailImg,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetailImg = ivDetailImg;
    this.tvStatus = tvStatus;
  }

  /**
   * Accepts null; the subclass decides how storing it affects the views.
   */
  public abstract void setDetail(@Nullable CourseDetailBean detail);

  public abstract void setViewModel(@Nullable CourseViewModel viewModel);
}
