/*
 * Declares typed handles for the three views of activity_wrong_collection (a TabLayout, a TextView
 * and a ViewPager) and a bindable ItemBankViewModel variable whose setter a subclass supplies.
 * Static inflate overloads build the layout through inflateInternal with the fixed layout id, and
 * bind overloads wrap a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that accept it.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.ItemBankViewModel;

public abstract class ActivityWrongCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ItemBankViewModel mViewModel;

  /**
   * The subclass passes views in this order, which differs from their slot order in its id table;
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected ActivityWrongCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabs, TextView tvNum, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.tvNum = tvNum;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable ItemBankViewModel viewModel);

  @Nullable
  public ItemBankViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view stays
   * detached.
   */
  @NonNull
  public static ActivityWrongCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrongCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWrongCollectionBinding>inflateInternal(inflater, R.layout.activity_wrong_collection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityWrongCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWrongCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWrongCollectionBinding>inflateInternal(inflater, R.layout.activity_wrong_collection, null, false, component);
  }

  /**
   * Wraps an existing view from activity_wrong_collection instead of inflating a new one.
   */
  public static ActivityWrongCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWrongCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns.
    return (ActivityWrongCollectionBinding)bind(component, view, R.layout.activity_wrong_collection);
  }
}
