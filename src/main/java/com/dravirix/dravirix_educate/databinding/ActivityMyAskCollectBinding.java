/*
 * Exposes the views of the activity_my_ask_collect layout: a single ByRecyclerView named rv, and
 * an AskViewModel slot marked bindable. Four inflate overloads and two bind overloads produce
 * instances. The component-taking variants do the work, and the others forward to them with
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so storing the model belongs to
 * the concrete subclass, and getViewModel returns whatever that subclass last wrote.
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
import com.dravirix.dravirix_educate.viewmodel.AskViewModel;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityMyAskCollectBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView rv;

  /**
   * Null until setViewModel runs. Subclasses assign it directly.
   */
  @Bindable
  protected AskViewModel mViewModel;

  protected ActivityMyAskCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable AskViewModel viewModel);

  @Nullable
  public AskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyAskCollectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // Forwards to the four-argument form using the default component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAskCollectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_my_ask_collect under root. It is attached to root only when attachToParent
    // is true.
    return ViewDataBinding.<ActivityMyAskCollectBinding>inflateInternal(inflater, R.layout.activity_my_ask_collect, root, attachToParent, component);
  }

  @NonNull
  public static ActivityMyAskCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAskCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false inflates a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ActivityMyAskCollectBinding>inflateInternal(inflater, R.layout.activity_my_ask_collect, null, false, component);
  }

  public static ActivityMyAskCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAskCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_my_ask_collect layout. Otherwise the layout-id lookup
    // yields no binding of this type, and the cast or the caller fails.
    return (ActivityMyAskCollectBinding)bind(component, view, R.layout.activity_my_ask_collect);
  }
}
