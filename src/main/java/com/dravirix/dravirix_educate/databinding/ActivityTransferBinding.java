/*
 * Declares typed handles for the two views of activity_transfer, an ImageView iv and a TextView
 * tvCompleteBtn, and a bindable NoViewModel variable whose setter a subclass provides. Static
 * inflate overloads create the layout through inflateInternal with the fixed layout id, and bind
 * overloads wrap a view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.viewmodel.NoViewModel;

public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCompleteBtn;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected NoViewModel mViewModel;

  /**
   * Views arrive already cast by the subclass; the assignments follow super because the superclass
   * must be set up first.
   */
  protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvCompleteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvCompleteBtn = tvCompleteBtn;
  }

  public abstract void setViewModel(@Nullable NoViewModel viewModel);

  @Nullable
  public NoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root or only takes root's layout
   * parameters.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the result is detached and the caller must add it to a container.
   */
  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
  }

  /**
   * Use for a view already inflated from activity_transfer; no new layout is created.
   */
  public static ActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that the base bind returns.
    return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
  }
}
