/*
 * Declares the abstract base-screen binding, which has no variables. It holds final references to
 * the title bar row, its back, title, release and exchange controls, a switch, the content
 * container and the loading layout. A subclass passes all eight views to the constructor once.
 */
package com.dravirix.dravirix_educate.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_base: the title bar, the container the screen's layout goes into and the
 * loading view. It has no variables.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBaseContainer;

  @NonNull
  public final LinearLayout llBaseLoading;

  @NonNull
  public final RelativeLayout rlBaseTitle;

  @NonNull
  public final Switch swBaseSwitch;

  @NonNull
  public final TextView tvBaseBack;

  @NonNull
  public final TextView tvBaseExchange;

  @NonNull
  public final TextView tvBaseRelease;

  @NonNull
  public final TextView tvBaseTitle;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must pass each
   * view in its matching position. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBaseContainer, LinearLayout llBaseLoading, RelativeLayout rlBaseTitle,
      Switch swBaseSwitch, TextView tvBaseBack, TextView tvBaseExchange, TextView tvBaseRelease,
      TextView tvBaseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBaseContainer = flBaseContainer;
    this.llBaseLoading = llBaseLoading;
    this.rlBaseTitle = rlBaseTitle;
    this.swBaseSwitch = swBaseSwitch;
    this.tvBaseBack = tvBaseBack;
    this.tvBaseExchange = tvBaseExchange;
    this.tvBaseRelease = tvBaseRelease;
    this.tvBaseTitle = tvBaseTitle;
  }
}
