/*
 * Declares the orders screen binding. It exposes the app's own TabLayout and a ViewPager as final
 * fields and carries a bindable OrderViewModel that a subclass stores through setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravirix.dravirix_educate.view.TabLayout;
import com.dravirix.dravirix_educate.viewmodel.OrderViewModel;

public abstract class ActivityMyOrdersBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected OrderViewModel mViewModel;

  /**
   * Takes the tab layout first, then the pager; the subclass reads them from slots 1 and 2.
   */
  protected ActivityMyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
