/*
 * Declares the settings screen's binding: change-password and log-out text views, plus a bindable
 * LoginViewModel whose setter subclasses supply.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.LoginViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvLoginoutBtn;

  /**
   * Set through setViewModel; the implementation reads it for no view.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass passes slot 1 then slot 2, so this order must be kept.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChangePwd,
      TextView tvLoginoutBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangePwd = tvChangePwd;
    this.tvLoginoutBtn = tvLoginoutBtn;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
