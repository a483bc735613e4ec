/*
 * Gives access to the activity_my_coupons layout's TabLayout, its ViewPager, and a bindable
 * CouponViewModel. Callers obtain an instance through inflate, which builds a new view tree from
 * R.layout.activity_my_coupons, or through bind, which wraps an existing tree. Each path goes
 * through ViewDataBinding's internal inflate or bind with either a given component or the
 * DataBindingUtil default. Both view references are final and set once in the constructor. The
 * concrete subclass supplies setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.CouponViewModel;

public abstract class ActivityMyCouponsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  /**
   * Sits next to tabs in the same layout. Pairing the two is left to the code that uses this
   * binding.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Written by the subclass's setViewModel. It is null until then.
   */
  @Bindable
  protected CouponViewModel mViewModel;

  protected ActivityMyCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager viewpager) {
    // The super constructor runs first with the binding component and root, and the views are
    // assigned afterwards. Subclasses supply them in the order tabs, viewpager.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable CouponViewModel viewModel);

  @Nullable
  public CouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // Uses the default component, and attaches to root only when attachToParent is true.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCouponsBinding>inflateInternal(inflater, R.layout.activity_my_coupons, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachment is off.
    return ViewDataBinding.<ActivityMyCouponsBinding>inflateInternal(inflater, R.layout.activity_my_coupons, null, false, component);
  }

  public static ActivityMyCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the activity_my_coupons layout id. A view from another layout
    // does not produce this type.
    return (ActivityMyCouponsBinding)bind(component, view, R.layout.activity_my_coupons);
  }
}
