package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_base: the root container the fragment's layout goes into and the loading
 * view. It has no variables.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBaseContainer;

  /**
   * Kept apart from flBaseContainer, which the subclass binds from slot 0 as the root itself.
   */
  @NonNull
  public final LinearLayout llBaseLoading;

  protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBaseContainer, LinearLayout llBaseLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBaseContainer = flBaseContainer;
    this.llBaseLoading = llBaseLoading;
  }
}
