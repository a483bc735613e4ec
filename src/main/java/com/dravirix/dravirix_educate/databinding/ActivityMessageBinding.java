/*
 * Declares the message screen binding. It exposes no views and carries a single bindable
 * MessageViewModel, which subclasses store through setViewModel.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.viewmodel.MessageViewModel;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @Bindable
  protected MessageViewModel mViewModel;

  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null as well as a model.
   */
  public abstract void setViewModel(@Nullable MessageViewModel viewModel);
}
