/*
 * Declares typed handles for the views of activity_time_table and one bindable TimeTableViewModel
 * variable, leaving the view-model setter to a subclass. The views are a calendar layout and
 * calendar view, a GroupRecyclerView, a toolbar RelativeLayout, a FrameLayout, two ImageViews and
 * four TextViews. Static inflate overloads build the layout through inflateInternal, and bind
 * overloads wrap a view that is already inflated. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that
 * takes one.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.view.grouprecycler.GroupRecyclerView;
import com.dravirix.dravirix_educate.viewmodel.TimeTableViewModel;

public abstract class ActivityTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GroupRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvYear;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected TimeTableViewModel mViewModel;

  /**
   * Takes views that the subclass has already cast, in this parameter order; _localFieldCount is
   * how many observable fields the subclass tracks, which ActivityTimeTableBindingImpl passes as
   * 0.
   */
  protected ActivityTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, FrameLayout flCurrent,
      ImageView ibCalendar, ImageView ivBack, GroupRecyclerView recyclerView,
      RelativeLayout rlTool, TextView tvCurrentDay, TextView tvLunar, TextView tvMonthDay,
      TextView tvYear) {
    // The superclass must be set up before the final view fields are assigned, since Java requires
    // super to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlTool = rlTool;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvYear = tvYear;
  }

  public abstract void setViewModel(@Nullable TimeTableViewModel viewModel);

  @Nullable
  public TimeTableViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and the caller attaches the view itself.
   */
  @NonNull
  public static ActivityTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces activity_time_table whatever
    // the caller passes.
    return ViewDataBinding.<ActivityTimeTableBinding>inflateInternal(inflater, R.layout.activity_time_table, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeTableBinding>inflateInternal(inflater, R.layout.activity_time_table, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the view should be the
   * root of activity_time_table.
   */
  public static ActivityTimeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ActivityTimeTableBinding)bind(component, view, R.layout.activity_time_table);
  }
}
